/*
 * Static upload-progress hook for an OSS result callback; it ignores the key and both sizes.
 */
package com.renrobex.callhelper;

import com.pelvaren.common.upload.oss.OssResultCallback;

public final class OssResultCallbackBridge {
    public static void onOssProgress(OssResultCallback receiver, String objectKey, long currentSize, long totalSize) {
    }
}
