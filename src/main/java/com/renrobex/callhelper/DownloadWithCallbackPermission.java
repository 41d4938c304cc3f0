/*
 * Holds everything needed to save a bitmap until the permission outcome arrives. The constructor
 * sets the four final fields once. onGranted passes all four to the static
 * ImageDownloadManager.startSaveBitmap. onDenied forwards this instance, the denied permissions,
 * the request and the isAll flag to PermissionCallbackDispatch.handlePermissionDenied without
 * touching the bitmap or the callback.
 */
package com.renrobex.callhelper;

import android.graphics.Bitmap;

import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.common.bean.ImageData;
import com.pelvaren.common.permission.PermissionUtils;

import java.util.List;

/**
 * Unlike DownloadPermissionCallback, this uses com.renrobex.base.manager.ImageDownloadManager and also
 * carries a DownloadCallback, which goes with the bitmap to invokeSaveBitmap only on grant.
 */
public final class DownloadWithCallbackPermission implements PermissionUtils.OnPermissionsCallBack {

    public final ImageDownloadManager downloadManager;
    public final ImageData imageData;
    public final Bitmap bitmap;
    /**
     * This class never calls it; it is only handed to startSaveBitmap when permission is granted.
     */
    public final ImageDownloadManager.DownloadCallback downloadCallback;

    public DownloadWithCallbackPermission(ImageDownloadManager downloadManager, ImageData imageData, Bitmap bitmap, ImageDownloadManager.DownloadCallback downloadCallback) {
        this.downloadManager = downloadManager;
        this.imageData = imageData;
        this.bitmap = bitmap;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionCallbackDispatch.handlePermissionDenied(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        ImageDownloadManager.startSaveBitmap(downloadManager, imageData, bitmap, downloadCallback);
    }
}
