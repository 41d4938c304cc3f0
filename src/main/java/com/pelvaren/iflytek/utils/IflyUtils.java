package com.pelvaren.iflytek.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Thread helpers of the speech module.
 */
public final class IflyUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private IflyUtils() {
    }

    /**
     * Runs action on the main thread: at once when called there, otherwise posted to it.
     */
    public static void runOnUiThread(@NonNull Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN_HANDLER.post(action);
        }
    }
}
