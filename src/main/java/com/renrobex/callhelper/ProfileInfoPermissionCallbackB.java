/*
 * Permission callback for the profile info screen. Once permissions are granted, it calls
 * takePhoto on the stored activity. On denial, it gives itself and the denial details to
 * PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.mine.view.mine.ProfileInfoActivity;

import java.util.List;

public final class ProfileInfoPermissionCallbackB implements XOnPermissionsCallBack {
    public final ProfileInfoActivity activity;

    public ProfileInfoPermissionCallbackB(ProfileInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, String message, boolean neverAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, message, neverAsk);
    }

    @Override
    public void onGranted() {
        activity.takePhoto();
    }
}
