/*
 * Holds the date filter for a query and turns it into request parameters. The filter kind is sent
 * as its enum ordinal, and a refresh timestamp is sent only when the caller asks for it and one
 * has been set.
 */
package com.renrobex.base.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TimeInQuery {
    public enum DateType {
        NONE,
        CUSTOME,
        TODAY,
        YESTERDAY,
        THE_DAY_BEFORE_YESTERDAY, // 前天
        WITHIN_DAYS_3, // 三天内
        WITHIN_ONE_WEEK, // 一周内
        WITHIN_DAYS_15, // 15天内
        WITHIN_ONE_MONTH, // 一个月内
        THIS_MONTH, // 本月
        LAST_MONTH, // 上一个月
        WITHIN_MONTHS_2, // 两个月内
        WITHIN_MONTHS_3, // 三个月内
        WITHIN_MONTHS_6, // 六个月内
    }
    /**
     * Enum order matters because the ordinal is what gets sent: TODAY goes out as 2, and
     * reordering the constants changes the request.
     */
    public DateType dateType = DateType.TODAY;
    public String startTime = "";
    public String endTime = "";
    public String queryTime = "";

    public Map<String, Object> buildQueryParams(boolean isUseQueryTime) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("date_type", dateType.ordinal());
         if (isUseQueryTime && !TextUtils.isEmpty(queryTime)) {
             headers.put("query_time", queryTime);
         }
        if (dateType == DateType.CUSTOME) {
        }
        return headers;
    }

    public void setDateType(DateType dateType) {
        this.dateType = dateType;
        // Choosing a type also restamps queryTime with the current seconds; setCustomTime does not
        // restamp it.
        refreshQueryTime();
    }

    public void setCustomTime(String startTime, String endTime) {
        // Only a changed range switches the type to CUSTOME. Repeating the current range leaves
        // the type as it was.
        if (!this.startTime.equals(startTime) || !this.endTime.equals(endTime)) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.dateType = DateType.CUSTOME;
        }
    }

    public DateType getDateType() {
        return dateType;
    }

    public void refreshQueryTime() {
        queryTime = String.format("%s", System.currentTimeMillis() / 1000);
    }
}
