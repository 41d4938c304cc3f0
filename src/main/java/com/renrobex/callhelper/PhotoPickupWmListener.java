package com.renrobex.callhelper;

import com.renrobex.base.widget.PhotoManageView;
import com.renrobex.home.view.pickup.PhotoPickupWmActivity;

/**
 * Photo list listener of PhotoPickupWmActivity. Item clicks go to the activity; delete and add
 * clicks go to the shared PhotoManagerHelper.
 */
public final class PhotoPickupWmListener implements PhotoManageView.PhotoManagerListener {
    public final PhotoPickupWmActivity activity;

    public PhotoPickupWmListener(PhotoPickupWmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(PhotoManageView.PImageData pImageData, int position) {
        PhotoManagerHelper.onImageClick(this, pImageData, position);
    }

    @Override
    public void onCameraClick() {
        PhotoManagerHelper.onAddClick(this);
    }

    @Override
    public void onItemClick(PhotoManageView.PImageData pImageData) {
        PhotoPickupWmActivity.dispatchPhotoItemClick(activity, pImageData);
    }
}
