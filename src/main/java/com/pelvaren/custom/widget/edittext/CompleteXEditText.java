package com.pelvaren.custom.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.custom.widget.XEditText;

/**
 * {@link XEditText} of the search bars.
 */
public class CompleteXEditText extends XEditText {

    public CompleteXEditText(@NonNull Context context) {
        super(context);
    }

    public CompleteXEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompleteXEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
