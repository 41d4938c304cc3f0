/*
 * Holds a login response whose token, user_info object and is_show_improve flag come from JSON.
 * The three transient local fields carry the login name, mobile number and password entered on
 * this device.
 */
package com.renrobex.base.request.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginEntity implements Serializable {

    /**
     * Has no annotation, so Gson matches it to the JSON key token by its field name.
     */
    private String token;
    @SerializedName("user_info")
    private UserInfoEntity userInfo;
    @SerializedName("is_show_improve")
    private boolean isShowImprove;
    /**
     * Transient, so Java serialization and Gson with its default settings both skip these fields.
     * They hold only the values set locally through the setters.
     */
    public transient String localLoginName;
    public transient String localMobile;
    public transient String localPwd;

    public String getLocalLoginName() {
        return localLoginName;
    }

    public void setLocalLoginName(String localLoginName) {
        this.localLoginName = localLoginName;
    }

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
