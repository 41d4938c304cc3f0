/*
 * Holds one notification send record parsed by Gson from server JSON, with each annotated field
 * bound to the key in its @SerializedName. Besides plain accessors it derives three things: a
 * display date cached in date on first request, a display text chosen by which template ids are
 * set, and a parameter map built from the phone, waybill, pickup code, id and images. The
 * transient checked flag backs the MultiSelect selection state and is never sent to or read from
 * the server.
 */
package com.renrobex.base.request.entity.send;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.other.MultiSelect;
import com.pelvaren.custom.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every non-transient field takes part in Java serialization, so checked comes back false after a
 * serialize and deserialize round trip.
 */
public class SendRecordEntity implements Serializable, MultiSelect {
    @SerializedName("batch_id")
    private int batchId;
    @SerializedName("batch_record_num")
    private int batchRecordNum;
    @SerializedName("batch_user")
    private String batchUser;
    @SerializedName("call_bill")
    private int callBill;
    @SerializedName("call_content")
    private String callContent;
    @SerializedName("call_duration")
    private int callDuration;
    @SerializedName("call_guess_content")
    private String callGuessContent;
    @SerializedName("call_guess_type")
    private int callGuessType;
    @SerializedName("call_recording_url")
    private String callRecordingUrl;
    /**
     * Call, send and SMS status share the Enums.SendStatus type, so each channel carries its own
     * value of the same kind.
     */
    @SerializedName("call_status")
    private Enums.SendStatus callStatus;
    /**
     * Template id; getContent treats a value above zero as that channel being used and zero as
     * unused.
     */
    @SerializedName("call_temp_id")
    private int callTempId;

    /**
     * Source value for formatDate, passed to TimeUtils.formatMillis.
     */
    @SerializedName("create_time")
    private long createTime;
    private String date; // 普通的创建时间
    @SerializedName("express_id")
    private int expressId;
    @SerializedName("express_name")
    private String expressName;
    /**
     * Sent by toSendMap as resend_record_id only when above zero.
     */
    private int id;
    @SerializedName("image_list")
    private List<PictureListItem> imageList;
    @SerializedName("phone_no")
    private String phoneNo;
    /**
     * toSendMap reads this through getValue whenever phoneNo is non-empty, so it must be set along
     * with a phone number.
     */
    @SerializedName("phone_type")
    private Enums.PhoneType phoneType;
    @SerializedName("pickup_code")
    private String pickupCode; // 取货码
    @SerializedName("place_id")
    private int placeId;
    @SerializedName("place_name")
    private String placeName;
    @SerializedName("send_status")
    private Enums.SendStatus sendStatus;
    @SerializedName("send_status_desc")
    private String sendStatusDesc;
    @SerializedName("send_type")
    private Enums.SendType sendType;
    @SerializedName("sign_id")
    private int signId;
    @SerializedName("sign_name")
    private String signName;
    @SerializedName("sms_content")
    private String smsContent;
    @SerializedName("sms_status")
    private Enums.SendStatus smsStatus;
    @SerializedName("sms_temp_id")
    private int smsTempId;
    @SerializedName("waybill_no")
    private String waybillNo;
    // 以下字段为本地字段，不会从服务器返回，也不会发送到服务器

    public transient boolean checked;

    /**
     * Formats createTime as yyyy-MM-dd HH:mm only while date is empty and caches the text, so
     * later calls return the stored value unchanged; synchronized so concurrent callers do not
     * both format and write date.
     */
    public final synchronized String formatDate() {
        if (TextUtils.isEmpty(date)) {
            date = TimeUtils.formatMillis(createTime, "yyyy-MM-dd HH:mm");
        }
        return date;
    }

    /**
     * Both ids above zero and equal show the SMS version once; both above zero and different show
     * the two contents on separate labelled lines. Only SMS set shows sign and SMS content, only
     * call set shows sign and call content. Example: smsTempId 5, callTempId 0, signName null
     * gives 发送内容：【无】 followed by the SMS content. If neither id is above zero, or either is
     * negative, every branch is skipped and the empty string is returned.
     */
    public String getContent() {
        String content = "";
        if (smsTempId > 0 && callTempId == 0) {
            // A null sign name becomes 无 inside the brackets and null content becomes an empty
            // string, so the text never shows null.
            content = String.format("发送内容：【%s】%s", signName != null ? signName : "无", smsContent != null ? smsContent : "");
        } else if (smsTempId == 0 && callTempId > 0) {
            content = String.format("发送内容：【%s】%s", signName != null ? signName : "无", callContent != null ? callContent : "");
        } else if (smsTempId > 0 && callTempId > 0) {
            if (smsTempId == callTempId) {
                content = String.format("发送内容：【%s】%s", signName != null ? signName : "无", smsContent != null ? smsContent : "");
            } else {
                // This branch has no sign name; the newline puts each content on its own line.
                content = String.format("短信内容：%s\n群呼内容：%s", smsContent == null ? "" : smsContent, callContent != null ? callContent : "");
            }
        }
        return content;
    }

