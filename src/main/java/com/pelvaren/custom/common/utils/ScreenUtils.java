package com.pelvaren.custom.common.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Height of the display in pixels, as the resources report it.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
