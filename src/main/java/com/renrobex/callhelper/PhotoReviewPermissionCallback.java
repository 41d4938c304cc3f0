/*
 * Permission callback for PhotoReviewActivity: onGranted calls PhotoReviewActivity.launchCamera
 * with the stored activity, and onDenied passes this callback, the denied permissions, the request
 * and the isAll flag to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.photo.PhotoReviewActivity;

import java.util.List;

public final class PhotoReviewPermissionCallback implements XOnPermissionsCallBack {

    public final PhotoReviewActivity activity;

    public PhotoReviewPermissionCallback(PhotoReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionDenyHelper.showDenyMessage(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        PhotoReviewActivity.launchCamera(activity);
    }
}
