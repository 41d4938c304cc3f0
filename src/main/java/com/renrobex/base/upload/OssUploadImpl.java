/*
 * Supplies the app-side hooks that the OSS upload library calls through IOssUpload: user ID, auth
 * configuration, object key and upload results. Upload outcomes are posted to the app as
 * UploadEvent objects on RxBus. Progress is passed on to UploadCallbackBridge. For beans whose
 * upload type maps to one of six image sources, the auth config comes from the map OssBeanHelper
 * stored in the bean. The endpoint is reported separately from the other four parameters.
 */
package com.renrobex.base.upload;

import androidx.annotation.Nullable;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.UploadEvent;
import com.renrobex.base.utils.LogUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.OssAuthConfigHelper;
import com.renrobex.callhelper.UploadCallbackBridge;
import com.pelvaren.common.upload.upload.auth.IGetOssAuthConfigListener;
import com.pelvaren.common.upload.upload.auth.IGetOssAuthConfigMapListener;
import com.pelvaren.common.upload.upload.bean.OssPendingUploadBean;
import com.pelvaren.common.upload.upload.internal.IOssUpload;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.thread.AppExecutors;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class OssUploadImpl implements IOssUpload {

    // 常量定义
    public static final String ENDPOINT_KEY = "endpoint"; // 端点键
    /**
     * The names match the auth map keys that OssBeanHelper writes, so lookups here find its
     * values.
     */
    public static final String OSS_ACCESS_KEY_ID_KEY = "OSSAccessKeyId"; // OSS访问密钥ID键
    public static final String SIGNATURE_KEY = "signature"; // 签名键
    public static final String POLICY_KEY = "policy"; // 策略键
    public static final String CALLBACK_KEY = "callback"; // 回调键

    /**
     * 复制OSS认证相关参数到新的Map中
     *
     * @param ossAuthMap 原始参数映射
     * @return 包含必需OSS认证参数的新Map
     */
    public static Map<String, String> copyOssAuthParams(Map<String, String> ossAuthMap) {
        // Copies only the four form fields; endpoint is left out because getOssAuthConfigMap
        // passes it as its own argument. ossAuthMap must be non-null, and a key it lacks is stored
        // as null.
        Map<String, String> params = new HashMap<>();
        params.put(OSS_ACCESS_KEY_ID_KEY, ossAuthMap.get(OSS_ACCESS_KEY_ID_KEY));
        params.put(SIGNATURE_KEY, ossAuthMap.get(SIGNATURE_KEY));
        params.put(POLICY_KEY, ossAuthMap.get(POLICY_KEY));
        params.put(CALLBACK_KEY, ossAuthMap.get(CALLBACK_KEY));
        return params;
    }

    @Override
    public String getBucketName(int uploadType) {
        // Returns null for every upload type, as getUploadDir does.
        return null;
    }

    @Override
    public String getUploadDir(int uploadType) {
        return null;
    }

    @Override
    public void onUploadDataSaved(OssPendingUploadBean bean) {
        // 通过事件总线发送上传对象给应用层
        RxBus.getDefault().post(new UploadEvent(bean));
        // The event is posted before the log line, so subscribers receive the bean first.
        LogUtils.logMessage("上传数据保存成功:" + bean.getSimpleInfo(), Enums.LogType.UPLOAD);
    }

    @Override
    public String getUid() {
        return StorageUtils.getUserIdString();
    }

    @Override
    public void getOssAuthConfig(final boolean connect, IGetOssAuthConfigListener getOssAuthConfigListener) {
        // Auth config fetching is delegated to OssAuthConfigHelper, with this instance and the
        // connect flag passed through.
        OssAuthConfigHelper.fetchAuthConfig(this, connect, getOssAuthConfigListener);
    }

    @Override
    public void getOssAuthConfigMap(boolean isInMainThread, OssPendingUploadBean bean, IGetOssAuthConfigMapListener listener) {
        // Only these six sources are answered; any other upload type reaches default, and the
        // listener is never called.
        switch (Enums.ImageSource.sourceOf(bean.getUploadType())) {
            case PHOTO_PICKUP:
            case PHOTO_PICK_MEAL:
            case SCAN_DIAL:
            case PRIVACY_SMS:
            case VIRTUAL_CALL:
            case MANUAL_PHOTO:
                // use the auth map stored in the bean
                Map<String, String> authMap = bean.getAuthMap();
                // A missing auth map reports failure after a 2000 ms delay rather than at once.
                if (authMap != null) {
                    // notify listener with the stored auth config
                    listener.onSuccess(authMap.get(ENDPOINT_KEY), copyOssAuthParams(authMap));
                } else {
                    // notify listener of failure after 2 seconds
                    AppExecutors.getInstance().executeDelayed(listener::onFailure, 2000L);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, String> getExtraParams(OssPendingUploadBean bean) {
        // Always an empty map, so the "key" entry OssBeanHelper puts in the bean's extra params is
        // not returned from here.
        return Collections.emptyMap();
    }

    @Override
    public String getObjectKey(OssPendingUploadBean bean) {
        // Returns the key OssBeanHelper already formatted with OssUtils.formatObjectKey, without
        // formatting it again.
        return bean.getObjectKey();
    }

    /**
     * Posts only the business ID and the server callback body; the OSS URL and object key are not
     * forwarded.
     */
    @Override
    public void onUploadSuccess(@Nullable String businessId, @Nullable String ossImageUrl, @Nullable String objectKey, @Nullable String serverCallbackReturnBody) {
        // 上传成功：通过事件总线通知应用层
        RxBus.getDefault().post(new UploadEvent(businessId, serverCallbackReturnBody));
    }

    /**
     * Posts an empty UploadEvent; the code, business ID, object key and reason are not passed on.
     */
    @Override
    public void onUploadFailed(int code, @Nullable String businessId, @Nullable String objectKey, String reason) {
        // 上传失败：通知应用层
        RxBus.getDefault().post(new UploadEvent());
    }

    /**
     * Passes this instance along with the progress values to UploadCallbackBridge.
     */
    @Override
    public void onUploadProgress(String url, String type, long progress, long total) {
        // 上传进度更新
        UploadCallbackBridge.onUploadProgress(this, url, type, progress, total);
    }

}
