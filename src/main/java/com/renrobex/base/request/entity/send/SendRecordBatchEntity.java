/*
 * Holds one send-record batch parsed by Gson: its creation time, place and phone and
 * virtual-number counts. It adds a month-day label built lazily from createTime. getDate and
 * formatCreateDate share the cached date field, and the cache is filled once and then reused.
 */
package com.renrobex.base.request.entity.send;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.pelvaren.custom.utils.TimeUtils;

import java.io.Serializable;

public class SendRecordBatchEntity implements Serializable {

    @SerializedName("create_time")
    private long createTime;

    /**
     * 根据createTime格式化的文字
     */
    private String date;
    private int id;

    @SerializedName("phone_num")
    private int phoneNum;

    @SerializedName("place_id")
    private int placeId;

    @SerializedName("place_name")
    private String placeName;

    @SerializedName("virtual_num")
    private int virtualNum;

    public SendRecordBatchEntity() {
    }

    /**
     * Formats createTime with "MM月dd日" only while date is null or empty. The method is
     * synchronized, so the cache is filled by one thread at a time. setCreateTime does not clear
     * date, so a later time change keeps the old label.
     */
    public final synchronized String formatCreateDate() {
        if (TextUtils.isEmpty(date)) {
            date = TimeUtils.formatMillis(createTime, "MM月dd日");
        }
        return date;
    }

    @NonNull
    public String getDate() {
        if (TextUtils.isEmpty(date)) {
            date = formatCreateDate();
        }
        return date;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getPhoneNum() {
        return phoneNum;
    }

    public int getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhoneNum(int phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }
}
