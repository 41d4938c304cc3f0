package com.pelvaren.common.upload.upload.internal;

import com.pelvaren.common.upload.upload.auth.IOssAuthConfig;
import com.pelvaren.common.upload.upload.bean.OssPendingUploadBean;

import java.util.Map;

/**
 * The app's hooks into the upload library: where pictures go, who uploads them, their
 * authorisation and the results.
 */
public interface IOssUpload extends IOssAuthConfig, IUploadCallback {

    String getBucketName(int uploadType);

    String getUploadDir(int uploadType);

    /**
     * A pending upload was stored and waits for its turn.
     */
    void onUploadDataSaved(OssPendingUploadBean bean);

    String getUid();

    Map<String, String> getExtraParams(OssPendingUploadBean bean);

    String getObjectKey(OssPendingUploadBean bean);
}
