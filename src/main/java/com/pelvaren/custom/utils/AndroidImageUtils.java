package com.pelvaren.custom.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Saving images: camera shots into the app's own directories, and pictures into the shared
 * gallery under "Pictures/&lt;albumName&gt;".
 */
public final class AndroidImageUtils {

    private static final String MSG_SAVED = "图片保存成功";
    private static final String MSG_FAILED = "图片保存失败";

    private AndroidImageUtils() {
    }

    /**
     * Result of a gallery save: success and a message to show.
     */
    public interface OnSaveListener {
        void onResult(boolean success, String message);
    }

    /** Writes the image data to a stream. */
    private interface ImageWriter {
        void write(OutputStream out) throws IOException;
    }

    /**
     * Stores a JPEG from the camera under a new name in dirName (see
     * {@link AndroidFileUtils#getFilePath}), turned upright by rotation degrees (0, 90, 180, 270).
     * Returns the file path, or null when nothing could be written.
     */
    @Nullable
    public static String saveImage(@NonNull Context context, @Nullable byte[] data, int rotation,
                                   @NonNull String dirName, boolean useCache) {
        if (data == null || data.length == 0) return null;
        String path = AndroidFileUtils.getFilePath(context, dirName,
                AndroidFileUtils.createRandomFileName(), useCache);
        if (path == null) return null;
        try (OutputStream out = new FileOutputStream(path)) {
            if (rotation % 360 == 0) {
                out.write(data);
            } else {
                Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (source == null) throw new IOException("decode failed");
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                        source.getHeight(), matrix, true);
                if (!rotated.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("compress failed");
                }
            }
            return path;
        } catch (IOException e) {
            new File(path).delete();
            return null;
        }
    }

    /**
     * Copies the picture at source (a local path or an http(s) url) into the gallery album,
     * keeping its file name. Blocks while downloading, so call it off the main thread for urls.
     * Returns where it was saved, or null on failure.
     */
    @Nullable
    public static String saveImage(@NonNull Context context, @Nullable String source,
                                   @NonNull String albumName) {
        if (TextUtils.isEmpty(source)) return null;
        final byte[] bytes;
        try {
            bytes = readBytes(source);
        } catch (IOException e) {
            return null;
        }
        return writeToGallery(context, AndroidFileUtils.getFileName(source), albumName,
                out -> out.write(bytes));
    }

    /**
     * Saves the picture shown by imageView into the gallery album as the file name of
     * imagePath, and reports the result to listener.
     */
    public static void loadImage(@NonNull Context context, @NonNull ImageView imageView,
                                 @Nullable String imagePath, @NonNull String albumName,
                                 @Nullable OnSaveListener listener) {
        Bitmap bitmap = drawableToBitmap(imageView.getDrawable());
        String location = bitmap == null ? null
                : saveBitmapToGallery(context, bitmap, AndroidFileUtils.getFileName(imagePath), albumName);
        notifyResult(listener, location != null);
    }

    /**
     * Saves a picture of view as drawn now into the gallery album as fileName, and reports the
     * result to listener. A view not laid out yet (zero size) fails.
     */
    public static void saveViewImage(@NonNull Context context, @NonNull View view,
                                     @Nullable String fileName, @NonNull String albumName,
                                     @Nullable OnSaveListener listener) {
        String location = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            location = saveBitmapToGallery(context, bitmap, fileName, albumName);
        }
        notifyResult(listener, location != null);
    }

    private static void notifyResult(@Nullable OnSaveListener listener, boolean success) {
        if (listener != null) {
            listener.onResult(success, success ? MSG_SAVED : MSG_FAILED);
        }
    }

    @Nullable
    private static String saveBitmapToGallery(Context context, Bitmap bitmap, @Nullable String fileName,
                                              String albumName) {
        final Bitmap.CompressFormat format = isPng(fileName)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return writeToGallery(context, fileName, albumName, out -> {
            if (!bitmap.compress(format, 100, out)) throw new IOException("compress failed");
        });
    }

    @Nullable
    private static Bitmap drawableToBitmap(@Nullable Drawable drawable) {
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes an image into Pictures/albumName: through MediaStore from Android 10, as a file
     * (then scanned) before. An empty name gets a new random one. Returns the content uri or file
     * path, or null on failure.
     */
    @Nullable
    private static String writeToGallery(Context context, @Nullable String fileName, String albumName,
                                         ImageWriter writer) {
        String name = TextUtils.isEmpty(fileName) ? AndroidFileUtils.createRandomFileName() : fileName;
        String mimeType = isPng(name) ? "image/png" : "image/jpeg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + albumName);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return null;
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) throw new IOException("no output stream");
                writer.write(out);
                return uri.toString();
            } catch (IOException e) {
                resolver.delete(uri, null, null);
                return null;
            }
        }
        @SuppressWarnings("deprecation")
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            writer.write(out);
        } catch (IOException e) {
            file.delete();
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                new String[]{mimeType}, null);
        return file.getAbsolutePath();
    }

    private static byte[] readBytes(String source) throws IOException {
        if (source.startsWith("http://") || source.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    return readAll(in);
                }
            } finally {
                connection.disconnect();
            }
        }
        try (InputStream in = new FileInputStream(source)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static boolean isPng(@Nullable String name) {
        return name != null && name.toLowerCase(java.util.Locale.ROOT).endsWith(".png");
    }

    /**
     * The longest side a decoded picture may have to be drawn by the GPU.
     */
    private static final int MAX_BITMAP_SIDE = 4096;

    /**
     * Whether path names an image file, by its extension.
     */
    public static boolean isImage(@Nullable String path) {
        if (TextUtils.isEmpty(path)) return false;
        String name = AndroidFileUtils.getFileName(path).toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")
                || name.endsWith(".heic");
    }

    /**
     * Whether path is a path on the device rather than a url (a non-empty text without a
     * scheme, or a file:// url).
     */
    public static boolean isLocalPath(@Nullable String path) {
        if (TextUtils.isEmpty(path)) return false;
        return path.startsWith("/") || path.startsWith("file://") || !path.contains("://");
    }

    /**
     * Whether the device uses scoped storage (Android 10 and later): pictures then go to the
     * gallery through the media store without a storage permission.
     */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * bitmap made fit for showing: scaled down so that neither side is longer than the GPU can
     * draw; bitmap itself when it already fits.
     */
    @NonNull
    public static Bitmap processBitmap(@NonNull Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_BITMAP_SIDE) return bitmap;
        float scale = MAX_BITMAP_SIDE / (float) longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Saves bitmap into the gallery album as fileName. Returns where it was saved, or null on
     * failure.
     */
    @Nullable
    public static String saveBitmap(@NonNull Context context, @NonNull Bitmap bitmap,
                                    @Nullable String fileName, @NonNull String albumName) {
        return saveBitmapToGallery(context, bitmap, fileName, albumName);
    }

    /**
     * Writes bitmap to the file at path in format (full quality), creating its directory.
     * Returns whether it was written.
     */
    public static boolean saveBitmap(@Nullable Bitmap bitmap, @Nullable String path,
                                     @NonNull Bitmap.CompressFormat format) {
        if (bitmap == null || TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
