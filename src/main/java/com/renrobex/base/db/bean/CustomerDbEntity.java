/*
 * Room row for the customer_v2 table created by the 4→5 migration: one contact with mobile, name
 * and remark, filed under a group id. The unique index on (customer_id, mobile) lets each mobile
 * appear once per customer_id. Timestamps are stored as text exactly as given. status is @Ignore,
 * so the deleted flag exists only in memory, and isDelete reads it.
 */
package com.renrobex.base.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 客户通讯录
 */
@Entity(tableName = "customer_v2", indices = @Index(value = {"customer_id", "mobile"}, unique = true))
public class CustomerDbEntity implements Serializable {
    //表类id
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "rid")
    private long rid;
    //用户id
    @ColumnInfo(name = "customer_id")
    private int customerId;
    //客户id
    @ColumnInfo(name = "cid")
    private int cid;
    //分组id
    @ColumnInfo(name = "group_id")
    private int groupId;
    //收件人电话
    @ColumnInfo(name = "mobile")
    private String mobile;
    //收件人
    @ColumnInfo(name = "name")
    private String name;
    //备注
    @ColumnInfo(name = "remark")
    private String remark;
    //创建时间
    @ColumnInfo(name = "createTime")
    private String createTime;
    //更新时间
    @ColumnInfo(name = "updateTime")
    private String updateTime;
    //操作标识 1已删除
    @Ignore
    private int status;

    public int getCid() {
        return cid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public long getRid() {
        return rid;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    // True only when status is 1; status is not a column, so an entity loaded from the table
    // always has status 0 and reports false.
    @Ignore
    public boolean isDelete() {
        return status == 1;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    // Holds a gid from customer_group, but no foreign key links the two tables, so nothing checks
    // that the group exists.
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    // Together with customerId this forms the unique key, so a second row with the same pair
    // conflicts on insert.
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    // Leave rid at 0 when inserting so Room generates it.
    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
