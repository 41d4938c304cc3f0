/*
 * Detector callback for ScanDialActivity. A detection result goes with the stored activity to
 * ScanDialActivity.handleDetectResultFor, while status updates go with this callback to
 * DetectorCallbackHelper.notifyDetectorStatus, whose body is empty, so the status and message have
 * no effect.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.scandial.ScanDialActivity;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

public final class ScanDialDetectorCallback implements DetectorCallback {

    public final ScanDialActivity activity;

    public ScanDialDetectorCallback(ScanDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetectorStatus(boolean status, String msg) {
        DetectorCallbackHelper.notifyDetectorStatus(this, status, msg);
    }

    @Override
    public final void onDetectorResult(DetectorResultEntity detectorResultEntity) {
        ScanDialActivity.handleDetectResultFor(activity, detectorResultEntity);
    }
}
