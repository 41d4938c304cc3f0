/*
 * Room row for the customer_group table created by the 4→5 migration: a group with a gid, a type
 * and a name, unique per (customer_id, gid). Column names and types here must stay in step with
 * that migration's SQL, or Room's schema check fails.
 */
package com.renrobex.base.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 客户分组
 */
@Entity(tableName = "customer_group", indices = @Index(value = {"customer_id", "gid"}, unique = true))
public class CustomerGroupDbEntity implements Serializable {
    //表类id
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "rid")
    private long rid;
    //用户id
    @ColumnInfo(name = "customer_id")
    private int customerId;
    //分组id
    @ColumnInfo(name = "gid")
    private int gid;
    //分组类型
    @ColumnInfo(name = "type")
    private int type;
    //分组名称
    @ColumnInfo(name = "name")
    private String name;

    public int getCustomerId() {
        return customerId;
    }

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public long getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    // gid identifies the group within one customer_id; rid is only the local row key.
    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
