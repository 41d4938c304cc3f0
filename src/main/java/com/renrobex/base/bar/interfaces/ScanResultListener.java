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
}
