/*
 * Permission callback for the identity verification screen. A grant calls
 * VerifyIdentityActivity.callSelectIdBack on the stored activity. A denial passes this callback,
 * with the denied list, message and never-ask flag, to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.verify.VerifyIdentityActivity;

import java.util.List;

public final class VerifyIdentityPermissionCallback implements XOnPermissionsCallBack {
    public final VerifyIdentityActivity activity;

    public VerifyIdentityPermissionCallback(VerifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        VerifyIdentityActivity.callSelectIdBack(activity);
    }
}
