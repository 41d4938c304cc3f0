/*
 * Holds an authorisation response: a flag saying whether identity-card photos must be sent, and a
 * nested set of temporary credential values under "sts". Neither class has setters, so Gson is the
 * only thing that fills the fields. A missing "is_need_id_pic" leaves the flag false, and a
 * missing "sts" leaves getSts() null.
 */
package com.renrobex.base.request.entity.verify;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VolAuthEntity implements Serializable {

    @SerializedName("is_need_id_pic")
    private boolean needIdPic;//是否需要传送身份证照片
    @SerializedName("sts")
    private VolAuthStsEntity sts;//授权数据

    public VolAuthStsEntity getSts() {
        return sts;
    }

    public boolean isNeedIdPic() {
        return needIdPic;
    }

    /**
     * Declared without static, so Java ties each instance to an enclosing VolAuthEntity; its JSON
     * keys are PascalCase, unlike the snake_case keys elsewhere.
     */
    public class VolAuthStsEntity implements Serializable {
        @SerializedName("AccessKeyId")
        private String accessKeyId;
        @SerializedName("CurrentTime")
        private String currentTime;
        @SerializedName("ExpiredTime")
        private String expiredTime;
        @SerializedName("SecretAccessKey")
        private String secretAccessKey;
        @SerializedName("SessionToken")
        private String sessionToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public String getSecretAccessKey() {
            return secretAccessKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }
    }
}
