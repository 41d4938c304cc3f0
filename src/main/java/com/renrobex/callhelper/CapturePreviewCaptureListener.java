package com.renrobex.callhelper;

import com.pelvaren.camera.listener.OnCaptureListener;
import com.pelvaren.camera.ui.CapturePreviewActivity;

/**
 * Capture listener for CapturePreviewActivity. Only camera binding reaches the activity. Zoom,
 * interval, start, stop and finish events are all routed to CaptureListenerHelper with this
 * listener.
 */
public final class CapturePreviewCaptureListener implements OnCaptureListener {
    public final CapturePreviewActivity activity;

    public CapturePreviewCaptureListener(CapturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptureZoom(float f) {
        CaptureListenerHelper.onCaptureZoom(this, f);
    }

    @Override
    public void onCaptureInterval(long j) {
        CaptureListenerHelper.onCaptureInterval(this, j);
    }

    @Override
    public void onCaptureFinish() {
        CaptureListenerHelper.onCaptureFinish(this);
    }

    @Override
    public void onCaptureStop() {
        CaptureListenerHelper.onCaptureStop(this);
    }

    @Override
    public void onCaptureStart(long j) {
        CaptureListenerHelper.onCaptureStart(this, j);
    }

    @Override
    public final void onBindCamera() {
        CapturePreviewActivity.dispatchCapture(activity);
    }
}
