/*
 * Permission callback for the role verification screen. Once permissions are granted, it calls
 * VerifyRoleActivity.onCameraPermissionGranted on the stored activity. On denial, it forwards
 * itself and the denial details to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.verify.VerifyRoleActivity;

import java.util.List;

public final class VerifyRolePermissionCallback implements XOnPermissionsCallBack {
    public final VerifyRoleActivity activity;

    public VerifyRolePermissionCallback(VerifyRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        VerifyRoleActivity.onCameraPermissionGranted(activity);
    }
}
