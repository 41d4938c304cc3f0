package com.renrobex.callhelper;

import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.ui.CapturePreviewActivity;

/**
 * Camera callback for CapturePreviewActivity. Raw picture bytes and the three ints go to the
 * activity's save step, and saved paths are ignored.
 */
public final class CapturePreviewCameraCallback implements ITakePictureCallBack {
    public final CapturePreviewActivity activity;

    public CapturePreviewCameraCallback(CapturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureSaved(String str) {
        TakePictureCallBackBridge.onPictureSaved(this, str);
    }

    @Override
    public final void onPictureTaken(byte[] bArr, int i, int i2, int i3) {
        CapturePreviewActivity.dispatchPictureTaken(activity, bArr, i, i2, i3);
    }
}
