package com.pelvaren.custom.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Touch listener for a multi-line EditText inside a scrolling parent: while the text itself can
 * scroll, the parent is kept from taking the drag, so the text scrolls instead of the page.
 */
public class SolveEditTextScrollClash implements View.OnTouchListener {

    @NonNull
    private final EditText editText;

    public SolveEditTextScrollClash(@NonNull EditText editText) {
        this.editText = editText;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == editText && canScrollVertically(editText)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private static boolean canScrollVertically(EditText editText) {
        return editText.canScrollVertically(1) || editText.canScrollVertically(-1);
    }
}
