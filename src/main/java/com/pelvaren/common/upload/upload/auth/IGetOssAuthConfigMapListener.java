package com.pelvaren.common.upload.upload.auth;

import java.util.Map;

/**
 * Receives the authorisation of one pending upload, asked for with
 * {@link IOssAuthConfig#getOssAuthConfigMap}.
 */
public interface IGetOssAuthConfigMapListener {
    /**
     * @param endpoint the host to post the picture to
     * @param params   the signing fields of the post policy
     */
    void onSuccess(String endpoint, Map<String, String> params);

    void onFailure();
}
