/*
 * Shows the deny message as an error toast unless the user chose not to be asked again.
 */
package com.renrobex.callhelper;

import androidx.annotation.NonNull;

import com.renrobex.base.ToasterHelper;
import com.renrobex.base.permission.XOnPermissionsCallBack;

import java.util.List;

/**
 * 各权限回调共用的拒绝处理：未选择"不再询问"时提示拒绝信息。
 */
public final class PermissionDenyHelper {

    public static void showDenyMessage(XOnPermissionsCallBack callback, @NonNull List permissions, String denyMsg, boolean doNotAskAgain) {
        // Only denyMsg and doNotAskAgain affect the outcome.
        if (!doNotAskAgain) {
            ToasterHelper.showErrorToast(denyMsg);
        }
    }
}
