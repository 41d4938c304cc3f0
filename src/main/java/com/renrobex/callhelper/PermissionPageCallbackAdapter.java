/*
 * Adapts a com.hjq.permissions page callback to the app's permission callback. A grant is
 * forwarded straight to the wrapped callback's onGranted. A denial is passed, as this adapter, to
 * PermissionPageCallbackBridge.onPermissionPageBack.
 */
package com.renrobex.callhelper;

import com.hjq.permissions.OnPermissionPageCallback;
import com.pelvaren.common.permission.PermissionUtils;

public final class PermissionPageCallbackAdapter implements OnPermissionPageCallback {
    public final PermissionUtils.OnPermissionsCallBack callback;

    public PermissionPageCallbackAdapter(PermissionUtils.OnPermissionsCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        // A null wrapped callback makes this throw a NullPointerException.
        callback.onGranted();
    }

    @Override
    public void onDenied() {
        PermissionPageCallbackBridge.onPermissionPageBack(this);
    }
}
