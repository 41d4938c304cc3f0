/*
 * Handles a selection dialog on the switch setting screen. A selected item is cast to
 * ScanDeviceEntity and passed, with the stored activity, to onScanDeviceSelected. A cancel passes
 * this listener to SelectObjectClickHelper.registerClickListener.
 */
package com.renrobex.callhelper;

import com.renrobex.base.dialog.SelectObjectDialog;
import com.renrobex.base.entity.ScanDeviceEntity;
import com.renrobex.home.view.home.SwitchSettingActivity;

public final class SwitchSettingDialogListener implements SelectObjectDialog.OnClickListener {
    public final SwitchSettingActivity activity;

    public SwitchSettingDialogListener(SwitchSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        SelectObjectClickHelper.registerClickListener(this);
    }

    @Override
    public void onSelect(Object object) {
        // An object that is not a ScanDeviceEntity throws ClassCastException here, while null
        // passes the cast.
        SwitchSettingActivity.onScanDeviceSelected(activity, (ScanDeviceEntity) object);
    }
}
