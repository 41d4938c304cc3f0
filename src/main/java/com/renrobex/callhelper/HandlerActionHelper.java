/*
 * Supplies static default implementations for HandlerAction, and all of them work through the
 * shared HandlerAction.HANDLER. post calls the receiver's postDelayed with a delay of zero.
 * postDelayed clamps the delay and then calls the receiver's postAtTime. postAtTime posts using
 * the receiver as its token, and removeAllCallbacks clears pending work by that same token.
 */
package com.renrobex.callhelper;

import android.os.Handler;
import android.os.SystemClock;

import com.pelvaren.popup.action.HandlerAction;

public final class HandlerActionHelper {
    public static Handler getHandler(HandlerAction receiver) {
        return HandlerAction.HANDLER;
    }

    public static boolean post(HandlerAction receiver, Runnable action) {
        return receiver.postDelayed(action, 0);
    }

    public static boolean postAtTime(HandlerAction receiver, Runnable action, long uptimeMillis) {
        // Because the receiver is the message token, removeAllCallbacks(receiver) can later find
        // and drop this post.
        return HandlerAction.HANDLER.postAtTime(action, receiver, uptimeMillis);
    }

    public static boolean postDelayed(HandlerAction receiver, Runnable action, long delayMillis) {
        long delay = delayMillis;
        // Negative delays become 0: with a delay of -500 and an uptime of 1000, the run time is
        // 1000, not 500.
        if (delay < 0) {
            delay = 0;
        }

        return receiver.postAtTime(
                action,
                SystemClock.uptimeMillis() + delay
        );
    }

    public static void removeAllCallbacks(HandlerAction receiver) {
        HandlerAction.HANDLER.removeCallbacksAndMessages(receiver);
    }

    public static void removeCallback(HandlerAction receiver, Runnable action) {
        // Handler.removeCallbacks(Runnable) matches on the runnable alone, so posts of this action
        // are removed whatever their token.
        HandlerAction.HANDLER.removeCallbacks(action);
    }
}
