/*
 * Builds and shows ReminderDialog prompts, then routes the dialog's boolean click result to an
 * optional confirm or cancel listener. Most text dialogs go through a chain: showContentDialog
 * fills in the fixed title, showDefaultTitleDialog and showTitledDialog call showDialog, and
 * showDialog calls showDialogWithColor with color 0. showDialogWithColor is where the dialog is
 * actually built. showSpannableDialog builds its own dialog for styled text. Every path passes the
 * style to ReminderDialog as an enum ordinal, and a null style becomes 0.
 */
package com.renrobex.base.utils;

import android.content.Context;
import android.text.Spannable;

import com.renrobex.base.dialog.ReminderDialog;

public class DialogUtils {
    /**
     * Only the ordinal of these constants reaches ReminderDialog, so their order is the contract.
     * Reordering or inserting a constant changes the style index that existing callers get.
     * BLUE_WHITE_CENTER is ordinal 0, which is also what a null style maps to.
     */
    public enum DialogStyle {
        BLUE_WHITE_CENTER,
        WHITE_BLUE_CENTER,
        BLUE_WHITE_LEFT,
        WHITE_BLUE_LEFT,
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Calls at most one listener. A true result goes to onConfirm and a false result goes to
     * onCancel. If the listener for that branch is null, the click is dropped without error.
     */
    public static void dispatchDialogResult(OnConfirmListener onConfirmListener,
                                            OnCancelListener onCancelListener,
                                            boolean confirm) {
        if (confirm) {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        } else {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        }
    }

    /**
     * Has the same branching as dispatchDialogResult; the spannable dialog is wired to this one.
     */
    public static void dispatchDialogResultOnly(OnConfirmListener onConfirmListener,
                                                OnCancelListener onCancelListener,
                                                boolean confirm) {
        if (confirm) {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        } else {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        }
    }

    /**
     * Takes a Spannable so that text styling spans reach the dialog. The displayBelow argument is
     * fixed to false here.
     */
    public static void showSpannableDialog(Context context, String title, Spannable content, String cancelText, String confirmText,
                                           DialogStyle dialogStyle, OnConfirmListener onConfirmListener,
                                           OnCancelListener onCancelListener) {
        // With a null dialogStyle, index 0 is passed, so the dialog gets the same style as
        // BLUE_WHITE_CENTER.
        ReminderDialog reminderDialog = new ReminderDialog(context,
                dialogStyle == null ? 0 : dialogStyle.ordinal(), title, content, cancelText, confirmText, false);
        // The click listener is registered before show(), so it is already in place by the time
        // the user can press a button.
        reminderDialog.setOnReminderClickListener(confirm -> dispatchDialogResultOnly(onConfirmListener, onCancelListener, confirm));
        reminderDialog.show();
    }

    /**
     * 可设置确定按钮文字颜色的提示框
     */
    public static void showDialogWithColor(Context context, String title, String content, String cancelText, String confirmText,
                                           DialogStyle dialogStyle, OnConfirmListener onConfirmListener,
                                           OnCancelListener onCancelListener, boolean displayBelow, int confirmColor) {
        ReminderDialog reminderDialog = new ReminderDialog(context,
                dialogStyle == null ? 0 : dialogStyle.ordinal(),
                title,
                content,
                cancelText,
                confirmText,
                displayBelow);
        // The colour is applied after construction and before show(); every plain showDialog call
        // passes 0 here.
        reminderDialog.setConfirmColor(confirmColor);
        reminderDialog.setOnReminderClickListener(confirm -> dispatchDialogResult(onConfirmListener, onCancelListener, confirm));
        reminderDialog.show();
    }

    /**
     * Uses the default title and displayBelow false, so callers only need to supply the body text
     * and the buttons.
     */
    public static void showContentDialog(Context context, String content, String cancelText, String confirmText,
                                         DialogStyle dialogStyle, OnConfirmListener onConfirmListener,
                                         OnCancelListener onCancelListener) {
        showDefaultTitleDialog(context, content, cancelText, confirmText,
                dialogStyle, onConfirmListener, onCancelListener, false);
    }

    /**
     * Always uses the fixed title string "温馨提示" and forwards the caller's displayBelow flag
     * unchanged.
     */
    public static void showDefaultTitleDialog(Context context, String content, String cancelText, String confirmText,
                                              DialogStyle dialogStyle, OnConfirmListener onConfirmListener,
                                              OnCancelListener onCancelListener, boolean displayBelow) {
        showDialog(context, "温馨提示", content, cancelText, confirmText,
                dialogStyle, onConfirmListener, onCancelListener, displayBelow);
    }

    /**
     * Used when a custom title is needed but displayBelow should stay false.
     */
    public static void showTitledDialog(Context context, String title, String content, String cancelText, String confirmText,
                                        DialogStyle dialogStyle, OnConfirmListener onConfirmListener,
                                        OnCancelListener onCancelListener) {
        showDialog(context, title, content, cancelText, confirmText,
                dialogStyle, onConfirmListener, onCancelListener, false);
    }

    /**
     * Passes 0 as the confirm colour, so every text dialog except the spannable one ends up in
     * showDialogWithColor.
     */
    public static void showDialog(Context context, String title, String content, String cancelText, String confirmText,
                                  DialogStyle dialogStyle, OnConfirmListener onConfirmListener,
                                  OnCancelListener onCancelListener, boolean displayBelow) {
        showDialogWithColor(context, title, content, cancelText, confirmText,
                dialogStyle, onConfirmListener, onCancelListener, displayBelow, 0);
    }
}
