/*
 * Keeps one shared instance that holds the latest message string. Static checks sort column names
 * into reserved, editable or allowed.
 */
package com.renrobex.base.nouse.other;

import java.util.Arrays;
import java.util.List;

/**
 * 缓存至内存相关设定
 */

public class CacheUtil {
    public static CacheUtil instance;

    public StringBuilder buffer;

    public static CacheUtil getInstance() {
        synchronized (CacheUtil.class) {
            if (instance == null) {
                instance = new CacheUtil();
            }
        }
        return instance;
    }

    /**
     * 判断是否为非保留字段
     */
    public static boolean isNonReservedField(String column, String[] extraColumns) {
        // column must be non-null, since equals is called on it. The nine fixed names return
        // false. Other names are non-reserved unless extraColumns lists them: remark with {remark}
        // gives false, and with null gives true.
        if (column.equals("send_no")
                || column.equals("ticket_no")
                || column.equals("ename")
                || column.equals("mobile")
                || column.equals("yid")
                || column.equals("eid")
                || column.equals("url")
                || column.equals("create_time")
                || column.equals("ytime")
        ) {
            return false;
        } else {
            if (extraColumns == null) {
                return true;
            }

            List<String> list = Arrays.asList(extraColumns);
            return !list.contains(column);
        }
    }

    public static boolean isEditableColumn(String column) {
        // Returns false for the fourteen listed names and true for any other column.
        return !column.equals("mobile")
                && !column.equals("yid")
                && !column.equals("ytable")
                && !column.equals("ticket_no")
                && !column.equals("send_no")
                && !column.equals("ename")
                && !column.equals("strack")
                && !column.equals("eid")
                && !column.equals("strano")
                && !column.equals("is_third")
                && !column.equals("stype")
                && !column.equals("is_pdd")
                && !column.equals("no_type")
                && !column.equals("ytime")
                ;
    }

    public static boolean isAllowedColumn(String column, boolean isThirdShow) {
        // Seven names are always rejected. stype, is_third and is_pdd are rejected only when
        // isThirdShow is true, so stype gives true when the flag is false and false when it is
        // true.
        return !column.equals("send_no")
                && !column.equals("ticket_no")
                && !column.equals("mobile")
                && !column.equals("yid")
                && !column.equals("eid")
                && !column.equals("ytime")
                && !column.equals("ytable")
                && (!isThirdShow || (!column.equals("stype")))
                && (!isThirdShow || (!column.equals("is_third")))
                && (!isThirdShow || !column.equals("is_pdd"))
                ;
    }

    public void setMessage(String message) {
        // Reuses one builder and clears it first, so only the latest message is kept; a null
        // message is stored as the text "null" by StringBuilder.append.
        if (buffer == null) {
            buffer = new StringBuilder();
        } else if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        buffer.append(message);
    }

    public String getMessage() {
        // Before any setMessage call there is no buffer, so an empty string is returned.
        if (buffer == null) {
            return "";
        }
        return buffer.toString();
    }
}
