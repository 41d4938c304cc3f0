/*
 * Carries summary counts parsed by Gson: today's send, fail and shoot numbers in a nested object,
 * plus the number of unread SMS replies.
 */
package com.renrobex.base.request.entity.stat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IndexSendStatEntity implements Serializable {

    private TodaySend today;
    @SerializedName("unread_sms_reply_num")
    private int unreadSmsReplyNum;

    public TodaySend getToday() {
        return today;
    }

    public int getUnreadSmsReplyNum() {
        return unreadSmsReplyNum;
    }

    public void setToday(TodaySend today) {
        this.today = today;
    }

    public void setUnreadSmsReplyNum(int unreadSmsReplyNum) {
        this.unreadSmsReplyNum = unreadSmsReplyNum;
    }

    /**
     * Static nested, so Gson can create it without an outer instance; Serializable so it is
     * written along with its parent.
     */
    public static class TodaySend implements Serializable {

        @SerializedName("fail_num")
        private int failNum;
        @SerializedName("send_num")
        private int sendNum;
        @SerializedName("shoot_num")
        private int shootNum;

        public int getFailNum() {
            return failNum;
        }

        public int getSendNum() {
            return sendNum;
        }

        public int getShootNum() {
            return shootNum;
        }

        public void setFailNum(int failNum) {
            this.failNum = failNum;
        }

        public void setSendNum(int sendNum) {
            this.sendNum = sendNum;
        }

        public void setShootNum(int shootNum) {
            this.shootNum = shootNum;
        }
    }
}
