/*
 * Builds the pending-upload bean that OssImageHelper queues with OssManager. The bean is filled
 * from an OssAuthEntity plus either a data-collection row or a caller-supplied value. The two
 * factories differ only in how the business ID is chosen. Auth type, upload tag, user ID, picture
 * name, formatted object key, auth map and extra params are filled the same way in both. The auth
 * map keys are the ones OssUploadImpl reads back when the library asks for auth config, and the
 * one formatted object key is stored on the bean and again under "key" in the extra params.
 */
package com.renrobex.base.upload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.request.entity.config.OssAuthEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.common.upload.upload.bean.AuthType;
import com.pelvaren.common.upload.utils.OssUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OssBeanHelper {

    public static XnhPendingUploadBean createBeanFromDb(
        @NonNull Enums.ImageSource imageSource,
        @NonNull final DataCollectionDbEntity dbEntity,
        @NonNull OssAuthEntity ossAuthEntity
    ) {
        XnhPendingUploadBean bean = new XnhPendingUploadBean();
        // 设置业务ID
        if (dbEntity.getRid() == -1L) {
            String uniqueId = dbEntity.getUniqueId();
            bean.setBusinessId(TextUtils.isEmpty(uniqueId) ? UUID.randomUUID().toString() : uniqueId);
        } else {
            bean.setBusinessId(dbEntity.getRid() + "");
        }
        int sourceType = imageSource.getValue();
        // 设置认证类型
        bean.setAuthType(AuthType.FORM_DB.getValue());
        // 上传类型
        bean.setUploadType(sourceType);
        bean.setUploadTag("1");
        // 用户ID
        bean.setUid(StorageUtils.getUserIdString());
        // OSS图片名称
        bean.setPictureOssName(ossAuthEntity.getName());
        // OSS对象key
        String objectKey = OssUtils.formatObjectKey(ossAuthEntity.getObjectKey());
        bean.setObjectKey(objectKey);
        // 设置补充的上传信息
        Map<String, String> map = new HashMap<>();
        // These five keys match OssUploadImpl's constants; getOssAuthConfigMap passes endpoint on
        // its own and copies the other four.
        map.put("endpoint", ossAuthEntity.getEndpoint());
        map.put("OSSAccessKeyId", ossAuthEntity.getAccessId());
        map.put("signature", ossAuthEntity.getSignature());
        map.put("policy", ossAuthEntity.getPolicy());
        map.put("callback", ossAuthEntity.getCallback());
        bean.setAuthMap(map);
        // 额外参数
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("key", objectKey);
        bean.setExtraParams(extraParams);
        return bean;
    }

    public static XnhPendingUploadBean createBeanWithValue(
        @NonNull Enums.ImageSource imageSource,
        final String value,
        @NonNull OssAuthEntity ossAuthEntity
    ) {
        XnhPendingUploadBean bean = new XnhPendingUploadBean();
        // 设置业务ID
        if (!TextUtils.isEmpty(value)) {
            bean.setBusinessId(String.format("%s-%s", value, System.currentTimeMillis()));
        } else {
            bean.setBusinessId(System.currentTimeMillis() + "");
        }
        int sourceType = imageSource.getValue();
        // 设置认证类型
        bean.setAuthType(AuthType.FORM_DB.getValue());
        // 上传类型
        bean.setUploadType(sourceType);
        bean.setUploadTag("1");
        // 用户ID
        bean.setUid(StorageUtils.getUserIdString());
        // OSS图片名称
        bean.setPictureOssName(ossAuthEntity.getName());
        // OSS对象key
        String objectKey = OssUtils.formatObjectKey(ossAuthEntity.getObjectKey());
        bean.setObjectKey(objectKey);
        // 设置补充的上传信息
        Map<String, String> map = new HashMap<>();
        map.put("endpoint", ossAuthEntity.getEndpoint());
        map.put("OSSAccessKeyId", ossAuthEntity.getAccessId());
        map.put("signature", ossAuthEntity.getSignature());
        map.put("policy", ossAuthEntity.getPolicy());
        map.put("callback", ossAuthEntity.getCallback());
        bean.setAuthMap(map);
        // 额外参数
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("key", objectKey);
        bean.setExtraParams(extraParams);
        return bean;
    }
}
