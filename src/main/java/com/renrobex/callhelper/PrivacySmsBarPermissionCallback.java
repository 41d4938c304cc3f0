package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.privactsms.PrivacySmsBarActivity;

import java.util.List;

/**
 * Permission callback for PrivacySmsBarActivity. A grant stops recognition there, and a denial is
 * handled by PermissionDenyHelper.
 */
public final class PrivacySmsBarPermissionCallback implements XOnPermissionsCallBack {
    public final PrivacySmsBarActivity activity;

    public PrivacySmsBarPermissionCallback(PrivacySmsBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List list, String str, boolean z) {
        PermissionDenyHelper.showDenyMessage(this, list, str, z);
    }

    @Override
    public final void onGranted() {
        activity.startRecognition();
    }
}
