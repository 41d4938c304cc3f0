/*
 * Handles a permission result for a PhotoPickupActivity. A grant calls takePicture with the
 * activity and the flag given at construction, and a denial goes to PermissionDenyHelper.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PhotoPickupActivity;

import java.util.List;

public final class PickupPermissionCallback implements XOnPermissionsCallBack {
    public final PhotoPickupActivity activity;
    /**
     * Captured once and passed unchanged to takePicture.
     */
    public final boolean pickupFlag;

    public PickupPermissionCallback(PhotoPickupActivity activity, boolean pickupFlag) {
        this.activity = activity;
        this.pickupFlag = pickupFlag;
    }

    @Override
    public void onDenied(List permissions, String denyMsg, boolean doNotAskAgain) {
        PermissionDenyHelper.showDenyMessage(this, permissions, denyMsg, doNotAskAgain);
    }

    @Override
    public final void onGranted() {
        PhotoPickupActivity.takePicture(activity, pickupFlag);
    }
}
