/*
 * Permission callback for PrivacySmsBarActivity. Once permission is granted, it calls the
 * activity's startRecognition. A denial passes its list, message and never-ask flag to
 * PermissionDenyHelper.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.privactsms.PrivacySmsBarActivity;

import java.util.List;

public final class PrivacySmsBarPermissionCallback implements XOnPermissionsCallBack {
    public final PrivacySmsBarActivity activity;

    public PrivacySmsBarPermissionCallback(PrivacySmsBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean isNeverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, isNeverAsk);
    }

    @Override
    public final void onGranted() {
        activity.startRecognition();
    }
}
