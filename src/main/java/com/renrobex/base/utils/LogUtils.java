/*
 * Writes typed log entries to the local Logan store and uploads stored days to a log server.
 * logPerformance always records failed requests and schedules an upload of the current day five
 * seconds later. It records slow requests without uploading. uploadLog needs a saved user. It
 * flushes pending entries first, then sends the chosen date with the device, version, variant and
 * user identifiers. uploadAllLogs repeats this for every date Logan holds.
 */
package com.renrobex.base.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dianping.logan.Logan;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.callhelper.FeatureFlagStub;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.AndroidUtils;
import com.pelvaren.custom.utils.ExceptionUtils;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.http.listener.PerformanceListener;

import java.util.Map;

public class LogUtils {
    public static final String logTag = "TEST";
    public static final long slowThresholdMillis = 3000;
    /**
     * Computed once at class load: "call", or "call-alpha" when FeatureFlagStub.isEnabled() is
     * true at that moment. Every upload sends this value.
     */
    public static final String buildVariant = "call" + (FeatureFlagStub.isEnabled() ? "-alpha" : "");

    /**
     * Upload callback; a null body gives empty details text.
     */
    public static void onUploadResult(int statusCode, byte[] body) {
        String details = body == null ? "" : new String(body);
        String message = "upload result, httpCode: " + statusCode + ", details: " + details;
    }

    /**
     * Null or empty text is dropped; the type's value selects the Logan category.
     */
    public static void logMessage(String log, @NonNull Enums.LogType type) {
        if (TextUtils.isEmpty(log)) {
            return;
        }
        Logan.w(log, type.getValue());
    }

    public static void logPerformance(PerformanceListener dto) {
        if (dto == null) {
            return;
        }
        // A failed request writes three entries (performance, network, stack trace) and then
        // schedules an upload.
        if (dto.getIoe() != null) {
            Logan.w(dto.getPerformanceLog(), Enums.LogType.PERFORMANCE.getValue());
            Logan.w(dto.getNetworkLog(), Enums.LogType.NETWORK.getValue());
            Logan.w(ExceptionUtils.getStackTraceString(dto.getIoe(), false), Enums.LogType.NETWORK.getValue());

            scheduleLogUpload();
        } else if (dto.getDuration() > slowThresholdMillis) {
            Logan.w(dto.getPerformanceLog(), Enums.LogType.PERFORMANCE.getValue());
            Logan.w(dto.getNetworkLog(), Enums.LogType.NETWORK.getValue());
        }
    }

    public static void uploadTodayLog() {
        // The date string comes from TimeUtils.getDateString(0) and becomes the date argument of
        // uploadLog.
        String today = TimeUtils.getDateString(0);
        uploadLog(today);
    }

    public static void uploadLog(@NonNull String date) {
        UserInfoEntity userInfo = StorageUtils.getUserInfo();
        // Without a stored user, nothing is flushed or sent.
        if (userInfo == null) {
            return;
        }
        // Flushing first writes entries still held in memory to file, so they are part of this
        // upload.
        Logan.f();
        String androidInfo = String.format("%s, Android %s", AndroidUtils.getDeviceModel(), AndroidUtils.getSystemVersion());
        String channel = com.pelvaren.custom.utils.AppUtils.getVersionName(BaseApplication.getInstance());
        // Combines id and username with an underscore, for example 42 and "amy" give "42_amy".
        String userId = userInfo.getId() + "_" + userInfo.getUsername();
        Logan.s("https://logs.example/logan-api/logan-web/logan/upload.json",
                date,
                buildVariant,
                androidInfo,
                userId,
                "", channel, (statusCode, body) -> onUploadResult(statusCode, body));
    }

    public static void uploadAllLogs() {
        Logan.f();
        Map<String, Long> existingLogsMap = Logan.getAllFilesInfo();
        if (existingLogsMap == null || existingLogsMap.isEmpty()) {
            return;
        }
        // Calls uploadLog once per stored date. Each call flushes again and re-reads the user, so
        // a missing user skips every date.
        for (String date : existingLogsMap.keySet()) {
            uploadLog(date);
        }
    }

    public static void scheduleLogUpload() {
        // Each call queues its own upload 5000 ms later, so three failures in a row queue three
        // uploads.
        AppExecutors.getInstance().scheduleDelayed(LogUtils::uploadTodayLog, 5000);
    }
}
