/*
 * Provides a keyboard-event notifier with an empty body, so the listener is never invoked.
 */
package com.renrobex.callhelper;

import com.pelvaren.custom.keyboard.listener.KeyboardListener;

/**
 * pelvaren {@link com.pelvaren.custom.keyboard.listener.KeyboardListener} 接口的默认空实现。
 */
public final class KeyboardListenerHelper {

    public static void notifyKeyboardEvent(KeyboardListener listener) {
        // 空
    }
}
