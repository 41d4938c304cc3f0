/*
 * Provides a focus call that does nothing: it never touches the camera and never invokes the
 * callback.
 */
package com.renrobex.callhelper;

import com.pelvaren.camera.callback.IFocusCallback;
import com.pelvaren.camera.protocol.ICameraInterface;

/**
 * 相机对焦的默认空实现。
 */
public final class CameraFocusHelper {

    public static void focus(ICameraInterface camera, float x, float y, IFocusCallback callback) {
        // 空
    }
}
