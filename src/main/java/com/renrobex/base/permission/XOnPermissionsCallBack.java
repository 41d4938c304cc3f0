package com.renrobex.base.permission;

import androidx.annotation.NonNull;

import com.pelvaren.common.permission.PermissionUtils;
import com.renrobex.callhelper.PermissionDenyHelper;

import java.util.List;

/**
 * The app's answer to a runtime permission request, handed to PermissionUtils.requestPermissions.
 */
public interface XOnPermissionsCallBack extends PermissionUtils.OnPermissionsCallBack {

    /**
     * All requested permissions were granted.
     */
    @Override
    void onGranted();

    /**
     * By default shows the shared deny message (PermissionDenyHelper), so a lambda can stand for
     * onGranted alone.
     *
     * @param permissions the permissions refused
     * @param message     text telling the user what was refused
     * @param isNeverAsk  true when the user chose "do not ask again"
     */
    @Override
    default void onDenied(@NonNull List<String> permissions, String message, boolean isNeverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, isNeverAsk);
    }
}
