/*
 * Wraps a user_info JSON object as a UserInfoEntity, read through its single getter.
 */
package com.renrobex.base.request.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImproveEntity implements Serializable {

    @SerializedName("user_info")
    private UserInfoEntity userInfo;

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

}
