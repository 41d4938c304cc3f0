/*
 * Permission callback for the identity verification screen. Once permissions are granted, it calls
 * VerifyIdentityActivity.callOpenAlbum for the stored activity. On denial, it forwards itself and
 * the denial details to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.verify.VerifyIdentityActivity;

import java.util.List;

public final class VerifyIdentityPermissionCallbackB implements XOnPermissionsCallBack {
    public final VerifyIdentityActivity activity;

    public VerifyIdentityPermissionCallbackB(VerifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        VerifyIdentityActivity.callOpenAlbum(activity);
    }
}
