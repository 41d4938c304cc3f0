/*
 * Permission callback for the photo pickup screen. On grant, it calls
 * PhotoPickupActivity.launchCamera with the stored activity and flag. On denial, it hands itself
 * and the denial details to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PhotoPickupActivity;

import java.util.List;

public final class PhotoPickupPermissionCallback3 implements XOnPermissionsCallBack {
    public final PhotoPickupActivity activity;
    /**
     * Fixed when the callback is built and passed unchanged to launchCamera after the grant.
     */
    public final boolean enabled;

    public PhotoPickupPermissionCallback3(PhotoPickupActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        PhotoPickupActivity.launchCamera(activity, enabled);
    }
}
