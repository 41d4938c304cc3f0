package com.pelvaren.custom.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

/**
 * A popup window that knows its context and can hook touches outside itself: while the hook is
 * on (the default) a touch outside dismisses the popup and is consumed; with it off, outside
 * touches are left to the popup's own settings (e.g. a non-focusable popup lets them through to
 * the screen below, so typing can go on while it shows).
 */
public class HookPopupWindow extends PopupWindow {

    @NonNull
    private final Context context;
    private boolean hookEnabled = true;

    public HookPopupWindow(@NonNull Context context) {
        super(context);
        this.context = context;
        setTouchInterceptor(this::interceptTouch);
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public void setHookEnabled(boolean hookEnabled) {
        this.hookEnabled = hookEnabled;
    }

    public boolean isHookEnabled() {
        return hookEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean interceptTouch(View view, MotionEvent event) {
        if (hookEnabled && event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
            return true;
        }
        return false;
    }
}
