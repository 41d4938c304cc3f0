/*
 * Static confirm hook that takes a waybill input listener and the entered text; it returns true
 * whatever arguments it gets.
 */
package com.renrobex.callhelper;

import com.renrobex.home.dialog.InputWaybillNoDialog;

public final class InputWaybillConfirmHelper {
    public static boolean confirmInput(InputWaybillNoDialog.OnInputConfirmListener listener,
                                String waybillText) {
        return true;
    }
}
