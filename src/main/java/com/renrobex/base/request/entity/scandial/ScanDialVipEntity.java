/*
 * Describes the membership state for scan dialing: a purchase flag, the daily and remaining free
 * counts, and a nested VipInfo with expiry data. The object holds server values only and derives
 * nothing from them.
 */
package com.renrobex.base.request.entity.scandial;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScanDialVipEntity implements Serializable {

    /**
     * Has no annotation, so Gson maps it under the key "buy". It stays 0 when that key is absent.
     */
    private int buy;

    /**
     * 每日免费次数
     */
    @SerializedName("free_times_daily")
    private int freeTimesDaily;

    /**
     * 会员信息
     */
    private VipInfo info;

    /**
     * 剩余免费次数
     */
    @SerializedName("rest_free_times")
    private int restFreeTimes;

    public ScanDialVipEntity() {
    }

    public int getBuy() {
        return buy;
    }

    public int getFreeTimesDaily() {
        return freeTimesDaily;
    }

    public VipInfo getInfo() {
        return info;
    }

    public int getRestFreeTimes() {
        return restFreeTimes;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }

    public void setFreeTimesDaily(int freeTimesDaily) {
        this.freeTimesDaily = freeTimesDaily;
    }

    public void setInfo(VipInfo info) {
        this.info = info;
    }

    public void setRestFreeTimes(int restFreeTimes) {
        this.restFreeTimes = restFreeTimes;
    }

    /**
     * The expiry state arrives precomputed. isExpired and isForever are int flags from the server,
     * and nothing here compares currentTime with vipEndTime.
     */
    public static class VipInfo implements Serializable {

        /**
         * A long supplied together with vipEndTime. Any comparison between the two is left to
         * callers.
         */
        @SerializedName("current_time")
        private long currentTime;

        @SerializedName("is_expired")
        private int isExpired;

        /**
         * 是否永久有效
         */
        @SerializedName("is_forever")
        private int isForever;

        /**
         * 会员到期时间
         */
        @SerializedName("vip_end_time")
        private long vipEndTime;

        public VipInfo() {
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public int getIsForever() {
            return isForever;
        }

        public long getVipEndTime() {
            return vipEndTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public void setIsExpired(int isExpired) {
            this.isExpired = isExpired;
        }

        public void setIsForever(int isForever) {
            this.isForever = isForever;
        }

        public void setVipEndTime(long vipEndTime) {
            this.vipEndTime = vipEndTime;
        }
    }
}
