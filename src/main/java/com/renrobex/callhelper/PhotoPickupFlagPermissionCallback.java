/*
 * Permission callback for PhotoPickupBarActivity. Once permission is granted, it opens the camera
 * page through callOpenCameraPage with the enabled value captured at construction. A denial is
 * handed to PermissionDenyHelper.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PhotoPickupBarActivity;

import java.util.List;

public final class PhotoPickupFlagPermissionCallback implements XOnPermissionsCallBack {
    /**
     * The value is fixed at construction and forwarded as it is to callOpenCameraPage.
     */
    public final boolean enabled;
    public final PhotoPickupBarActivity activity;

    public PhotoPickupFlagPermissionCallback(PhotoPickupBarActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onDenied(List permissions, String message, boolean isNeverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, isNeverAsk);
    }

    @Override
    public final void onGranted() {
        PhotoPickupBarActivity.callOpenCameraPage(activity, enabled);
    }
}
