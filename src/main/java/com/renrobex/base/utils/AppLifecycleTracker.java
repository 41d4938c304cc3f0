/*
 * Uploads today's log in the background at most once per report interval, checking both on a
 * repeating main-thread timer and whenever the count of resumed activities goes from zero to one.
 * The constructor registers the lifecycle callbacks and schedules the first check. Each run of the
 * periodic task calls reportIfDue and then reposts itself, so the loop keeps going for the life of
 * the process. Both paths share lastReportTime on the main thread. Both the check delay and the
 * report interval are shorter while FeatureFlagStub is enabled.
 */
package com.renrobex.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.renrobex.callhelper.FeatureFlagStub;
import com.pelvaren.custom.thread.AppExecutors;

/**
 * 应用生命周期跟踪器 - 应用回到前台及定时检查时按间隔上传日志
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final long HOUR_MILLIS = 60 * 60 * 1000L;

    public static final long TEN_MINUTES_MILLIS = 10 * 60 * 1000L;

    /**
     * Bound to the main looper, so the timer runs on the same thread as the lifecycle callbacks
     * that also call reportIfDue.
     */
    public final Handler handler;

    public final Runnable periodicTask;

    /**
     * Count of activities currently resumed, raised in onActivityResumed and lowered in
     * onActivityPaused.
     */
    public int resumedCount = 0;

    /**
     * Wall-clock time of the last upload; starting at zero makes the first check upload.
     */
    public long lastReportTime = 0;

    public AppLifecycleTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        handler = new Handler(Looper.getMainLooper());
        // 定时检查是否需要上传日志
        periodicTask = new Runnable() {
            @Override
            public void run() {
                reportIfDue();
                // 重新安排下一次检查
                handler.postDelayed(this, getCheckDelay());
            }
        };
        // 启动定时任务
        handler.postDelayed(periodicTask, getCheckDelay());
    }

    public final void reportIfDue() {
        // Example with the flag off: after an upload at time T, a check at T plus 50 minutes
        // skips, and a check at T plus 60 minutes uploads.
        if (System.currentTimeMillis() - lastReportTime >= getReportInterval()) {
            uploadLogs();
            // Set once the upload is queued, not when it finishes, so the next attempt waits a
            // full interval whatever the upload's outcome.
            lastReportTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumedCount++;
        // 当第一个 Activity 恢复时，表示应用回到前台
        if (resumedCount == 1) {
            reportIfDue();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        resumedCount--;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    // ----------- 配置获取方法 -----------

    public final long getCheckDelay() {
        // 开关开启时使用较短的检查间隔
        if (FeatureFlagStub.isEnabled()) {
            // Five minutes in milliseconds.
            return 5 * 60 * 1000L;
        }
        return TEN_MINUTES_MILLIS;
    }

    public final long getReportInterval() {
        // 开关开启时使用较短的上传间隔
        if (FeatureFlagStub.isEnabled()) {
            return TEN_MINUTES_MILLIS;
        }
        return HOUR_MILLIS;
    }


    public final void uploadLogs() {
        // The upload runs on a background executor so the main-thread timer and callbacks are not
        // held up by it.
        AppExecutors.getInstance().runOnBackground(() -> {
            LogUtils.uploadTodayLog();
        });
    }
}
