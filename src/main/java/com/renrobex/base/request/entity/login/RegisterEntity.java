/*
 * Holds a registration response with the same token, user_info and is_show_improve mapping as the
 * login response. It adds transient mobile and password fields that are set locally.
 */
package com.renrobex.base.request.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterEntity implements Serializable {

    private String token;
    @SerializedName("user_info")
    private UserInfoEntity userInfo;
    /**
     * Stays false when the JSON leaves the key out, because Gson leaves unmatched primitives at
     * their default.
     */
    @SerializedName("is_show_improve")
    private boolean isShowImprove;
    /**
     * Transient fields are left out of serialized output, so their values exist only in the live
     * object.
     */
    public transient String localMobile;
    public transient String localPwd;

    public String getLocalMobile() {
        return localMobile;
    }

    public void setLocalMobile(String localMobile) {
        this.localMobile = localMobile;
    }

    public String getLocalPwd() {
        return localPwd;
    }

    public void setLocalPwd(String localPwd) {
        this.localPwd = localPwd;
    }

    public String getToken() {
        return token;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setIsShowImprove(boolean isShowImprove) {
        this.isShowImprove = isShowImprove;
    }

    public boolean isIsShowImprove() {
        return isShowImprove;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }
}
