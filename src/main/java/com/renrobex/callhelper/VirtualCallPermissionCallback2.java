/*
 * Permission callback that carries a DataCollectionDbEntity for VirtualCallActivity. On grant, the
 * activity and that entity are passed to VirtualCallActivity.callOpenCamera. On denial, this
 * callback, the denied permissions, the request and the isAll flag go to
 * PermissionDenyHelper.showDenyMessage.
 */
package com.renrobex.callhelper;

import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.home.view.virtualcall.VirtualCallActivity;

import java.util.List;

public final class VirtualCallPermissionCallback2 implements XOnPermissionsCallBack {

    public final VirtualCallActivity activity;
    public final DataCollectionDbEntity dataEntity;

    public VirtualCallPermissionCallback2(VirtualCallActivity activity, DataCollectionDbEntity dataEntity) {
        this.activity = activity;
        this.dataEntity = dataEntity;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionDenyHelper.showDenyMessage(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        VirtualCallActivity.callOpenCamera(activity, dataEntity);
    }
}
