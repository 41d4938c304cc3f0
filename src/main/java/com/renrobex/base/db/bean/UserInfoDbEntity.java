/*
 * Room row for the user_info table, holding a login name and password, a display name, an account
 * type, an avatar, a picture value and a balance. Separate unique indexes on uid and on user_name
 * mean no two rows may share either one. amount is stored as a string through
 * ConverterBigDecimalString. Room builds rows with the no-arg constructor and fills them through
 * setters, while the @Ignore two-argument constructor is for building an entity from credentials
 * in code.
 */
package com.renrobex.base.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.pelvaren.common.upload.db.converter.ConverterBigDecimalString;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 登录帐号信息
 */
@Entity(tableName = "user_info", indices = {@Index(value = {"uid"}, unique = true), @Index(value = {"user_name"}, unique = true)})
public class UserInfoDbEntity implements Serializable {

    //表类id
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "rid")
    public long rid;

    //用户id
    @ColumnInfo(name = "uid")
    private int uid;

    //登录账号
    @ColumnInfo(name = "user_name")
    private String userName;

    //登录密码
    @ColumnInfo(name = "password")
    private String password;

    //用于显示的名称
    @ColumnInfo(name = "nick_name")
    private String nickName;

    //账号类型，默认1
    @ColumnInfo(name = "type", defaultValue = "1")
    private int type = 1;

    //头像
    @ColumnInfo(name = "avatar")
    private String avatar;

    //图片
    @ColumnInfo(name = "picture")
    private int picture;

    //余额
    @ColumnInfo(name = "amount")
    @TypeConverters(ConverterBigDecimalString.class)
    private BigDecimal amount;

    // Room uses this constructor when reading rows; type starts at 1 from its field initializer.
    public UserInfoDbEntity() {
    }

    // Sets only the credentials, so uid stays 0; because uid is unique, saving two such entities
    // without setting uid makes the second one conflict.
    @Ignore
    public UserInfoDbEntity(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    // Null until set, since the field has no initializer.
    public BigDecimal getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public int getPicture() {
        return picture;
    }

    public long getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    // defaultValue "1" only applies to SQL inserts that omit the column. Room writes the field
    // itself, so the field starts at 1 and an entity whose type was never set is stored as 1.
    public void setType(int type) {
        this.type = type;
    }

    // uid has its own unique index, so it must differ across all rows in user_info.
    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
