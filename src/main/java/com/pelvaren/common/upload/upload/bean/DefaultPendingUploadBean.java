/*
 * Mutable holder for one pending upload. It implements the abstract getters of
 * OssPendingUploadBean from its own fields. OkHttpOssClient reads the picture path, the auth map,
 * the extra params, the object key and the business id from it to build and report the post.
 */
package com.pelvaren.common.upload.upload.bean;

import java.util.Map;

/**
 * A picture waiting to be uploaded to OSS, with the post-policy authorisation to upload it.
 */
public abstract class DefaultPendingUploadBean extends OssPendingUploadBean {

    private String businessId;
    private int authType;
    private int uploadType;
    private String uploadTag;
    private String uid;
    private String pictureOssName;
    private String picturePath;
    private String objectKey;
    private Map<String, String> authMap;
    private Map<String, String> extraParams;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * An AuthType value.
     */
    public void setAuthType(int authType) {
        this.authType = authType;
    }

    @Override
    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public void setUploadTag(String uploadTag) {
        this.uploadTag = uploadTag;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPictureOssName(String pictureOssName) {
        this.pictureOssName = pictureOssName;
    }

    /**
     * Local file to upload.
     */
    public String getPicturePath() {
        // OkHttpOssClient sends nothing unless this names an existing regular file.
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    @Override
    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    /**
     * Post-policy fields: endpoint, OSSAccessKeyId, signature, policy, callback.
     */
    @Override
    public Map<String, String> getAuthMap() {
        // OkHttpOssClient uses the "endpoint" entry as the URL and posts every other non-null
        // entry as a form field.
        return authMap;
    }

    public void setAuthMap(Map<String, String> authMap) {
        this.authMap = authMap;
    }

    /**
     * Further form fields of the upload, e.g. key.
     */
    public Map<String, String> getExtraParams() {
        // These are posted before the auth fields. A "key" entry here stops OkHttpOssClient from
        // adding the object key or the file name as the key.
        return extraParams;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public String getSimpleInfo() {
        // Null fields appear as the text "null".
        return "businessId=" + businessId + ", uploadType=" + uploadType + ", objectKey=" + objectKey
                + ", picturePath=" + picturePath;
    }
}
