/*
 * Produces a device identifier by trying, in order, ANDROID_ID, the build serial on API 26 and
 * below, and the IMEI when phone-state permission is granted, with "Unknown" as the last fallback.
 * getImei and getAndroidId are also used by DeviceUuidFactory, and the UUID and OAID accessors
 * delegate to that factory's singleton.
 */
package com.renrobex.base.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class DeviceIdHelper {

    public static final String TAG = "DeviceIdHelper";

    /**
     * 依次尝试获取ANDROID_ID、SERIAL、IMEI
     *
     * @param context 上下文
     */
    @Deprecated
    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }

        // 首先尝试获取ANDROID_ID
        String androidId = getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        // Build.SERIAL is read only up to API 26; getSerial repeats the check, so it returns null
        // on newer devices even when called directly.
        if (Build.VERSION.SDK_INT <= 26) {
            // 获取Build.SERIAL（仅当ANDROID_ID不可用时）
            String serialId = getSerial();
            if (!TextUtils.isEmpty(serialId)) {
                return serialId;
            }
        }

        // Permission is checked before getImei, which checks it again itself and returns null
        // without it.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            // 尝试获取IMEI（ANDROID_ID和SERIAL都不可用时）
            String imei = getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        }

        // Fixed fallback, so callers get a non-null value whenever the context is non-null.
        return "Unknown";
    }

    public static String getSerial() {
        if (Build.VERSION.SDK_INT <= 26) {
            return Build.SERIAL;
        } else {
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if ((PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE))) {
            // Returns whatever TelephonyManager.getDeviceId gives, which can be null.
            return tm.getDeviceId();
        } else {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Can return null; getDeviceId treats a null or empty value as unavailable.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceUuid() {
        return DeviceUuidFactory.getInstance().getDeviceUuid().toString();
    }

    public static String getOaid() {
        return DeviceUuidFactory.getInstance().getOaidOrEmpty();
    }
}
