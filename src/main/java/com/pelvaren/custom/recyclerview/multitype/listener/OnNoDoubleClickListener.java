package com.pelvaren.custom.recyclerview.multitype.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops clicks coming within {@link #MIN_CLICK_DELAY_TIME} ms of the last
 * one it passed on, so a double tap acts once.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY_TIME = 500L;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