    /**
     * Delegates to formatDate, which repeats the empty check under its lock, so only one thread
     * writes the cached value.
     */
    @NonNull
    public String getDate() {
        if (TextUtils.isEmpty(date)) {
            date = formatDate();
        }
        return date;
    }

    /**
     * Adds only the filled fields: null or empty strings, ids of zero or below and null or empty
     * image lists add no key, so the map can be empty. Each image becomes its own map through
     * PictureListItem.toSendMap, kept in list order.
     */
    public Map<String, Object> toSendMap() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(phoneNo)) {
            map.put("phone_no", phoneNo);
            // phone_type is written only together with a phone number, as the enum's getValue
            // result.
            map.put("phone_type", phoneType.getValue());
        }
        if (!TextUtils.isEmpty(waybillNo)) {
            map.put("waybill_no", waybillNo);
        }
        if (!TextUtils.isEmpty(pickupCode)) {
            map.put("pickup_code", pickupCode);
        }
        if (id > 0) {
            map.put("resend_record_id", id);
        }
        if (imageList != null && !imageList.isEmpty()) {
            List<Map<String, Object>> imageMapList = new ArrayList<>();
            for (PictureListItem item : imageList) {
                imageMapList.add(item.toSendMap());
            }
            map.put("image_list", imageMapList);
        }
        return map;
    }

    public int getBatchId() {
        return batchId;
    }

    public int getBatchRecordNum() {
        return batchRecordNum;
    }

    public String getBatchUser() {
        return batchUser;
    }

    public int getCallBill() {
        return callBill;
    }

    public String getCallContent() {
        return callContent;
    }

    public int getCallDuration() {
        return callDuration;
    }

    public String getCallGuessContent() {
        return callGuessContent;
    }

    public int getCallGuessType() {
        return callGuessType;
    }

    public String getCallRecordingUrl() {
        return callRecordingUrl;
    }

    public Enums.SendStatus getCallStatus() {
        return callStatus;
    }

    public int getCallTempId() {
        return callTempId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getExpressId() {
        return expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public int getId() {
        return id;
    }

    public List<PictureListItem> getImageList() {
        return imageList;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public Enums.PhoneType getPhoneType() {
        return phoneType;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public int getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public Enums.SendStatus getSendStatus() {
        return sendStatus;
    }

    public String getSendStatusDesc() {
        return sendStatusDesc;
    }

    public Enums.SendType getSendType() {
        return sendType;
    }

    public int getSignId() {
        return signId;
    }

    public String getSignName() {
        return signName;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public Enums.SendStatus getSmsStatus() {
        return smsStatus;
    }

    public int getSmsTempId() {
        return smsTempId;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    /**
     * MultiSelect hook backed by the transient checked flag.
     */
    @Override
    public boolean isCheck() {
        return checked;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setBatchRecordNum(int batchRecordNum) {
        this.batchRecordNum = batchRecordNum;
    }

    public void setBatchUser(String batchUser) {
        this.batchUser = batchUser;
    }

    public void setCallBill(int callBill) {
        this.callBill = callBill;
    }

    public void setCallContent(String callContent) {
        this.callContent = callContent;
    }

    public void setCallDuration(int callDuration) {
        this.callDuration = callDuration;
    }

    public void setCallGuessContent(String callGuessContent) {
        this.callGuessContent = callGuessContent;
    }

    public void setCallGuessType(int callGuessType) {
        this.callGuessType = callGuessType;
    }

    public void setCallRecordingUrl(String callRecordingUrl) {
        this.callRecordingUrl = callRecordingUrl;
    }

    public void setCallStatus(Enums.SendStatus callStatus) {
        this.callStatus = callStatus;
    }

    public void setCallTempId(int callTempId) {
        this.callTempId = callTempId;
    }

    /**
     * The public checked field can also be written directly; both paths set the same flag.
     */
    @Override
    public void setCheck(boolean check) {
        this.checked = check;
    }

    /**
     * Does not clear date, so once formatDate has run it keeps returning text built from the
     * earlier value.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageList(List<PictureListItem> imageList) {
        this.imageList = imageList;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneType(Enums.PhoneType phoneType) {
        this.phoneType = phoneType;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setSendStatus(Enums.SendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSendStatusDesc(String sendStatusDesc) {
        this.sendStatusDesc = sendStatusDesc;
    }

    public void setSendType(Enums.SendType sendType) {
        this.sendType = sendType;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setSmsStatus(Enums.SendStatus smsStatus) {
        this.smsStatus = smsStatus;
    }

    public void setSmsTempId(int smsTempId) {
        this.smsTempId = smsTempId;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
