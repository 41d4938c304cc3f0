/*
 * Models one page of recharge history: a totals object plus a list of record items. isLastPage
 * lets a pager decide whether to stop. Each item maps its int status to a display string and a
 * paid flag. Both checks treat status 1 as the only successful state.
 */
package com.renrobex.base.request.entity.recharge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RechargeRecordEntity implements Serializable {

    /**
     * Null when the response has no "count" key.
     */
    private RechargeTotalData count;
    private List<RechargeRecordItem> list;

    public RechargeRecordEntity() {
    }

    /**
     * Returns true when the list is null or shorter than the requested page size. The null check
     * comes first, so list.size() is never called on null. With pageSize 20, a list of 7 gives
     * true, and a list of exactly 20 gives false. In the second case the caller fetches again and
     * stops only when a later page comes back short or empty. With pageSize 0, only a null list
     * gives true.
     */
    public boolean isLastPage(int pageSize) {
        return getList() == null || list.size() < pageSize;
    }

    public RechargeTotalData getCount() {
        return count;
    }

    public List<RechargeRecordItem> getList() {
        return list;
    }

    public void setCount(RechargeTotalData count) {
        this.count = count;
    }

    public void setList(List<RechargeRecordItem> list) {
        this.list = list;
    }

    public static class RechargeRecordItem implements Serializable {

        /**
         * A long read from "create_time". Formatting it is left to callers.
         */
        @SerializedName("create_time")
        private long createTime;

        @SerializedName("get_amount_desc")
        private String getAmountDesc;

        @SerializedName("pay_amount_desc")
        private String payAmountDesc;
        private int status;

        public RechargeRecordItem() {
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getGetAmountDesc() {
            return getAmountDesc;
        }

        public String getPayAmountDesc() {
            return payAmountDesc;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Only status 1 gives "购买成功". Every other value, including the default 0 when the key is
         * missing, falls through to "未支付".
         */
        public String getStatusString() {
            switch (status) {
                case 1:
                    return "购买成功";
            }
            return "未支付";
        }

        /**
         * Uses the same status-1 rule as getStatusString, so the label and this flag always agree.
         */
        public boolean isOrderPayed() {
            if (status == 1) {
                return true;
            }

            return false;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGetAmountDesc(String getAmountDesc) {
            this.getAmountDesc = getAmountDesc;
        }

        public void setPayAmountDesc(String payAmountDesc) {
            this.payAmountDesc = payAmountDesc;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Sums for the whole history, read from the "count" object. The values come from the server
     * and are not recomputed from the item list.
     */
    public static class RechargeTotalData implements Serializable {

        @SerializedName("total_gift_amount")
        private BigDecimal totalGiftAmount;

        @SerializedName("total_pay_amount")
        private BigDecimal totalPayAmount;

        public RechargeTotalData() {
        }

        public BigDecimal getTotalGiftAmount() {
            return totalGiftAmount;
        }

        public BigDecimal getTotalPayAmount() {
            return totalPayAmount;
        }

        public void setTotalGiftAmount(BigDecimal totalGiftAmount) {
            this.totalGiftAmount = totalGiftAmount;
        }

        public void setTotalPayAmount(BigDecimal totalPayAmount) {
            this.totalPayAmount = totalPayAmount;
        }
    }
}
