/*
 * Gives two validateInput overloads, one for each dialog listener type; both ignore the listener
 * and the text and always return true.
 */
package com.renrobex.callhelper;

import com.renrobex.base.dialog.InputDialog;
import com.renrobex.base.dialog.InputWithTitleDialog;

public final class InputConfirmHelper {
    public static boolean validateInput(InputDialog.OnInputConfirmListener listener, String input) {
        return true;
    }

    public static boolean validateInput(InputWithTitleDialog.OnInputConfirmListener listener, String content) {
        return true;
    }
}
