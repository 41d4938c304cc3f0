package com.pelvaren.custom.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches whether the system soft keyboard covers the activity: on every layout of the window
 * the visible frame is compared with the window height, and a change of visibility or height
 * is reported. Stops watching when the owner is destroyed.
 */
public class KeyboardManager implements DefaultLifecycleObserver {

    /**
     * A covered part smaller than this share of the window is taken for the navigation bar, not a
     * keyboard.
     */
    private static final float MIN_KEYBOARD_RATIO = 0.15f;

    private final View rootView;
    private final OnKeyboardChangeListener listener;
    private final Rect frame = new Rect();
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyboard;
    private boolean visible;
    private int height;

    public KeyboardManager(@NonNull Activity activity, @NonNull LifecycleOwner owner,
                           @NonNull OnKeyboardChangeListener listener) {
        this.rootView = activity.getWindow().getDecorView();
        this.listener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        owner.getLifecycle().addObserver(this);
    }

    private void checkKeyboard() {
        rootView.getWindowVisibleDisplayFrame(frame);
        int windowHeight = rootView.getHeight();
        if (windowHeight <= 0) {
            return;
        }
        int covered = windowHeight - frame.bottom;
        boolean nowVisible = covered > windowHeight * MIN_KEYBOARD_RATIO;
        int nowHeight = nowVisible ? covered : 0;
        if (nowVisible != visible || nowHeight != height) {
            visible = nowVisible;
            height = nowHeight;
            listener.onKeyboardChanged(visible, height);
        }
    }

    public boolean isKeyboardVisible() {
        return visible;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public interface OnKeyboardChangeListener {
        /**
         * @param visible whether the keyboard is shown
         * @param height  its height in px, 0 when hidden
         */
        void onKeyboardChanged(boolean visible, int height);
    }
}
