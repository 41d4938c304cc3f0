/*
 * Stand-in for XUpdate 2.x (xuexiangjys, JitPack com.github.xuexiangjys:XUpdate), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.xuexiang.xupdate.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour helpers.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour of a colour resource, for the context's theme. */
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
