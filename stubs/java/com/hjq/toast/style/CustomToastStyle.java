/*
 * Stand-in for Toaster (getActivity, JitPack com.github.getActivity:Toaster 12.x), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.toast.style;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

/**
 * Toast look taken from a layout. The layout's root is a TextView, or it holds a TextView with the
 * id android:id/message that receives the text.
 */
public class CustomToastStyle implements IToastStyle<View> {

    private final int layoutId;
    private final int gravity;
    private final int xOffset;
    private final int yOffset;
    private final float horizontalMargin;
    private final float verticalMargin;

    public CustomToastStyle(int id) {
        this(id, Gravity.CENTER);
    }

    public CustomToastStyle(int id, int gravity) {
        this(id, gravity, 0, 0);
    }

    public CustomToastStyle(int id, int gravity, int xOffset, int yOffset) {
        this(id, gravity, xOffset, yOffset, 0f, 0f);
    }

    public CustomToastStyle(int id, int gravity, int xOffset, int yOffset, float horizontalMargin, float verticalMargin) {
        this.layoutId = id;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }

    @Override
    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return verticalMargin;
    }
}
