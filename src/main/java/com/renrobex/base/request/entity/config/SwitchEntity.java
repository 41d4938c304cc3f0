/*
 * Holds user settings as int values, which Gson parses from snake_case JSON keys and which travel
 * between Android components as a Parcelable. Every setting is a plain int with a getter and a
 * setter. The class itself gives the values no meaning beyond storing them. The parcel order
 * differs from the declaration order, so the Parcel constructor and writeToParcel must list the
 * fifteen fields in exactly the same sequence. Any mismatch does not fail; it silently hands one
 * setting's value to another. When adding a setting, add the annotated field, add the accessors,
 * and insert the read and the write at the same position in both methods.
 */
package com.renrobex.base.request.entity.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 设置项
 */
public class SwitchEntity implements Serializable, Parcelable {

    @SerializedName(value = "virtual_send_voice_when_input_phone")
    private int virtualSendVoiceWhenInputPhone;

    @SerializedName(value = "virtual_send_pickup_code")
    private int virtualSendPickupCode;

    @SerializedName(value = "virtual_send_auto_shoot")
    private int virtualSendAutoShoot;

    @SerializedName(value = "shoot_pickup_tag")
    private int shootPickupTag;

    @SerializedName(value = "shoot_pickup_confirm")
    private int shootPickupConfirm;

    @SerializedName(value = "voice_when_input_phone")
    private int voiceWhenInputPhone;

    @SerializedName(value = "close_message_push")
    private int closeMessagePush;

    @SerializedName(value = "scan_dial_scan_phone_auto_call")
    private int scanDialScanPhoneAutoCall;

    @SerializedName(value = "scan_dial_auto_shoot")
    private int scanDialAutoShoot;

    @SerializedName(value = "scan_dial_speak_phone_auto_call")
    private int scanDialSpeakPhoneAutoCall;

    @SerializedName(value = "close_send_billing_reminder")
    private int closeSendBillingReminder;

    @SerializedName(value = "private_mobile_match_customer")
    private int privateMobileMatchCustomer;

    /**
     * Unlike the others, this field name uses snake_case. The annotation fixes the JSON key, and
     * the accessors use the camel-case name ShootPickupShootDelay, so the field name matters only
     * inside this class.
     */
    @SerializedName(value = "shoot_pickup_shoot_delay")
    private int shoot_pickup_shoot_delay;

    @SerializedName(value = "private_send_auto_shoot")
    private int privateSendAutoShoot;

    @SerializedName(value = "shoot_pick_meal_voice_when_input_phone")
    private int shootPickMealVoiceWhenInputPhone;

    /**
     * Reads fifteen ints in the order writeToParcel writes them. For example, the first int in the
     * parcel becomes virtualSendAutoShoot and the fifteenth becomes shoot_pickup_shoot_delay.
     * Reading fewer or more ints than were written misaligns everything after that point.
     */
    public SwitchEntity(Parcel in) {
        virtualSendAutoShoot = in.readInt();
        privateSendAutoShoot = in.readInt();
        scanDialAutoShoot = in.readInt();
        voiceWhenInputPhone = in.readInt();
        scanDialScanPhoneAutoCall = in.readInt();
        scanDialSpeakPhoneAutoCall = in.readInt();
        shootPickupConfirm = in.readInt();
        virtualSendPickupCode = in.readInt();
        closeMessagePush = in.readInt();
        virtualSendVoiceWhenInputPhone = in.readInt();
        shootPickupTag = in.readInt();
        shootPickMealVoiceWhenInputPhone = in.readInt();
        closeSendBillingReminder = in.readInt();
        privateMobileMatchCustomer = in.readInt();
        shoot_pickup_shoot_delay = in.readInt();

    }

