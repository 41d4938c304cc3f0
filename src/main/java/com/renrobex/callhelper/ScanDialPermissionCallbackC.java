/*
 * Permission callback for ScanDialActivity. Once permission is granted, it calls the activity's
 * onCallNumber. A denial passes its list, message and never-ask flag to
 * PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.scandial.ScanDialActivity;

import java.util.List;

public final class ScanDialPermissionCallbackC implements XOnPermissionsCallBack {
    public final ScanDialActivity activity;

    public ScanDialPermissionCallbackC(ScanDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean isNeverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, isNeverAsk);
    }

    @Override
    public final void onGranted() {
        activity.onCallNumber();
    }
}
