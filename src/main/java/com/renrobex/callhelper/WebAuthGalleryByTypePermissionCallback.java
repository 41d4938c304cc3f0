/*
 * Handles a permission result for a WebAuthActivity. A grant calls dispatchOpenVideoGallery with
 * the activity and auth type, and a denial defers to PermissionDenyHelper, which toasts unless
 * asking again is blocked.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.auth.WebAuthActivity;

import java.util.List;

/**
 * 与 {@link WebAuthTakeMediaPermissionCallback} 结构相同但调用 {@link WebAuthActivity#accessOpenGalleryByType}。
 */
public final class WebAuthGalleryByTypePermissionCallback implements XOnPermissionsCallBack {
    public final WebAuthActivity activity;
    /**
     * Passed unchanged to the activity once permission is granted.
     */
    public final String authType;

    public WebAuthGalleryByTypePermissionCallback(WebAuthActivity activity, String authType) {
        this.activity = activity;
        this.authType = authType;
    }

    @Override
    public void onDenied(List permissions, String denyMsg, boolean doNotAskAgain) {
        PermissionDenyHelper.showDenyMessage(this, permissions, denyMsg, doNotAskAgain);
    }

    @Override
    public final void onGranted() {
        WebAuthActivity.dispatchOpenVideoGallery(activity, authType);
    }
}
