/*
 * Carries a title, a description and a link to share, passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * title, desc, link, because a Parcel is read back by position.
 */
package com.renrobex.base.request.entity.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ShareEntity implements Parcelable {

    private String title;
    private String desc;
    private String link;

    /**
     * Leaves all three fields null. writeString and readString pass null through a parcel
     * unchanged.
     */
    public ShareEntity(){}

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(link);
    }

    public ShareEntity(String title, String desc, String link) {
        this.title = title;
        this.desc = desc;
        this.link = link;
    }

    /**
     * Reads in the exact order writeToParcel wrote. Swapping two lines would silently swap those
     * values.
     */
    public ShareEntity(Parcel in) {
        title = in.readString();
        desc = in.readString();
        link = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances, so it must stay public,
     * static and final.
     */
    public static final Creator<ShareEntity> CREATOR = new Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel in) {
            return new ShareEntity(in);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
