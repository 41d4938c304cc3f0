package com.renrobex.base.request.entity.template;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * 回复模板列表
 */
public class HttpAnswerTemplateResult implements Serializable {

    private List<TemplateEntity> list;

    public List<TemplateEntity> getList() {
        return list;
    }

    /**
     * A reply template. It is Parcelable because the chosen one is returned to the caller in an
     * Intent and is nested in HttpTemplateResult.TemplateEntity's parcel.
     */
    public static class TemplateEntity implements Parcelable, Serializable {

        private String content;

        public TemplateEntity() {
        }

        /**
         * The read order must match writeToParcel.
         */
        public TemplateEntity(Parcel in) {
            content = in.readString();
        }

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

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getContent() {
            return content;
        }
    }
}
