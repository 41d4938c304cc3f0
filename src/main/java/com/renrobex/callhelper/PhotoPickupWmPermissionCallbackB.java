/*
 * Runs PhotoPickupWmActivity.dispatchResumeScan for the stored activity once permissions are
 * granted. On denial, it forwards itself and the list, message and never-ask flag unchanged to
 * PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PhotoPickupWmActivity;

import java.util.List;

public final class PhotoPickupWmPermissionCallbackB implements XOnPermissionsCallBack {
    public final PhotoPickupWmActivity activity;

    public PhotoPickupWmPermissionCallbackB(PhotoPickupWmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        PhotoPickupWmActivity.dispatchResumeScan(activity);
    }
}
