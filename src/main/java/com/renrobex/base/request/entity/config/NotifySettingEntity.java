/*
 * Gathers one set of notification choices: templates for calls, SMS and third-party SMS, a
 * position, three send types and an hourly send schedule. The class only stores references. It
 * checks nothing and links no field to another.
 */
package com.renrobex.base.request.entity.config;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.position.PositionEntity;
import com.renrobex.base.request.entity.template.TemplateEntity;

import java.io.Serializable;

public class NotifySettingEntity implements Serializable {

    /**
     * Each template field is independent of the others and may be null until it is set.
     */
    private TemplateEntity callTemplate;
    /**
     * 发送时段：各个位上都代表了某一个时间段
     * (例如，第一个数就代表0点-1点，第二个代表1-2点这样依次类推)，
     * 1代表需要发送，0代表不需要发送
     */
    private String deliverTime;
    private PositionEntity position;
    /**
     * Three separate send types are kept for the general, privacy and virtual cases, so setting
     * one leaves the other two unchanged.
     */
    private Enums.SendType sendType;
    private Enums.SendType sendTypePrivacy;
    private Enums.SendType sendTypeVirtual;
    private TemplateEntity smsTemplate;
    private TemplateEntity thirdSmsTemplate;

    public TemplateEntity getCallTemplate() {
        return callTemplate;
    }

    /**
     * Returned as stored. Nothing here checks its length or that each character is 0 or 1. For
     * example, a '1' at index 8 means sending in the 8-to-9 slot, and a '0' at index 23 turns off
     * the 23-to-24 slot.
     */
    public String getDeliverTime() {
        return deliverTime;
    }

    public PositionEntity getPosition() {
        return position;
    }

    public Enums.SendType getSendType() {
        return sendType;
    }

    public Enums.SendType getSendTypePrivacy() {
        return sendTypePrivacy;
    }

    public Enums.SendType getSendTypeVirtual() {
        return sendTypeVirtual;
    }

    public TemplateEntity getSmsTemplate() {
        return smsTemplate;
    }

    public TemplateEntity getThirdSmsTemplate() {
        return thirdSmsTemplate;
    }

    public void setCallTemplate(TemplateEntity callTemplate) {
        this.callTemplate = callTemplate;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setPosition(PositionEntity position) {
        this.position = position;
    }

    public void setSendType(Enums.SendType sendType) {
        this.sendType = sendType;
    }

    public void setSendTypePrivacy(Enums.SendType sendTypePrivacy) {
        this.sendTypePrivacy = sendTypePrivacy;
    }

    public void setSendTypeVirtual(Enums.SendType sendTypeVirtual) {
        this.sendTypeVirtual = sendTypeVirtual;
    }

    public void setSmsTemplate(TemplateEntity smsTemplate) {
        this.smsTemplate = smsTemplate;
    }

    public void setThirdSmsTemplate(TemplateEntity thirdSmsTemplate) {
        this.thirdSmsTemplate = thirdSmsTemplate;
    }
}
