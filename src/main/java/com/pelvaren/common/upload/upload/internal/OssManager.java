package com.pelvaren.common.upload.upload.internal;

import com.pelvaren.common.upload.upload.bean.DefaultPendingUploadBean;
import com.renrobex.base.upload.OssUploadImpl;

/**
 * Entry point of the OSS upload library: one shared instance whose client is prepared by init()
 * and reports each upload's outcome to the app's {@link OssUploadImpl}.
 */
public class OssManager {
    private static volatile OssManager instance;

    private final IOssClient client;
    private boolean initialized;

    private OssManager(IOssClient client) {
        this.client = client;
    }

    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager(new OkHttpOssClient(new OssUploadImpl()));
                }
            }
        }
        return instance;
    }

    /**
     * Prepares the upload client; later calls do nothing.
     */
    public synchronized void init() {
        if (initialized) {
            return;
        }
        client.init();
        initialized = true;
    }

    /**
     * Uploads the bean's picture in the background; prepares the client first if needed.
     */
    public void upload(DefaultPendingUploadBean bean) {
        if (bean == null) {
            return;
        }
        init();
        client.upload(bean);
    }
}
