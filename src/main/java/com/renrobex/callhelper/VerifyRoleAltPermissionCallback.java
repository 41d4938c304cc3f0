/*
 * Permission callback for the role verification screen. A grant calls
 * VerifyRoleActivity.onAlbumPermissionGranted with the stored activity. A denial passes this
 * callback, with the denied permissions, message and never-ask flag, to
 * PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.verify.VerifyRoleActivity;

import java.util.List;

public final class VerifyRoleAltPermissionCallback implements XOnPermissionsCallBack {
    public final VerifyRoleActivity activity;

    public VerifyRoleAltPermissionCallback(VerifyRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        VerifyRoleActivity.onAlbumPermissionGranted(activity);
    }
}
