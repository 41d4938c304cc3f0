/*
 * Holds two default signature settings, one for express and one for takeaway, and can travel both
 * as a Parcelable and as a Serializable. Parcel reading and writing run in the same order: express
 * first, then takeaway.
 */
package com.renrobex.base.request.entity.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.request.entity.sign.SignEntity;
import com.pelvaren.custom.utils.CompatUtils;

import java.io.Serializable;

public class DefaultSignEntity implements Parcelable, Serializable {
    /**
     * Gson maps default_express and default_takeaway onto these fields. Both fields are
     * SignEntity, so inside a Parcel only the order of reading tells them apart.
     */
    @SerializedName("default_express")
    private SignEntity defaultExpress;
    @SerializedName("default_takeaway")
    private SignEntity defaultTakeaway;

    /**
     * Must read defaultExpress before defaultTakeaway to match writeToParcel. Swapping the order
     * on either side would exchange the two signatures.
     */
    public DefaultSignEntity(Parcel in) {
        defaultExpress = CompatUtils.readParcelable(in, SignEntity.class);
        defaultTakeaway = CompatUtils.readParcelable(in, SignEntity.class);
    }

    public static final Creator<DefaultSignEntity> CREATOR = new Creator<DefaultSignEntity>() {
        @Override
        public DefaultSignEntity createFromParcel(Parcel in) {
            return new DefaultSignEntity(in);
        }

        @Override
        public DefaultSignEntity[] newArray(int size) {
            return new DefaultSignEntity[size];
        }
    };

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(defaultExpress, flags);
        dest.writeParcelable(defaultTakeaway, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SignEntity getDefaultExpress() {
        return defaultExpress;
    }

    public SignEntity getDefaultTakeaway() {
        return defaultTakeaway;
    }

    public void setDefaultExpress(SignEntity defaultExpress) {
        this.defaultExpress = defaultExpress;
    }

    public void setDefaultTakeaway(SignEntity defaultTakeaway) {
        this.defaultTakeaway = defaultTakeaway;
    }
}
