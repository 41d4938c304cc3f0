/*
 * Holds a privacy flag and a phone number that Gson reads from JSON through the mapped snake_case
 * keys, with plain accessors for each.
 */
package com.renrobex.base.request.entity.express;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrivacyInfoEntity implements Serializable {

    /**
     * Stays false when the JSON leaves this key out.
     */
    @SerializedName("is_private")
    private boolean isPrivate;

    @SerializedName("phone_no") private String phoneNo;

    public String getPhoneNo() {
        return phoneNo;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }
}
