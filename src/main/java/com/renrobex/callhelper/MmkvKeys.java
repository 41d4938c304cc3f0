/*
 * Builds storage key strings by appending an id to a fixed prefix with String.format.
 * customerTimeKey appends the customer id it is given. All the others append the current user id,
 * either as StorageUtils.getUserIdString or as the boxed int from getUserId. Each call asks
 * StorageUtils again, so keys are built at call time, not cached here.
 */
package com.renrobex.callhelper;

import com.renrobex.base.utils.StorageUtils;

/**
 * MMKV 存储 key 的生成。
 */
public final class MmkvKeys {

    public static String hiddenIndexInviteKey() {
        // Changing a prefix gives a different key, so values saved under the old string are no
        // longer found by it.
        return String.format("MMKV_HIDDEN_INDEX_INVITE_%s", StorageUtils.getUserIdString());
    }

    @Deprecated
    public static String customerInfoTimeKey() {
        return String.format("MMKV_CUSTOMER_INFO_TIME_%s", StorageUtils.getUserIdString());
    }

    public static String customerTimeKey(int customerId) {
        // For example, customerId 42 gives MMKV_CUSTOMER_TIME_42; the user id plays no part.
        return String.format("MMKV_CUSTOMER_TIME_%s", Integer.valueOf(customerId));
    }

    public static String takeNewGiftKey() {
        return String.format("MMKV_TAKE_NEW_GIFT_%s", StorageUtils.getUserIdString());
    }

    public static String notifyConfigKdKey() {
        return String.format("MMKV_NOTIFY_CONFIG_KD_%s", StorageUtils.getUserIdString());
    }

    public static String notifyConfigWmKey() {
        return String.format("MMKV_NOTIFY_CONFIG_WM_%s", StorageUtils.getUserIdString());
    }

    public static String signKdKey() {
        return String.format("MMKV_SIGN_KD_%s", StorageUtils.getUserIdString());
    }

    public static String signWmKey() {
        return String.format("MMKV_SIGN_WM_%s", StorageUtils.getUserIdString());
    }

    public static String sendNoSettingPrivacyKey() {
        return String.format("MMKV_SEND_NO_SETTING_PRIVACY_%s", StorageUtils.getUserIdString());
    }

    public static String sendNoSettingVirtualKey() {
        return String.format("MMKV_SEND_NO_SETTING_VIRTUAL_%s", StorageUtils.getUserIdString());
    }

    public static String reminderVerifyDialogKey() {
        return String.format("MMKV_NREMINDER_VERIFY_DIALOG_%s", StorageUtils.getUserIdString());
    }

    public static String printSettingKey() {
        // The int is boxed so that %s prints its decimal text; a user id of 7 gives
        // MMKV_PRINT_SETTING_7.
        return String.format("MMKV_PRINT_SETTING_%s", Integer.valueOf(StorageUtils.getUserId()));
    }

    public static String usePrintScanKey() {
        return String.format("MMKV_USE_SCAN_PRINT_%s", Integer.valueOf(StorageUtils.getUserId()));
    }

    public static String barScanModeKey() {
        return String.format("MMKV_BAR_SCAN_MODE_%s", Integer.valueOf(StorageUtils.getUserId()));
    }

    public static String pickupTagKey() {
        return String.format("MMKV_PICKUP_TAG_%s", Integer.valueOf(StorageUtils.getUserId()));
    }

    public static String scanPrintOpenKey() {
        return String.format("MMKV_SCAN_PRINT_OPEN_%s", Integer.valueOf(StorageUtils.getUserId()));
    }
}
