/*
 * Holds the draft and scheduled-send counts that Gson reads from draft_num and scheduled_num; it
 * has no setters, and an absent key leaves its count at 0.
 */
package com.renrobex.base.request.entity.draft;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 预发送数量实体类.
 */
public class PreSendCountEntity implements Serializable {

    @SerializedName("draft_num")
    private int draftNum;
    @SerializedName("scheduled_num")
    private int scheduledNum;

    public int getDraftNum() {
        return draftNum;
    }

    public int getScheduledNum() {
        return scheduledNum;
    }
}
