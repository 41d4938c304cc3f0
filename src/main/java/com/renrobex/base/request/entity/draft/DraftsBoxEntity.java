/*
 * Holds one draft-box record that Gson fills from snake_case JSON keys: the sender role, timing,
 * place, signature, three notification templates (third-party, SMS and call, each with an id, name
 * and content) and a list of recipients. getContent reads only the template ids and their text
 * fields to build a display summary, so the ids must be set before it is called. Each SendListItem
 * is one recipient with its images. It feeds two paths: toSendMap builds a request map, and
 * copyToDbEntity builds a local DataCollectionDbEntity. Both paths take per-image data from
 * PictureListItem. The selection flag on SendListItem is transient, so it never travels with the
 * record.
 */
package com.renrobex.base.request.entity.draft;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.other.MultiSelect;
import com.renrobex.base.utils.StorageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 草稿箱数据实体类.
 */
public class DraftsBoxEntity implements Serializable {

    private int id;
    private int type;
    private Enums.UserRoleType role;
    @SerializedName("scheduled_time")
    private long scheduledTime;
    @SerializedName("deliver_time")
    private String deliverTime;
    @SerializedName("total_num")
    private int totalNum;
    @SerializedName("normal_send_type")
    private Enums.SendType normalSendType;
    @SerializedName("place_id")
    private int placeId;
    @SerializedName("place_name")
    private String placeName;
    // 签名名称
    @SerializedName("sign_name")
    private String signName;
    @SerializedName("sign_id")
    private int signId;
    @SerializedName("remind_time")
    private long remindTime;
    @SerializedName("sms_temp_id")
    private int smsTempId;
    @SerializedName("third_temp_id")
    private int thirdTempId;
    @SerializedName("call_temp_id")
    private int callTempId;

    @SerializedName("third_temp_name")
    private String thirdTempName;
    @SerializedName("sms_temp_name")
    private String smsTempName;
    @SerializedName("call_temp_name")
    private String callTempName;

    @SerializedName("third_temp_content")
    private String thirdTempContent;
    @SerializedName("sms_temp_content")
    private String smsTempContent;
    @SerializedName("call_temp_content")
    private String callTempContent;

    /**
     * Unlike the other annotated fields, this key is camelCase, so the JSON must use exactly
     * "privateSendType" for Gson to fill the field.
     */
    @SerializedName("privateSendType")
    private Enums.SendType privateSendType;
    @SerializedName("virtual_send_type")
    private Enums.SendType virtualSendType;

    // 草稿箱的通知内容：显示时需要区分id
    public String getContent() {
        // The first %s takes the signature name and the second takes the template content, after
        // the "通知内容：" prefix. For example, signName "A" and content "B" give "通知内容：【A】B". A null
        // signName shows as "无" and null content shows as empty.
        String temp = "【%s】%s";
        // 1）此处只填充三方
        if (thirdTempId > 0 && smsTempId == 0 && callTempId == 0) {
            return String.format("通知内容：" + temp, signName != null ? signName : "无", thirdTempContent != null ? thirdTempContent : "");
        } else if (thirdTempId == 0 && smsTempId > 0 && callTempId == 0) {
            //2）只填充短信
            return String.format("通知内容：" + temp, signName != null ? signName : "无", smsTempContent != null ? smsTempContent : "");
        } else if (thirdTempId == 0 && smsTempId == 0 && callTempId > 0) {//3）只填充群拨
            return String.format("通知内容：" + temp, signName != null ? signName : "无", callTempContent != null ? callTempContent : "");
        } else {
            // 以下为填充两个或三个的省略样式
            if (thirdTempId > 0 && smsTempId > 0 && callTempId == 0) {//4）只填充三方与短信
                // Two types that share one template id collapse into a single signed line. For
                // example, thirdTempId 5 and smsTempId 5 show the SMS content. Different ids, such
                // as 5 and 7, instead list the two template names on separate lines, without the
                // signature or the content.
                if (thirdTempId == smsTempId) {
                    return String.format("通知内容：" + temp, signName != null ? signName : "无", smsTempContent != null ? smsTempContent : "");
                } else {
                    return String.format("三方内容：%s\n短信内容：%s", thirdTempName != null ? thirdTempName : "", smsTempName != null ? smsTempName : "");
                }
            }
            // Matching ids show the call content. Different ids list the third-party name over the
            // call name.
            if (thirdTempId > 0 && smsTempId == 0 && callTempId > 0) {//5）只填充三方与群拨
                if (thirdTempId == callTempId) {
                    return String.format("通知内容：" + temp, signName != null ? signName : "无", callTempContent != null ? callTempContent : "");
                } else {
                    return String.format("三方内容：%s\n群呼内容：%s", thirdTempName != null ? thirdTempName : "", callTempName != null ? callTempName : "");
                }
            }
            // Matching ids show the SMS content. Different ids list the SMS name over the call
            // name.
            if (thirdTempId == 0 && smsTempId > 0 && callTempId > 0) {//6）只填充短信与群拨
                if (smsTempId == callTempId) {
                    return String.format("通知内容：" + temp, signName != null ? signName : "无", smsTempContent != null ? smsTempContent : "");
                } else {
                    return String.format("短信内容：%s\n群呼内容：%s", smsTempName != null ? smsTempName : "", callTempName != null ? callTempName : "");
                }
            }
            // 7）末级，即都填充
            // 首先判断是否都是同一模板，则显示其中
            if (thirdTempId > 0 && smsTempId > 0 && callTempId > 0) {
                // The single signed line appears only when all three ids are equal. If just two
                // match, for example 5, 5 and 7, the code still lists all three names.
                if (thirdTempId == smsTempId && thirdTempId == callTempId) {
                    return String.format("通知内容：" + temp, signName != null ? signName : "无", smsTempContent != null ? smsTempContent : "");
                } else {
                    return String.format("三方内容：%s\n短信内容：%s\n群呼内容：%s",
                            thirdTempName != null ? thirdTempName : "",
                            smsTempName != null ? smsTempName : "",
                            callTempName != null ? callTempName : "");
                }
            }
        }
        // Reached only when all three ids are 0 or at least one id is negative, so callers get ""
        // rather than null.
        return "";
    }

