/*
 * Permission callback for the profile info screen. A grant calls openPhotoPicker on the stored
 * activity. A denial passes this callback, with the denied permissions, message and never-ask
 * flag, to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.mine.ProfileInfoActivity;

import java.util.List;

public final class ProfileInfoPermissionCallback implements XOnPermissionsCallBack {
    public final ProfileInfoActivity activity;

    public ProfileInfoPermissionCallback(ProfileInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        activity.openPhotoPicker();
    }
}
