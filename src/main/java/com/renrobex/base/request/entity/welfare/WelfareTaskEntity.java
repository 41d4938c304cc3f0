/*
 * Represents one welfare task entry, all filled by Gson from JSON: display texts, an icon, a
 * string id, and a jump type plus link. The four constants are Strings, the same type as id, so
 * matching them needs equals() rather than ==.
 */
package com.renrobex.base.request.entity.welfare;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WelfareTaskEntity implements Serializable {

    public static final String WELFARE_ID_INVITE = "invite_user";
    public static final String WELFARE_ID_NEW_USER = "new_user";
    public static final String WELFARE_ID_NEW_TASK = "new_user_task";
    public static final String WELFARE_ID_WX = "weixin_gzh";
    private String button;
    private String desc;
    private String icon;
    /**
     * Bound to the unannotated key "id" and null if that key is absent, so compare as
     * WELFARE_ID_NEW_USER.equals(getId()) to avoid a NullPointerException.
     */
    private String id;
    @SerializedName("jump_link")
    private String jumpLink;
    /**
     * A plain int with no mapping to meanings in this class; it reads 0 when "jump_type" is
     * absent.
     */
    @SerializedName("jump_type")
    private int jumpType;
    private String name;

    public String getButton() {
        return button;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getName() {
        return name;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
