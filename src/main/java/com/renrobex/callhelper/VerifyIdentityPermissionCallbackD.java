/*
 * Permission callback for the identity verification screen. A grant calls
 * VerifyIdentityActivity.callSelectIdFront for the stored activity. A denial sends itself and the
 * list, message and never-ask flag to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.verify.VerifyIdentityActivity;

import java.util.List;

public final class VerifyIdentityPermissionCallbackD implements XOnPermissionsCallBack {
    public final VerifyIdentityActivity activity;

    public VerifyIdentityPermissionCallbackD(VerifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        VerifyIdentityActivity.callSelectIdFront(activity);
    }
}
