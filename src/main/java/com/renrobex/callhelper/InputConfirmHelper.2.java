package com.renrobex.callhelper;

import com.renrobex.base.dialog.InputWithTitleDialog;

/**
 * 输入确认的默认实现：始终允许。
 */
public final class InputConfirmHelper {

    /**
     * Ignores both arguments; every input passes, empty or null included.
     */
    public static boolean validateInput(InputWithTitleDialog.OnInputConfirmListener listener, String content) {
        return true;
    }

}
