/*
 * Provides a wheel-change notifier that ignores the listener and both the new and old values.
 */
package com.renrobex.callhelper;

import com.pelvaren.custom.wheelview.IOnWheelChangedListener;

/**
 * pelvaren {@link com.pelvaren.custom.wheelview.IOnWheelChangedListener} 接口的默认空实现。
 */
public final class WheelChangeHelper {

    public static void notifyWheelChanged(IOnWheelChangedListener listener, int newValue, int oldValue) {
        // 空
    }
}
