package com.renrobex.base.request.entity.photo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.custom.widget.imageviewer.model.PagerItem;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class PhotoRecordEntity implements Serializable {
    private int count;
    private List<PhotoDto> list;

    public boolean isLastPage(int pageSize) {
        return getList() == null || list.size() < pageSize;
    }

    public int getCount() {
        return count;
    }

    public List<PhotoDto> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<PhotoDto> list) {
        this.list = list;
    }

    /**
     * 列表中的图片
     */
    public static class PictureListItem implements Serializable {
        private int source; // 来源
        private String path;
        private String name;
        private String url;
        @SerializedName("is_index")
        private int isIndex; // 是否是索引大图 1 是
        @SerializedName("phone_no")
        private String phoneNo; // 手机号码
        @SerializedName("waybill_no")
        private String waybillNo; // 快递单号
        @SerializedName("express_id")
        private int expressId; // 快递编码
        @SerializedName("express_name")
        private String expressName; // 快递公司名称
        @SerializedName("shoot_time")
        private long shootTime; // 拍摄时间
        @SerializedName("shoot_user")
        private String shootUser; // 拍摄人

        // 本地字段：是否是最新本地图片
        private boolean isNew;
        private String localPath;

        private boolean isContinue;

        public PictureListItem(boolean isContinue) {
            this.isContinue = isContinue;
        }

        public PictureListItem(boolean isNew, String localPath, String ossUrl) {
            this.isNew = isNew;
            this.localPath = localPath;
            this.url = ossUrl;
        }

        public PictureListItem() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof PictureListItem)) return false;
            PictureListItem item = (PictureListItem) obj;
            return Objects.equals(url, item.url) && Objects.equals(name, item.name);
        }

        public int getExpressId() {
            return expressId;
        }

        public String getExpressName() {
            return expressName;
        }

        public int getIsIndex() {
            return isIndex;
        }

        public String getLocalPath() {
            return localPath;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public long getShootTime() {
            return shootTime;
        }

        public String getShootUser() {
            return shootUser;
        }

        public int getSource() {
            return source;
        }

        public String getUrl() {
            return url;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, url);
        }

        public boolean isContinue() {
            return isContinue;
        }

        public boolean isIndexImage() {
            return isIndex == 1;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setExpressId(int expressId) {
            this.expressId = expressId;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setIsIndex(int isIndex) {
            this.isIndex = isIndex;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setShootTime(long shootTime) {
            this.shootTime = shootTime;
        }

        public void setShootUser(String shootUser) {
            this.shootUser = shootUser;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        @NonNull
        @Override
        public String toString() {
            return "PictureListItem{" +
                    "source=" + source +
                    ", path='" + path + '\'' +
                    ", name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    ", isIndex=" + isIndex +
                    ", phoneNo='" + phoneNo + '\'' +
                    ", waybillNo='" + waybillNo + '\'' +
                    ", expressId=" + expressId +
                    ", expressName='" + expressName + '\'' +
                    ", shootTime=" + shootTime +
                    ", shootUser='" + shootUser + '\'' +
                    '}';
        }
    }

    public static class PhotoDto extends PagerItem implements Serializable {
        @SerializedName("express_id")
        private int expressId; // 快递公司id
        @SerializedName("express_name")
        private String expressName; // 快递公司名称
        private String tag; // 快递标签
        @SerializedName("phone_no")
        private String phoneNo; // 手机号码
        @SerializedName("phone_no2")
        private String phoneNo2; // 手机号码2
        private int source; // 来源
        @SerializedName("waybill_no")
        private String waybillNo; // 快递单号
        @SerializedName("shoot_time")
        private long shootTime; // 拍摄时间
        @SerializedName("shoot_user")
        private String shootUser; // 拍摄人
        @SerializedName("image_list")
        private List<PictureListItem> imageList; // 图片列表
        @SerializedName("day_record_num")
        private long dayRecordNum; // 当日照片数量
        @SerializedName("delivery_brand")
        private String deliveryBrand; // 快递品牌
        @SerializedName("index_name")
        private String indexName; // 索引名称
        private String date; // 日期

        public final synchronized String formatDate() {
            if (TextUtils.isEmpty(date)) {
                date = TimeUtils.formatMillis(shootTime, "MM月dd日");
            }
            return date;
        }

        @NonNull
        public String getDate() {
            if (TextUtils.isEmpty(date)) {
                date = formatDate();
            }
            return date;
        }

        @Override
        public int getImageCount() {
            return (imageList == null || imageList.isEmpty()) ? 0 : imageList.size();
        }

        @Override
        public String getImagePath(int index) {
            PictureListItem item = imageList.get(index);
            return AndroidFileUtils.getFilePath(BaseApplication.getAppContext(), "uploading", item.getName(), false);
        }

        public long getDayRecordNum() {
            return dayRecordNum;
        }

        public String getDeliveryBrand() {
            return deliveryBrand;
        }

        public int getExpressId() {
            return expressId;
        }

        public String getExpressName() {
            return expressName;
        }

        public List<PictureListItem> getImageList() {
            return imageList;
        }

        @Override
        public String getImageUrl(int index) {
            return imageList.get(index).getUrl();
        }

        public String getIndexName() {
            return indexName;
        }

        public String getMobile2Desc() {
            return TextUtils.isEmpty(phoneNo2) || phoneNo2.length() == 11 ? "手机号：" : "虚拟号：";
        }

        public String getMobileDesc() {
            return TextUtils.isEmpty(phoneNo) || phoneNo.length() == 11 ? "手机号：" : "虚拟号：";
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getPhoneNo2() {
            return phoneNo2;
        }

        public long getShootTime() {
            return shootTime;
        }

        public String getShootUser() {
            return shootUser;
        }

        public int getSource() {
            return source;
        }

        public String getTag() {
            return tag;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDayRecordNum(long dayRecordNum) {
            this.dayRecordNum = dayRecordNum;
        }

        public void setExpressId(int expressId) {
            this.expressId = expressId;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setImageList(List<PictureListItem> imageList) {
            this.imageList = imageList;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public void setShootTime(long shootTime) {
            this.shootTime = shootTime;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }
}
