/*
 * Models an upload notification whose flag is fixed by the constructor used: 17 for a pending
 * upload, 18 for a finished one with a business id and server body, and 19 for the no-arg form.
 * The flag decides which payload getters return a value.
 */
package com.renrobex.base.event;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvaren.common.upload.upload.bean.OssPendingUploadBean;
import com.pelvaren.custom.rxbus.BaseEvent;

public class UploadEvent extends BaseEvent {

    public static final int FLAG_18 = 18;
    public static final int FLAG_17 = 17;
    public static final int FLAG_19 = 19;

    public OssPendingUploadBean pendingUpload;
    public String serverCallbackReturnBody;

    /**
     * No constructor sets ossUrl, so getOssUrl returns it only on a flag-18 event after the field
     * has been assigned directly.
     */
    public String ossUrl;
    /** 上传图片的业务 id */
    public String businessId;
    public UploadEvent() {
        super(FLAG_19, null);
    }

    /**
     * Each getter returns null unless the flag matches, so businessId reads as null on a
     * pending-upload event even if the public field was set.
     */
    public String getBusinessId() {
        if (getFlag() != FLAG_18) return null;
        return businessId;
    }

    public String getOssUrl() {
        if (getFlag() != FLAG_18) return null;
        return ossUrl;
    }

    public OssPendingUploadBean getPendingUpload() {
        if (getFlag() != FLAG_17) return null;
        return pendingUpload;
    }

    public String getServerCallbackReturnBody() {
        if (getFlag() != FLAG_18) return null;
        return serverCallbackReturnBody;
    }

    public UploadEvent(OssPendingUploadBean pendingUpload) {
        super(FLAG_17, null);
        this.pendingUpload = pendingUpload;
    }

    public UploadEvent(String businessId, @Nullable String serverCallbackReturnBody) {
        super(FLAG_18, null);
        this.businessId = businessId;
        this.serverCallbackReturnBody = serverCallbackReturnBody;
        TextUtils.isEmpty(serverCallbackReturnBody);
    }

}
