/*
 * Stand-in for Toaster (getActivity, JitPack com.github.getActivity:Toaster 12.x), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

/**
 * Default toast look: white text on a dark rounded box, centred.
 */
public class BlackToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getTextColor(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context));
        int horizontal = dp(context, 24);
        int vertical = dp(context, 16);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setBackground(getBackgroundDrawable(context));
        textView.setMaxLines(5);
        return textView;
    }

    protected int getTextColor(Context context) {
        return 0xEEFFFFFF;
    }

    protected float getTextSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
    }

    protected Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xB3000000);
        drawable.setCornerRadius(dp(context, 10));
        return drawable;
    }

    protected static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
