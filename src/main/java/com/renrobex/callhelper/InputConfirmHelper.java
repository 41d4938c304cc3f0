package com.renrobex.callhelper;

import com.renrobex.base.dialog.InputDialog;

public final class InputConfirmHelper {
    /**
     * Accepts every input by always returning true, whatever the listener or text.
     */
    public static boolean validateInput(InputDialog.OnInputConfirmListener listener, String input) {
        return true;
    }
}
