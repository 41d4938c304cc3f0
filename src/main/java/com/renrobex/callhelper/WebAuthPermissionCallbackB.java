/*
 * Permission callback for the web auth screen. A grant calls
 * WebAuthActivity.dispatchTakeVideoMedia with the stored activity and password. A denial forwards
 * this callback and the denial details to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.auth.WebAuthActivity;

import java.util.List;

public final class WebAuthPermissionCallbackB implements XOnPermissionsCallBack {
    public final WebAuthActivity activity;
    /**
     * Kept from construction so the value given with the request reaches dispatchTakeVideoMedia
     * after the grant.
     */
    public final String password;

    public WebAuthPermissionCallbackB(WebAuthActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        WebAuthActivity.dispatchTakeVideoMedia(activity, password);
    }
}
