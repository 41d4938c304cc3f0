/*
 * Permission callback for PhotoPickupBarActivity. Once permission is granted, it calls
 * callTakePicture with the flag captured at construction. A denial is handed to
 * PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PhotoPickupBarActivity;

import java.util.List;

public final class PhotoPickupAltPermissionCallback implements XOnPermissionsCallBack {
    /**
     * The flag is fixed at construction and passed unchanged to callTakePicture on every grant.
     */
    public final boolean flag;
    public final PhotoPickupBarActivity activity;

    public PhotoPickupAltPermissionCallback(PhotoPickupBarActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onDenied(List permissions, String message, boolean isNeverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, isNeverAsk);
    }

    @Override
    public final void onGranted() {
        PhotoPickupBarActivity.callTakePicture(activity, flag);
    }
}
