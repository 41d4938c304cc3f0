/*
 * Permission callback for PickupConfirmActivity. A grant calls openCamera directly on the stored
 * activity instance rather than through a static helper, and a denial goes to
 * PermissionDenyHelper.showDenyMessage with the denial details.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PickupConfirmActivity;

import java.util.List;

public final class PickupConfirmPermissionCallback implements XOnPermissionsCallBack {

    public final PickupConfirmActivity activity;

    public PickupConfirmPermissionCallback(PickupConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionDenyHelper.showDenyMessage(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        activity.openCamera();
    }
}
