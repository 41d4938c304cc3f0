/*
 * Static hooks for an upload callback: one for a pending upload, one for progress by business id
 * and object key, and one for failure with a code and reason.
 */
package com.renrobex.callhelper;

import androidx.annotation.Nullable;

import com.pelvaren.common.upload.upload.bean.OssPendingUploadBean;
import com.pelvaren.common.upload.upload.internal.IUploadCallback;

public final class UploadCallbackBridge {
    public static void onPendingUpload(IUploadCallback receiver, OssPendingUploadBean ossPendingUploadBean) {
    }

    /**
     * The empty body means no progress reaches the UI, whatever the sizes are.
     */
    public static void onUploadProgress(IUploadCallback receiver, @Nullable String businessId, String objectKey, long currentSize, long totalSize) {
    }

    /**
     * Failures are dropped too: the code, ids and reason are all ignored.
     */
    public static void onUploadFailed(IUploadCallback receiver, int code, @Nullable String businessId, @Nullable String objectKey, String reason) {
    }
}
