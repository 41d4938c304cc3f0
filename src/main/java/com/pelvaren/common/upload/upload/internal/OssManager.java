package com.pelvaren.common.upload.upload.internal;

/**
 * Entry point of the OSS upload library: one shared instance whose client is prepared by init().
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
                    instance = new OssManager(new OkHttpOssClient());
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
}
