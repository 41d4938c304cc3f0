/*
 * Routes a captured picture's bytes, rotation and size into
 * CapturePreviewActivity.dispatchPictureTaken for the held activity.
 */
package com.renrobex.callhelper;

import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.ui.CapturePreviewActivity;

public final class CapturePreviewCameraCallback implements ITakePictureCallBack {
    public final CapturePreviewActivity activity;

    public CapturePreviewCameraCallback(CapturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureSaved(String path) {
        // Saved-path events reach TakePictureCallBackBridge, whose handler is empty, so only taken
        // pictures reach the activity.
        TakePictureCallBackBridge.onPictureSaved(this, path);
    }

    @Override
    public final void onPictureTaken(byte[] data, int rotation, int width, int height) {
        CapturePreviewActivity.dispatchPictureTaken(activity, data, rotation, width, height);
    }
}
