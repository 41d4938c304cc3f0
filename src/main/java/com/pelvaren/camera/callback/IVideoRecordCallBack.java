package com.pelvaren.camera.callback;

/**
 * Result of a video recording.
 */
public interface IVideoRecordCallBack {

    /**
     * @param videoPath the finished MP4 file
     */
    void onRecordFinished(String videoPath);

    void onRecordError(String message);
}
