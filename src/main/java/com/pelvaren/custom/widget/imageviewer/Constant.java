/*
 * Keeps image-viewer settings as mutable static fields that any code can change at run time, plus
 * two fixed view-type ids that OrderImagePagerView uses to cap its recycled-view pool.
 */
package com.pelvaren.custom.widget.imageviewer;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

public class Constant {
    @Keep
    @DrawableRes
    public static int IMAGE_ERROR_RES_ID = 0;
    @Keep
    public static boolean INNER_VERTICAL_USE_INDICATOR = true;
    @Keep
    public static boolean IMAGE_LOAD_LOCAL = false;
    @ColorInt
    @Keep
    public static int INDICATOR_COLOR = Color.RED;
    public static final int VIEW_TYPE_PRIMARY = 1000;
    public static final int VIEW_TYPE_SECONDARY = 2000;
}
