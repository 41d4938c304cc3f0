/*
 * Answers auth-config requests at once with null results. fetchAuthConfig passes null to
 * onAuthConfig, and fetchAuthConfigMap passes two nulls to onSuccess, both on the caller's thread
 * whatever isInMainThread says.
 */
package com.renrobex.callhelper;

import com.pelvaren.common.upload.upload.auth.IGetOssAuthConfigListener;
import com.pelvaren.common.upload.upload.auth.IGetOssAuthConfigMapListener;
import com.pelvaren.common.upload.upload.auth.IOssAuthConfig;
import com.pelvaren.common.upload.upload.bean.OssPendingUploadBean;

/**
 * pelvaren {@link com.pelvaren.common.upload.upload.auth.IOssAuthConfig} 接口的默认实现：回调空配置。
 */
public final class OssAuthConfigHelper {

    public static void fetchAuthConfig(IOssAuthConfig auth, boolean isInMainThread, IGetOssAuthConfigListener listener) {
        // A null listener is skipped, so no result is delivered at all.
        if (listener != null) listener.onAuthConfig(null);
    }

    public static void fetchAuthConfigMap(IOssAuthConfig auth, boolean isInMainThread, OssPendingUploadBean pending, IGetOssAuthConfigMapListener listener) {
        if (listener != null) listener.onSuccess(null, null);
    }
}
