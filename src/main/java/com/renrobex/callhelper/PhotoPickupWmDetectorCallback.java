/*
 * Forwards detector events for the PhotoPickupWm screen. Each detection result goes to
 * PhotoPickupWmActivity.dispatchDetectorResult with the stored activity. Each status flag, with
 * its message, goes to DetectorCallbackHelper.notifyDetectorStatus together with this callback.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.pickup.PhotoPickupWmActivity;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

public final class PhotoPickupWmDetectorCallback implements DetectorCallback {
    public final PhotoPickupWmActivity activity;

    public PhotoPickupWmDetectorCallback(PhotoPickupWmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetectorStatus(boolean status, String msg) {
        DetectorCallbackHelper.notifyDetectorStatus(this, status, msg);
    }

    @Override
    public void onDetectorResult(DetectorResultEntity detectorResult) {
        PhotoPickupWmActivity.dispatchDetectorResult(activity, detectorResult);
    }
}
