package com.renrobex.callhelper;

import com.renrobex.home.view.pickup.PhotoPickupActivity;
import com.pelvaren.camera.callback.ITakePictureCallBack;

/**
 * Picture callback of PhotoPickupActivity. addPhotoAfter is fixed when the picture is asked for
 * and goes to the activity with the picture data.
 */
public final class PhotoPickupCallback implements ITakePictureCallBack {
    public final PhotoPickupActivity activity;
    public final boolean addPhotoAfter;

    public PhotoPickupCallback(PhotoPickupActivity activity, boolean addPhotoAfter) {
        this.activity = activity;
        this.addPhotoAfter = addPhotoAfter;
    }

    @Override
    public void onPictureSaved(String pictureFile) {
        TakePictureCallBackBridge.onPictureSaved(this, pictureFile);
    }

    @Override
    public void onPictureTaken(byte[] data, int format, int width, int height) {
        PhotoPickupActivity.onPictureTaken(activity, addPhotoAfter, data, format, width, height);
    }
}
