/*
 * Permission callback for the PhotoPickupWm screen. A grant calls
 * PhotoPickupWmActivity.dispatchLaunchCameraContinue with the stored activity and flag. A denial
 * sends this callback and the denial details to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PhotoPickupWmActivity;

import java.util.List;

public final class PhotoPickupWmPermissionCallbackC implements XOnPermissionsCallBack {
    public final PhotoPickupWmActivity activity;
    /**
     * Captured when the request is made, so the continued camera launch uses the value chosen at
     * that time.
     */
    public final boolean enabled;

    public PhotoPickupWmPermissionCallbackC(PhotoPickupWmActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        PhotoPickupWmActivity.dispatchLaunchCameraContinue(activity, enabled);
    }
}
