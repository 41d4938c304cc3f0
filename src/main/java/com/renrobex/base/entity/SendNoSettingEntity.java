/*
 * Carries a send-number setting, made of a mode code, an optional shelf and layer, and the number,
 * and can be passed as a Parcelable or written with Java serialization. Shelf and layer are joined
 * into one two-level string, either raw for use as a value or with a placeholder for empty parts
 * when shown.
 */
package com.renrobex.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renrobex.base.constant.Enums;

import java.io.Serializable;

public class SendNoSettingEntity implements Serializable, Parcelable {

    private int mode; // 单号设置模式
    private String shelfNo; // 货架号
    private String layerNo; //层号
    private String number; // 单号

    public SendNoSettingEntity() {

    }

    public String getTwoLevelShelfNo() {
        if (TextUtils.isEmpty(shelfNo) && TextUtils.isEmpty(layerNo)) {
            return "";
        }

        // Example: shelf "A" with layer "3" gives "A3", and an empty shelf with layer "3" gives
        // "3".
        return (TextUtils.isEmpty(shelfNo) ? "" : shelfNo)
                + (TextUtils.isEmpty(layerNo) ? "" : layerNo);
    }

    public String getTwoLevelShelfNoDisplay() {
        if (TextUtils.isEmpty(shelfNo) && TextUtils.isEmpty(layerNo)) {
            return "";
        }

        // Each empty part becomes the literal "无-", so shelf "A" with no layer shows "A无-". When
        // both parts are empty the result is still an empty string, not two placeholders.
        return (TextUtils.isEmpty(shelfNo) ? "无-" : shelfNo)
                + (TextUtils.isEmpty(layerNo) ? "无-" : layerNo);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeString(shelfNo);
        dest.writeString(number);
        dest.writeString(layerNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SendNoSettingEntity> CREATOR = new Parcelable.Creator<SendNoSettingEntity>() {

        @Override
        public SendNoSettingEntity createFromParcel(Parcel in) {
            return new SendNoSettingEntity(in);
        }

        @Override
        public SendNoSettingEntity[] newArray(int size) {
            return new SendNoSettingEntity[size];
        }
    };

    public SendNoSettingEntity(Parcel in) {
        this.mode = in.readInt();
        this.shelfNo = in.readString();
        this.number = in.readString();
        this.layerNo = in.readString();
    }

    public String getLayerNo() {
        return layerNo;
    }

    public Enums.SendNoMode getMode() {
        return Enums.SendNoMode.modeOf(mode);
    }

    /**
     * Unlike the shelf and layer getters, this one never returns null: an unset number reads as an
     * empty string.
     */
    public String getNumber() {
        return number == null ? "" : number;
    }

    public String getShelfNo() {
        return shelfNo;
    }

    public void setLayerNo(String layerNo) {
        this.layerNo = layerNo;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setShelfNo(String shelfNo) {
        this.shelfNo = shelfNo;
    }
}
