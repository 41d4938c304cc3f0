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

    /** Whether the gun saves a picture of each code, as the page asked last. */
    private static boolean savePicEnabled;
    private static String savePicDir;

    /** Remembers whether the gun saves a picture of each code, and where. */
    public static void applySaveImage(boolean enabled, String dir) {
        savePicEnabled = enabled;
        savePicDir = dir;
    }

    public static boolean isSavePicEnabled() {
        return savePicEnabled;
    }

    /**
     * A system property of the device (the scan head's settings are kept there), or def when it
     * is unset or cannot be read.
     */
    public static String getSystemProperty(String key, String def) {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, def);
            return value == null ? def : value.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return def;
        }
    }
}
