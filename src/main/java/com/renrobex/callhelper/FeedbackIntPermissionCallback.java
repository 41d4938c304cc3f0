/*
 * Permission callback for FeedbackActivity that keeps a request code. A grant passes the activity
 * and that code to FeedbackActivity.launchTakePhoto, and a denial hands this callback and the
 * denial details to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.feedback.FeedbackActivity;

import java.util.List;

public final class FeedbackIntPermissionCallback implements XOnPermissionsCallBack {

    public final FeedbackActivity activity;
    public final int requestCode;

    public FeedbackIntPermissionCallback(FeedbackActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionDenyHelper.showDenyMessage(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        FeedbackActivity.launchTakePhoto(activity, requestCode);
    }
}
