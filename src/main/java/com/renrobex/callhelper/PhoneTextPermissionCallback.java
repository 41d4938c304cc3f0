package com.renrobex.callhelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renrobex.base.permission.XOnPermissionsCallBack;

import java.util.List;

/**
 * Places the call to the dial string only after CALL_PHONE is granted. A denial is passed to
 * PermissionDenyHelper instead.
 */
public final class PhoneTextPermissionCallback implements XOnPermissionsCallBack {

    /**
     * Number to dial; a ',' in it is a pause before an extension.
     */
    public final String phoneText;
    public final Context context;

    public PhoneTextPermissionCallback(String phoneText, Context context) {
        this.phoneText = phoneText;
        this.context = context;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionDenyHelper.showDenyMessage(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phoneText, null));
        // A non-activity context needs a new task to start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
