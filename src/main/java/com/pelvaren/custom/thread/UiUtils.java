package com.pelvaren.custom.thread;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.pelvaren.custom.utils.Utils;

/**
 * Runs work on the main thread in step with a view's layout.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Queues action on view's message queue, so it runs on the main thread after the pending
     * layout pass (measured sizes are then known).
     */
    public static void post(@NonNull View view, @NonNull Runnable action) {
        view.post(action);
    }

    /**
     * Runs action once, at the next global layout of view.
     */
    public static void runAfterLayout(@NonNull View view, @NonNull Runnable action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }

    /**
     * dp in pixels for context's display.
     */
    public static int dp2px(@NonNull Context context, int dp) {
        return Utils.dp2px(context, dp);
    }
}