    /**
     * Mirrors the constructor above, field for field. flags is not used.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(virtualSendAutoShoot);
        dest.writeInt(privateSendAutoShoot);
        dest.writeInt(scanDialAutoShoot);
        dest.writeInt(voiceWhenInputPhone);
        dest.writeInt(scanDialScanPhoneAutoCall);
        dest.writeInt(scanDialSpeakPhoneAutoCall);
        dest.writeInt(shootPickupConfirm);
        dest.writeInt(virtualSendPickupCode);
        dest.writeInt(closeMessagePush);
        dest.writeInt(virtualSendVoiceWhenInputPhone);
        dest.writeInt(shootPickupTag);
        dest.writeInt(shootPickMealVoiceWhenInputPhone);
        dest.writeInt(closeSendBillingReminder);
        dest.writeInt(privateMobileMatchCustomer);
        dest.writeInt(shoot_pickup_shoot_delay);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances. createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<SwitchEntity> CREATOR = new Creator<SwitchEntity>() {
        @Override
        public SwitchEntity createFromParcel(Parcel in) {
            return new SwitchEntity(in);
        }

        @Override
        public SwitchEntity[] newArray(int size) {
            return new SwitchEntity[size];
        }
    };

    public int getCloseMessagePush() {
        return closeMessagePush;
    }

    public int getCloseSendBillingReminder() {
        return closeSendBillingReminder;
    }

    public int getPrivateMobileMatchCustomer() {
        return privateMobileMatchCustomer;
    }

    public int getPrivateSendAutoShoot() {
        return privateSendAutoShoot;
    }

    public int getScanDialAutoShoot() {
        return scanDialAutoShoot;
    }

    public int getScanDialScanPhoneAutoCall() {
        return scanDialScanPhoneAutoCall;
    }

    public int getScanDialSpeakPhoneAutoCall() {
        return scanDialSpeakPhoneAutoCall;
    }

    public int getShootPickMealVoiceWhenInputPhone() {
        return shootPickMealVoiceWhenInputPhone;
    }

    public int getShootPickupConfirm() {
        return shootPickupConfirm;
    }

    /**
     * Returns the snake_case field under a camel-case accessor name.
     */
    public int getShootPickupShootDelay() {
        return shoot_pickup_shoot_delay;
    }

    public int getShootPickupTag() {
        return shootPickupTag;
    }

    public int getVirtualSendAutoShoot() {
        return virtualSendAutoShoot;
    }

    public int getVirtualSendPickupCode() {
        return virtualSendPickupCode;
    }

    public int getVirtualSendVoiceWhenInputPhone() {
        return virtualSendVoiceWhenInputPhone;
    }

    public int getVoiceWhenInputPhone() {
        return voiceWhenInputPhone;
    }

    /**
     * Setters store any int unchecked, including negatives. Only writeToParcel or a later
     * serialization carries the change onward.
     */
    public void setCloseMessagePush(int closeMessagePush) {
        this.closeMessagePush = closeMessagePush;
    }

    public void setCloseSendBillingReminder(int closeSendBillingReminder) {
        this.closeSendBillingReminder = closeSendBillingReminder;
    }

    public void setPrivateMobileMatchCustomer(int privateMobileMatchCustomer) {
        this.privateMobileMatchCustomer = privateMobileMatchCustomer;
    }

    public void setPrivateSendAutoShoot(int privateSendAutoShoot) {
        this.privateSendAutoShoot = privateSendAutoShoot;
    }

    public void setScanDialAutoShoot(int scanDialAutoShoot) {
        this.scanDialAutoShoot = scanDialAutoShoot;
    }

    public void setScanDialScanPhoneAutoCall(int scanDialScanPhoneAutoCall) {
        this.scanDialScanPhoneAutoCall = scanDialScanPhoneAutoCall;
    }

    public void setScanDialSpeakPhoneAutoCall(int scanDialSpeakPhoneAutoCall) {
        this.scanDialSpeakPhoneAutoCall = scanDialSpeakPhoneAutoCall;
    }

    public void setShootPickMealVoiceWhenInputPhone(int shootPickMealVoiceWhenInputPhone) {
        this.shootPickMealVoiceWhenInputPhone = shootPickMealVoiceWhenInputPhone;
    }

    public void setShootPickupConfirm(int shootPickupConfirm) {
        this.shootPickupConfirm = shootPickupConfirm;
    }

    /**
     * The parameter name differs from the field it writes, shoot_pickup_shoot_delay.
     */
    public void setShootPickupShootDelay(int shootPickupShootDelay) {
        this.shoot_pickup_shoot_delay = shootPickupShootDelay;
    }

    public void setShootPickupTag(int shootPickupTag) {
        this.shootPickupTag = shootPickupTag;
    }

    public void setVirtualSendAutoShoot(int virtualSendAutoShoot) {
        this.virtualSendAutoShoot = virtualSendAutoShoot;
    }

    public void setVirtualSendPickupCode(int virtualSendPickupCode) {
        this.virtualSendPickupCode = virtualSendPickupCode;
    }

    public void setVirtualSendVoiceWhenInputPhone(int virtualSendVoiceWhenInputPhone) {
        this.virtualSendVoiceWhenInputPhone = virtualSendVoiceWhenInputPhone;
    }

    public void setVoiceWhenInputPhone(int voiceWhenInputPhone) {
        this.voiceWhenInputPhone = voiceWhenInputPhone;
    }
}
