/*
 * Handles the permission result for a PhotoPickupBarActivity. A grant calls the activity's
 * callRestartBarcodeScan, and a denial goes to PermissionDenyHelper, which toasts only while
 * asking again is still allowed.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PhotoPickupBarActivity;

import java.util.List;

/**
 * PhotoPickupBarActivity 的权限回调。
 */
public final class PickupBarPermissionCallback implements XOnPermissionsCallBack {
    public final PhotoPickupBarActivity activity;

    public PickupBarPermissionCallback(PhotoPickupBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String denyMsg, boolean doNotAskAgain) {
        PermissionDenyHelper.showDenyMessage(this, permissions, denyMsg, doNotAskAgain);
    }

    @Override
    public final void onGranted() {
        PhotoPickupBarActivity.callRestartBarcodeScan(activity);
    }
}
