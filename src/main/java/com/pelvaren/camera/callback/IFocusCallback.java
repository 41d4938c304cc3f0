package com.pelvaren.camera.callback;

/**
 * Result of a tap-to-focus request.
 */
public interface IFocusCallback {

    /**
     * @param success false also when the camera is not previewing or cannot focus
     */
    void onFocusResult(boolean success);
}
