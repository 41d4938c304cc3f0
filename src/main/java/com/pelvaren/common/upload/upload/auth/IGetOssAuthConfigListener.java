package com.pelvaren.common.upload.upload.auth;

import java.util.Map;

/**
 * Receives the OSS upload authorisation asked for with {@link IOssAuthConfig#getOssAuthConfig}.
 */
public interface IGetOssAuthConfigListener {
    /**
     * @param authConfig the post-policy fields, or null when there is none
     */
    void onAuthConfig(Map<String, String> authConfig);
}
