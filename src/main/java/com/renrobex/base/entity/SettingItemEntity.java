/*
 * Describes one configuration item by code, name, status and item type, plus two UI-only values:
 * whether the item is checked and the text entered for it.
 */
package com.renrobex.base.entity;

import java.io.Serializable;

public class SettingItemEntity implements Serializable {

    private String code; // 配置项Code
    private String name; // 配置项名
    private int status; // 状态
    private int itemType; // 配置项类型

    /**
     * Because these are transient, check and content are left out of Java serialization and come
     * back as false and null after deserialization.
     */
    public transient boolean check; // 状态是否选中
    public transient String content; // 输入内容

    public SettingItemEntity() {

    }

    /**
     * Sets the four serialized fields, and check and content keep their defaults.
     */
    public SettingItemEntity(String code, String name, int status, int itemType) {
        this.code = code;
        this.name = name;
        this.status = status;
        this.itemType = itemType;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static SettingItemEntity getSettingWith(String configCode, String orgCode) {
        SettingItemEntity result = null;

        return result;
    }
}
