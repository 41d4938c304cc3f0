/*
 * Holds four URL strings from a JSON response, mapped by Gson and carried between Android
 * components as a Parcelable. The parcel order is introduction, inviteUser, tutorial, weixinGzh,
 * the same as the declaration order. The Parcel constructor and writeToParcel must keep matching,
 * because values are read back by position and a mismatch silently swaps URLs.
 */
package com.renrobex.base.request.entity.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class UrlEntity implements Parcelable {
    /**
     * introduction and tutorial have no annotation, so Gson matches them by field name.
     */
    private String introduction;
    /**
     * Filled from the JSON key "invite_user".
     */
    @SerializedName(value = "invite_user")
    private String inviteUser;
    private String tutorial;
    /**
     * Filled from the JSON key "weixin_gzh".
     */
    @SerializedName(value = "weixin_gzh")
    private String weixinGzh;

    /**
     * Reads the four strings in the order writeToParcel writes them. Nulls pass through unchanged.
     */
    public UrlEntity(Parcel in) {
        introduction = in.readString();
        inviteUser = in.readString();
        tutorial = in.readString();
        weixinGzh = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(introduction);
        dest.writeString(inviteUser);
        dest.writeString(tutorial);
        dest.writeString(weixinGzh);
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getInviteUser() {
        return inviteUser;
    }

    public String getTutorial() {
        return tutorial;
    }

    public String getWeixinGzh() {
        return weixinGzh;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR, and createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<UrlEntity> CREATOR = new Creator<UrlEntity>() {
        @Override
        public UrlEntity createFromParcel(Parcel in) {
            return new UrlEntity(in);
        }

        @Override
        public UrlEntity[] newArray(int size) {
            return new UrlEntity[size];
        }
    };

    /**
     * Setters store the string unchecked, including null or an empty string.
     */
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setInviteUser(String inviteUser) {
        this.inviteUser = inviteUser;
    }

    public void setTutorial(String tutorial) {
        this.tutorial = tutorial;
    }

    public void setWeixinGzh(String weixinGzh) {
        this.weixinGzh = weixinGzh;
    }
}
