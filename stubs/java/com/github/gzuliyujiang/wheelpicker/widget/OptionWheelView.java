/*
 * Stand-in for AndroidPicker 4.x by gzu-liyujiang (JitPack com.github.gzu-liyujiang.AndroidPicker:
 * Common/WheelView/WheelPicker), which Maven Central does not serve. Written from the library's
 * documented public API; only what this app calls.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Wheel of the option picker's items.
 */
public class OptionWheelView extends WheelView {

    public OptionWheelView(Context context) {
        super(context);
    }

    public OptionWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
