/*
 * Accepts a SelectObjectDialog click listener and returns at once, since the method body is empty.
 */
package com.renrobex.callhelper;

import com.renrobex.base.dialog.SelectObjectDialog;

public final class SelectObjectClickHelper<T> {
    public static void registerClickListener(SelectObjectDialog.OnClickListener listener) {
    }
}