    public String getCallTempContent() {
        return callTempContent;
    }

    public int getCallTempId() {
        return callTempId;
    }

    public String getCallTempName() {
        return callTempName;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public int getId() {
        return id;
    }

    public Enums.SendType getNormalSendType() {
        return normalSendType;
    }

    public int getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public Enums.SendType getPrivateSendType() {
        return privateSendType;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public Enums.UserRoleType getRole() {
        return role;
    }

    public long getScheduledTime() {
        return scheduledTime;
    }

    // 发送数据集
    @SerializedName("send_list")
    private List<SendListItem> sendList;

    /**
     * Returns the stored list itself, and it stays null when the JSON has no send_list key.
     */
    public List<SendListItem> getSendList() {
        return sendList;
    }

    public int getSignId() {
        return signId;
    }

    public String getSignName() {
        return signName;
    }

    public String getSmsTempContent() {
        return smsTempContent;
    }

    public int getSmsTempId() {
        return smsTempId;
    }

    public String getSmsTempName() {
        return smsTempName;
    }

    public String getThirdTempContent() {
        return thirdTempContent;
    }

    public int getThirdTempId() {
        return thirdTempId;
    }

    public String getThirdTempName() {
        return thirdTempName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getType() {
        return type;
    }

    public Enums.SendType getVirtualSendType() {
        return virtualSendType;
    }

    public void setCallTempContent(String callTempContent) {
        this.callTempContent = callTempContent;
    }

    public void setCallTempId(int callTempId) {
        this.callTempId = callTempId;
    }

    public void setCallTempName(String callTempName) {
        this.callTempName = callTempName;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNormalSendType(Enums.SendType normalSendType) {
        this.normalSendType = normalSendType;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPrivateSendType(Enums.SendType privateSendType) {
        this.privateSendType = privateSendType;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public void setRole(Enums.UserRoleType role) {
        this.role = role;
    }

    public void setScheduledTime(long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setSendList(List<SendListItem> sendList) {
        this.sendList = sendList;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public void setSmsTempContent(String smsTempContent) {
        this.smsTempContent = smsTempContent;
    }

    public void setSmsTempId(int smsTempId) {
        this.smsTempId = smsTempId;
    }

    public void setSmsTempName(String smsTempName) {
        this.smsTempName = smsTempName;
    }

    public void setThirdTempContent(String thirdTempContent) {
        this.thirdTempContent = thirdTempContent;
    }

    public void setThirdTempId(int thirdTempId) {
        this.thirdTempId = thirdTempId;
    }

    public void setThirdTempName(String thirdTempName) {
        this.thirdTempName = thirdTempName;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVirtualSendType(Enums.SendType virtualSendType) {
        this.virtualSendType = virtualSendType;
    }

    // 单个发送内容，里面包含电话、运单号、提货码、关联图片等
    public static class SendListItem implements Serializable, MultiSelect {
        /**
         * Images linked to this recipient. The list may be null, and both toSendMap and
         * copyToDbEntity check for that before iterating.
         */
        @SerializedName("image_list")
        private List<PictureListItem> imageList;
        @SerializedName("phone_no")
        private String phoneNo;
        @SerializedName("phone_type")
        private int phoneType;
        @SerializedName("waybill_no")
        private String waybillNo;
        @SerializedName("pickup_code")
        private String pickupCode;
        @SerializedName("shelf_no")
        private String shelfNo;
        // 重发提醒
        @SerializedName("resend_record_id")
        private int resendRecordId;

        /**
         * Builds a request map that holds only meaningful values: strings must be non-empty per
         * TextUtils.isEmpty and resendRecordId must be positive. For example, phoneNo "" and
         * waybillNo "X1" give just {"waybill_no": "X1"}. The map is newly created on each call.
         */
        public Map<String, Object> toSendMap() {
            Map<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(phoneNo)) {
                map.put("phone_no", phoneNo);
                // phone_type is sent only together with a non-empty phone_no. A recipient with no
                // phone drops both keys, even when phoneType is non-zero.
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
            if (resendRecordId > 0) {
                // A resendRecordId of 0 or below leaves the key out, so only positive ids mark a
                // resend.
                map.put("resend_record_id", resendRecordId);
            }
            // A null or empty image list omits the image_list key entirely, rather than sending an
            // empty array.
            if (imageList != null && !imageList.isEmpty()) {
                List<Map<String, String>> list = new ArrayList<>();
                for (PictureListItem bean : this.imageList) {
                    // Each image contributes its PictureListItem.toSendMap, so url is never part
                    // of the request.
                    list.add(bean.toSendMap());
                }
                map.put("image_list", list);
            }
            return map;
        }

        public List<PictureListItem> getImageList() {
            return imageList;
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

        public int getResendRecordId() {
            return resendRecordId;
        }

        public String getShelfNo() {
            return shelfNo;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setImageList(List<PictureListItem> imageList) {
            this.imageList = imageList;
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

        public void setResendRecordId(int resendRecordId) {
            this.resendRecordId = resendRecordId;
        }

        public void setShelfNo(String shelfNo) {
            this.shelfNo = shelfNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        // 复制为数据采集数据库实体（含图片数据）
        public DataCollectionDbEntity copyToDbEntity(int imageSource, int dataType, int boxId) {
            // The user id comes from StorageUtils at call time. boxId is stored as the position
            // id, and rid is fixed at -1L. Only the phone, waybill, pickup code, shelf and image
            // fields are copied from this item; resendRecordId is not.
            DataCollectionDbEntity dbEntity = new DataCollectionDbEntity();
            dbEntity.setImageSource(imageSource);
            dbEntity.setDataType(dataType);
            dbEntity.setUid(StorageUtils.getUserIdString());
            dbEntity.setPhoneNo(getPhoneNo());
            dbEntity.setPhoneType(getPhoneType());
            dbEntity.setWaybillNo(getWaybillNo());
            dbEntity.setPickupCode(getPickupCode());
            dbEntity.setShelfNo(getShelfNo());
            dbEntity.setPositionId(boxId);
            dbEntity.setRid(-1L);
            // A new random UUID is generated on every call, so copying the same item twice yields
            // two entities with different unique ids.
            dbEntity.setUniqueId(UUID.randomUUID().toString());
            // Starts as an empty list, so a null imageList on this item produces an entity with an
            // empty image list rather than null.
            final List<Map<String, String>> imageList = new ArrayList<>();
            if (this.imageList != null) {
                for (PictureListItem item : this.imageList) {
                    Map<String, String> data = new HashMap<>();
                    // Every image map takes the imageSource argument as a decimal string, not the
                    // image's own source field. Unlike toSendMap, it also includes the url.
                    data.put("source", imageSource + "");
                    data.put("path", item.getPath());
                    data.put("name", item.getName());
                    data.put("url", item.getUrl());
                    imageList.add(data);
                }
            }
            dbEntity.setImageList(imageList);
            return dbEntity;
        }

        /**
         * 是否选中.
         */
        public transient boolean checked;

        /**
         * The checked flag is transient, so Java deserialization resets it to false and Gson skips
         * it by default. Selection therefore lives only in memory.
         */
        @Override
        public boolean isCheck() {
            return checked;
        }

        @Override
        public void setCheck(boolean check) {
            this.checked = check;
        }
    }

    // 图片数据
    public static class PictureListItem implements Serializable {
        private String name;
        private String path;
        private int source;
        private String url;

        /**
         * Puts path, source (as a decimal string) and name into a new map, and leaves url out.
         * Null name or path values are stored as null entries, because HashMap accepts them.
         */
        public Map<String, String> toSendMap() {
            Map<String, String> map = new HashMap<>();
            map.put("path", path);
            map.put("source", source + "");
            map.put("name", name);
            return map;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public int getSource() {
            return source;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
