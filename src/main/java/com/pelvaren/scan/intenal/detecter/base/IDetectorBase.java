package com.pelvaren.scan.intenal.detecter.base;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.pelvaren.camera.enums.YuvTargetFormat;
import com.pelvaren.scan.intenal.callback.DetectorInitCallback;
import com.pelvaren.scan.intenal.entity.DetectorDataEntity;

import java.util.List;

/**
 * A detector that reads values from camera frames or bitmaps.
 */
public interface IDetectorBase {

    /**
     * Prepares the detector; blocks until done.
     *
     * @return true when the detector is ready
     */
    boolean init(DetectorInitCallback callback);

    void release();

    List<DetectorDataEntity> scanBitmap(Bitmap bitmap, int rotated);

    List<DetectorDataEntity> scanYuv(byte[] data, int width, int height, int rotation, YuvTargetFormat resultBitmapFormat);

    List<DetectorDataEntity> scanYuvCropped(byte[] data, int width, int height, int rotated, int cropLeft, int cropTop, int cropWidth, int cropHeight, YuvTargetFormat yuvTargetFormat);

    List<DetectorDataEntity> scanYuvRect(byte[] data, int width, int height, Rect rect, int rotated, YuvTargetFormat yuvTargetFormat);
}
