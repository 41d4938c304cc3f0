/*
 * Carries a single reply message parsed by Gson: its text, its creation time and whether the
 * current user wrote it. A missing "is_mine" key leaves the flag false.
 */
package com.renrobex.base.request.entity.reply;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserReplyDetailEntity implements Serializable {

    private String content;

    @SerializedName("create_time")
    private long createTime;

    @SerializedName("is_mine")
    private boolean isMine;

    public UserReplyDetailEntity() {
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Paired with setMine rather than setIsMine, as is usual for a boolean named with "is".
     */
    public boolean isMine() {
        return isMine;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }
}
