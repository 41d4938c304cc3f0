package com.pelvaren.common.upload.upload.internal;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OSS client over OkHttp: uploads go as form posts to the endpoint and policy that the upload
 * configuration names.
 */
public class OkHttpOssClient implements IOssClient {
    private static final long TIMEOUT_SECONDS = 60;

    private volatile OkHttpClient httpClient;

    @Override
    public void init() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
    }
}
