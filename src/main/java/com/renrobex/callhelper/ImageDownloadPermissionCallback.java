/*
 * Connects a permission request to an image download. Once permissions are granted, it starts
 * loading the stored image data into the stored view through ImageDownloadManager.startLoadImage,
 * which reports to the stored download callback. On denial, it passes itself with the denied list,
 * tip and never-ask flag to PermissionCallbackDispatch.handlePermissionDenied.
 */
package com.renrobex.callhelper;

import android.widget.ImageView;

import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.common.bean.ImageData;
import com.pelvaren.common.permission.PermissionUtils;

import java.util.List;

public final class ImageDownloadPermissionCallback implements PermissionUtils.OnPermissionsCallBack {
    public final ImageDownloadManager manager;
    public final ImageData imageData;
    public final ImageView imageView;
    public final ImageDownloadManager.DownloadCallback callback;

    public ImageDownloadPermissionCallback(ImageDownloadManager manager,
                                    ImageData imageData,
                                    ImageView imageView,
                                    ImageDownloadManager.DownloadCallback callback) {
        this.manager = manager;
        this.imageData = imageData;
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public void onDenied(List perms, String tip, boolean neverAsk) {
        PermissionCallbackDispatch.handlePermissionDenied(this, perms, tip, neverAsk);
    }

    @Override
    public void onGranted() {
        // Uses the manager, data, view and callback captured at construction, because the grant
        // arrives after the request was made.
        ImageDownloadManager.startLoadImage(manager, imageData, imageView, callback);
    }
}
