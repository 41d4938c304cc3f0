/*
 * Permission callback for FeedbackActivity with no request code. A grant calls
 * FeedbackActivity.takePhoto with the stored activity, while a denial passes this callback and the
 * denial details to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.feedback.FeedbackActivity;

import java.util.List;

public final class FeedbackPermissionCallback implements XOnPermissionsCallBack {

    public final FeedbackActivity activity;

    public FeedbackPermissionCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionDenyHelper.showDenyMessage(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        FeedbackActivity.takePhoto(activity);
    }
}
