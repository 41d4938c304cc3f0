/*
 * Reports every SelectableObject as not selectable and ignores requests to set its selected state,
 * because that setter has an empty body.
 */
package com.renrobex.callhelper;

import com.renrobex.base.dialog.SelectObjectDialog;

public final class SelectableObjectHelper {
    public static boolean isSelectable(SelectObjectDialog.SelectableObject object) {
        return false;
    }

    public static void setSelectedState(SelectObjectDialog.SelectableObject object, boolean selected) {
    }
}
