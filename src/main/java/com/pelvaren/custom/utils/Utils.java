package com.pelvaren.custom.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for views.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * dp to whole pixels, rounded to the nearest (negative values keep their sign).
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * sp to whole pixels, following the user's font scale.
     */
    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
