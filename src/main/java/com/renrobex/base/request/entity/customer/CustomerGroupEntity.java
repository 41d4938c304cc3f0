/*
 * Carries one customer group between Android components as a Parcelable, holding id, name, type
 * and member count. Parcel reads are positional, so writeToParcel and the Parcel constructor must
 * use the same order: id, name, count, type. CREATOR feeds that constructor. The check flag is
 * transient and is never written to the parcel, so an unparcelled group always starts unselected.
 */
package com.renrobex.base.request.entity.customer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 客户分组
 */
public class CustomerGroupEntity implements Parcelable {
    public static final Parcelable.Creator<CustomerGroupEntity> CREATOR = new Parcelable.Creator<CustomerGroupEntity>() {
        @Override
        public CustomerGroupEntity createFromParcel(Parcel in) {
            return new CustomerGroupEntity(in);
        }

        @Override
        public CustomerGroupEntity[] newArray(int size) {
            return new CustomerGroupEntity[size];
        }
    };
    /**
     * Count is written before type. Swapping them here without also swapping them in the Parcel
     * constructor would read the type value into count.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeInt(type);
    }

    private int id;
    private String name;
    private int type;
    private int count;
    private transient boolean isCheck;//选中标识

    public CustomerGroupEntity() {
    }

    /**
     * Count is left at 0 until setCount is called.
     */
    public CustomerGroupEntity(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    /**
     * The reads mirror the order in writeToParcel. Example: a group written as 5, "VIP", 12, 1 is
     * read back with count 12 and type 1.
     */
    public CustomerGroupEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.count = in.readInt();
        this.type = in.readInt();
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isTypeOne() {
        return type == 1;
    }

    public boolean isTypeZero() {
        return type == 0;
    }

    public void setCheck(boolean flag) {
        this.isCheck = flag;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

}
