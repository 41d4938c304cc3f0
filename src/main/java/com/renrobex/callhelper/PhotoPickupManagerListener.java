/*
 * Routes PhotoManageView events for a PhotoPickupBarActivity. An item click passes the clicked
 * image data to callPhotoClick. Delete clicks and camera clicks go to PhotoManagerHelper with this
 * listener as the receiver.
 */
package com.renrobex.callhelper;

import com.renrobex.base.widget.PhotoManageView;
import com.renrobex.home.view.pickup.PhotoPickupBarActivity;

public final class PhotoPickupManagerListener implements PhotoManageView.PhotoManagerListener {
    public final PhotoPickupBarActivity activity;

    public PhotoPickupManagerListener(PhotoPickupBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(PhotoManageView.PImageData pImageData, int position) {
        // A delete click goes to PhotoManagerHelper.onImageClick along with the image data and its
        // position.
        PhotoManagerHelper.onImageClick(this, pImageData, position);
    }

    @Override
    public void onCameraClick() {
        // A camera click goes to PhotoManagerHelper.onAddClick.
        PhotoManagerHelper.onAddClick(this);
    }

    @Override
    public final void onItemClick(PhotoManageView.PImageData pImageData) {
        PhotoPickupBarActivity.callPhotoClick(activity, pImageData);
    }
}
