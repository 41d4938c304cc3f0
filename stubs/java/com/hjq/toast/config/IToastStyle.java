/*
 * Stand-in for Toaster (getActivity, JitPack com.github.getActivity:Toaster 12.x), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Look and position of a toast: builds the toast's view and says where it sits.
 */
public interface IToastStyle<V extends View> {

    /** Builds the view shown by the toast; its text goes to the view itself (a TextView) or to android.R.id.message. */
    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    default float getHorizontalMargin() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }
}
