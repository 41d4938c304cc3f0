/*
 * Holds one customer from a search result decoded by Gson. Unlike CustomerEntity, it receives
 * group name and group type as JSON fields (group_name, group_type). copyToCustomerEntity converts
 * it to a CustomerEntity for code that works with that type, and the transient check flag supports
 * multi-select in result lists.
 */
package com.renrobex.base.request.entity.customer;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.other.MultiSelect;

import java.io.Serializable;

/**
 * 客户搜索
 */
public class CustomerSearchEntity implements Serializable, MultiSelect {
    @SerializedName("group_id")
    private int groupId;
    @SerializedName("group_name")
    private String groupName;
    @SerializedName("group_type")
    private int groupType;

    private int id;

    @SerializedName("phone_no")
    private String mobile;

    @SerializedName("nickname")
    private String nickName;

    private String remark;
    /**
     * Transient, so Gson and Java serialization skip it; a freshly decoded result is always
     * unchecked.
     */
    public transient boolean check;//多选标识

    /**
     * Copies only id, nickname, mobile, group id and remark. Group name, group type and the check
     * flag are dropped, so the copy's isBlacklist returns false until setGroupType is called, even
     * for a blacklisted search hit.
     */
    public CustomerEntity copyToCustomerEntity() {
        CustomerEntity entity = new CustomerEntity();
        entity.setId(id);
        entity.setNickName(nickName);
        entity.setMobile(mobile);
        entity.setGroupId(groupId);
        entity.setRemark(remark);
        return entity;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public boolean isCheck() {
        return check;
    }

    @Override
    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
