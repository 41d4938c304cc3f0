/*
 * Holds one exchange history row: a description and the exchange time, both kept as the raw JSON
 * strings with no date parsing, so any formatting or ordering must happen elsewhere.
 */
package com.renrobex.base.request.entity.welfare;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WelfareRewardExRecordEntity implements Serializable {

    @SerializedName("exchange_desc")
    private String exchangeDesc;
    @SerializedName("exchange_time")
    private String exchangeTime;

    public String getExchangeDesc() {
        return exchangeDesc;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeDesc(String exchangeDesc) {
        this.exchangeDesc = exchangeDesc;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }
}
