package com.pelvaren.custom.widget.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Edit text of the search bars: a {@link CompleteXEditText} under the name some layouts use.
 */
public class CompleteEditText extends CompleteXEditText {

    /** When true the field takes no touches, so a tap reaches the view under it. */
    private boolean disableEvent;

    public CompleteEditText(@NonNull Context context) {
        super(context);
    }

    public CompleteEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompleteEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisableEvent(boolean disable) {
        this.disableEvent = disable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (disableEvent) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
