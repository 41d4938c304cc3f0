/*
 * Capture operations on a camera: still pictures (with a variant that also saves), stopping
 * preview, facing, flash and zoom, and video recording that can be started, stopped, cancelled or
 * queried. Picture and recording results come back through the callback objects passed in.
 */
package com.pelvaren.camera.protocol;

import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.callback.IVideoRecordCallBack;
import com.pelvaren.camera.enums.CameraFacing;

public interface ICameraOperation {

    void takePictureAndSave(ITakePictureCallBack callBack);

    void stopPreview();

    void takePicture(ITakePictureCallBack callBack);

    void setFacing(CameraFacing facing);

    void setFlashEnabled(boolean flashEnabled);

    boolean setZoom(float v);

    void startRecording(IVideoRecordCallBack callBack);

    void stopRecording();

    boolean isRecording();

    CameraFacing getFacing();

    void cancelRecording();
}
