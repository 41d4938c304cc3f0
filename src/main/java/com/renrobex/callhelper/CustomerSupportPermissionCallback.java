/*
 * Permission callback for CustomerSupportActivity: a denial hands this callback and the denial
 * details to PermissionDenyHelper.showDenyMessage, and a grant calls
 * CustomerSupportActivity.dispatchSaveQrCode with the stored activity.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.feedback.CustomerSupportActivity;

import java.util.List;

public final class CustomerSupportPermissionCallback implements XOnPermissionsCallBack {

    /**
     * Activity passed to dispatchSaveQrCode once the permission is granted.
     */
    public final CustomerSupportActivity activity;

    public CustomerSupportPermissionCallback(CustomerSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionDenyHelper.showDenyMessage(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        CustomerSupportActivity.dispatchSaveQrCode(activity);
    }
}
