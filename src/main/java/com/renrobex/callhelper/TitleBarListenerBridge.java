/*
 * Static left, title and right click hooks for a title-bar listener. All three have empty bodies,
 * so they ignore the receiver and the bar.
 */
package com.renrobex.callhelper;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public final class TitleBarListenerBridge {
    public static void onLeftClick(OnTitleBarListener receiver, TitleBar titleBar) {
    }

    public static void onTitleClick(OnTitleBarListener receiver, TitleBar titleBar) {
    }

    public static void onRightClick(OnTitleBarListener receiver, TitleBar titleBar) {
    }
}
