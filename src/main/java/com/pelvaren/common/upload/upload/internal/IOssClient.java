package com.pelvaren.common.upload.upload.internal;

import com.pelvaren.common.upload.upload.bean.DefaultPendingUploadBean;

/**
 * What OssManager hands its work to: on a device the Aliyun OSS client, here an OkHttp client
 * (see {@link OkHttpOssClient}).
 */
public interface IOssClient {
    /**
     * Prepares the client; called once by {@link OssManager#init()}.
     */
    void init();

    /**
     * Uploads the bean's picture in the background and reports the outcome to the upload callback.
     */
    void upload(DefaultPendingUploadBean bean);
}
