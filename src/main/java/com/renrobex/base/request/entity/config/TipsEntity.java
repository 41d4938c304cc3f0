/*
 * Holds five text strings from a JSON response, mapped by Gson and carried between Android
 * components as a Parcelable. The parcel order is recharge, accountDeletion, saveTemplate,
 * virtualCallBillDesc, shootPickMealBillDesc, which differs from the declaration order. The
 * constructor and writeToParcel must keep that exact sequence, because a parcel is read back by
 * position and a swap would silently exchange two texts.
 */
package com.renrobex.base.request.entity.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TipsEntity implements Parcelable {
    
    /**
     * No annotation, so Gson matches it by the field name "recharge".
     */
    private String recharge;
    @SerializedName(value = "save_template")
    private String saveTemplate;
    @SerializedName(value = "account_deletion")
    private String accountDeletion;
    @SerializedName(value = "virtual_call_bill_desc")
    private String virtualCallBillDesc;
    @SerializedName(value = "shoot_pick_meal_bill_desc")
    private String shootPickMealBillDesc;

    /**
     * Reads in the same order writeToParcel uses, not the declaration order. Note that
     * accountDeletion comes before saveTemplate.
     */
    public TipsEntity(Parcel in) {
        recharge = in.readString();
        accountDeletion = in.readString();
        saveTemplate = in.readString();
        virtualCallBillDesc = in.readString();
        shootPickMealBillDesc = in.readString();
    }

    /**
     * Any null string survives the round trip as null, because writeString and readString both
     * accept it.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(recharge);
        dest.writeString(accountDeletion);
        dest.writeString(saveTemplate);
        dest.writeString(virtualCallBillDesc);
        dest.writeString(shootPickMealBillDesc);
    }

    public String getAccountDeletion() {
        return accountDeletion;
    }

    public String getRecharge() {
        return recharge;
    }

    public String getSaveTemplate() {
        return saveTemplate;
    }

    /**
     * This field has a getter but no setter in this class, so only Gson or the Parcel constructor
     * sets it.
     */
    public String getShootPickMealBillDesc() {
        return shootPickMealBillDesc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<TipsEntity> CREATOR = new Creator<TipsEntity>() {
        @Override
        public TipsEntity createFromParcel(Parcel in) {
            return new TipsEntity(in);
        }

        @Override
        public TipsEntity[] newArray(int size) {
            return new TipsEntity[size];
        }
    };

    public String getVirtualCallBillDesc() {
        return virtualCallBillDesc;
    }

    /**
     * Setters accept null unchecked, and a null is carried through a parcel as null.
     */
    public void setAccountDeletion(String accountDeletion) {
        this.accountDeletion = accountDeletion;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public void setSaveTemplate(String saveTemplate) {
        this.saveTemplate = saveTemplate;
    }

    public void setVirtualCallBillDesc(String virtualCallBillDesc) {
        this.virtualCallBillDesc = virtualCallBillDesc;
    }
}
