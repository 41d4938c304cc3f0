/*
 * Detector callback for the scan mobile screen. Each detection result goes to
 * ScanMobileActivity.onScanResult with the stored activity. Each status flag, with its message,
 * goes to DetectorCallbackHelper.notifyDetectorStatus together with this callback.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.scan.ScanMobileActivity;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

public final class ScanMobileDetectorCallback implements DetectorCallback {
    public final ScanMobileActivity activity;

    public ScanMobileDetectorCallback(ScanMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetectorStatus(boolean status, String msg) {
        DetectorCallbackHelper.notifyDetectorStatus(this, status, msg);
    }

    @Override
    public void onDetectorResult(DetectorResultEntity detectorResult) {
        ScanMobileActivity.onScanResult(activity, detectorResult);
    }
}
