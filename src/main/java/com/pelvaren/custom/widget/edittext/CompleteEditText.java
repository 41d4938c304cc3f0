package com.pelvaren.custom.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text of the search bars.
 */
public class CompleteEditText extends AppCompatEditText {

    public CompleteEditText(@NonNull Context context) {
        super(context);
    }

    public CompleteEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompleteEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
