/*
 * Holds one customer exchanged through Gson and Java serialization, with the persisted fields
 * mapped to JSON keys such as phone_no and nickname. Group name, group type and the check flag are
 * transient, so both serializers skip them and callers must fill them in after decoding or after
 * copyEntityFromDb. copyEntityFromDb builds an instance from a database row, and the MultiSelect
 * check flag lets list screens track which customers are selected.
 */
package com.renrobex.base.request.entity.customer;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.db.bean.CustomerDbEntity;
import com.renrobex.base.other.MultiSelect;

import java.io.Serializable;

public class CustomerEntity implements Serializable, MultiSelect {
    @SerializedName("group_id")
    private int groupId;

    private int id;

    @SerializedName("phone_no")
    private String mobile;

    @SerializedName("nickname")
    private String nickName;

    private String remark;

    /**
     * Never arrives from JSON or a database copy; it stays null until setGroupName is called.
     */
    public transient String groupName;
    public transient int groupType; // 分组类型，3=黑名单
    public transient boolean check;//多选标识

    /**
     * Maps the row's cid to id and its name to nickName. A null row yields an empty entity (id and
     * groupId 0, null strings) rather than null, so callers need no null check. Group name and
     * type are not copied and keep their defaults.
     */
    public static CustomerEntity copyEntityFromDb(CustomerDbEntity dbEntity) {
        CustomerEntity entity = new CustomerEntity();
        if (dbEntity != null) {
            entity.setId(dbEntity.getCid());
            entity.setNickName(dbEntity.getName());
            entity.setMobile(dbEntity.getMobile());
            entity.setGroupId(dbEntity.getGroupId());
            entity.setRemark(dbEntity.getRemark());
        }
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

    /**
     * 是否黑名单
     */
    public boolean isBlacklist() {
        // A groupType that was never set stays 0, so the customer does not count as blacklisted
        // until setGroupType(3) is called.
        return groupType == 3;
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
