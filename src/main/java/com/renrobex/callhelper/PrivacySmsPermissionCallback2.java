/*
 * Permission callback for the privacy SMS screen. A grant launches the camera on the stored
 * activity for the stored record. A denial forwards itself with the permission list, message and
 * never-ask flag to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.privactsms.PrivacySmsActivity;

import java.util.List;

public final class PrivacySmsPermissionCallback2 implements XOnPermissionsCallBack {
    public final PrivacySmsActivity activity;
    /**
     * Held from construction until the grant, so launchCamera receives the record that was current
     * when permission was requested.
     */
    public final DataCollectionDbEntity dataEntity;

    public PrivacySmsPermissionCallback2(PrivacySmsActivity activity, DataCollectionDbEntity data) {
        this.activity = activity;
        this.dataEntity = data;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        activity.launchCamera(dataEntity);
    }
}
