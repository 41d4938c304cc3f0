/*
 * Supplies no-op handlers for the opened, opening, closed and closing states of a slide menu. Each
 * ignores the listener and the SlideMenuScrollView, so state changes trigger nothing here.
 */
package com.renrobex.callhelper;

import com.pelvaren.custom.widget.SlideMenuScrollView;

/**
 * pelvaren {@link com.pelvaren.custom.widget.SlideMenuScrollView.OnMenuStateChangeListener} 接口的默认空实现。
 */
public final class SlideMenuStateHelper {

    public static void onMenuOpened(SlideMenuScrollView.OnMenuStateChangeListener listener, SlideMenuScrollView self) {
        // 空
    }

    public static void onMenuOpening(SlideMenuScrollView.OnMenuStateChangeListener listener, SlideMenuScrollView self) {
        // 空
    }

    public static void onMenuClosed(SlideMenuScrollView.OnMenuStateChangeListener listener, SlideMenuScrollView self) {
        // 空
    }

    public static void onMenuClosing(SlideMenuScrollView.OnMenuStateChangeListener listener, SlideMenuScrollView self) {
        // 空
    }
}
