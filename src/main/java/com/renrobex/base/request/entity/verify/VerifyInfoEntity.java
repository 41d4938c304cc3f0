/*
 * Carries the result of a verification-info query as three optional sections, each filled by Gson
 * from the JSON key named on its field or annotation. The top-level object only groups the nested
 * Express, Identity and Takeaway holders. Each holder pairs an examine status and result text with
 * its own section-specific data. Any section whose key is absent stays null, so callers must check
 * each getter before reading its fields. No method computes or validates anything; every member is
 * a plain getter or setter.
 */
package com.renrobex.base.request.entity.verify;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.constant.Enums;

import java.io.Serializable;

/**
 * Description : 查询认证信息
 */
public class VerifyInfoEntity implements Serializable {

    /**
     * The field name itself is the JSON key "express" because it has no annotation, so renaming
     * the field would silently stop it from being filled.
     */
    private Express express;//电子面单信息
    /**
     * Maps the "real_name" key onto a field with a different Java name, so the field can be
     * renamed freely but the annotation string must match the JSON.
     */
    @SerializedName("real_name")
    private Identity realName;//实名认证信息
    private Takeaway takeaway;//外卖接单认证

    public Express getExpress() {
        return express;
    }

    public Identity getRealName() {
        return realName;
    }

    public Takeaway getTakeaway() {
        return takeaway;
    }

    public void setExpress(Express express) {
        this.express = express;
    }

    public void setRealName(Identity realName) {
        this.realName = realName;
    }

    public void setTakeaway(Takeaway takeaway) {
        this.takeaway = takeaway;
    }


    /**
     * Express section: the status enum and free-text result, plus the chosen express id, name and
     * waybill number. expressId is a primitive, so a missing key reads back as 0 rather than null.
     */
    public static class Express implements Serializable {
        @SerializedName("examine_result")
        private String examineResult;
        @SerializedName("examine_status")
        private Enums.ExamineStatus examineStatus;
        @SerializedName("express_id")
        private int expressId;
        @SerializedName("express_name")
        private String expressName;
        @SerializedName("express_waybill_no")
        private String expressWaybillNo;

        public String getExamineResult() {
            return examineResult;
        }

        public Enums.ExamineStatus getExamineStatus() {
            return examineStatus;
        }

        public int getExpressId() {
            return expressId;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressWaybillNo() {
            return expressWaybillNo;
        }

        public void setExamineResult(String examineResult) {
            this.examineResult = examineResult;
        }

        public void setExamineStatus(Enums.ExamineStatus examineStatus) {
            this.examineStatus = examineStatus;
        }

        public void setExpressId(int expressId) {
            this.expressId = expressId;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setExpressWaybillNo(String expressWaybillNo) {
            this.expressWaybillNo = expressWaybillNo;
        }
    }

    /**
     * Identity section: three picture strings plus the name and number from the identity document,
     * alongside the shared status and result pair. All are Strings, so absent keys read back as
     * null.
     */
    public static class Identity implements Serializable {
        @SerializedName("examine_result")
        private String examineResult;
        @SerializedName("examine_status")
        private Enums.ExamineStatus examineStatus;
        @SerializedName("hold_id_pic")
        private String holdIdPic;
        @SerializedName("id_avatar_pic")
        private String idAvatarPic;
        @SerializedName("id_name")
        private String idName;
        @SerializedName("id_nation_pic")
        private String idNationPic;
        @SerializedName("id_num")
        private String idNum;

        public String getExamineResult() {
            return examineResult;
        }

        public Enums.ExamineStatus getExamineStatus() {
            return examineStatus;
        }

        public String getHoldIdPic() {
            return holdIdPic;
        }

        public String getIdAvatarPic() {
            return idAvatarPic;
        }

        public String getIdName() {
            return idName;
        }

        public String getIdNationPic() {
            return idNationPic;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setExamineResult(String examineResult) {
            this.examineResult = examineResult;
        }

        public void setExamineStatus(Enums.ExamineStatus examineStatus) {
            this.examineStatus = examineStatus;
        }

        public void setHoldIdPic(String holdIdPic) {
            this.holdIdPic = holdIdPic;
        }

        public void setIdAvatarPic(String idAvatarPic) {
            this.idAvatarPic = idAvatarPic;
        }

        public void setIdName(String idName) {
            this.idName = idName;
        }

        public void setIdNationPic(String idNationPic) {
            this.idNationPic = idNationPic;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }
    }

    /**
     * Takeaway section: the shared status and result pair plus one picture string for the takeaway
     * authorisation.
     */
    public static class Takeaway implements Serializable {
        @SerializedName("examine_result")
        private String examineResult;
        @SerializedName("examine_status")
        private Enums.ExamineStatus examineStatus;
        @SerializedName("takeaway_auth_pic")
        private String takeawayAuthPic;

        public String getExamineResult() {
            return examineResult;
        }

        public Enums.ExamineStatus getExamineStatus() {
            return examineStatus;
        }

        public String getTakeawayAuthPic() {
            return takeawayAuthPic;
        }

        public void setExamineResult(String examineResult) {
            this.examineResult = examineResult;
        }

        public void setExamineStatus(Enums.ExamineStatus examineStatus) {
            this.examineStatus = examineStatus;
        }

        public void setTakeawayAuthPic(String takeawayAuthPic) {
            this.takeawayAuthPic = takeawayAuthPic;
        }
    }
}
