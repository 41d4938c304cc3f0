/*
 * Wraps another picture callback together with a CameraView. When picture bytes arrive,
 * CameraView.notifyPictureImmediately receives the view, the wrapped callback, the bytes, the
 * rotation and the size. A saved-file path goes with this wrapper to
 * TakePictureCallBackBridge.onPictureSaved, not straight to the wrapped callback.
 */
package com.renrobex.callhelper;

import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.widget.camera.CameraView;

public final class TakePictureCallbackWrapper implements ITakePictureCallBack {

    public final CameraView cameraView;
    public final ITakePictureCallBack callback;

    public TakePictureCallbackWrapper(CameraView cameraView, ITakePictureCallBack callback) {
        this.cameraView = cameraView;
        this.callback = callback;
    }

    @Override
    public void onPictureSaved(String pictureFile) {
        TakePictureCallBackBridge.onPictureSaved(this, pictureFile);
    }

    @Override
    public final void onPictureTaken(byte[] data, int rotation, int width, int height) {
        CameraView.notifyPictureImmediately(cameraView, callback, data, rotation, width, height);
    }
}
