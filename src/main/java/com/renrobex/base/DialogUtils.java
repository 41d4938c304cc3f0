package com.renrobex.base;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtils {

    /**
     * Note that q receives cancelText before confirmText, the reverse of this method's parameter
     * order; swapping the arguments here swaps the button texts.
     */
    public static void showTwoButtonDialog(
            final Context context,
            final String title, final String content, final String confirmText, final String cancelText,
            final OnConfirmListener onConfirmListener, final OnCancelListener onCancelListener,
            boolean dialogCancelenable) {
        // M and N both receive dialogCancelenable, so the two settings always move together.
        new XPopup.Builder(context)
                .M(dialogCancelenable)
                .N(dialogCancelenable)
                .q(title, content, cancelText, confirmText, onConfirmListener, onCancelListener, false, R.layout.dialog_confirm_two)
                .P();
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
                .M(dialogCancelenable)
                .N(dialogCancelenable)
                .q(title, content, cancelText, confirmText, onConfirmListener, onCancelListener, false, R.layout.dialog_confirm_acc_del)
                .P();
    }

    public static void showSingleButtonDialog(
            final Context context,
            final String title, final String content, final String confirmText,
            final OnConfirmListener onConfirmListener) {
        // M and N are not called, and null cancel text and listener are passed with true instead
        // of false.
        new XPopup.Builder(context)
                .q(title, content, null, confirmText, onConfirmListener, null, true, R.layout.dialog_confirm_one)
                .P();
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
