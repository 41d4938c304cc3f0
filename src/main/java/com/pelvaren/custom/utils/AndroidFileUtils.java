package com.pelvaren.custom.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Random;

/**
 * Paths of the app's own files: "&lt;base&gt;/&lt;dirName&gt;/&lt;fileName&gt;", where base is the
 * app-specific external files (or cache) directory, or the internal one when there is no external
 * storage.
 */
public final class AndroidFileUtils {

    private static final Random RANDOM = new Random();
    /** Cache directory of short-lived copies: camera shots and files taken from other apps. */
    private static final String TEMP_DIR = "temp";
    private static Context appContext;

    private AndroidFileUtils() {
    }

    /**
     * Keeps the application context, used when a path is asked for without a context.
     */
    public static void init(@NonNull Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Path of fileName inside dirName, creating the directories on the way. fileName may hold
     * sub-directories and a leading '/'. useCache picks the cache directory instead of the files
     * directory. Returns null when no context is known.
     */
    @Nullable
    public static String getFilePath(@Nullable Context context, @NonNull String dirName,
                                     @NonNull String fileName, boolean useCache) {
        Context ctx = context != null ? context : appContext;
        if (ctx == null) return null;
        File file = new File(new File(getBaseDir(ctx, useCache), dirName), fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Last segment of a path or url, without a query or fragment; "" for an empty path.
     */
    @NonNull
    public static String getFileName(@Nullable String path) {
        if (TextUtils.isEmpty(path)) return "";
        String name = path;
        int cut = name.indexOf('?');
        if (cut >= 0) name = name.substring(0, cut);
        cut = name.indexOf('#');
        if (cut >= 0) name = name.substring(0, cut);
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * A new JPEG file name from the current time and a random number, e.g.
     * "1700000000000_4821.jpg".
     */
    @NonNull
    public static String createRandomFileName() {
        return System.currentTimeMillis() + "_" + (1000 + RANDOM.nextInt(9000)) + ".jpg";
    }

    private static File getBaseDir(Context context, boolean useCache) {
        File base = useCache ? context.getExternalCacheDir() : context.getExternalFilesDir(null);
        if (base == null) {
            base = useCache ? context.getCacheDir() : context.getFilesDir();
        }
        return base;
    }

    /**
     * Path of the directory dirName in the app's files directory, created when missing; null when
     * no context is known.
     */
    @Nullable
    public static String getDirPath(@Nullable Context context, @NonNull String dirName) {
        Context ctx = context != null ? context : appContext;
        if (ctx == null) return null;
        File dir = new File(getBaseDir(ctx, false), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Path of a new short-lived file fileName in the cache directory "temp"; removed by
     * {@link #clearTempFiles(Context)}. Null when no context is known.
     */
    @Nullable
    public static String getTempFilePath(@Nullable Context context, @NonNull String fileName) {
        return getFilePath(context, TEMP_DIR, fileName, true);
    }

    /**
     * Deletes the files made by {@link #getTempFilePath(Context, String)}.
     */
    public static void clearTempFiles(@Nullable Context context) {
        Context ctx = context != null ? context : appContext;
        if (ctx == null) return;
        File[] files = new File(getBaseDir(ctx, true), TEMP_DIR).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Whether the shared external storage is mounted, so files on it can be read.
     */
    public static boolean canAccessStorage() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }
}
