/*
 * Carries what is about to be sent: a top-level BigDecimal amount and an InfoDto that splits
 * counts and prices into normal, private and virtual-number parcels. All values come from the
 * server, and nothing here computes or cross-checks totals.
 */
package com.renrobex.base.request.entity.send;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 获取待发送件信息
 */
public class SendInfoEntity implements Serializable {

    /**
     * A separate value from InfoDto.totalPrice. The class does not relate the two.
     */
    private BigDecimal amount;

    /**
     * Null when the response has no "send_info" object. Callers must check it before reading any
     * count or price.
     */
    @SerializedName("send_info")
    private InfoDto sendInfo;

    public SendInfoEntity() {
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public InfoDto getSendInfo() {
        return sendInfo;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setSendInfo(InfoDto sendInfo) {
        this.sendInfo = sendInfo;
    }

    /**
     * Each category has an int count and a BigDecimal price, and totalNum and totalPrice are
     * stored as received. Missing counts stay 0 and missing prices stay null, so sums built by
     * callers must guard against null.
     */
    public static class InfoDto implements Serializable {


        /**
         * 普通件数量
         */
        @SerializedName("normal_num")
        private int normalNum;

        /**
         * 普通件价格
         */
        @SerializedName("normal_price")
        private BigDecimal normalPrice;

        /**
         * 私密件数量
         */
        @SerializedName("private_num")
        private int privateNum;

        /**
         * 私密件价格
         */
        @SerializedName("private_price")
        private BigDecimal privatePrice;

        /**
         * 发送总数量
         */
        @SerializedName("total_num")
        private int totalNum;

        /**
         * 总金额
         */
        @SerializedName("total_price")
        private BigDecimal totalPrice;

        /**
         * 虚拟号数量
         */
        @SerializedName("virtual_num")
        private int virtualNum;

        /**
         * 虚拟号价格
         */
        @SerializedName("virtual_price")
        private BigDecimal virtualPrice;

        public InfoDto() {
        }

        public int getNormalNum() {
            return normalNum;
        }

        public BigDecimal getNormalPrice() {
            return normalPrice;
        }

        public int getPrivateNum() {
            return privateNum;
        }

        public BigDecimal getPrivatePrice() {
            return privatePrice;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public int getVirtualNum() {
            return virtualNum;
        }

        public BigDecimal getVirtualPrice() {
            return virtualPrice;
        }

        public void setNormalNum(int normalNum) {
            this.normalNum = normalNum;
        }

        public void setNormalPrice(BigDecimal normalPrice) {
            this.normalPrice = normalPrice;
        }

        public void setPrivateNum(int privateNum) {
            this.privateNum = privateNum;
        }

        public void setPrivatePrice(BigDecimal privatePrice) {
            this.privatePrice = privatePrice;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setTotalPrice(BigDecimal totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setVirtualNum(int virtualNum) {
            this.virtualNum = virtualNum;
        }

        public void setVirtualPrice(BigDecimal virtualPrice) {
            this.virtualPrice = virtualPrice;
        }
    }
}
