/*
 * Describes the new-user welfare usage data: an enable flag, tip text, a maximum score, a day
 * count and a list of graded steps, all filled by Gson from JSON. Each UsageDto turns its raw
 * status code into answers through two boolean helpers.
 */
package com.renrobex.base.request.entity.welfare;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 新用户福利怎么用
 * </pre>
 */
public class WelfareNewUsageEntity implements Serializable {

    private boolean enable;
    /**
     * Bound to the unannotated key "list" and null when that key is absent, so check for null
     * before iterating.
     */
    private List<UsageDto> list;
    @SerializedName("max_score")
    private int maxScore;
    @SerializedName("receive_tips")
    private String receiveTips;
    @SerializedName("usage_days")
    private int usageDays;

    public List<UsageDto> getList() {
        return list;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public String getReceiveTips() {
        return receiveTips;
    }

    public int getUsageDays() {
        return usageDays;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setList(List<UsageDto> list) {
        this.list = list;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public void setReceiveTips(String receiveTips) {
        this.receiveTips = receiveTips;
    }

    public void setUsageDays(int usageDays) {
        this.usageDays = usageDays;
    }

    public static class UsageDto implements Serializable {

        private int grade;
        private String name;
        private int score;
        /**
         * This is the only field the two helpers read; the default of 0 when the key is missing
         * counts as not yet reached.
         */
        private int status;//0.未达成 1.待领取 2.已领取

        public int getGrade() {
            return grade;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        /**
         * True only for status 2; for example, status 1 gives false here but true from
         * unReceive().
         */
        public boolean isReceived() {
            return status == 2;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * True for status 0 or 1. Any code outside 0 to 2, such as 3, makes both this and
         * isReceived() false, so the two are not strict opposites.
         */
        public boolean unReceive() {
            return status == 0 || status == 1;
        }
    }
}
