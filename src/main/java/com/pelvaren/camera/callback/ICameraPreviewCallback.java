package com.pelvaren.camera.callback;

/**
 * Receives preview frames.
 */
public interface ICameraPreviewCallback {

    /**
     * @param data   one frame in NV21, as the sensor gives it (not rotated)
     * @param width  frame width in pixels
     * @param height frame height in pixels
     */
    void onPreviewFrame(byte[] data, int width, int height);
}
