/*
 * Gives no-op handlers for the create, show, hide, dismiss and key events of an EasyWindow. Each
 * ignores its arguments, including the key code, so lifecycle changes run nothing here.
 */
package com.renrobex.callhelper;

import com.hjq.window.EasyWindow;

/**
 * {@link EasyWindow.OnWindowLifecycle} 接口的默认空实现。
 */
public final class WindowLifecycleHelper {

    public static void onWindowCreate(EasyWindow.OnWindowLifecycle lifecycle, EasyWindow easyWindow) {
        // 空
    }

    public static void onWindowShow(EasyWindow.OnWindowLifecycle lifecycle, EasyWindow easyWindow) {
        // 空
    }

    public static void onWindowHide(EasyWindow.OnWindowLifecycle lifecycle, EasyWindow easyWindow) {
        // 空
    }

    public static void onWindowDismiss(EasyWindow.OnWindowLifecycle lifecycle, EasyWindow easyWindow) {
        // 空
    }

    public static void onWindowKeyEvent(EasyWindow.OnWindowLifecycle lifecycle, EasyWindow easyWindow, int keyCode) {
        // 空
    }
}
