/*
 * Stand-in for ShapeView (getActivity, JitPack com.github.getActivity:ShapeView 9.x), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * ConstraintLayout whose background is drawn from shape attributes.
 */
public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
        if (shapeDrawableBuilder.isFromLayout()) {
            shapeDrawableBuilder.intoBackground();
        }
    }
}
