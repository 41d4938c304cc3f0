/*
 * Permission callback for ManualPhotoActivity: a grant calls ManualPhotoActivity.openCamera with
 * the stored activity, and a denial passes this callback and the denial details to
 * PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.photo.ManualPhotoActivity;

import java.util.List;

public final class ManualPhotoPermissionCallback implements XOnPermissionsCallBack {

    public final ManualPhotoActivity activity;

    public ManualPhotoPermissionCallback(ManualPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionDenyHelper.showDenyMessage(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        ManualPhotoActivity.openCamera(activity);
    }
}
