/*
 * Stand-in for the send-record endpoints of the app's backend (part of the stand-in server, see
 * ApiServer): the filter options of the record and statistics screens, the virtual-number and
 * phone-number records, the batches and the parcel look-up, each computed from the send records
 * that /api/send/batchSend (SendApi) keeps, newest first, by the status, date range and filters
 * sent.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class RecordApi {

    /** The names of Enums.PhoneType and Enums.SendStatus by value, as the app's Gson reads them. */
    static final String[] PHONE_TYPES = {"NONE", "NORMAL", "VIRTUAL", "PRIVACY"};
    static final String[] STATUSES = {"NONE", "PENDING_RECEIVE", "SUCCESS", "FAIL"};
    /** The FilterDateType value (date_type) of a custom range; ApiServer.dayRange spans the others. */
    static final int DATE_CUSTOM = 1;
    /** call_bill options: the call lengths the billing text tells apart (30 s, 1 min). */
    static final String[] CALL_BILLS = {"30秒以下", "30秒-1分钟", "1分钟以上"};
    /** call_tag options: whether the call to the number was answered. */
    static final String[] CALL_TAGS = {"已接通", "未接通"};

    final ApiServer server;

    RecordApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/common/queryOption", true, this::queryOption);
        server.route("/api/send/listVirtualRecord", true, request -> recordPage(request, true));
        server.route("/api/send/listPhoneRecord", true, request -> recordPage(request, false));
        server.route("/api/send/listBatch", true, this::batchPage);
        server.route("/api/send/searchRecord", true, this::searchRecord);
    }

    // ---------------------------------------------------------------- endpoints

    /**
     * QueryOptionEntity: the options named in options (a JSON array of keys). user is the
     * account and its employees (an employee sees itself), express the config's companies,
     * call_bill and call_tag the stand-in's own; a kind the stand-in keeps nothing of (places,
     * pickup tags, delivery brands) is an empty list.
     */
    Object queryOption(ApiServer.Request request) {
        JsonArray keys;
        try {
            keys = JsonParser.parseString(request.require("options")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "参数错误：options");
        }
        JsonObject data = new JsonObject();
        for (JsonElement key : keys) {
            JsonArray list = new JsonArray();
            switch (key.getAsString()) {
                case "user":
                    for (ApiServer.User user : usersOf(request.user)) {
                        list.add(ApiServer.idName(user.id, user.nickname));
                    }
                    break;
                case "express":
                    for (JsonElement express : expressList()) {
                        list.add(ApiServer.idName(express.getAsJsonObject().get("id").getAsInt(), express.getAsJsonObject().get("name").getAsString()));
                    }
                    break;
                case "call_bill":
                    addOptions(list, CALL_BILLS);
                    break;
                case "call_tag":
                    addOptions(list, CALL_TAGS);
                    break;
                default:
                    break;
            }
            data.add(key.getAsString(), list);
        }
        return data;
    }

    /**
     * A page of the virtual-number records (phone_type 2) or the others: of one batch_id and
     * send_status when sent, of the query_call_bill and query_call_tag sent, and filtered as every
     * record list (see filtered).
     */
    Object recordPage(ApiServer.Request request, boolean virtual) {
        int batchId = request.getInt("batch_id", 0);
        int status = request.getInt("send_status", 0);
        int callBill = request.getInt("query_call_bill", 0);
        int callTag = request.getInt("query_call_tag", 0);
        Predicate<ApiServer.SendRecord> kept = record -> (record.phoneType == SendApi.PHONE_VIRTUAL) == virtual
                && (batchId == 0 || record.batchId == batchId)
                && (status == 0 || record.status == status)
                && (callBill == 0 || callBillOption(record) == callBill)
                && (callTag == 0 || (record.callBill > 0 ? 1 : 2) == callTag);
        return ApiServer.page(request, recordList(request, kept));
    }

    /** Records of the look-up: the record lists' search, of which one key must be sent. */
    Object searchRecord(ApiServer.Request request) {
        if (request.get("search_phone") == null && request.get("search_virtual") == null
                && request.get("search_waybill") == null && request.get("search_pickup_code") == null) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "请输入查询内容");
        }
        return ApiServer.page(request, recordList(request, record -> true));
    }

    /**
     * SendRecordBatchEntity page: the user's batches in the date range, of the query_user and
     * query_place sent, each with its count of phone (normal and privacy) and virtual numbers.
     */
    Object batchPage(ApiServer.Request request) {
        Map<Integer, List<ApiServer.SendRecord>> batches = new LinkedHashMap<>();
        for (ApiServer.SendRecord record : filtered(request, record -> true)) {
            batches.computeIfAbsent(record.batchId, id -> new ArrayList<>()).add(record);
        }
        JsonArray items = new JsonArray();
        for (List<ApiServer.SendRecord> batch : batches.values()) {
            ApiServer.SendRecord first = batch.get(0);
            int virtual = 0;
            for (ApiServer.SendRecord record : batch) {
                virtual += record.phoneType == SendApi.PHONE_VIRTUAL ? 1 : 0;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", first.batchId);
            item.addProperty("create_time", first.time);
            item.addProperty("phone_num", batch.size() - virtual);
            item.addProperty("virtual_num", virtual);
            item.addProperty("place_id", first.placeId);
            item.addProperty("place_name", (String) null);
            items.add(item);
        }
        return ApiServer.page(request, items);
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The records the user sees (an employee its own), newest first, in the request's date range,
     * of its query_user, query_place and send_type, found by its search (search_phone a phone or
     * privacy number, search_virtual a virtual number, search_waybill, search_pickup_code, each
     * by a part of it), that the predicate keeps.
     */
    List<ApiServer.SendRecord> filtered(ApiServer.Request request, Predicate<ApiServer.SendRecord> kept) {
        long[] range = range(request);
        int userId = request.getInt("query_user", 0);
        int placeId = request.getInt("query_place", 0);
        int sendType = request.getInt("send_type", 0);
        String phone = request.get("search_phone");
        String virtual = request.get("search_virtual");
        String waybill = request.get("search_waybill");
        String pickupCode = request.get("search_pickup_code");
        Predicate<ApiServer.SendRecord> found = record ->
                (phone == null || record.phoneType != SendApi.PHONE_VIRTUAL && record.phone.contains(phone))
                        && (virtual == null || record.phoneType == SendApi.PHONE_VIRTUAL && record.phone.contains(virtual))
                        && (waybill == null || record.waybillNo != null && record.waybillNo.contains(waybill))
                        && (pickupCode == null || record.pickupCode != null && record.pickupCode.contains(pickupCode));
        List<ApiServer.SendRecord> records = ApiServer.recordsOf(server.sendRecords, request.user);
        List<ApiServer.SendRecord> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            ApiServer.SendRecord record = records.get(i);
            if (ApiServer.seenBy(request.user, record.userId) && record.time >= range[0] && record.time <= range[1]
                    && (userId == 0 || record.userId == userId) && (placeId == 0 || record.placeId == placeId)
                    && (sendType == 0 || record.sendType == sendType) && found.test(record) && kept.test(record)) {
                list.add(record);
            }
        }
        return list;
    }

    /** SendRecordEntity items of the filtered records. */
    JsonArray recordList(ApiServer.Request request, Predicate<ApiServer.SendRecord> kept) {
        List<ApiServer.SendRecord> records = filtered(request, kept);
        JsonArray items = new JsonArray();
        for (ApiServer.SendRecord record : records) {
            int inBatch = 0;
            for (ApiServer.SendRecord other : records) {
                inBatch += other.batchId == record.batchId ? 1 : 0;
            }
            items.add(recordJson(record, inBatch));
        }
        return items;
    }

    JsonObject recordJson(ApiServer.SendRecord record, int batchRecordNum) {
        JsonObject item = new JsonObject();
        item.addProperty("id", record.id);
        item.addProperty("batch_id", record.batchId);
        item.addProperty("batch_record_num", batchRecordNum);
        item.addProperty("batch_user", server.userName(record.userId));
        item.addProperty("create_time", record.time);
        item.addProperty("phone_no", record.phone);
        item.addProperty("phone_type", PHONE_TYPES[record.phoneType]);
        item.addProperty("waybill_no", record.waybillNo);
        item.addProperty("pickup_code", record.pickupCode);
        JsonObject express = expressOf(record.waybillNo);
        item.addProperty("express_id", express.get("id").getAsInt());
        item.addProperty("express_name", express.get("name").getAsString());
        item.addProperty("place_id", record.placeId);
        item.addProperty("send_type", record.sendType);
        item.addProperty("send_status", STATUSES[record.status]);
        item.addProperty("send_status_desc", record.status == ApiServer.SEND_FAIL ? "发送失败" : record.status == SendApi.SEND_SUCCESS ? "发送成功" : "待接收");
        item.addProperty("sign_id", record.signId);
        item.addProperty("sign_name", record.signName);
        item.addProperty("sms_content", record.smsContent);
        item.addProperty("sms_temp_id", record.smsContent == null ? 0 : record.smsTempId);
        item.addProperty("call_content", record.callContent);
        item.addProperty("call_temp_id", record.callContent == null ? 0 : record.callTempId);
        item.addProperty("call_bill", record.callBill);
        item.add("image_list", record.images);
        return item;
    }

    /** The express companies of the config, each {id, name, regex}. */
    JsonArray expressList() {
        return ((JsonObject) server.config()).getAsJsonObject("express").getAsJsonArray("list");
    }

    /** The call_bill option (1-3) of the record's call length. */
    static int callBillOption(ApiServer.SendRecord record) {
        return record.callBill < 30 ? 1 : record.callBill < 60 ? 2 : 3;
    }

    static void addOptions(JsonArray list, String[] names) {
        for (int i = 0; i < names.length; i++) {
            list.add(ApiServer.idName(i + 1, names[i]));
        }
    }

    /** The account of the user and its employees; an employee alone. */
    List<ApiServer.User> usersOf(ApiServer.User user) {
        List<ApiServer.User> users = new ArrayList<>();
        users.add(user);
        if (user.type == 1) {
            users.addAll(server.employeesOf(user));
        }
        return users;
    }

    /**
     * The express company (id, name) of a waybill number, by the regexes of the config's
     * companies; id 0 "其他快递" when none matches.
     */
    JsonObject expressOf(String waybillNo) {
        if (waybillNo != null) {
            for (JsonElement express : expressList()) {
                JsonObject company = express.getAsJsonObject();
                if (waybillNo.matches(company.get("regex").getAsString() + ".*")) {
                    return ApiServer.idName(company.get("id").getAsInt(), company.get("name").getAsString());
                }
            }
        }
        return ApiServer.idName(0, "其他快递");
    }

    /**
     * The range [from, to] in milliseconds of the request's date_type (Enums.FilterDateType; 1
     * custom, from start_time to end_time in seconds), counted in the server's days; everything
     * when none is sent.
     */
    static long[] range(ApiServer.Request request) {
        int type = request.getInt("date_type", -1);
        if (type == DATE_CUSTOM) {
            long end = request.getLong("end_time", 0);
            return new long[]{request.getLong("start_time", 0) * 1000, end == 0 ? Long.MAX_VALUE : end * 1000 + 999};
        }
        long[] range = ApiServer.dayRange(type);
        return range != null ? range : new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
    }
}
