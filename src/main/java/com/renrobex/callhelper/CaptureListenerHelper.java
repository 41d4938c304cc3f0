/*
 * Gives no-op versions of the five OnCaptureListener events. Each ignores the listener, which
 * comes first, and the delay, interval or zoom value, so these calls never fail on null.
 */
package com.renrobex.callhelper;

import com.pelvaren.camera.listener.OnCaptureListener;

/**
 * pelvaren {@link com.pelvaren.camera.listener.OnCaptureListener} 接口的默认空实现。
 */
public final class CaptureListenerHelper {

    public static void onCaptureStart(OnCaptureListener listener, long delay) {
        // 空
    }

    public static void onCaptureStop(OnCaptureListener listener) {
        // 空
    }

    public static void onCaptureInterval(OnCaptureListener listener, long interval) {
        // 空
    }

    public static void onCaptureFinish(OnCaptureListener listener) {
        // 空
    }

    public static void onCaptureZoom(OnCaptureListener listener, float zoom) {
        // 空
    }
}
