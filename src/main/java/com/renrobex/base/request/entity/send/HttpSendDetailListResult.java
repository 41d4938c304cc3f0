/*
 * Models a send-record detail page: batch-level counters in DetailBatchEntity plus one
 * DetailListEntity per recipient. Fields keep snake_case names so Gson binds them to the JSON keys
 * without annotations. The nested classes are declared before the outer fields, which changes
 * nothing for Gson or for Java.
 */
package com.renrobex.base.request.entity.send;

import com.renrobex.base.request.entity.template.HttpTemplateResult;
import com.pelvaren.custom.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 发件记录明细
 */
public class HttpSendDetailListResult implements Serializable {


    /**
     * Four counters read from the server. The class does not check that fail, sending and success
     * add up to total.
     */
    public static class DetailBatchEntity implements Serializable {
        private int fail_num;
        private int sending_num;
        private int success_num;
        private int total_num;

        public DetailBatchEntity() {
        }

        public int getFailNum() {
            return fail_num;
        }

        public int getSendingNum() {
            return sending_num;
        }

        public int getSuccessNum() {
            return success_num;
        }

        public int getTotalNum() {
            return total_num;
        }

        public void setFailNum(int failNum) {
            fail_num = failNum;
        }

        public void setSendingNum(int sendingNum) {
            sending_num = sendingNum;
        }

        public void setSuccessNum(int successNum) {
            success_num = successNum;
        }

        public void setTotalNum(int totalNum) {
            total_num = totalNum;
        }
    }

    /**
     * One call or send result per recipient. It carries the call outcome texts, a recording URL,
     * the template used and parcel identifiers, plus a local selection flag.
     */
    public static class DetailListEntity implements Serializable {

        /**
         * An int read from "call_bill". It stays 0 when that key is absent.
         */
        private int call_bill;
        private String call_guess_content;
        private int call_guess_type;
        private String call_match_result;
        /**
         * A URL string, or null when the key is missing. Callers check for null before using it.
         */
        private String call_recording_url;
        private int call_status;

        /**
         * 呼叫模板
         */
        private HttpTemplateResult.TemplateEntity call_temp;

        private String call_total_result;
        private long create_time;
        private int id;

        /**
         * 是否被选择
         */
        private boolean isSelected;
        private String phone_no;
        private int phone_type;
        private String pickup_code;
        private String waybill_no;

        public DetailListEntity() {
        }

        public int getCallBill() {
            return call_bill;
        }

        public String getCallGuessContent() {
            return call_guess_content;
        }

        public int getCallGuessType() {
            return call_guess_type;
        }

        public String getCallMatchResult() {
            return call_match_result;
        }

        public String getCallRecordingUrl() {
            return call_recording_url;
        }

        public int getCallStatus() {
            return call_status;
        }

        public HttpTemplateResult.TemplateEntity getCallTemp() {
            return call_temp;
        }

        public String getCallTotalResult() {
            return call_total_result;
        }

        public long getCreateTime() {
            return create_time;
        }

        /**
         * Formats create_time with minutes on every call, unlike the date-only format in the batch
         * list. A missing time stays 0 and is still formatted.
         */
        public String getFormatCreateTime() {
            return TimeUtils.formatMillis(create_time, "yyyy-MM-dd HH:mm");
        }

        public int getId() {
            return id;
        }

        public String getPhoneNo() {
            return phone_no;
        }

        public int getPhoneType() {
            return phone_type;
        }

        public String getPickupCode() {
            return pickup_code;
        }

        public String getWaybillNo() {
            return waybill_no;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCallBill(int callBill) {
            call_bill = callBill;
        }

        public void setCallGuessContent(String callGuessContent) {
            call_guess_content = callGuessContent;
        }

        public void setCallGuessType(int callGuessType) {
            call_guess_type = callGuessType;
        }

        public void setCallMatchResult(String callMatchResult) {
            call_match_result = callMatchResult;
        }

        public void setCallRecordingUrl(String callRecordingUrl) {
            call_recording_url = callRecordingUrl;
        }

        public void setCallStatus(int callStatus) {
            call_status = callStatus;
        }

        public void setCallTemp(HttpTemplateResult.TemplateEntity callTemp) {
            call_temp = callTemp;
        }

        public void setCallTotalResult(String callTotalResult) {
            call_total_result = callTotalResult;
        }

        public void setCreateTime(long createTime) {
            create_time = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhoneNo(String phoneNo) {
            phone_no = phoneNo;
        }

        public void setPhoneType(int phoneType) {
            phone_type = phoneType;
        }

        public void setPickupCode(String pickupCode) {
            pickup_code = pickupCode;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setWaybillNo(String waybillNo) {
            waybill_no = waybillNo;
        }
    }

    /**
     * Null when the response has no "batch" object.
     */
    private DetailBatchEntity batch;
    /**
     * Null when the response has no "list" key. Callers must check for null before iterating.
     */
    private List<DetailListEntity> list;

    public HttpSendDetailListResult() {
    }

    public DetailBatchEntity getBatch() {
        return batch;
    }

    public List<DetailListEntity> getList() {
        return list;
    }

    public void setBatch(DetailBatchEntity batch) {
        this.batch = batch;
    }

    public void setList(List<DetailListEntity> list) {
        this.list = list;
    }
}
