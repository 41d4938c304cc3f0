/*
 * Room row for the customer_info table created by the 2→3 migration, kept as @Deprecated. It
 * records one mobile per uid along with a cid and text timestamps, and the unique (uid, mobile)
 * index rejects a second row for the same pair. status is not stored, so isDelete works only on
 * entities whose status was set in memory.
 */
package com.renrobex.base.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Deprecated
@Entity(tableName = "customer_info", indices = @Index(value = {"uid", "mobile"}, unique = true))
public class CustomerInfoDbEntity implements Serializable {
    // Left at 0 on insert so Room generates the value.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "rid")
    private long rid;
    @ColumnInfo(name = "cid")
    private int cid;
    @ColumnInfo(name = "uid")
    private int uid;
    @ColumnInfo(name = "mobile")
    private String mobile;
    @ColumnInfo(name = "createTime")
    private String createTime;
    @ColumnInfo(name = "updateTime")
    private String updateTime;
    // @Ignore means a row read back from the table always carries status 0.
    @Ignore
    private int status;//1删除

    public int getCid() {
        return cid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMobile() {
        return mobile;
    }

    public long getRid() {
        return rid;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    // True only when status is exactly 1.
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
