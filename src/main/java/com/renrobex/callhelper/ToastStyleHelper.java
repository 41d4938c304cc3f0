/*
 * Supplies default toast placement for a toast style: the gravity constant from getToastGravity,
 * zero horizontal and vertical margins, and zero x and y offsets, so nothing shifts the toast from
 * its gravity.
 */
package com.renrobex.callhelper;

import android.view.View;

import com.hjq.toast.config.IToastStyle;

public final class ToastStyleHelper<V extends View> {
    public static int getToastGravity(IToastStyle receiver) {
        // 17 is Gravity.CENTER
        return 17;
    }

    /**
     * Both margins are zero, so no fraction of the screen is added as spacing.
     */
    public static float getHorizontalMargin(IToastStyle receiver) {
        return 0.0F;
    }

    public static float getVerticalMargin(IToastStyle receiver) {
        return 0.0F;
    }

    public static int getXOffset(IToastStyle receiver) {
        return 0;
    }

    public static int getYOffset(IToastStyle receiver) {
        return 0;
    }
}
