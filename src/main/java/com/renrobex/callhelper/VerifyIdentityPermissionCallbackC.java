/*
 * Permission callback for the identity verification screen. A grant triggers
 * VerifyIdentityActivity.callTakePhoto on the stored activity. A denial hands this callback, the
 * permission list, message and never-ask flag to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.verify.VerifyIdentityActivity;

import java.util.List;

public final class VerifyIdentityPermissionCallbackC implements XOnPermissionsCallBack {
    public final VerifyIdentityActivity activity;

    public VerifyIdentityPermissionCallbackC(VerifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        VerifyIdentityActivity.callTakePhoto(activity);
    }
}
