/*
 * Holds a list of message template records and lets each record be passed between Android
 * components as a Parcel. The outer class is only a Serializable holder for the list. The nested
 * TemplateEntity carries the fields, getters and setters, plus a Parcelable pair made of a reading
 * constructor and writeToParcel. Those two must handle the fields in exactly the same order and
 * with the same encodings, because a Parcel is read back purely by position. The nested answer
 * template and sign are written last, as their own Parcelables, after all the plain fields.
 */
package com.renrobex.base.request.entity.template;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.renrobex.base.request.entity.sign.SignEntity;
import com.pelvaren.custom.utils.CompatUtils;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class HttpTemplateResult implements Serializable {
    /**
     * Null until set; getList returns this same reference, so a caller that changes the returned
     * list changes this holder.
     */
    private List<TemplateEntity> list;

    public List<TemplateEntity> getList() {
        return list;
    }

    public void setList(List<TemplateEntity> list) {
        this.list = list;
    }

    public static class TemplateEntity implements Parcelable {

        private int id;
        private int system_temp_id;
        private String name;
        private String content;
        private boolean has_address;
        private boolean has_contact;
        private int examine_status;
        private String examine_result;
        private String address;
        private String contact;
        private int length;
        private int bill_num;
        private HttpAnswerTemplateResult.TemplateEntity answer_temp;
        // not written to the parcel
        private boolean is_top;
        private String role;
        private SignEntity sign;

        /**
         * Rebuilds a record by reading values in the order writeToParcel wrote them: id,
         * system_temp_id, role, name, content, the two flags, the examine fields, address,
         * contact, length, bill_num, and finally the two nested Parcelables. Adding or moving a
         * field in only one of the two methods shifts every later read and yields wrong values.
         * is_top is not read, so it comes back false.
         */
        public TemplateEntity(Parcel in) {
            id = in.readInt();
            system_temp_id = in.readInt();
            role = in.readString();
            name = in.readString();
            content = in.readString();
            // Flags travel as ints and only 1 reads back as true, so 0 or any other value gives
            // false.
            has_address = in.readInt() == 1;
            has_contact = in.readInt() == 1;
            examine_status = in.readInt();
            examine_result = in.readString();
            address = in.readString();
            contact = in.readString();
            length = in.readInt();
            bill_num = in.readInt();
            answer_temp = CompatUtils.readParcelable(in, HttpAnswerTemplateResult.TemplateEntity.class);
            sign = CompatUtils.readParcelable(in, SignEntity.class);
        }

        /**
         * Android looks up this static CREATOR to rebuild records; createFromParcel delegates to
         * the Parcel constructor, and newArray returns an array whose slots are all null.
         */
        public static final Creator<TemplateEntity> CREATOR = new Creator<TemplateEntity>() {
            @Override
            public TemplateEntity createFromParcel(Parcel in) {
                return new TemplateEntity(in);
            }

            @Override
            public TemplateEntity[] newArray(int size) {
                return new TemplateEntity[size];
            }
        };

        public String getAddress() {
            return address;
        }

        public HttpAnswerTemplateResult.TemplateEntity getAnswerTemp() {
            return answer_temp;
        }
        public int getBillNum() {
            return bill_num;
        }
        public String getContact() {
            return contact;
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no special contents such as file descriptors.
            return 0;
        }

        public String getContent() {
            return content;
        }

        public String getExamineResult() {
            return examine_result;
        }

        public int getExamineStatus() {
            return examine_status;
        }

        public int getId() {
            return id;
        }

        public int getLength() {
            return length;
        }

        public String getName() {
            return name;
        }

        public String getRole() {
            return role;
        }

        public SignEntity getSign() {
            return sign;
        }

        public int getSystemTempId() {
            return system_temp_id;
        }

        /**
         * True only for status 1; for example, 0 or 2 both give false.
         */
        public boolean isExamined() {
            return examine_status == 1;
        }

        public boolean isHasAddress() {
            return has_address;
        }

        public boolean isHasContact() {
            return has_contact;
        }

        public boolean isTop() {
            return is_top;
        }

        /**
         * A system_temp_id of 0 means no linked system template; any other value, even a negative
         * one, counts as linked.
         */
        public boolean hasSystemTemp() {
            return system_temp_id != 0;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAnswerTemp(HttpAnswerTemplateResult.TemplateEntity answer_temp) {
            this.answer_temp = answer_temp;
        }
        public void setBillNum(int num) {
            this.bill_num = num;
        }
        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExamineResult(String examine_result) {
            this.examine_result = examine_result;
        }

        public void setExamineStatus(int examine_status) {
            this.examine_status = examine_status;
        }

        public void setHasAddress(boolean has_address) {
            this.has_address = has_address;
        }

        public void setHasContact(boolean has_contact) {
            this.has_contact = has_contact;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTop(boolean top) {
            is_top = top;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setSign(SignEntity sign) {
            this.sign = sign;
        }

        public void setSystemTempId(int system_temp_id) {
            this.system_temp_id = system_temp_id;
        }

        /**
         * Must stay the mirror of the Parcel constructor: the same fields in the same order, with
         * booleans written as 1 or 0. is_top is skipped here as well.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(system_temp_id);
            dest.writeString(role);
            dest.writeString(name);
            dest.writeString(content);
            dest.writeInt(has_address ? 1 : 0);
            dest.writeInt(has_contact ? 1 : 0);
            dest.writeInt(examine_status);
            dest.writeString(examine_result);
            dest.writeString(address);
            dest.writeString(contact);
            dest.writeInt(length);
            dest.writeInt(bill_num);
            dest.writeParcelable(answer_temp, flags);
            dest.writeParcelable(sign, flags);
        }
    }
}
