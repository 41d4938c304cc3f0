/*
 * Groups upload settings from one JSON response: an int picture value, an optional record of a
 * repeated image, a decimal amount, and an OssAuthEntity holding the upload authorization. Java
 * serialization of an instance works only because every nested type here also implements
 * Serializable. A new field of a non-serializable type would make it throw at runtime.
 */
package com.renrobex.base.request.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class UploadConfigEntity implements Serializable {

    private int picture;
    /**
     * Filled from the JSON key "repeat_image". It stays null when that key is absent, so callers
     * must check for null before use.
     */
    @SerializedName("repeat_image")
    private RepeatImageData repeatImage;
    /**
     * BigDecimal keeps the parsed decimal exact, with no binary floating-point rounding. There is
     * no setter, so only deserialization sets it.
     */
    private BigDecimal amount;
    /**
     * Nested authorization object, parsed from the JSON key "config" by field name.
     */
    private OssAuthEntity config;

    public BigDecimal getAmount() {
        return amount;
    }

    public OssAuthEntity getConfig() {
        return config;
    }

    public int getPicture() {
        return picture;
    }

    public RepeatImageData getRepeatImage() {
        return repeatImage;
    }

    public void setConfig(OssAuthEntity config) {
        this.config = config;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public void setRepeatImage(RepeatImageData repeatImage) {
        this.repeatImage = repeatImage;
    }

    /**
     * One image record with a name, path, shoot time and URL. Only shootTime needs an annotation,
     * since the JSON key differs from the field name.
     */
    public static class RepeatImageData implements Serializable {
        private String name;
        private String path;
        @SerializedName("shoot_time")
        private long shootTime;
        private String url;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public long getShootTime() {
            return shootTime;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setShootTime(long shootTime) {
            this.shootTime = shootTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
