/*
 * Offers no-op handlers for the start, move and end of a window drag. Each ignores both the
 * DraggingCallback and the EasyWindow, so drags run without side effects here.
 */
package com.renrobex.callhelper;

import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.BaseDraggable;

/**
 * {@link BaseDraggable.DraggingCallback} 接口的默认空实现。
 */
public final class DraggingHelper {

    public static void onDragStart(BaseDraggable.DraggingCallback callback, EasyWindow easyWindow) {
        // 空
    }

    public static void onDragMove(BaseDraggable.DraggingCallback callback, EasyWindow easyWindow) {
        // 空
    }

    public static void onDragEnd(BaseDraggable.DraggingCallback callback, EasyWindow easyWindow) {
        // 空
    }
}
