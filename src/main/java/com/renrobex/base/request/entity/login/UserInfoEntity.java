/*
 * Represents a user account that arrives from the server as JSON, can be built from a stored
 * database row, and travels between Android components as a Parcelable. Gson and Java
 * serialization fill and write only the non-transient fields. The transient ones (database row id,
 * password, selection state and flag) live only in memory and are not parcelled either.
 * copyEntityFrom, the parcel constructor and writeToParcel each move a different set of fields, so
 * anyone adding a field must decide which of the three paths should carry it.
 */
package com.renrobex.base.request.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.bean.UserInfoDbEntity;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserInfoEntity implements Serializable, Parcelable {

    private int id;
    private Enums.AccountType type;
    private String username;
    private String nickname;
    private BigDecimal amount; //钱
    private String avatar; //头像
    private int picture; //图片
    /**
     * Stored as the int from JSON, and the isShare methods treat only 1 as enabled.
     */
    @SerializedName("is_share_send")
    private int isShareSend; //是否允许订单共享揽件
    @SerializedName("is_share_temp")
    private int isShareTemp; //是否允许订单共享暂存
    @SerializedName("is_share_image")
    private int isShareImage; //是否允许图片共享
    @SerializedName("id_num")
    private String idNum; //身份证号码
    @SerializedName("id_name")
    private String idName; //身份证号上的姓名
    private int role;
    private int score;
    @SerializedName("customer_uid")
    private int customerUid;

    /**
     * Not written by writeToParcel and not read back, so after a parcel round trip these keep
     * their Java defaults of 0, null and false.
     */
    private transient long dbId;
    private transient String pwd;
    private transient boolean isCheck; //是否选中

    private transient int flag;

    public UserInfoEntity() {
    }

    /**
     * Copies uid, type, user name, nickname, password, avatar, amount, picture and row id from the
     * database bean. The share flags, identity fields, role, score and customer uid stay at their
     * defaults. A null bean gives an entity with every field at its default rather than a null
     * result.
     */
    public static UserInfoEntity copyEntityFrom(UserInfoDbEntity dbEntity) {
        UserInfoEntity entity = new UserInfoEntity();
        if (dbEntity != null) {
            entity.setId(dbEntity.getUid());
            // Turns the stored numeric type back into the enum through typeOf.
            entity.setType(Enums.AccountType.typeOf(dbEntity.getType()));
            entity.setUsername(dbEntity.getUserName());
            entity.setNickname(dbEntity.getNickName());
            entity.setPwd(dbEntity.getPassword());
            entity.setAvatar(dbEntity.getAvatar());
            entity.setAmount(dbEntity.getAmount());
            entity.setPicture(dbEntity.getPicture());
            entity.setDbId(dbEntity.getRid());
        }
        return entity;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCustomerUid() {
        return customerUid;
    }

    public long getDbId() {
        return dbId;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public String getIdName() {
        return idName;
    }

    public String getIdNum() {
        return idNum;
    }

    public int getIsShareImage() {
        return isShareImage;
    }

    public int getIsShareSend() {
        return isShareSend;
    }

    public int getIsShareTemp() {
        return isShareTemp;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPicture() {
        return picture;
    }

    public String getPwd() {
        return pwd;
    }

    public int getRole() {
        return role;
    }

    public int getScore() {
        return score;
    }

    public Enums.AccountType getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public boolean isAdminAccount() {
        // Compares by enum identity, so a null type returns false instead of throwing.
        return Enums.AccountType.ADMIN == type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isShareImage() {
        // Only exactly 1 counts as enabled, so 0, 2 or -1 all give false.
        return isShareImage == 1;
    }

    public boolean isShareSend() {
        return isShareSend == 1;
    }

    public boolean isShareTemp() {
        return isShareTemp == 1;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setIsShareImage(int isShareImage) {
        this.isShareImage = isShareImage;
    }

    public void setIsShareSend(int isShareSend) {
        this.isShareSend = isShareSend;
    }

    public void setIsShareTemp(int isShareTemp) {
        this.isShareTemp = isShareTemp;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setType(Enums.AccountType type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out the transient fields, so the password never appears in this string.
        return "UserInfoEntity{" +
                "id=" + id +
                ", type=" + type +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", amount=" + amount +
                ", avatar='" + avatar + '\'' +
                ", picture=" + picture +
                ", isShareSend=" + isShareSend +
                ", isShareTemp=" + isShareTemp +
                ", isShareImage=" + isShareImage +
                ", idNum=" + idNum +
                ", idName=" + idName +
                ", role=" + role +
                ", score=" + score +
                ", customerUid=" + customerUid +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order is the wire format: the parcel constructor reads the same fields in the
        // same sequence, so both sides must change together.
        dest.writeInt(id);
        // A presence marker precedes the type value, so a null type comes back as null.
        dest.writeInt(type != null ? 1 : 0);
        if (type != null) {
            dest.writeInt(type.getValue());
        }
        dest.writeString(username);
        dest.writeString(nickname);
        // Converts the amount to a double, so a null amount is written as 0 and any precision
        // beyond a double is lost. For example, a null amount is read back as BigDecimal 0.0, not
        // as null.
        dest.writeDouble(amount != null ? amount.doubleValue() : 0);
        dest.writeString(avatar);
        dest.writeInt(picture);
        dest.writeInt(isShareSend);
        dest.writeInt(isShareTemp);
        dest.writeInt(isShareImage);
        dest.writeString(idNum);
        dest.writeString(idName);
        dest.writeInt(role);
        dest.writeInt(score);
        dest.writeInt(customerUid);
    }

    public UserInfoEntity(Parcel in) {
        id = in.readInt();
        // Reads the presence marker first and reads the type value only when the marker is
        // nonzero, which matches the conditional write. typeOf then maps the stored int back to
        // the enum.
        type = in.readInt() != 0 ? Enums.AccountType.typeOf(in.readInt()) : null;
        username = in.readString();
        nickname = in.readString();
        // valueOf goes through the double's decimal string, so 12.5 written as a double comes back
        // as BigDecimal 12.5.
        amount = BigDecimal.valueOf(in.readDouble());
        avatar = in.readString();
        picture = in.readInt();
        isShareSend = in.readInt();
        isShareTemp = in.readInt();
        isShareImage = in.readInt();
        idNum = in.readString();
        idName = in.readString();
        role = in.readInt();
        score = in.readInt();
        customerUid = in.readInt();
    }

    /**
     * The platform looks up this static field by name to rebuild entities from a parcel through
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<UserInfoEntity> CREATOR = new Parcelable.Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel source) {
            return new UserInfoEntity(source);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };

}
