/*
 * Shows, hides or toggles the soft keyboard through the system InputMethodManager, taken from the
 * view's context. Each method returns early when the view or the manager is null, and the
 * KeyboardAction argument is not read.
 */
package com.renrobex.callhelper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelvaren.popup.action.KeyboardAction;

/**
 * pelvaren {@link com.pelvaren.popup.action.KeyboardAction} 接口的默认实现：显示、隐藏、切换软键盘。
 */
public final class KeyboardActionHelper {

    public static void showSoftInput(KeyboardAction action, View view) {
        if (view == null) return;
        // The manager comes from the view's context, so a null view must be rejected first.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInput(KeyboardAction action, View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Hiding goes by the view's window token rather than the view itself.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void toggleSoftInput(KeyboardAction action, View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Both flag arguments are zero, so no show or hide flags are passed.
        imm.toggleSoftInput(0, 0);
    }
}
