/*
 * Offers start, change and finish hooks for a DragMenuView drag. They take the callback and the
 * view, and the change hook also takes the holder, item and position, but all three bodies are
 * empty, so calling them has no effect.
 */
package com.renrobex.callhelper;

import androidx.annotation.NonNull;

import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.widget.editablemenu.DragMenuView;
import com.pelvaren.custom.widget.editablemenu.MenuBean;

public final class DragMenuHelper {
    public static void onDragStart(DragMenuView.DragLayoutCallback callback, @NonNull DragMenuView dragMenuView) {
    }

    public static void onDragChanged(DragMenuView.DragLayoutCallback callback, @NonNull DragMenuView dragMenuView, ViewHolderHelper holder, @NonNull MenuBean item, int position) {
    }

    public static void onDragFinish(DragMenuView.DragLayoutCallback callback, @NonNull DragMenuView dragMenuView) {
    }
}
