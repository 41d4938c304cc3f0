package com.pelvaren.camera.utils;

import android.graphics.Bitmap;

/**
 * NV21 helpers: cropping and conversion to a bitmap.
 */
public final class YuvImageUtil {

    private YuvImageUtil() {
    }

    /**
     * Copies a region of an NV21 frame into dst as an NV21 frame of cropWidth x cropHeight.
     * Odd offsets are moved down to even ones so the V/U pairs stay aligned.
     *
     * @param dst buffer of at least cropWidth * cropHeight * 3 / 2 bytes
     */
    public static void cropYuv(byte[] src, byte[] dst, int width, int height,
                               int left, int top, int cropWidth, int cropHeight) {
        left &= ~1;
        top &= ~1;
        for (int row = 0; row < cropHeight; row++) {
            System.arraycopy(src, (top + row) * width + left, dst, row * cropWidth, cropWidth);
        }
        int srcUv = width * height;
        int dstUv = cropWidth * cropHeight;
        for (int row = 0; row < cropHeight / 2; row++) {
            System.arraycopy(src, srcUv + (top / 2 + row) * width + left,
                    dst, dstUv + row * cropWidth, cropWidth);
        }
    }

    /**
     * Converts an NV21 frame to an ARGB_8888 bitmap.
     *
     * @return null when data is missing or too short for the size
     */
    public static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        if (data == null || width <= 0 || height <= 0 || data.length < width * height * 3 / 2) {
            return null;
        }
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        for (int y = 0; y < height; y++) {
            int uvRow = frameSize + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int luma = (data[y * width + x] & 0xff) - 16;
                if (luma < 0) {
                    luma = 0;
                }
                int uvIndex = uvRow + (x & ~1);
                int v = (data[uvIndex] & 0xff) - 128;
                int u = (data[uvIndex + 1] & 0xff) - 128;
                // BT.601 limited range, in fixed point (scaled by 1024).
                int y1192 = 1192 * luma;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        value >>= 10;
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
