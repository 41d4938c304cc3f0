/*
 * Permission callback for the web auth screen. A grant calls
 * WebAuthActivity.dispatchStartTakePhoto on the stored activity. A denial passes itself, with the
 * denied permissions, message and never-ask flag, to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.auth.WebAuthActivity;

import java.util.List;

public final class WebAuthPermissionCallback implements XOnPermissionsCallBack {
    public final WebAuthActivity activity;

    public WebAuthPermissionCallback(WebAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        WebAuthActivity.dispatchStartTakePhoto(activity);
    }
}
