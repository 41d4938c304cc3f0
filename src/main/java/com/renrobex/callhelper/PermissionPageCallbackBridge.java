/*
 * Static hook for returning from the permission page; it takes no action.
 */
package com.renrobex.callhelper;

import com.hjq.permissions.OnPermissionPageCallback;

public final class PermissionPageCallbackBridge {
    public static void onPermissionPageBack(OnPermissionPageCallback receiver) {
    }
}
