package com.renrobex.base.request.entity.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One message of the message list (/api/message/list).
 */
public class MsgEntity implements Serializable {

    private int id;
    @SerializedName("message_type")
    private int messageType;
    private String title;
    private String content;
    @SerializedName("create_time")
    private String createTime;
    /**
     * 1 read, 0 unread.
     */
    @SerializedName("is_read")
    private int isRead;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isRead() {
        return isRead == 1;
    }

    /**
     * Marks the message read or unread locally, e.g. after /api/message/read succeeded.
     */
    public void setRead(boolean read) {
        this.isRead = read ? 1 : 0;
    }
}
