package com.pelvaren.custom.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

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

    /**
     * Size limit used when a caller passes 0, in KB.
     */
    public static final int DEFAULT_MAX_SIZE_KB = 300;
    /**
     * Longest side a compressed image keeps, in px.
     */
    public static final int MAX_SIDE = 1920;
    private static final float DEFAULT_WATERMARK_TEXT_SIZE = 40f;

    /**
     * Compresses the JPEG file at path in place, see {@link #compressWithWatermark}; the
     * watermark, when asked for, is drawn at the default text size.
     */
    public static boolean compress(@Nullable String path, int maxSizeKb, boolean watermark,
                                   @Nullable String watermarkText) {
        return compressWithWatermark(path, maxSizeKb, watermark, watermarkText, DEFAULT_WATERMARK_TEXT_SIZE);
    }

    /**
     * Compresses the image file at path in place into a JPEG: scaled so its longest side is at
     * most {@link #MAX_SIDE}, then written at the highest quality (down to 40) that keeps it within
     * maxSizeKb (0 for {@link #DEFAULT_MAX_SIZE_KB}). With watermark, watermarkText (lines split at
     * '\n') is drawn in white with a dark shadow at the bottom left, textSize px high. Returns
     * whether the file was rewritten.
     */
    public static boolean compressWithWatermark(@Nullable String path, int maxSizeKb, boolean watermark,
                                                @Nullable String watermarkText, float textSize) {
        Bitmap source = decodeBitmap(path);
        if (source == null) return false;
        int longest = Math.max(source.getWidth(), source.getHeight());
        Bitmap bitmap = source;
        if (longest > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longest;
            bitmap = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                    Math.max(1, Math.round(source.getHeight() * scale)), true);
        }
        if (watermark && !TextUtils.isEmpty(watermarkText)) {
            bitmap = drawWatermark(bitmap, watermarkText, textSize > 0 ? textSize : DEFAULT_WATERMARK_TEXT_SIZE);
        }
        long limit = (maxSizeKb > 0 ? maxSizeKb : DEFAULT_MAX_SIZE_KB) * 1024L;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, buffer);
        while (buffer.size() > limit && quality > 40) {
            quality -= 10;
            buffer.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, buffer);
        }
        try (OutputStream out = new FileOutputStream(path)) {
            buffer.writeTo(out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static Bitmap drawWatermark(Bitmap bitmap, String text, float textSize) {
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (result == null) return bitmap;
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setShadowLayer(2f, 1f, 1f, 0xAA000000);
        String[] lines = text.split("\n");
        float margin = textSize / 2;
        float lineHeight = textSize * 1.3f;
        float y = result.getHeight() - margin - (lines.length - 1) * lineHeight;
        for (String line : lines) {
            canvas.drawText(line, margin, y, paint);
            y += lineHeight;
        }
        return result;
    }
}
