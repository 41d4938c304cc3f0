package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.printer.PrintSettingActivity;

import java.util.List;

/**
 * Storage permission for saving the shelf image. On grant the image is saved and shared; denial
 * only shows the shared deny message.
 */
public final class PrintSettingPermissionCallback implements XOnPermissionsCallBack {
    public final PrintSettingActivity activity;

    public PrintSettingPermissionCallback(PrintSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        PrintSettingActivity.invokeShareShelfImage(activity);
    }
}
