/*
 * Permission callback for the virtual call screen. A grant starts scanning through
 * VirtualCallActivity.callStartScan with the stored activity. A denial hands this callback and the
 * permission list, message and never-ask flag to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.virtualcall.VirtualCallActivity;

import java.util.List;

public final class VirtualCallPermissionCallback3 implements XOnPermissionsCallBack {
    public final VirtualCallActivity activity;

    public VirtualCallPermissionCallback3(VirtualCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        VirtualCallActivity.callStartScan(activity);
    }
}
