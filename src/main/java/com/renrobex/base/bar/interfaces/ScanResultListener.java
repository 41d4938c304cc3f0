package com.renrobex.base.bar.interfaces;

import com.renrobex.base.barrunner.BarResult;

/**
 * Receives the codes a scan gun reads.
 */
public interface ScanResultListener {

    /**
     * Called for each code read.
     */
    void onScan(BarResult result);

    /**
     * A phone number read by the gun, with the time it was read (ms). Ignored unless overridden.
     */
    default void onPhoneScanned(String phone, long time) {
    }
}
