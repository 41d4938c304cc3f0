/*
 * Holds one usage bill detail from the server, with Gson mapping biz_type and change_amount to
 * fields.
 */
package com.renrobex.base.request.entity.usage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @description 用量详单-查询详单的详细信息
 */
public class UsageBillDetailEntity implements Serializable {
    @SerializedName("biz_type")
    private int bizType;
    /**
     * BigDecimal keeps the amount as exact decimal digits, without the rounding a double would
     * add.
     */
    @SerializedName("change_amount")
    private BigDecimal changeAmount;

    public int getBizType() {
        return bizType;
    }

    public BigDecimal getChangeAmount() {
        return changeAmount;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setChangeAmount(BigDecimal changeAmount) {
        this.changeAmount = changeAmount;
    }
}
