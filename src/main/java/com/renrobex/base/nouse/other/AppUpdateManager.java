/*
 * Holds one shared static instance that carries update state constants, result codes and intent
 * extra keys. It also holds fields for the download URL, the saved APK path, the service binding
 * flags and the notification.
 */
package com.renrobex.base.nouse.other;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ServiceConnection;

/**
 * 升级
 */

public class AppUpdateManager {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;

    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = -1;
    public static final int RESULT_CANCELLED = 1;
    public static final int RESULT_INSTALL = 2;

    public static final String EXTRA_DOWNLOAD_RESULT = "downloadResult";
    public static final String EXTRA_PERCENT = "percent";
    public static final String EXTRA_FILE_NAME = "fileName";

    // 新版 APK 下载地址
    public String apkUrl = null;
    // 下载后新版 APK 路径
    public String apkPath = null;

    public Context context;

    public static AppUpdateManager instance;
    public ServiceConnection serviceConnection = null;
    public boolean isBound = false;
    public boolean isDownloading = false;

    public Notification notification = null;
    public NotificationManager notificationManager = null;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call and puts the given Context into it on every call, so
     * it keeps the Context of the latest caller.
     */
    public static AppUpdateManager getInstance(Context _context) {
        if (instance == null) {
            synchronized (AppUpdateManager.class) {
                instance = new AppUpdateManager(_context);
            }
        }
        instance.context = _context;
        return instance;
    }

    /**
     * Clearing the static reference makes the next getInstance call build a fresh manager with
     * default field values.
     */
    public void release() {
        instance = null;
    }
}
