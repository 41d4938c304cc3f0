/*
 * Stand-in for Logan (Meituan-Dianping, com.dianping.android.sdk:logan 1.2.x, formerly on jcenter),
 * which Maven Central does not serve. Written from the library's documented public API; only what
 * this app calls. Logs are written as plain text (no encryption, no native code).
 */
package com.dianping.logan;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Case log: w() queues a line, written on a background thread to one file per day (named by the
 * date, yyyy-MM-dd) in the "logan_v1" folder of the process's temporary directory, which on
 * Android is the app's cache folder. Lines are kept in memory until about 4 KB gather or f() is
 * called. Files older than seven days are removed when a new day's file is started.
 */
public class Logan {

    private static final int BUFFER_LIMIT = 4 * 1024;
    private static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "logan-writer");
        thread.setDaemon(true);
        return thread;
    });

    private static final StringBuilder sBuffer = new StringBuilder();
    private static String sBufferDate;

    private Logan() {
    }

    /**
     * Queues one log line.
     *
     * @param type the caller's category of the line
     */
    public static void w(String log, int type) {
        final long time = System.currentTimeMillis();
        final Thread thread = Thread.currentThread();
        final String line = time + "\t" + type + "\t" + thread.getName() + "\t"
                + (Looper.getMainLooper() == Looper.myLooper()) + "\t" + log + "\n";
        WRITER.execute(() -> {
            String date = dateOf(time);
            if (sBufferDate != null && !sBufferDate.equals(date)) {
                writeBuffer();
            }
            sBufferDate = date;
            sBuffer.append(line);
            if (sBuffer.length() >= BUFFER_LIMIT) {
                writeBuffer();
            }
        });
    }

    /** Writes the queued lines to their file now. */
    public static void f() {
        WRITER.execute(Logan::writeBuffer);
    }

    /** Log files by date (yyyy-MM-dd) with their size in bytes; null when there are none yet. */
    public static Map<String, Long> getAllFilesInfo() {
        File[] files = dir().listFiles();
        if (files == null) {
            return null;
        }
        Map<String, Long> info = new HashMap<>();
        for (File file : files) {
            if (file.isFile()) {
                info.put(file.getName(), file.length());
            }
        }
        return info;
    }

    /**
     * Uploads the log of the given date to url. The log server is not reachable from this build,
     * so after the queued lines are written the callback always gets status -1 and a short reason.
     */
    public static void s(String url, String date, String appId, String unionId, String deviceId,
                         String buildVersion, String appVersion, SendLogCallback sendLogCallback) {
        WRITER.execute(() -> {
            writeBuffer();
            if (sendLogCallback == null) {
                return;
            }
            File file = new File(dir(), date);
            String reason = file.isFile()
                    ? "log server unavailable, " + file.length() + " bytes of " + date + " kept on device"
                    : "no log file for " + date;
            sendLogCallback.onLogSendCompleted(-1, reason.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Runs on the writer thread only. */
    private static void writeBuffer() {
        if (sBuffer.length() == 0 || sBufferDate == null) {
            return;
        }
        File dir = dir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, sBufferDate);
        if (!file.exists()) {
            deleteOldFiles(dir);
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(sBuffer.toString().getBytes(StandardCharsets.UTF_8));
            sBuffer.setLength(0);
        } catch (IOException e) {
            // the lines stay buffered and are tried again on the next write
        }
    }

    private static void deleteOldFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long limit = System.currentTimeMillis() - KEEP_MILLIS;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < limit) {
                file.delete();
            }
        }
    }

    private static File dir() {
        return new File(System.getProperty("java.io.tmpdir"), "logan_v1");
    }

    private static String dateOf(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
