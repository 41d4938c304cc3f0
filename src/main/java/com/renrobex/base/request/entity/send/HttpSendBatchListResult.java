/*
 * Holds one page of send batches. Each batch keeps its snake_case fields without @SerializedName,
 * so Gson matches them to JSON keys by field name, while the accessors use camelCase names. The
 * only derived value is a creation date formatted on demand.
 */
package com.renrobex.base.request.entity.send;

import com.renrobex.base.request.entity.template.HttpTemplateResult;
import com.pelvaren.custom.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class HttpSendBatchListResult implements Serializable {

    private List<BatchListEntity> list;

    public HttpSendBatchListResult() {
    }

    public List<BatchListEntity> getList() {
        return list;
    }

    public void setList(List<BatchListEntity> list) {
        this.list = list;
    }

    public static class BatchListEntity implements Serializable {

        /**
         * The field names themselves are the JSON keys. Renaming any of them to camelCase would
         * stop Gson from filling it.
         */
        private HttpTemplateResult.TemplateEntity call_temp;

        private long          create_time;
        private int           id;

        /**
         * Both scheduled_status and scheduled_time are stored raw. Nothing here interprets their
         * values.
         */
        private int scheduled_status;
        private long scheduled_time;
        private int  total_num;

        public BatchListEntity() {
        }

        public HttpTemplateResult.TemplateEntity getCallTemp() {
            return call_temp;
        }

        public long getCreateTime() {
            return create_time;
        }

        /**
         * Formats create_time as "yyyy-MM-dd" on every call without caching. A missing create_time
         * stays 0 and is still formatted.
         */
        public String getFormatCreateTime() {
            return TimeUtils.formatMillis(getCreateTime(), "yyyy-MM-dd");
        }

        public int getId() {
            return id;
        }

        public int getScheduledStatus() {
            return scheduled_status;
        }

        public long getScheduledTime() {
            return scheduled_time;
        }

        public int getTotalNum() {
            return total_num;
        }

        public void setCallTemp(HttpTemplateResult.TemplateEntity callTemp) {
            call_temp = callTemp;
        }

        public void setCreateTime(long createTime) {
            create_time = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setScheduledStatus(int scheduledStatus) {
            scheduled_status = scheduledStatus;
        }

        public void setScheduledTime(long scheduledTime) {
            scheduled_time = scheduledTime;
        }

        public void setTotalNum(int totalNum) {
            total_num = totalNum;
        }
    }
}
