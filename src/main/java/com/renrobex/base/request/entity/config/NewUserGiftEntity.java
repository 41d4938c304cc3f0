/*
 * Carries a new-user gift offer: a message, whether it can be taken, and a picture count. Gson
 * maps the keys can_take and picture_num onto the camel-case fields.
 */
package com.renrobex.base.request.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewUserGiftEntity implements Serializable {
    private String message;
    @SerializedName("can_take")
    private boolean canTake;
    @SerializedName("picture_num")
    private int pictureNum;

    public String getMessage() {
        return message;
    }

    public int getPictureNum() {
        return pictureNum;
    }

    /**
     * Returns false when can_take is absent, since the boolean field then keeps its default.
     */
    public boolean isCanTake() {
        return canTake;
    }

    public void setCanTake(boolean canTake) {
        this.canTake = canTake;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPictureNum(int pictureNum) {
        this.pictureNum = pictureNum;
    }
}
