/*
 * Second permission callback for ManualPhotoActivity, differing from the first only in its grant
 * action. onGranted calls ManualPhotoActivity.startPreview with the stored activity, while
 * onDenied hands this callback and the denial details to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.photo.ManualPhotoActivity;

import java.util.List;

public final class ManualPhotoPermissionCallback2 implements XOnPermissionsCallBack {

    public final ManualPhotoActivity activity;

    public ManualPhotoPermissionCallback2(ManualPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionDenyHelper.showDenyMessage(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        ManualPhotoActivity.startPreview(activity);
    }
}
