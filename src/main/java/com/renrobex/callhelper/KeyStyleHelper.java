/*
 * Returns fixed key-style values for any keyboard type and key: no custom style, zero for icon,
 * color and text size, and two for the row count. The provider argument is never read.
 */
package com.renrobex.callhelper;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import com.pelvaren.custom.keyboard.aosp.Keyboard;
import com.pelvaren.custom.keyboard.style.KeyStyleProvider;
import com.pelvaren.custom.keyboard.type.KeyboardType;

/**
 * pelvaren {@link com.pelvaren.custom.keyboard.style.KeyStyleProvider} 接口的默认值。
 */
public final class KeyStyleHelper {

    public static boolean hasCustomStyle(KeyStyleProvider provider, @NonNull KeyboardType keyboardType) {
        return false;
    }

    @DrawableRes
    public static int keyIconRes(KeyStyleProvider provider, @NonNull KeyboardType keyboardType, @NonNull Keyboard.Key key) {
        // 0 is never a valid Android resource id, so callers get no icon.
        return 0;
    }

    @ColorInt
    public static int keyTextColor(KeyStyleProvider provider, @NonNull KeyboardType keyboardType, @NonNull Keyboard.Key key) {
        // As a ColorInt, 0 is fully transparent.
        return 0;
    }

    @Px
    public static float keyTextSize(KeyStyleProvider provider, @NonNull KeyboardType keyboardType, @NonNull Keyboard.Key key) {
        return 0;
    }

    public static int keyRowCount(KeyStyleProvider provider, @NonNull KeyboardType keyboardType) {
        return 2;
    }
}
