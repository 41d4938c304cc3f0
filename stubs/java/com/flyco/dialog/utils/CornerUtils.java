/*
 * Stand-in for FlycoDialog_Lib 1.3.x (H07000223, com.flyco.dialog:FlycoDialog_Lib, formerly on
 * jcenter), which Maven Central does not serve. Written from the library's documented public API;
 * only what this app calls.
 */
package com.flyco.dialog.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded-corner backgrounds for dialogs.
 */
public class CornerUtils {

    /** A rectangle filled with bgColor whose four corners have the given radius in pixels. */
    public static GradientDrawable cornerDrawable(int bgColor, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
