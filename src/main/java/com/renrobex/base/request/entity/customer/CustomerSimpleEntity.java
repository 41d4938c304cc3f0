/*
 * Holds only a customer's nickname and phone number under the JSON keys nickname and phone_no, for
 * Gson and Java serialization. The empty constructor allows reflective creation, and the other
 * constructor sets both fields at once.
 */
package com.renrobex.base.request.entity.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerSimpleEntity implements Serializable {
    @SerializedName("nickname")
    private String nickName;

    @SerializedName("phone_no")
    private String mobile;

    public CustomerSimpleEntity() {
    }

    public CustomerSimpleEntity(String nickName, String mobile) {
        this.nickName = nickName;
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
