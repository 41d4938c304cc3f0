/*
 * Carries one config flag between Android components as a Parcelable. writeToParcel stores the
 * boolean as a single byte, and CREATOR rebuilds the object through the Parcel constructor, which
 * reads that byte back.
 */
package com.renrobex.base.request.entity.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * The "benefit" block of the client config: whether the welfare (福利) features are open.
 */
public class BenefitEntity implements Parcelable {

    private boolean enabled;

    public BenefitEntity(Parcel in) {
        // Any non-zero byte reads as true. writeToParcel only writes 1 or 0, so the flag
        // round-trips unchanged.
        enabled = in.readByte() != 0;
    }

    public static final Creator<BenefitEntity> CREATOR = new Creator<BenefitEntity>() {
        @Override
        public BenefitEntity createFromParcel(Parcel in) {
            return new BenefitEntity(in);
        }

        @Override
        public BenefitEntity[] newArray(int size) {
            return new BenefitEntity[size];
        }
    };

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
