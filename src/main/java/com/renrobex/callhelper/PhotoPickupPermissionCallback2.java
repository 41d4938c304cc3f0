/*
 * Permission callback for PhotoPickupActivity: a grant calls PhotoPickupActivity.startScan with
 * the stored activity, and a denial passes this callback, the denied permissions, the request and
 * the isAll flag to PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.pickup.PhotoPickupActivity;

import java.util.List;

public final class PhotoPickupPermissionCallback2 implements XOnPermissionsCallBack {

    public final PhotoPickupActivity activity;

    public PhotoPickupPermissionCallback2(PhotoPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionDenyHelper.showDenyMessage(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        PhotoPickupActivity.startScan(activity);
    }
}
