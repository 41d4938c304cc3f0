package com.pelvaren.custom.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Drawables made in code.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A rectangle filled with color, its corners rounded by radius px.
     */
    @NonNull
    public static Drawable createRoundDrawable(@ColorInt int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
