/*
 * Permission callback for the PrivacySmsBar screen. A grant opens the camera on the stored
 * activity for the stored record. A denial hands itself and the denial details to
 * PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.privactsms.PrivacySmsBarActivity;

import java.util.List;

public final class PrivacySmsBarPermissionCallback2 implements XOnPermissionsCallBack {
    public final PrivacySmsBarActivity activity;
    /**
     * Captured together with the request and given to openCamera after the grant, so the camera
     * opens for the same record that asked.
     */
    public final DataCollectionDbEntity dataEntity;

    public PrivacySmsBarPermissionCallback2(PrivacySmsBarActivity activity, DataCollectionDbEntity data) {
        this.activity = activity;
        this.dataEntity = data;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        activity.openCamera(dataEntity);
    }
}
