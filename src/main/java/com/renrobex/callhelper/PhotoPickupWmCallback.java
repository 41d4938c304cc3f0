/*
 * Camera capture callback for PhotoPickupWmActivity. Raw picture bytes, with rotation, width and
 * height, go to PhotoPickupWmActivity.dispatchPictureData along with the stored activity, while a
 * saved-file path goes with this callback to TakePictureCallBackBridge.onPictureSaved.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.pickup.PhotoPickupWmActivity;
import com.pelvaren.camera.callback.ITakePictureCallBack;

public final class PhotoPickupWmCallback implements ITakePictureCallBack {

    public final PhotoPickupWmActivity activity;

    public PhotoPickupWmCallback(PhotoPickupWmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureSaved(String pictureFile) {
        TakePictureCallBackBridge.onPictureSaved(this, pictureFile);
    }

    @Override
    public final void onPictureTaken(byte[] data, int rotation, int width, int height) {
        PhotoPickupWmActivity.dispatchPictureData(activity, data, rotation, width, height);
    }
}
