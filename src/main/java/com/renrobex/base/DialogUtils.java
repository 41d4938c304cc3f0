package com.renrobex.base;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtils {

    /**
     * Note that asConfirm receives cancelText before confirmText, the reverse of this method's parameter
     * order; swapping the arguments here swaps the button texts.
     */
    public static void showTwoButtonDialog(
            final Context context,
            final String title, final String content, final String confirmText, final String cancelText,
            final OnConfirmListener onConfirmListener, final OnCancelListener onCancelListener,
            boolean dialogCancelenable) {
        // dismissOnBackPressed and dismissOnTouchOutside both receive dialogCancelenable, so the two settings always move together.
        new XPopup.Builder(context)
                .dismissOnBackPressed(dialogCancelenable)
                .dismissOnTouchOutside(dialogCancelenable)
                .asConfirm(title, content, cancelText, confirmText, onConfirmListener, onCancelListener, false, R.layout.dialog_confirm_two)
                .show();
    }

    /**
     * Same call as showTwoButtonDialog; only the layout differs.
     */
    public static void showAccountDeleteDialog(
            final Context context,
            final String title, final String content, final String confirmText, final String cancelText,
            final OnConfirmListener onConfirmListener, final OnCancelListener onCancelListener,
            boolean dialogCancelenable) {
        new XPopup.Builder(context)
                .dismissOnBackPressed(dialogCancelenable)
                .dismissOnTouchOutside(dialogCancelenable)
                .asConfirm(title, content, cancelText, confirmText, onConfirmListener, onCancelListener, false, R.layout.dialog_confirm_acc_del)
                .show();
    }

    public static void showSingleButtonDialog(
            final Context context,
            final String title, final String content, final String confirmText,
            final OnConfirmListener onConfirmListener) {
        // dismissOnBackPressed and dismissOnTouchOutside are not called, and null cancel text and listener are passed with true instead
        // of false.
        new XPopup.Builder(context)
                .asConfirm(title, content, null, confirmText, onConfirmListener, null, true, R.layout.dialog_confirm_one)
                .show();
    }

    public static void showCancelableDialog(
            final Context context,
            final String title, final String content, final String confirmText, final String cancelText,
            final OnConfirmListener onConfirmListener, final OnCancelListener onCancelListener) {
        // Always passes true for dialogCancelenable.
        showTwoButtonDialog(context, title, content, confirmText, cancelText, onConfirmListener, onCancelListener, true);
    }

    public void doNothing() {

    }
}
