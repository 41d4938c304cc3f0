/*
 * Adds no behaviour to AppCompatEditText: each of its three constructors passes its arguments
 * straight to the matching super constructor.
 */
package com.pelvaren.custom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The library's edit text, used in layouts in place of EditText.
 */
public class XEditText extends AppCompatEditText {

    public XEditText(@NonNull Context context) {
        super(context);
    }

    public XEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr is passed on unchanged, so a theme attribute can still supply default styling.
     */
    public XEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
