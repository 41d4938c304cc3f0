/*
 * Bridges a runtime permission result back to a page's media request: on grant it passes the
 * stored request to WebAuthChromeClient, which grants only video capture, and on denial it shows
 * the deny message through PermissionDenyHelper.
 */
package com.renrobex.mine.view.auth;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.renrobex.base.permission.XOnPermissionsCallBack;
import com.renrobex.callhelper.PermissionDenyHelper;

import java.util.List;

public final class PermissionGrantCallback implements XOnPermissionsCallBack {

    public PermissionGrantCallback(PermissionRequest permissionRequest) {
        this.request = permissionRequest;
    }
    public final PermissionRequest request;

    @Override
    public void onDenied(List permissions, String denyMessage, boolean allDenyAndNotAsk) {
        PermissionDenyHelper.showDenyMessage(this, permissions, denyMessage, allDenyAndNotAsk);
    }

    @Override
    public final void onGranted() {
        WebAuthChromeClient.grantPermissionRequest(request);
    }
}
