package com.renrobex.callhelper;

import com.renrobex.home.view.pickup.PhotoPickupBarActivity;
import com.pelvaren.camera.callback.ITakePictureCallBack;

/**
 * Picture callback that stores flag when it is built. Raw bytes and the three ints go to the
 * activity with that flag.
 */
public final class PhotoPickupTakePictureCallback implements ITakePictureCallBack {
    public final boolean flag;
    public final PhotoPickupBarActivity activity;

    public PhotoPickupTakePictureCallback(PhotoPickupBarActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onPictureSaved(String str) {
        TakePictureCallBackBridge.onPictureSaved(this, str);
    }

    @Override
    public final void onPictureTaken(byte[] bArr, int i, int i2, int i3) {
        PhotoPickupBarActivity.callPhotoTaken(activity, flag, bArr, i, i2, i3);
    }
}
