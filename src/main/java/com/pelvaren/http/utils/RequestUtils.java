package com.pelvaren.http.utils;

import android.util.Log;

/**
 * Helpers for the HTTP layer.
 */
public final class RequestUtils {

    private static final String TAG = "RequestUtils";

    private RequestUtils() {
    }

    /**
     * Logs an error that the HTTP layer handles and does not pass on.
     */
    public static void logError(Exception e) {
        Log.w(TAG, "request error", e);
    }
}
