/*
 * Adapts a CameraView and a downstream picture callback to the take-picture interface. A taken
 * picture's bytes, rotation, width and height go to CameraView.notifyPictureThenPreview together
 * with both held objects.
 */
package com.renrobex.callhelper;

import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.widget.camera.CameraView;

public final class CameraViewTakePictureCallback implements ITakePictureCallBack {
    public final CameraView cameraView;
    public final ITakePictureCallBack callback;

    public CameraViewTakePictureCallback(CameraView cameraView, ITakePictureCallBack callback) {
        this.cameraView = cameraView;
        this.callback = callback;
    }

    @Override
    public void onPictureSaved(String path) {
        // The saved path goes to TakePictureCallBackBridge, whose handler has an empty body, so
        // saves produce no effect here.
        TakePictureCallBackBridge.onPictureSaved(this, path);
    }

    @Override
    public final void onPictureTaken(byte[] data, int rotation, int width, int height) {
        CameraView.notifyPictureThenPreview(cameraView, callback, data, rotation, width, height);
    }
}
