package com.pelvaren.camera.callback;

/**
 * Hears about camera failures: a camera that cannot be opened, configured, previewed or that fails
 * to take a picture.
 */
public interface ICameraInterfaceCallBack {

    /**
     * @param cause the exception behind the failure, or null
     */
    void onCameraError(String message, Throwable cause);
}
