package com.renrobex.base.bgunutils;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.utils.StorageUtils;

/**
 * Decides whether scanning goes through the scan gun.
 */
public class GunManager {

    /**
     * True when the device has a scan gun and the user chose it (not the rear camera) as the scan
     * device.
     */
    public static boolean isReady() {
        return GunCommonHelper.isReady() && StorageUtils.getScanDevice() == Enums.ScanDevice.BAR_DEVICE;
    }

    /** Whether a code that the gun's OCR reads beside a phone number counts as a scan. */
    public static boolean isOcrBarcodeEnabled() {
        return isReady();
    }
}
