/*
 * Static color and layout-direction helpers for the filter package.
 */
package com.renrobex.base.nouse.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

final class Utils {
    /**
     * Returns whether or not the layout direction is RTL.
     */
    public static boolean isLayoutRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Scales each RGB channel by ratio and keeps alpha unchanged: 0xFF804020 with 0.5 gives red
     * 64, green 32 and blue 16. The casts truncate, and negative results clamp to 0.
     */
    public static int darkenColor(int color, float ratio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        int newR = Math.max((int) (r * ratio), 0);
        int newG = Math.max((int) (g * ratio), 0);
        int newB = Math.max((int) (b * ratio), 0);

        return Color.argb(Color.alpha(color), newR, newG, newB);
    }

    public static int lightenColor(int color, float ratio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        float grayRatio = 1.0f - ratio;

        // Blend each channel toward white by the given ratio
        int newR = (int) ((r * grayRatio / 255.0f + ratio) * 255.0f);
        int newG = (int) ((g * grayRatio / 255.0f + ratio) * 255.0f);
        int newB = (int) ((b * grayRatio / 255.0f + ratio) * 255.0f);

        return Color.argb(Color.alpha(color), newR, newG, newB);
    }

    public Utils() {
    }
}
