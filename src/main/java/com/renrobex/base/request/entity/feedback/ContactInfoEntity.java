/*
 * Carries contact details for a corporation. Gson fills it from JSON through the snake_case keys,
 * and Android components pass it to each other as a Parcelable. The parcel constructor and
 * writeToParcel handle the six strings in one fixed order, and CREATOR is the hook the platform
 * uses to rebuild an instance from a parcel.
 */
package com.renrobex.base.request.entity.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactInfoEntity implements Serializable, Parcelable {

    @SerializedName("corp_id")
    private String corpId;
    @SerializedName("customer_service_mobile")
    private String customerServiceMobile;
    @SerializedName("technology_mobile")
    private String technologyMobile;
    @SerializedName("customer_service_url")
    private String customerServiceUrl;
    @SerializedName("qrcode_url")
    private String qrcodeUrl;
    @SerializedName("wechat_id")
    private String wechatId;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * alone shifts every value into the wrong field.
     */
    public ContactInfoEntity(Parcel in) {
        corpId = in.readString();
        customerServiceMobile = in.readString();
        technologyMobile = in.readString();
        customerServiceUrl = in.readString();
        qrcodeUrl = in.readString();
        wechatId = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Any field added later must be written here and read in the parcel constructor at the
        // same position.
        dest.writeString(corpId);
        dest.writeString(customerServiceMobile);
        dest.writeString(technologyMobile);
        dest.writeString(customerServiceUrl);
        dest.writeString(qrcodeUrl);
        dest.writeString(wechatId);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String getCorpId() {
        return corpId;
    }

    public String getCustomerServiceMobile() {
        return customerServiceMobile;
    }


    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getTechnologyMobile() {
        return technologyMobile;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setCustomerServiceMobile(String customerServiceMobile) {
        this.customerServiceMobile = customerServiceMobile;
    }

    public void setCustomerServiceUrl(String customerServiceUrl) {
        this.customerServiceUrl = customerServiceUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setTechnologyMobile(String technologyMobile) {
        this.technologyMobile = technologyMobile;
    }

    /**
     * The platform looks up this static field by name to rebuild instances from a parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator<ContactInfoEntity> CREATOR = new Creator<ContactInfoEntity>() {
        @Override
        public ContactInfoEntity createFromParcel(Parcel in) {
            return new ContactInfoEntity(in);
        }

        @Override
        public ContactInfoEntity[] newArray(int size) {
            return new ContactInfoEntity[size];
        }
    };
}
