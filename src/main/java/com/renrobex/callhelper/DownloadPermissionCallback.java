/*
 * Defers an image save until a permission request resolves. The constructor captures the download
 * manager, the image data and the bitmap. onGranted passes the data and bitmap to
 * saveBitmapWithoutCallback on that manager, and onDenied forwards this callback with the denial
 * details to PermissionCallbackDispatch.handlePermissionDenied.
 */
package com.renrobex.callhelper;

import android.graphics.Bitmap;

import com.pelvaren.common.bean.ImageData;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.common.permission.PermissionUtils;

import java.util.List;

public final class DownloadPermissionCallback implements PermissionUtils.OnPermissionsCallBack {

    public final ImageDownloadManager downloadManager;
    public final ImageData imageData;
    public final Bitmap bitmap;

    public DownloadPermissionCallback(ImageDownloadManager downloadManager, ImageData imageData, Bitmap bitmap) {
        this.downloadManager = downloadManager;
        this.imageData = imageData;
        this.bitmap = bitmap;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionCallbackDispatch.handlePermissionDenied(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        downloadManager.saveBitmapWithoutCallback(imageData, bitmap);
    }
}
