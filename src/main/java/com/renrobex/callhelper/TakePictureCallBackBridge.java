/*
 * Static picture-saved hook for a take-picture callback; its empty body ignores the path.
 */
package com.renrobex.callhelper;

import com.pelvaren.camera.callback.ITakePictureCallBack;

public final class TakePictureCallBackBridge {
    public static void onPictureSaved(ITakePictureCallBack receiver, String value) {
    }
}
