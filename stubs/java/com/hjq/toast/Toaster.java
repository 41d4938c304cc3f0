/*
 * Stand-in for Toaster (getActivity, JitPack com.github.getActivity:Toaster 12.x), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

/**
 * Shows toasts through android.widget.Toast with a styled view. Must be initialised with the
 * application before the first toast; each new toast replaces the one still showing.
 */
public final class Toaster {

    /** Texts longer than this stay on screen for Toast.LENGTH_LONG. */
    private static final int LONG_TEXT_LENGTH = 20;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static IToastStyle<?> sStyle;
    private static Toast sCurrentToast;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
        if (sStyle == null) {
            sStyle = new BlackToastStyle();
        }
    }

    /**
     * Moves the global style's toasts to the given position. A toast that brings its own style in
     * ToastParams keeps that style's position.
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        checkInit();
        sStyle = new LocationStyle(sStyle, gravity, xOffset, yOffset);
    }

    public static void show(ToastParams params) {
        checkInit();
        if (params == null || TextUtils.isEmpty(params.text)) {
            return;
        }
        final CharSequence text = params.text;
        final IToastStyle<?> style = params.style != null ? params.style : sStyle;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text, style);
        } else {
            MAIN_HANDLER.post(() -> showNow(text, style));
        }
    }

    private static void showNow(CharSequence text, IToastStyle<?> style) {
        if (sCurrentToast != null) {
            sCurrentToast.cancel();
        }
        View view = style.createView(sApplication);
        TextView messageView = view instanceof TextView ? (TextView) view
                : (TextView) view.findViewById(android.R.id.message);
        if (messageView == null) {
            throw new IllegalArgumentException("The toast layout needs a TextView with the id android:id/message");
        }
        messageView.setText(text);
        Toast toast = new Toast(sApplication);
        toast.setView(view);
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        toast.setDuration(text.length() > LONG_TEXT_LENGTH ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        sCurrentToast = toast;
    }

    private static void checkInit() {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster has not been initialized: call Toaster.init(application) first");
        }
    }

    /**
     * Wraps a style and replaces only its position.
     */
    private static final class LocationStyle implements IToastStyle<View> {
        private final IToastStyle<?> style;
        private final int gravity;
        private final int xOffset;
        private final int yOffset;

        LocationStyle(IToastStyle<?> style, int gravity, int xOffset, int yOffset) {
            this.style = style;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        @Override
        public View createView(android.content.Context context) {
            return style.createView(context);
        }

        @Override
        public int getGravity() {
            return gravity;
        }

        @Override
        public int getXOffset() {
            return xOffset;
        }

        @Override
        public int getYOffset() {
            return yOffset;
        }

        @Override
        public float getHorizontalMargin() {
            return style.getHorizontalMargin();
        }

        @Override
        public float getVerticalMargin() {
            return style.getVerticalMargin();
        }
    }
}
