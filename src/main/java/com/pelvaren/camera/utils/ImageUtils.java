package com.pelvaren.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saving camera frames as image files.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Writes an NV21 frame to path as a JPEG, creating the parent folders.
     *
     * @return true when the file was written
     */
    public static boolean saveNv21Image(Context context, String path, byte[] nv21, int width, int height) {
        Bitmap bitmap = YuvImageUtil.nv21ToBitmap(nv21, width, height);
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
