package com.pelvaren.popup.action;

import android.os.Handler;
import android.os.Looper;

import com.renrobex.callhelper.HandlerActionHelper;

/**
 * Posts work to the main thread. Every post is tagged with the posting object, so it can be
 * removed again by that object.
 */
public interface HandlerAction {

    /** Shared handler on the main looper. */
    Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs action after delayMillis; a negative delay counts as zero.
     */
    default boolean postDelayed(Runnable action, long delayMillis) {
        return HandlerActionHelper.postDelayed(this, action, delayMillis);
    }

    /**
     * Runs action at the given uptime (SystemClock.uptimeMillis base).
     */
    default boolean postAtTime(Runnable action, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, action, uptimeMillis);
    }
}
