/*
 * Handles a permission result for a WebAuthActivity. A grant calls dispatchTakeMedia with the
 * activity and auth type, and a denial defers to PermissionDenyHelper for the toast.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.auth.WebAuthActivity;

import java.util.List;

public final class WebAuthTakeMediaPermissionCallback implements XOnPermissionsCallBack {
    public final WebAuthActivity activity;
    /**
     * Passed unchanged to dispatchTakeMedia once permission is granted.
     */
    public final String authType;

    public WebAuthTakeMediaPermissionCallback(WebAuthActivity activity, String authType) {
        this.activity = activity;
        this.authType = authType;
    }

    @Override
    public void onDenied(List permissions, String denyMsg, boolean doNotAskAgain) {
        PermissionDenyHelper.showDenyMessage(this, permissions, denyMsg, doNotAskAgain);
    }

    @Override
    public final void onGranted() {
        WebAuthActivity.dispatchTakeMedia(activity, authType);
    }
}
