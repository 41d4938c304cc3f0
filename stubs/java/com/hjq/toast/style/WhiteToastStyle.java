/*
 * Stand-in for Toaster (getActivity, JitPack com.github.getActivity:Toaster 12.x), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Light toast look: dark text on a white rounded box.
 */
public class WhiteToastStyle extends BlackToastStyle {

    @Override
    protected int getTextColor(Context context) {
        return 0xBB000000;
    }

    @Override
    protected Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFEAEAEA);
        drawable.setCornerRadius(dp(context, 10));
        return drawable;
    }
}
