/*
 * Three of the callbacks have defaults that forward to UploadCallbackBridge with this instance
 * first; only onUploadSuccess must be implemented. OkHttpOssClient calls these on its worker
 * thread. It reports failures with code -1 and successes with a null URL and a null server body.
 */
package com.pelvaren.common.upload.upload.internal;

import androidx.annotation.Nullable;

import com.pelvaren.common.upload.upload.bean.OssPendingUploadBean;
import com.renrobex.callhelper.UploadCallbackBridge;

/**
 * Results of the uploads, reported to the app.
 */
public interface IUploadCallback {

    default void onPendingUpload(OssPendingUploadBean bean) {
        UploadCallbackBridge.onPendingUpload(this, bean);
    }

    default void onUploadProgress(@Nullable String businessId, String objectKey, long currentSize, long totalSize) {
        UploadCallbackBridge.onUploadProgress(this, businessId, objectKey, currentSize, totalSize);
    }

    default void onUploadFailed(int code, @Nullable String businessId, @Nullable String objectKey, String reason) {
        UploadCallbackBridge.onUploadFailed(this, code, businessId, objectKey, reason);
    }

    /**
     * No default here, so each implementer decides what a finished upload does.
     */
    void onUploadSuccess(@Nullable String businessId, @Nullable String ossImageUrl, @Nullable String objectKey, @Nullable String serverCallbackReturnBody);
}
