/*
 * Describes one reward that can be exchanged for score: the score needed, descriptive texts, and
 * amounts such as an account sum, a picture count and a number of VIP days. Gson fills every field
 * from JSON. The int fields fall back to 0 when their keys are absent, which cannot be told apart
 * from a real 0.
 */
package com.renrobex.base.request.entity.welfare;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class WelfareRewardEntity implements Serializable {

    /**
     * BigDecimal keeps the amount exactly as sent, so 0.10 stays 0.10 instead of passing through a
     * binary double; the field stays null if the key is absent.
     */
    @SerializedName("account_amount")
    private BigDecimal accountAmount;
    @SerializedName("exchange_desc")
    private String exchangeDesc;
    private int id;
    @SerializedName("need_score")
    private int needScore;
    @SerializedName("picture_num")
    private int pictureNum;
    @SerializedName("scan_dial_vip_day")
    private int scanDialVipDay;
    @SerializedName("score_desc")
    private String scoreDesc;
    /**
     * Read from the unannotated key "type"; it is a plain int with no mapping to meanings in this
     * class.
     */
    private int type;

    public BigDecimal getAccountAmount() {
        return accountAmount;
    }

    public String getExchangeDesc() {
        return exchangeDesc;
    }

    public int getId() {
        return id;
    }

    public int getNeedScore() {
        return needScore;
    }

    public int getPictureNum() {
        return pictureNum;
    }

    public int getScanDialVipDay() {
        return scanDialVipDay;
    }

    public String getScoreDesc() {
        return scoreDesc;
    }

    public int getType() {
        return type;
    }

    public void setAccountAmount(BigDecimal accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setExchangeDesc(String exchangeDesc) {
        this.exchangeDesc = exchangeDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeedScore(int needScore) {
        this.needScore = needScore;
    }

    public void setPictureNum(int pictureNum) {
        this.pictureNum = pictureNum;
    }

    public void setScanDialVipDay(int scanDialVipDay) {
        this.scanDialVipDay = scanDialVipDay;
    }

    public void setScoreDesc(String scoreDesc) {
        this.scoreDesc = scoreDesc;
    }

    public void setType(int type) {
        this.type = type;
    }
}
