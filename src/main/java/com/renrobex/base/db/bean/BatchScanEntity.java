/*
 * Room row for one entry of a batch number entry, holding the current user's id and mobile, a
 * recipient mobile, and an optional virtual extension number. The convenience constructor sets
 * type from extendNo, and isVirtualNumber reads both. repeat and merge are @Ignore, so they live
 * only in memory and come back as 0 after a reload.
 */
package com.renrobex.base.db.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.renrobex.base.utils.StorageUtils;

/**
 * 批量录入单号
 */
@Deprecated
@Entity
public class BatchScanEntity {
    //表id
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;
    //当前用户id
    @ColumnInfo(name = "uid")
    private int uid;
    //当前用户手机号
    @ColumnInfo(name = "userMobile")
    private String userMobile;
    //收件人手机号
    @ColumnInfo(name = "mobile")
    private String mobile;
    //虚拟号
    @ColumnInfo(name = "extendNo")
    private String extendNo;
    //是否是虚拟号码
    @ColumnInfo(name = "type")
    private int type;//0真实号码 1虚拟号码


    /*下列字段未存表*/
    @Ignore
    private int repeat;
    @Ignore
    private int merge;

    @Ignore
    public BatchScanEntity(int uid, String mobile, String extendNo) {
        this.uid = uid;
        this.userMobile = StorageUtils.getUserMobile();
        this.mobile = mobile;
        this.extendNo = extendNo;
        // type becomes 1 only for a non-empty extendNo; with extendNo null or "" it keeps its
        // default 0, so ("138…", "") gives a real-number entry.
        if (!TextUtils.isEmpty(extendNo)) {
            type = 1;
        }
    }

    /**
     * Room uses this constructor to rebuild a row, then fills the fields through the setters.
     */
    public BatchScanEntity() {
    }

    public String getExtendNo() {
        return extendNo;
    }

    public long getId() {
        return id;
    }

    public int getMerge() {
        return merge;
    }

    public String getMobile() {
        return mobile;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUserMobile() {
        return userMobile;
    }

    /**
     * 是否虚拟号码
     */
    public boolean isVirtualNumber() {
        // Needs both conditions, so a row with type 1 whose extendNo was later cleared still
        // reports false.
        return type == 1 && !TextUtils.isEmpty(extendNo);
    }

    public void setExtendNo(String extendNo) {
        this.extendNo = extendNo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMerge(int merge) {
        this.merge = merge;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out uid, userMobile and type, so two entries that differ only in those print the
        // same.
        return "BatchScanEntity>>" + id + "->" + mobile + "-" + extendNo;
    }
}
