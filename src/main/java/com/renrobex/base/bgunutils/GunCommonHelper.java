package com.renrobex.base.bgunutils;

import android.content.Context;
import android.content.Intent;

import com.pelvaren.architecture.base.common.BaseApplication;

/**
 * Shared checks for the scan guns (巴枪) built into PDA devices.
 */
public class GunCommonHelper {

    /**
     * Settings broadcast of the device scanner service; the gun strategies configure the scan
     * head through it.
     */
    public static final String SCANNER_SETTINGS_ACTION = "com.android.scanner.service_settings";

    /**
     * True when the device runs a scanner service that receives the settings broadcast, i.e. the
     * device has a scan head the app can drive. Ordinary phones have none.
     */
    public static boolean isReady() {
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return false;
        }
        return !context.getPackageManager()
                .queryBroadcastReceivers(new Intent(SCANNER_SETTINGS_ACTION), 0)
                .isEmpty();
    }
}
