package com.pelvaren.camera.callback;

/**
 * Receives a taken picture. The camera delivers JPEG bytes through onPictureTaken; onPictureSaved
 * is for a picture that has been written to a file.
 */
public interface ITakePictureCallBack {

    /**
     * @param data     JPEG bytes as the sensor gave them
     * @param rotation clockwise degrees (0, 90, 180 or 270) the picture must be turned to stand
     *                 upright on the screen
     * @param width    picture width in pixels, before that rotation
     * @param height   picture height in pixels, before that rotation
     */
    void onPictureTaken(byte[] data, int rotation, int width, int height);

    void onPictureSaved(String path);
}
