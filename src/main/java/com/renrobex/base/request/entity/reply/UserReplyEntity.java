/*
 * Holds one reply thread summary parsed by Gson, covering parcel details, the latest reply and an
 * unread count. The display date is built lazily from lastReplyTime and cached in the date field.
 * getDate and formatLastReplyDate share that cache, so whichever runs first fills it. isRead turns
 * the unread count into a boolean.
 */
package com.renrobex.base.request.entity.reply;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.request.entity.send.PictureListItem;
import com.pelvaren.custom.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class UserReplyEntity implements Serializable {

    private String date;

    @SerializedName("express_name")
    private String expressName;
    private int id;

    /**
     * Null when the key is absent. Callers iterate it only after a null check.
     */
    @SerializedName("image_list")
    private List<PictureListItem> imageList;

    @SerializedName("last_reply_content")
    private String lastReplyContent;

    @SerializedName("last_reply_time")
    private long lastReplyTime;

    @SerializedName("phone_no")
    private String phoneNo;

    @SerializedName("pickup_code")
    private String pickupCode;

    @SerializedName("place_name")
    private String placeName;

    @SerializedName("send_user")
    private String sendUser;

    @SerializedName("sms_content")
    private String smsContent;

    @SerializedName("unread_reply_num")
    private int unreadReplyNum;

    @SerializedName("waybill_no")
    private String waybillNo;

    public UserReplyEntity() {
    }

    /**
     * Formats lastReplyTime with the pattern "yyyy-MM-dd HH:mm" only when the cache is null or
     * empty, then reuses the result. The method is synchronized, so two threads cannot both fill
     * the cache at once. setLastReplyTime does not clear the cache, so once it is filled, later
     * time changes do not show here.
     */
    public final synchronized String formatLastReplyDate() {
        if (TextUtils.isEmpty(date)) {
            date = TimeUtils.formatMillis(lastReplyTime, "yyyy-MM-dd HH:mm");
        }
        return date;
    }

    @NonNull
    public String getDate() {
        if (TextUtils.isEmpty(date)) {
            date = formatLastReplyDate();
        }
        return date;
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

    public String getLastReplyContent() {
        return lastReplyContent;
    }

    public long getLastReplyTime() {
        return lastReplyTime;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public int getUnreadReplyNum() {
        return unreadReplyNum;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    /**
     * Any count of zero or less means read. For example, 0 gives true and 3 gives false.
     */
    public boolean isRead() {
        return unreadReplyNum <= 0;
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

    public void setLastReplyContent(String lastReplyContent) {
        this.lastReplyContent = lastReplyContent;
    }

    public void setLastReplyTime(long lastReplyTime) {
        this.lastReplyTime = lastReplyTime;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setUnreadReplyNum(int unreadReplyNum) {
        this.unreadReplyNum = unreadReplyNum;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
