/*
 * Permission callback whose grant calls PhotoPickupWmActivity.dispatchStartSpeech on the stored
 * activity. A denial passes this callback, with the permission list, message and never-ask flag,
 * to PermissionDenyHelper.showDenyMessage for display.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PhotoPickupWmActivity;

import java.util.List;

public final class PhotoPickupWmPermissionCallback2 implements XOnPermissionsCallBack {
    public final PhotoPickupWmActivity activity;

    public PhotoPickupWmPermissionCallback2(PhotoPickupWmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        PhotoPickupWmActivity.dispatchStartSpeech(activity);
    }
}
