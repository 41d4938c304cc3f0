/*
 * Stand-in for ShapeView (getActivity, JitPack com.github.getActivity:ShapeView 9.x), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

/**
 * Button whose background is drawn from shape attributes.
 */
public class ShapeButton extends AppCompatButton {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
        if (mShapeDrawableBuilder.isFromLayout()) {
            mShapeDrawableBuilder.intoBackground();
        }
        TextColorBuilder textColorBuilder = new TextColorBuilder(this, attrs);
        if (textColorBuilder.isTextColorSet()) {
            textColorBuilder.intoTextColor();
        }
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
