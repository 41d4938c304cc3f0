package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.privactsms.PrivacySmsActivity;

import java.util.List;

/**
 * Permission callback for PrivacySmsActivity. A grant starts the recogniser, and a denial is
 * handled by PermissionDenyHelper.
 */
public final class PrivacySmsPermissionCallback implements XOnPermissionsCallBack {
    public final PrivacySmsActivity activity;

    public PrivacySmsPermissionCallback(PrivacySmsActivity activity) {
        this.activity = activity;
    }

    /**
     * Denial shows the message unless the user chose not to be asked again.
     */
    @Override
    public void onDenied(List permissions, String message, boolean isNeverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, isNeverAsk);
    }

    @Override
    public final void onGranted() {
        activity.startRecognizer();
    }
}
