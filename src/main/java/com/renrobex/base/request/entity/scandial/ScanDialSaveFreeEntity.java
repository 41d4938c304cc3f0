/*
 * Carries the daily free quota and the remaining free uses for scanning in new parcels. Gson fills
 * both counts from snake_case keys, and each count stays 0 if its key is missing.
 */
package com.renrobex.base.request.entity.scandial;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 扫描新增件免费次数
 */
public class ScanDialSaveFreeEntity implements Serializable {

    /**
     * 每日免费次数
     */
    @SerializedName("free_times_daily")
    private int freeTimesDaily;

    /**
     * 剩余次数
     */
    @SerializedName("rest_free_times")
    private int restFreeTimes;

    public ScanDialSaveFreeEntity() {
    }

    public int getFreeTimesDaily() {
        return freeTimesDaily;
    }

    public int getRestFreeTimes() {
        return restFreeTimes;
    }

    public void setFreeTimesDaily(int freeTimesDaily) {
        this.freeTimesDaily = freeTimesDaily;
    }

    public void setRestFreeTimes(int restFreeTimes) {
        this.restFreeTimes = restFreeTimes;
    }
}
