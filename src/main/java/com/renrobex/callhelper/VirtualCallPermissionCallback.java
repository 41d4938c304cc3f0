/*
 * The grant path reaches into the activity's public speechRecognizerManager field and calls
 * startListening on it directly. That field must therefore be non-null by the time permission
 * returns, or the grant throws.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.virtualcall.VirtualCallActivity;

import java.util.List;

/**
 * Permission callback for VirtualCallActivity. A grant starts recognition, and a denial is handled
 * by PermissionDenyHelper.
 */
public final class VirtualCallPermissionCallback implements XOnPermissionsCallBack {
    /**
     * The activity is held for the whole life of the callback and read only when permission is
     * granted.
     */
    public final VirtualCallActivity activity;

    public VirtualCallPermissionCallback(VirtualCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean isNeverAsk) {
        // The denied list, message and never-ask flag are passed through unchanged.
        PermissionDenyHelper.showDenyMessage(this, permissions, message, isNeverAsk);
    }

    @Override
    public final void onGranted() {
        activity.speechRecognizerManager.startListening();
    }
}
