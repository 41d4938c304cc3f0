/*
 * One data-collection record: recipient phone, waybill number, pickup code, shelf number and a
 * list of image maps, stored in data_collection. It also has in-memory fields that Room ignores
 * (stepType, skipPhoto, number, isCheck, resendRecordId, uniqueId), which are lost when the row is
 * reloaded. imageList is stored through a TypeConverter that turns the list of maps into a single
 * string. getNumber builds the code to display from pickupCode and shelfNo unless a number was set
 * directly. toSendMap builds the upload payload, and isCheck/setCheck provide the MultiSelect
 * selection state.
 */
package com.renrobex.base.db.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.renrobex.base.other.MultiSelect;
import com.pelvaren.common.upload.db.converter.ConverterListMapStrToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据采集记录
 */
@Entity(tableName = "data_collection")
public class DataCollectionDbEntity implements Serializable, MultiSelect {

    //编号
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "rid")
    private long rid;

    //拍照方式
    @ColumnInfo(name = "image_source")
    private int imageSource;

    //数据类型
    @ColumnInfo(name = "data_type")
    private int dataType;

    //当前用户id
    @ColumnInfo(name = "uid")
    private String uid;

    //收件人电话
    @ColumnInfo(name = "phone_no")
    private String phoneNo;

    //收件人号码类型
    @ColumnInfo(name = "phone_type")
    private int phoneType;

    //运单号
    @ColumnInfo(name = "waybill_no")
    private String waybillNo;

    //取件码
    @ColumnInfo(name = "pickup_code")
    private String pickupCode;

    //货架号
    @ColumnInfo(name = "shelf_no")
    private String shelfNo;

    //图片信息
    @ColumnInfo(name = "image_list")
    @TypeConverters(ConverterListMapStrToString.class)
    private List<Map<String, String>> imageList;

    //用于重打功能
    @Ignore
    private int resendRecordId;

    /**
     * Not a column, so it is null on any entity read back from the table.
     */
    @Ignore
    private String uniqueId;

    //创建时间
    @ColumnInfo(name = "create_time")
    private long createTime;

    /**
     * defaultValue "0" must match the DEFAULT 0 in the 3→4 migration, because Room compares column
     * defaults in its schema check.
     */
    @ColumnInfo(name = "position_id", defaultValue = "0")
    private int positionId;//默认使用0，而不是null

    /*下列字段未存表*/
    @Ignore
    private int stepType;//拍照成功各类型提示
    @Ignore
    private boolean skipPhoto;// 是否跳过拍照步骤
    @Ignore
    private String number;// 显示的号码

    @Ignore
    private boolean isCheck;

    public long getCreateTime() {
        return createTime;
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * Returns the held list itself, so changes made by a caller show up in this entity.
     */
    public List<Map<String, String>> getImageList() {
        return imageList;
    }

    public int getImageSource() {
        return imageSource;
    }

    @Ignore
    public String getNumber() {
        // A number set through setNumber wins; otherwise the display code comes from pickupCode.
        // With pickupCode "A12-0034" and shelfNo "A12-" the result is "0034". With shelfNo null it
        // is "A12-0034". With shelfNo "B3-" the code does not start with the shelf, so the result
        // is "". An empty pickupCode also gives "".
        if (number == null) {
            if (!TextUtils.isEmpty(pickupCode)) {
                if (TextUtils.isEmpty(shelfNo)) {
                    return pickupCode;
                } else if (pickupCode.startsWith(shelfNo)) {
                    return pickupCode.substring(shelfNo.length());
                }
            }
            return "";
        }
        return number;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public int getPositionId() {
        return positionId;
    }

    public int getResendRecordId() {
        return resendRecordId;
    }

    public long getRid() {
        return rid;
    }

    public String getShelfNo() {
        // Returns "" for a null shelfNo so callers can skip null checks; the field itself can
        // still be null, and toString prints it as null.
        return shelfNo == null ? "" : shelfNo;
    }

    @Ignore
    public int getStepType() {
        return stepType;
    }

    public String getUid() {
        return uid;
    }

    @Ignore
    public String getUniqueId() {
        return uniqueId;
    }

    public String getWaybillNo() {
        return waybillNo;
    }


    @Override
    @Ignore
    public boolean isCheck() {
        return isCheck;
    }

    @Ignore
    public boolean isSkipPhoto() {
        return skipPhoto;
    }

    @Ignore
    public boolean needVoice() {
        // True only for stepType 1; any other value, including the default 0, means no voice.
        return stepType == 1;
    }

    @Override
    @Ignore
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setImageList(List<Map<String, String>> imageList) {
        this.imageList = imageList;
    }

    public void setImageSource(int imageSource) {
        this.imageSource = imageSource;
    }

    @Ignore
    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setResendRecordId(int resendRecordId) {
        this.resendRecordId = resendRecordId;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setShelfNo(String shelfNo) {
        this.shelfNo = shelfNo;
    }

    @Ignore
    public void setSkipPhoto(boolean skipPhoto) {
        this.skipPhoto = skipPhoto;
    }

    @Ignore
    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Ignore
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    @NonNull
    @Override
    @Ignore
    public String toString() {
        // Leaves out positionId and every in-memory field.
        return "DataCollectionDbEntity{" +
                "rid=" + rid +
                ", imageSource=" + imageSource +
                ", dataType=" + dataType +
                ", uid='" + uid + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", phoneType=" + phoneType +
                ", waybillNo='" + waybillNo + '\'' +
                ", pickupCode='" + pickupCode + '\'' +
                ", shelfNo='" + shelfNo + '\'' +
                ", imageList='" + imageList + '\'' +
                ", createTime=" + createTime +
                '}';
    }

    /**
     * 转换为提交到服务器上的map
     */
    @Ignore
    public Map<String, Object> toSendMap() {
        Map<String, Object> map = new HashMap<>();
        // phone_type is sent only along with a non-empty phone_no, never on its own.
        if (!TextUtils.isEmpty(phoneNo)) {
            map.put("phone_no", phoneNo);
            map.put("phone_type", phoneType);
        }
        if (!TextUtils.isEmpty(waybillNo)) {
            map.put("waybill_no", waybillNo);
        }
        if (!TextUtils.isEmpty(pickupCode)) {
            map.put("pickup_code", pickupCode);
        }
        if (!TextUtils.isEmpty(shelfNo)) {
            map.put("shelf_no", shelfNo);
        }
        // The default of 0, and any negative value, leaves resend_record_id out of the payload.
        if (resendRecordId > 0) {
            map.put("resend_record_id", resendRecordId);
        }
        if (imageList != null && !imageList.isEmpty()) {
            List<Map<String, String>> sendImageList = new ArrayList<>();
            for (Map<String, String> imageMap : imageList) {
                // Each image map is copied before "url" is removed, so the stored imageList keeps
                // its url entries.
                Map<String, String> sendImageMap = new HashMap<>(imageMap);
                sendImageMap.remove("url");
                sendImageList.add(sendImageMap);
            }
            map.put("image_list", sendImageList);
        }
        // With every field empty this returns an empty map, not null.
        return map;
    }
}
