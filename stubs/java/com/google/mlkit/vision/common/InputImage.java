/*
 * Stand-in for InputImage of ML Kit vision-common 17.x (com.google.mlkit:vision-common), used with
 * the barcode-scanning and text-recognition stand-ins beside it: the served ML Kit versions need a
 * newer androidx.core and an unserved com.google.mlkit:common. Written from the library's documented
 * public API; only what this app calls.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * An image for the ML Kit detectors: a Bitmap or a YUV byte array, with the clockwise rotation
 * that makes it upright.
 */
public final class InputImage {

    /** android.graphics.ImageFormat.NV21 */
    public static final int IMAGE_FORMAT_NV21 = 17;
    /** android.graphics.ImageFormat.YV12 */
    public static final int IMAGE_FORMAT_YV12 = 842094169;

    @Nullable
    private final Bitmap bitmap;
    @Nullable
    private final byte[] bytes;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(@Nullable Bitmap bitmap, @Nullable byte[] bytes, int width, int height,
                       int rotationDegrees) {
        this.bitmap = bitmap;
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * @param rotationDegrees 0, 90, 180 or 270: how far the image is to be turned clockwise to be upright
     */
    @NonNull
    public static InputImage fromBitmap(@NonNull Bitmap bitmap, int rotationDegrees) {
        checkRotation(rotationDegrees);
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    /**
     * @param byteArray       the image in NV21 or YV12, luminance plane first
     * @param rotationDegrees 0, 90, 180 or 270: how far the image is to be turned clockwise to be upright
     * @param format          IMAGE_FORMAT_NV21 or IMAGE_FORMAT_YV12
     */
    @NonNull
    public static InputImage fromByteArray(@NonNull byte[] byteArray, int width, int height, int rotationDegrees,
                                           int format) {
        if (format != IMAGE_FORMAT_NV21 && format != IMAGE_FORMAT_YV12) {
            throw new IllegalArgumentException("Only NV21 and YV12 are supported, got " + format);
        }
        checkRotation(rotationDegrees);
        if (width <= 0 || height <= 0 || byteArray.length < width * height) {
            throw new IllegalArgumentException("Image data too small for " + width + "x" + height);
        }
        return new InputImage(null, byteArray, width, height, rotationDegrees);
    }

    private static void checkRotation(int rotationDegrees) {
        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180 && rotationDegrees != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    /** The bitmap of a fromBitmap image, else null. */
    @Nullable
    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    /** The bytes of a fromByteArray image, else null. */
    @Nullable
    public ByteBuffer getByteBuffer() {
        return bytes == null ? null : ByteBuffer.wrap(bytes);
    }
}
