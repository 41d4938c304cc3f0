package com.pelvaren.camera.jni;

/**
 * YUV frame operations in the shape of the libyuv bindings, done in plain Java.
 */
public final class LibyuvUtils {

    private LibyuvUtils() {
    }

    /**
     * Rotates an NV21 frame clockwise.
     *
     * @param src     NV21 frame of width x height
     * @param dst     buffer of at least width * height * 3 / 2 bytes; for 90 and 270 it holds a
     *                height x width frame afterwards
     * @param width   source width (even)
     * @param height  source height (even)
     * @param degrees 0, 90, 180 or 270; other values copy the frame unrotated
     */
    public static void rotateNV21(byte[] src, byte[] dst, int width, int height, int degrees) {
        int frameSize = width * height;
        switch (degrees) {
            case 90:
                // Row y of the source becomes column (height - 1 - y) of the target.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        dst[x * height + (height - 1 - y)] = src[y * width + x];
                    }
                }
                for (int y = 0; y < height / 2; y++) {
                    for (int x = 0; x < width / 2; x++) {
                        int s = frameSize + y * width + x * 2;
                        int d = frameSize + x * height + (height / 2 - 1 - y) * 2;
                        dst[d] = src[s];
                        dst[d + 1] = src[s + 1];
                    }
                }
                break;
            case 180:
                for (int i = 0; i < frameSize; i++) {
                    dst[frameSize - 1 - i] = src[i];
                }
                int pairs = frameSize / 4;
                for (int i = 0; i < pairs; i++) {
                    int s = frameSize + i * 2;
                    int d = frameSize + (pairs - 1 - i) * 2;
                    dst[d] = src[s];
                    dst[d + 1] = src[s + 1];
                }
                break;
            case 270:
                // Row y of the source becomes column y of the target, read bottom-up.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        dst[(width - 1 - x) * height + y] = src[y * width + x];
                    }
                }
                for (int y = 0; y < height / 2; y++) {
                    for (int x = 0; x < width / 2; x++) {
                        int s = frameSize + y * width + x * 2;
                        int d = frameSize + (width / 2 - 1 - x) * height + y * 2;
                        dst[d] = src[s];
                        dst[d + 1] = src[s + 1];
                    }
                }
                break;
            default:
                System.arraycopy(src, 0, dst, 0, frameSize * 3 / 2);
                break;
        }
    }
}
