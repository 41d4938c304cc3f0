/*
 * Listens for capture events on behalf of a CapturePreviewActivity. Only the bind-camera event
 * reaches the activity, through dispatchCapture. Zoom, interval, start, stop and finish events are
 * passed to CaptureListenerHelper with this listener as the receiver.
 */
package com.renrobex.callhelper;

import com.pelvaren.camera.listener.OnCaptureListener;
import com.pelvaren.camera.ui.CapturePreviewActivity;

public final class CapturePreviewCaptureListener implements OnCaptureListener {
    public final CapturePreviewActivity activity;

    public CapturePreviewCaptureListener(CapturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptureZoom(float zoom) {
        // The zoom value is handed on unchanged, with this listener as the receiver, so the helper
        // can see which activity it belongs to.
        CaptureListenerHelper.onCaptureZoom(this, zoom);
    }

    @Override
    public void onCaptureInterval(long elapsed) {
        CaptureListenerHelper.onCaptureInterval(this, elapsed);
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
    public void onCaptureStart(long maxDuration) {
        CaptureListenerHelper.onCaptureStart(this, maxDuration);
    }

    @Override
    public final void onBindCamera() {
        // Binding the camera is the one event that reaches the held activity.
        CapturePreviewActivity.dispatchCapture(activity);
    }
}
