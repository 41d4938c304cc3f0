/*
 * A single static entry point for a camera focus rectangle, taking the touch point, region size,
 * scale, view size and display orientation along with a camera configuration.
 */
package com.renrobex.callhelper;

import android.graphics.Rect;

import com.pelvaren.camera.protocol.ICameraConfigure;

public final class CameraFocusRectCalculator {
    public static Rect computeFocusRect(ICameraConfigure configure,
                                 float touchX,
                                 float touchY,
                                 int regionSize,
                                 float scale,
                                 int viewWidth,
                                 int viewHeight,
                                 int displayOrientation) {
        // Returns null for every input, because none of the parameters are read.
        return null;
    }
}
