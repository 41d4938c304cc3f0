/*
 * Detector callback for VirtualCallActivity. Each detection result reaches
 * VirtualCallActivity.callDetectorResult with the stored activity, and status changes go to
 * DetectorCallbackHelper.notifyDetectorStatus, which has an empty body, so the status flag and
 * message have no effect.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.virtualcall.VirtualCallActivity;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

public final class VirtualCallDetectorCallback implements DetectorCallback {

    public final VirtualCallActivity activity;

    public VirtualCallDetectorCallback(VirtualCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetectorStatus(boolean status, String msg) {
        DetectorCallbackHelper.notifyDetectorStatus(this, status, msg);
    }

    @Override
    public final void onDetectorResult(DetectorResultEntity detectorResultEntity) {
        VirtualCallActivity.callDetectorResult(activity, detectorResultEntity);
    }
}
