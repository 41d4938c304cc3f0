/*
 * Both default methods hand the request to OssAuthConfigHelper. They pass this instance, the
 * thread flag and the listener unchanged, so implementers need not override either method.
 */
package com.pelvaren.common.upload.upload.auth;

import com.pelvaren.common.upload.upload.bean.OssPendingUploadBean;
import com.renrobex.callhelper.OssAuthConfigHelper;

/**
 * Where the upload library gets its OSS authorisation from.
 */
public interface IOssAuthConfig {

    default void getOssAuthConfig(boolean isInMainThread, IGetOssAuthConfigListener listener) {
        OssAuthConfigHelper.fetchAuthConfig(this, isInMainThread, listener);
    }

    /**
     * Same as above, but also passes the pending upload whose authorisation is wanted.
     */
    default void getOssAuthConfigMap(boolean isInMainThread, OssPendingUploadBean bean, IGetOssAuthConfigMapListener listener) {
        OssAuthConfigHelper.fetchAuthConfigMap(this, isInMainThread, bean, listener);
    }
}
