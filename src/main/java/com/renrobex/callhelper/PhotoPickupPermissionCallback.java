/*
 * Permission callback for PhotoPickupBarActivity. Once permission is granted, it starts a barcode
 * scan through callStartBarcodeScan. A denial passes its list, message and never-ask flag to
 * PermissionDenyHelper.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PhotoPickupBarActivity;

import java.util.List;

public final class PhotoPickupPermissionCallback implements XOnPermissionsCallBack {
    public final PhotoPickupBarActivity activity;

    public PhotoPickupPermissionCallback(PhotoPickupBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean isNeverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, isNeverAsk);
    }

    @Override
    public final void onGranted() {
        PhotoPickupBarActivity.callStartBarcodeScan(activity);
    }
}
