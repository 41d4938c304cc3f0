package com.pelvaren.custom.utils;

import android.os.Build;

/**
 * Facts about the device and its system.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    /**
     * The maker of the device, e.g. "Xiaomi".
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER;
    }

    /**
     * The model name, e.g. "Redmi Note 8".
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The Android release, e.g. "10".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
