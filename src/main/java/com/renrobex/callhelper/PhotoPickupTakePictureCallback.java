/*
 * Take-picture callback for PhotoPickupBarActivity. It passes the flag held from construction,
 * plus the picture's bytes, rotation, width and height, to callPhotoTaken.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.pickup.PhotoPickupBarActivity;
import com.pelvaren.camera.callback.ITakePictureCallBack;

public final class PhotoPickupTakePictureCallback implements ITakePictureCallBack {
    /**
     * The flag is set once in the constructor and sent with every picture taken.
     */
    public final boolean flag;
    public final PhotoPickupBarActivity activity;

    public PhotoPickupTakePictureCallback(PhotoPickupBarActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onPictureSaved(String path) {
        // The saved-path handler in the bridge is empty, so saves do nothing here.
        TakePictureCallBackBridge.onPictureSaved(this, path);
    }

    @Override
    public final void onPictureTaken(byte[] data, int rotation, int width, int height) {
        PhotoPickupBarActivity.callPhotoTaken(activity, flag, data, rotation, width, height);
    }
}
