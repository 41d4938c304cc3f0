/*
 * Routes capture events for the manual photo screen. Raw JPEG bytes, with width, height and
 * orientation, go to ManualPhotoActivity.handlePicture with the stored activity. A saved file path
 * goes to TakePictureCallBackBridge.onPictureSaved with this callback.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.photo.ManualPhotoActivity;
import com.pelvaren.camera.callback.ITakePictureCallBack;

public final class ManualPhotoTakePictureCallback implements ITakePictureCallBack {
    public final ManualPhotoActivity activity;

    public ManualPhotoTakePictureCallback(ManualPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureSaved(String filePath) {
        TakePictureCallBackBridge.onPictureSaved(this, filePath);
    }

    @Override
    public void onPictureTaken(byte[] jpegData, int width, int height, int orientation) {
        ManualPhotoActivity.handlePicture(activity, jpegData, width, height, orientation);
    }
}
