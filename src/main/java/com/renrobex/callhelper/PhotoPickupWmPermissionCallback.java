/*
 * Permission callback for PhotoPickupWmActivity. Once permission is granted, it launches the
 * camera through dispatchLaunchCamera. A denial passes its list, message and never-ask flag to
 * PermissionDenyHelper.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PhotoPickupWmActivity;

import java.util.List;

public final class PhotoPickupWmPermissionCallback implements XOnPermissionsCallBack {
    public final PhotoPickupWmActivity activity;

    public PhotoPickupWmPermissionCallback(PhotoPickupWmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean isNeverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, isNeverAsk);
    }

    @Override
    public final void onGranted() {
        PhotoPickupWmActivity.dispatchLaunchCamera(activity);
    }
}
