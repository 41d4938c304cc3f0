package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.scan.ScanActivity;

import java.util.List;

/**
 * Camera permission of ScanActivity. On grant the barcode scan starts; denial only shows the
 * shared deny message.
 */
public final class ScanPermissionCallback implements XOnPermissionsCallBack {
    public final ScanActivity activity;

    public ScanPermissionCallback(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        ScanActivity.startScan(activity);
    }
}
