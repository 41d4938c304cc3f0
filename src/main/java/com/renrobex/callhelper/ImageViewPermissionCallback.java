/*
 * Defers loading an image into a view until a permission request resolves. The constructor
 * captures the download manager, the image data and the target ImageView. onGranted calls
 * loadImageIntoView on that manager with the data and the view, and onDenied forwards this
 * callback and the denial details to PermissionCallbackDispatch.handlePermissionDenied.
 */
package com.renrobex.callhelper;

import android.widget.ImageView;

import com.pelvaren.common.bean.ImageData;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.common.permission.PermissionUtils;

import java.util.List;

public final class ImageViewPermissionCallback implements PermissionUtils.OnPermissionsCallBack {

    public final ImageDownloadManager downloadManager;
    public final ImageData imageData;
    public final ImageView imageView;

    public ImageViewPermissionCallback(ImageDownloadManager downloadManager, ImageData imageData, ImageView imageView) {
        this.downloadManager = downloadManager;
        this.imageData = imageData;
        this.imageView = imageView;
    }

    @Override
    public void onDenied(List perms, String request, boolean isAll) {
        PermissionCallbackDispatch.handlePermissionDenied(this, perms, request, isAll);
    }

    @Override
    public final void onGranted() {
        downloadManager.loadImageIntoView(imageData, imageView);
    }
}
