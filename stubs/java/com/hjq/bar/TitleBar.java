/*
 * Stand-in for TitleBar (getActivity, JitPack com.github.getActivity:TitleBar 9.x+), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Title bar view with left, title and right items.
 */
public class TitleBar extends FrameLayout {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
