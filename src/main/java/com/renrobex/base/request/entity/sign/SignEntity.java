/*
 * Holds an SMS signature's id and name. It implements both Parcelable and Serializable, so it can
 * travel in an Intent either way. CREATOR rebuilds an instance from a Parcel through the Parcel
 * constructor, which has to read the fields in the order writeToParcel writes them.
 */
package com.renrobex.base.request.entity.sign;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * An SMS signature: id : 3, name : 小扁担. Passed between pages as a Parcelable or a Serializable.
 */
public class SignEntity implements Parcelable, Serializable {

    private int id;
    private String name;

    public SignEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The read order id, name must match writeToParcel.
     */
    public SignEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it unparcels the
     * class, so its name and modifiers must stay as they are.
     */
    public static final Creator<SignEntity> CREATOR = new Creator<SignEntity>() {
        @Override
        public SignEntity createFromParcel(Parcel in) {
            return new SignEntity(in);
        }

        @Override
        public SignEntity[] newArray(int size) {
            return new SignEntity[size];
        }
    };

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Written as an int, then a string that may be null, which is exactly what the Parcel
        // constructor reads back.
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
