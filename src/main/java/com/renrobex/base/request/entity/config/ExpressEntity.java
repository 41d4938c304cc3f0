/*
 * Describes one courier choice by id, name and matching regex, with a transient check flag for
 * selection lists, and maps the name to a drawable icon. It travels between components as a
 * Parcelable that holds id, name and regex in that order. The check flag is not written to the
 * Parcel.
 */
package com.renrobex.base.request.entity.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renrobex.base.R;

public class ExpressEntity implements Parcelable {
    /**
     * These shared entries are static and built without a regex. Their setters still work, so
     * changing the name or check flag on one of them changes it for every caller.
     */
    public static ExpressEntity DEFAULT = new ExpressEntity(255, "小扁担");
    public static ExpressEntity AUTO = new ExpressEntity(0, "自动识别");
    /**
     * id : 9
     * name : 中通快递
     * regex : ^(728|735|736|738|75796|75797|309166|400549|510988|572742)[0-9]{10}
     */

    private int id;
    private String name;
    private String regex;
    /**
     * transient keeps this flag out of Gson output, and writeToParcel skips it, so a rebuilt copy
     * always starts unchecked.
     */
    private transient boolean isCheck;

    public ExpressEntity() {
    }

    public ExpressEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ExpressEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        regex = in.readString();
    }

    public static final Creator<ExpressEntity> CREATOR = new Creator<ExpressEntity>() {
        @Override
        public ExpressEntity createFromParcel(Parcel in) {
            return new ExpressEntity(in);
        }

        @Override
        public ExpressEntity[] newArray(int size) {
            return new ExpressEntity[size];
        }
    };

    public int getIconResId() {
        // A null or empty name falls back to the default icon before the switch, which would
        // otherwise throw on a null string.
        if (TextUtils.isEmpty(name)) return R.drawable.icon_express_xbd;

        // Matches the exact name text, so any other name, including a known courier name with
        // extra spaces, reaches the default branch. For example, the name in AUTO picks the auto
        // icon, while the name in DEFAULT hits its own case, which shares the default icon.
        switch (name) {
            case "自动识别":
                return R.drawable.icon_express_auto;

            case "中通快递":
                return R.drawable.icon_express_zto;

            case "申通快递":
                return R.drawable.icon_express_sto;

            case "圆通快递":
                return R.drawable.icon_express_yt;

            case "韵达快递":
                return R.drawable.icon_express_yd;

            case "极兔快递":
                return R.drawable.icon_express_jitu;

            case "京东快递":
                return R.drawable.icon_express_jdl;

            case "顺丰快递":
                return R.drawable.icon_express_shunfeng;

            case "德邦快递":
                return R.drawable.icon_express_debang;

            case "邮政快递":
                return R.drawable.icon_express_yzkd;

            case "EMS":
                return R.drawable.icon_express_ems;

            case "小扁担":
            default:
                return R.drawable.icon_express_xbd;

        }
    }

    /**
     * The order must match the Parcel constructor: id, then name, then regex.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(regex);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegex() {
        return regex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }
}
