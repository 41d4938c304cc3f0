package com.renrobex.base.bgunutils.original.view;

import com.renrobex.base.bar.bean.BarcodeResult;

/**
 * Receives what the scan gun reads.
 */
public interface GunScanResult {

    void onBarcodeResult(BarcodeResult result);

    /**
     * A phone number read by the gun, with the time it was read (ms). Ignored unless overridden.
     */
    default void onPhoneScanned(String phone, long time) {
    }
}
