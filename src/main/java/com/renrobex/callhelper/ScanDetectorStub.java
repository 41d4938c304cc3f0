/*
 * Implements four detection entry points, each returning null without reading any input: YUV
 * frames with and without a region, a legacy padded variant, and bitmaps.
 */
package com.renrobex.callhelper;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.pelvaren.camera.enums.YuvTargetFormat;
import com.pelvaren.scan.intenal.detecter.base.IDetectorBase;

import java.util.List;

/**
 * {@link IDetectorBase} 检测方法的默认实现，均无结果。
 */
public final class ScanDetectorStub {

    public static List detectYuvInRect(IDetectorBase detector, @NonNull byte[] yuvData, int frameWidth, int frameHeight, Rect roi, int previewWidth, YuvTargetFormat format) {
        // Callers get null rather than an empty list and must check for it before iterating.
        return null;
    }

    public static List detectYuv(IDetectorBase detector, @NonNull byte[] yuvData, int frameWidth, int frameHeight, int previewWidth, YuvTargetFormat format) {
        return null;
    }

    @Deprecated
    public static List detectLegacy(IDetectorBase detector, @NonNull byte[] yuvData, int frameWidth, int frameHeight, int orientation, int leftPadding, int rightPadding, int topPadding, int bottomPadding, YuvTargetFormat format) {
        return null;
    }

    /**
     * The bitmap and rotation are ignored too.
     */
    public static List detectBitmap(IDetectorBase detector, Bitmap bitmap, int rotationDegrees) {
        return null;
    }
}
