/*
 * Camera lifecycle contract: open, close, check whether open, start preview, and focus at a point,
 * reporting through a callback.
 */
package com.pelvaren.camera.protocol;

import com.pelvaren.camera.callback.IFocusCallback;

public interface ICameraInterface {
    void openCamera();

    void closeCamera();

    boolean isCameraOpen();

    void startPreview();

    void focusAtPoint(float x, float y, IFocusCallback callback);
}
