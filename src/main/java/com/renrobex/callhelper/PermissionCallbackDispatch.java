/*
 * Static denial handler that receives the permission callback, the denied permissions, a message
 * and the never-ask flag. Its body is empty, so a call here changes nothing.
 */
package com.renrobex.callhelper;

import androidx.annotation.NonNull;

import com.pelvaren.common.permission.PermissionUtils;

import java.util.List;

public final class PermissionCallbackDispatch {
    public static void handlePermissionDenied(PermissionUtils.OnPermissionsCallBack callback,
                                       @NonNull List permissions,
                                       String message,
                                       boolean neverAsk) {
        // no-op
    }
}
