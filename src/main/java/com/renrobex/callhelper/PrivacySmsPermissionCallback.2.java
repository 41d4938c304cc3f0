package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.privactsms.PrivacySmsActivity;

import java.util.List;

/**
 * Permission callback for PrivacySmsActivity; a grant starts the camera scan.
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
    public void onDenied(List list, String denyMsg, boolean doNotAskAgain) {
        PermissionDenyHelper.showDenyMessage(this, list, denyMsg, doNotAskAgain);
    }

    @Override
    public final void onGranted() {
        PrivacySmsActivity.callStartScanCamera(activity);
    }
}
