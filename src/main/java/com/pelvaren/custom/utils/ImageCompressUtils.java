package com.pelvaren.custom.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Decoding of image files.
 */
public final class ImageCompressUtils {

    private ImageCompressUtils() {
    }

    /**
     * The image file at path as a bitmap; null for an empty path or a file that cannot be decoded.
     */
    @Nullable
    public static Bitmap decodeBitmap(@Nullable String path) {
        if (TextUtils.isEmpty(path)) return null;
        return BitmapFactory.decodeFile(path);
    }
}
