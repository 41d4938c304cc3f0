/*
 * Permission callback for the scan mobile screen. A grant starts scanning through
 * ScanMobileActivity.startScan on the stored activity. A denial sends this callback and the denial
 * details to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.scan.ScanMobileActivity;

import java.util.List;

public final class ScanMobilePermissionCallback implements XOnPermissionsCallBack {
    public final ScanMobileActivity activity;

    public ScanMobilePermissionCallback(ScanMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        ScanMobileActivity.startScan(activity);
    }
}
