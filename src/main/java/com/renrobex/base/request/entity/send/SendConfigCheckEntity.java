/*
 * Reports, as booleans parsed by Gson, which send-related settings pass their check. Any key
 * missing from the JSON leaves its flag false, so absent data reads the same as a failed check.
 */
package com.renrobex.base.request.entity.send;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 发件相关配置检查是否通过
 */
public class SendConfigCheckEntity implements Serializable {

    /**
     * 呼叫模板
     */
    @SerializedName("call_temp")
    private boolean callTemp;

    /**
     * 驿站配置
     */
    private boolean place;

    /**
     * 短信模板
     */
    @SerializedName("sms_temp")
    private boolean smsTemp;

    /**
     * Read from "third_temp". Like the other flags, it defaults to false when the key is absent.
     */
    @SerializedName("third_temp")
    private boolean thirdTemp;

    public SendConfigCheckEntity() {
    }

    public boolean isCallTemp() {
        return callTemp;
    }

    public boolean isPlace() {
        return place;
    }

    public boolean isSmsTemp() {
        return smsTemp;
    }

    public boolean isThirdTemp() {
        return thirdTemp;
    }

    public void setCallTemp(boolean callTemp) {
        this.callTemp = callTemp;
    }

    public void setPlace(boolean place) {
        this.place = place;
    }

    public void setSmsTemp(boolean smsTemp) {
        this.smsTemp = smsTemp;
    }

    public void setThirdTemp(boolean thirdTemp) {
        this.thirdTemp = thirdTemp;
    }
}
