/*
 * Provides an edit-event notifier whose body is empty, so the listener is never called.
 */
package com.renrobex.callhelper;

import com.pelvaren.custom.widget.edittext.OnEditListener;

/**
 * pelvaren {@link com.pelvaren.custom.widget.edittext.OnEditListener} 接口的默认空实现。
 */
public final class EditListenerHelper {

    public static void notifyEditEvent(OnEditListener listener) {
        // 空
    }
}
