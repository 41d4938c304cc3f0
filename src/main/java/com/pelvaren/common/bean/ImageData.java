/*
 * Carries one picture as a local file path, an uploaded address, or both, and either may be null;
 * it can also pass through a Parcel. The Parcel constructor must read the two strings in the same
 * order that writeToParcel writes them.
 */
package com.pelvaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * A picture known by its local file path and/or its uploaded OSS address.
 */
public class ImageData implements Parcelable {

    private String imagePath;
    private String imageOssUrl;

    public ImageData() {
    }

    public ImageData(@Nullable String imagePath) {
        this.imagePath = imagePath;
    }

    public ImageData(@Nullable String imagePath, @Nullable String imageOssUrl) {
        this.imagePath = imagePath;
        this.imageOssUrl = imageOssUrl;
    }

    /**
     * Reads imagePath and then imageOssUrl; changing the order here or in writeToParcel swaps the
     * fields.
     */
    protected ImageData(Parcel in) {
        imagePath = in.readString();
        imageOssUrl = in.readString();
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageOssUrl() {
        return imageOssUrl;
    }

    public void setImageOssUrl(String imageOssUrl) {
        this.imageOssUrl = imageOssUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeString(imageOssUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ImageData> CREATOR = new Creator<ImageData>() {
        @Override
        public ImageData createFromParcel(Parcel in) {
            return new ImageData(in);
        }

        @Override
        public ImageData[] newArray(int size) {
            return new ImageData[size];
        }
    };
}
