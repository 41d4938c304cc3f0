package com.renrobex.callhelper;

import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.widget.camera.CameraView;

/**
 * Wraps another picture callback for one CameraView. Raw bytes and the three ints go to
 * handleTakePicture with it, and saved paths are ignored.
 */
public final class CameraViewTakePictureCallback implements ITakePictureCallBack {
    public final CameraView cameraView;
    public final ITakePictureCallBack callback;

    public CameraViewTakePictureCallback(CameraView cameraView, ITakePictureCallBack callback) {
        this.cameraView = cameraView;
        this.callback = callback;
    }

    @Override
    public void onPictureSaved(String str) {
        TakePictureCallBackBridge.onPictureSaved(this, str);
    }

    @Override
    public final void onPictureTaken(byte[] bArr, int i, int i2, int i3) {
        CameraView.notifyPictureThenPreview(cameraView, callback, bArr, i, i2, i3);
    }
}
