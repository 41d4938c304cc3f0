/*
 * Common base for scan detectors. It holds the context, the detector type and a ready flag, and by
 * default forwards each of the four scan entry points to ScanDetectorStub, passing this detector
 * as the first argument. Subclasses override the entry points they run themselves. They also
 * implement toEntities to turn their engine's native result of type T into a list of
 * DetectorDataEntity.
 */
package com.pelvaren.scan.intenal.detecter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.renrobex.callhelper.ScanDetectorStub;
import com.pelvaren.camera.enums.YuvTargetFormat;
import com.pelvaren.scan.intenal.DetectorType;
import com.pelvaren.scan.intenal.entity.DetectorDataEntity;

import java.util.List;

/**
 * 检测器的基类
 *
 * @param <T> 检测器返回的数据，用于转换到DetectorDataEntity
 */
public abstract class DetectorBase<T> implements IDetectorBase {
    /**
     * Minimum text length kept by the text detectors (unless keepShortText is set) and by
     * DetectorPaddle's toEntities; for example an 11-character string passes and a 10-character
     * one is dropped.
     */
    public static final int MIN_RESULT_LENGTH = 11;
    public static final String TAG = "DetectorBase";
    /**
     * Set by each subclass constructor and returned by getType.
     */
    public DetectorType type;
    public Context context;
    /**
     * Volatile so scan calls on worker threads see init setting it true and release setting it
     * false, without taking the lock those methods hold.
     */
    public volatile boolean ready = false;

    public DetectorBase(Context context) {
        this.context = context;
    }

    @Override
    public List<DetectorDataEntity> scanYuvRect(byte[] data, int width, int height, Rect rect, int rotated, YuvTargetFormat yuvTargetFormat) {
        return ScanDetectorStub.detectYuvInRect(this, data, width, height, rect, rotated, yuvTargetFormat);
    }

    @Override
    public List<DetectorDataEntity> scanBitmap(Bitmap bitmap, int rotated) {
        return ScanDetectorStub.detectBitmap(this, bitmap, rotated);
    }


    @Override
    public List<DetectorDataEntity> scanYuv(byte[] data, int width, int height, int rotation, YuvTargetFormat resultBitmapFormat) {
        return ScanDetectorStub.detectYuv(this, data, width, height, rotation, resultBitmapFormat);
    }

    @Override
    public List<DetectorDataEntity> scanYuvCropped(byte[] data, int width, int height, int rotated, int cropLeft, int cropTop, int cropWidth, int cropHeight, YuvTargetFormat yuvTargetFormat) {
        // Cropped-YUV scans go to the stub's legacy path rather than to detectYuvInRect.
        return ScanDetectorStub.detectLegacy(this, data, width, height, rotated, cropLeft, cropTop, cropWidth, cropHeight, yuvTargetFormat);
    }

    /**
     * 根据检测结果，转换为结果返回
     *
     * @param visionText 检测结果
     * @return 统一的检测结果
     */
    public abstract List<DetectorDataEntity> toEntities(T visionText);

    public DetectorType getType() {
        return type;
    }

}
