package com.renrobex.callhelper;

import android.content.Context;

import com.renrobex.base.AppHelper;
import com.renrobex.base.permission.XOnPermissionsCallBack;

import java.util.List;

/**
 * Reads the address book only after READ_CONTACTS is granted and hands the entries to the
 * listener. A denial is passed to PermissionDenyHelper instead.
 */
public final class ReadContactsPermissionCallback implements XOnPermissionsCallBack {

    public final Context context;
    public final AppHelper.ReadContactsListener listener;

    public ReadContactsPermissionCallback(Context context, AppHelper.ReadContactsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionDenyHelper.showDenyMessage(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        AppHelper.readContacts(context, listener);
    }
}
