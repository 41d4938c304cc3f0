package com.pelvaren.common.upload.upload.bean;

import java.util.Map;

/**
 * A picture waiting for upload, as the upload hooks ({@link com.pelvaren.common.upload.upload.internal.IOssUpload})
 * see it; {@link DefaultPendingUploadBean} holds its data.
 */
public abstract class OssPendingUploadBean {

    /**
     * The image source (an Enums.ImageSource value of the app) the picture was taken for.
     */
    public abstract int getUploadType();

    /**
     * Post-policy fields: endpoint, OSSAccessKeyId, signature, policy, callback.
     */
    public abstract Map<String, String> getAuthMap();

    public abstract String getObjectKey();

    /**
     * A one-line description for logs.
     */
    public abstract String getSimpleInfo();
}
