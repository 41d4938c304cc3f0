/*
 * Holds one page of usage bill query results as the server sends it: a count object with totals
 * and a list of per-date records. Gson fills both nested classes, using SerializedName to map the
 * snake_case total and net charge keys. Amounts are BigDecimal so decimal values stay exact.
 */
package com.renrobex.base.request.entity.usage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @description 用量详单-查询详单的列表数据
 */
public class UsageBillListEntity implements Serializable {

    /**
     * Null when the response carries no totals object, so callers must check before reading
     * totals.
     */
    private UsageTotalData count;
    private List<UsageBillRecordItem> list;

    public UsageTotalData getCount() {
        return count;
    }

    public void setCount(UsageTotalData count) {
        this.count = count;
    }

    public List<UsageBillRecordItem> getList() {
        return list;
    }

    public void setList(List<UsageBillRecordItem> list) {
        this.list = list;
    }

    /**
     * Static nested, so Gson or callers can create it without an outer UsageBillListEntity
     * instance.
     */
    public static class UsageTotalData implements Serializable {

        @SerializedName("total_charge")
        private BigDecimal totalCharge;
        @SerializedName("total_net_charge")
        private BigDecimal totalNetCharge;
        @SerializedName("total_refund")
        private BigDecimal totalRefund;

        public BigDecimal getTotalCharge() {
            return totalCharge;
        }

        public void setTotalCharge(BigDecimal totalCharge) {
            this.totalCharge = totalCharge;
        }

        public BigDecimal getTotalNetCharge() {
            return totalNetCharge;
        }

        public void setTotalNetCharge(BigDecimal totalNetCharge) {
            this.totalNetCharge = totalNetCharge;
        }

        public BigDecimal getTotalRefund() {
            return totalRefund;
        }

        public void setTotalRefund(BigDecimal totalRefund) {
            this.totalRefund = totalRefund;
        }
    }


    /**
     * One row of the list. date stays the raw string from the response and is not parsed here.
     * charge, net_charge and refund can each be null if the response omits them.
     */
    public static class UsageBillRecordItem implements Serializable {

        private BigDecimal charge;
        private String date;
        @SerializedName("net_charge")
        private BigDecimal netCharge;
        private BigDecimal refund;

        public BigDecimal getCharge() {
            return charge;
        }

        public void setCharge(BigDecimal charge) {
            this.charge = charge;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public BigDecimal getNetCharge() {
            return netCharge;
        }

        public void setNetCharge(BigDecimal netCharge) {
            this.netCharge = netCharge;
        }

        public BigDecimal getRefund() {
            return refund;
        }

        public void setRefund(BigDecimal refund) {
            this.refund = refund;
        }
    }
}
