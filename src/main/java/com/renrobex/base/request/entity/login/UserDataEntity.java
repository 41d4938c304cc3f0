package com.renrobex.base.request.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response of /api/user/info: holds only the "user_info" object, like ImproveEntity.
 */
public class UserDataEntity implements Serializable {

    @SerializedName("user_info")
    private UserInfoEntity userInfo;

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }
}
