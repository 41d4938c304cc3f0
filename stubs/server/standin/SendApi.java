/*
 * Stand-in for the send endpoints of the app's backend (part of the stand-in server, see
 * ApiServer): pricing and sending a batch of pickup notifications, drafts and scheduled sends,
 * the send checks, signatures, the templates an account can use, the shelf-number history,
 * customers deleted from the collection screens and the takeaway boxes' contents. A send is
 * charged to the account's wallet and each notification becomes a SendRecord; the SMS it would
 * send is printed in place of sending it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

class SendApi {

    static final int BALANCE_EMPTY = 5000;
    /** The price of one notification: "发送时每条统一按1.5角扣费" (the app's billing text). */
    static final BigDecimal PRICE = new BigDecimal("0.15");
    /** phone_type: 1 normal, 2 virtual (number-extension), 3 privacy (masked). */
    static final int PHONE_NORMAL = 1;
    static final int PHONE_VIRTUAL = 2;
    static final int PHONE_PRIVACY = 3;
    /** send types (Enums.SendType values). */
    static final int SEND_CALL = 1;
    static final int SEND_SMS = 2;
    static final int SEND_SUCCESS = 2;
    static final int PRE_SEND_SCHEDULED = 2;
    /** Shelf numbers /api/send/listHistoryShelfNo answers at most. */
    static final int SHELF_HISTORY = 10;
    static final Pattern NORMAL = Pattern.compile("1\\d{10}");
    static final Pattern VIRTUAL = Pattern.compile("1\\d{10}-\\d{3,}");
    static final Pattern PRIVACY = Pattern.compile("(1\\d{2}\\*{4}\\d{4})|(1\\*{6}\\d{4})|(1\\*{10})|(\\*{7}\\d{4})");

    final ApiServer server;
    /** The send list, signature and templates of each takeaway box, by box id, of each account. */
    final Map<Integer, Map<Integer, JsonObject>> boxes = new HashMap<>();
    int nextBatchId = 1;

    SendApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/send/checkSendParam", true, this::checkSendParam);
        server.route("/api/send/getSendInfo", true, this::sendInfo);
        server.route("/api/send/batchSend", true, this::batchSend);
        server.route("/api/preSend/save", true, this::savePreSend);
        server.route("/api/send/listHistoryShelfNo", true, request -> shelfHistory(request.user));
        server.route("/api/sign/list", true, request -> signList());
        server.route("/api/box/detail", true, this::boxDetail);
        server.route("/api/box/save", true, this::saveBox);
    }

    /** The approved template of the id that the user's account can use, or null. */
    TemplateApi.Template usableTemplate(ApiServer.User user, String id) {
        return server.templates.usable(user, id);
    }

    // ---------------------------------------------------------------- endpoints

    /**
     * SendConfigCheckEntity: whether each template id sent can still be used; an id that is not
     * sent counts as valid, as does a place sent that is one of the account's (PlaceApi).
     */
    Object checkSendParam(ApiServer.Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("sms_temp", request.get("sms_temp") == null || usableTemplate(request.user, request.get("sms_temp")) != null);
        data.addProperty("call_temp", request.get("call_temp") == null || usableTemplate(request.user, request.get("call_temp")) != null);
        data.addProperty("third_temp", request.get("third_temp") == null || usableTemplate(request.user, request.get("third_temp")) != null);
        data.addProperty("place", request.get("place") == null || server.places.place(request.user, request.get("place")) != null);
        return data;
    }

    /**
     * SendInfoEntity: the wallet balance and the batch's count and price per number kind.
     */
    Object sendInfo(ApiServer.Request request) {
        JsonArray sendList = sendList(request);
        int[] counts = new int[4];
        for (JsonElement item : sendList) {
            counts[phoneType(item.getAsJsonObject())]++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("normal_num", counts[PHONE_NORMAL]);
        info.addProperty("normal_price", price(counts[PHONE_NORMAL]));
        info.addProperty("virtual_num", counts[PHONE_VIRTUAL]);
        info.addProperty("virtual_price", price(counts[PHONE_VIRTUAL]));
        info.addProperty("private_num", counts[PHONE_PRIVACY]);
        info.addProperty("private_price", price(counts[PHONE_PRIVACY]));
        info.addProperty("total_num", sendList.size());
        info.addProperty("total_price", price(sendList.size()));
        JsonObject data = new JsonObject();
        data.addProperty("amount", request.user.owner().amount);
        data.add("send_info", info);
        return data;
    }

    /**
     * Sends a batch: checks each number and the templates its send type needs, charges the
     * account's wallet (BALANCE_EMPTY when it cannot pay), and makes one send record per number
     * in a new batch. A draft or scheduled send that was sent (pre_send_id) is removed.
     */
    Object batchSend(ApiServer.Request request) {
        ApiServer.User user = request.user;
        ApiServer.User account = user.owner();
        JsonArray sendList = sendList(request);
        TemplateApi.Template[] used = checkTemplates(request, sendList);
        BigDecimal total = price(sendList.size());
        if (account.amount.compareTo(total) < 0) {
            throw new ApiServer.ApiError(BALANCE_EMPTY, "账户余额不足");
        }
        int batchId = nextBatchId++;
        long now = System.currentTimeMillis();
        String signName = signName(request.get("sign_id"));
        JsonObject place = Objects.requireNonNullElse(server.places.place(user, request.get("place_id")), new JsonObject());
        for (JsonElement element : sendList) {
            JsonObject item = element.getAsJsonObject();
            ApiServer.SendRecord record = new ApiServer.SendRecord();
            record.userId = user.id;
            record.time = now;
            record.status = SEND_SUCCESS;
            record.id = server.nextRecordId++;
            record.batchId = batchId;
            record.role = request.getInt("role", account.role);
            record.phone = item.get("phone_no").getAsString();
            record.phoneType = phoneType(item);
            record.waybillNo = text(item, "waybill_no");
            record.pickupCode = text(item, "pickup_code");
            record.shelfNo = text(item, "shelf_no");
            record.sendType = sendTypeOf(request, record.phoneType);
            record.signId = request.getInt("sign_id", 0);
            record.signName = signName;
            record.placeId = request.getInt("place_id", 0);
            record.deliverTime = request.get("deliver_time");
            TemplateApi.Template sms = record.phoneType == PHONE_PRIVACY ? used[2] : record.sendType != SEND_CALL ? used[0] : null;
            if (sms != null) {
                record.smsTempId = sms.id;
                record.smsContent = fill(sms.content, record, place);
                System.out.println("[stand-in SMS] to " + record.phone + ": 【" + signName + "】" + record.smsContent);
            }
            if (record.sendType != SEND_SMS && used[1] != null) {
                record.callContent = fill(used[1].content, record, place);
                record.callTempId = used[1].id;
            }
            record.images = item.has("image_list") ? item.getAsJsonArray("image_list") : new JsonArray();
            record.price = PRICE;
            // The usage bill's biz_type: privacy SMS 14; call 4 or 6, SMS 10 or 12 (normal or virtual).
            WalletApi.charge(account, record.phoneType == PHONE_PRIVACY ? 14
                    : (record.sendType == SEND_CALL ? 4 : 10) + (record.phoneType == PHONE_VIRTUAL ? 2 : 0), PRICE);
            ApiServer.recordsOf(server.sendRecords, user).add(record);
        }
        int preSendId = request.getInt("pre_send_id", 0);
        if (preSendId > 0) {
            ApiServer.recordsOf(server.drafts, user).removeIf(draft -> draft.id == preSendId && ApiServer.seenBy(user, draft.userId));
        }
        return null;
    }

    /**
     * Saves a draft (pre_send_type 1, with an optional remind_time) or a scheduled send (2, with
     * scheduled_time in seconds, later than now) as DraftsBoxEntity fields; pre_send_id updates
     * that one instead of adding a new one.
     */
    Object savePreSend(ApiServer.Request request) {
        ApiServer.User user = request.user;
        int type = request.getInt("pre_send_type", ApiServer.PRE_SEND_DRAFT);
        if (type != ApiServer.PRE_SEND_DRAFT && type != PRE_SEND_SCHEDULED) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "参数错误：pre_send_type");
        }
        long scheduledTime = request.getLong("scheduled_time", 0);
        if (type == PRE_SEND_SCHEDULED && scheduledTime * 1000 <= System.currentTimeMillis()) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "定时发送时间需晚于当前时间");
        }
        JsonArray sendList = sendList(request);
        ApiServer.Draft draft = null;
        int preSendId = request.getInt("pre_send_id", 0);
        List<ApiServer.Draft> own = ApiServer.recordsOf(server.drafts, user);
        for (ApiServer.Draft old : own) {
            if (old.id == preSendId && ApiServer.seenBy(user, old.userId)) {
                draft = old;
            }
        }
        if (preSendId > 0 && draft == null) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "草稿不存在");
        }
        if (draft == null) {
            draft = new ApiServer.Draft();
            draft.id = server.nextRecordId++;
            draft.userId = user.id;
            own.add(draft);
        }
        draft.type = type;
        JsonObject fields = new JsonObject();
        fields.addProperty("role", request.getInt("role", user.owner().role) == 2 ? "WMY" : "KDY");
        fields.addProperty("scheduled_time", scheduledTime);
        fields.addProperty("remind_time", request.getLong("remind_time", 0));
        fields.addProperty("deliver_time", request.get("deliver_time"));
        fields.addProperty("total_num", sendList.size());
        fields.addProperty("normal_send_type", request.get("normal_send_type"));
        fields.addProperty("privateSendType", request.get("private_send_type"));
        fields.addProperty("virtual_send_type", request.get("virtual_send_type"));
        fields.addProperty("place_id", request.getInt("place_id", 0));
        addTemplates(fields, request);
        fields.add("send_list", sendList);
        draft.fields = fields;
        return null;
    }

    /** The signature and the templates a send names, as DraftsBoxEntity fields. */
    void addTemplates(JsonObject fields, ApiServer.Request request) {
        fields.addProperty("sign_id", request.getInt("sign_id", 0));
        fields.addProperty("sign_name", request.get("sign_id") == null ? null : signName(request.get("sign_id")));
        for (String kind : new String[]{"sms", "call", "third"}) {
            TemplateApi.Template template = request.get(kind + "_temp_id") == null ? null : usableTemplate(request.user, request.get(kind + "_temp_id"));
            fields.addProperty(kind + "_temp_id", template == null ? 0 : template.id);
            fields.addProperty(kind + "_temp_name", template == null ? null : template.name);
            fields.addProperty(kind + "_temp_content", template == null ? null : template.content);
        }
    }

    /** HistoryShelfNoEntity list: the shelf numbers of the user's sends, newest first. */
    Object shelfHistory(ApiServer.User user) {
        Set<String> shelfNos = new LinkedHashSet<>();
        List<ApiServer.SendRecord> records = ApiServer.recordsOf(server.sendRecords, user);
        for (int i = records.size() - 1; i >= 0 && shelfNos.size() < SHELF_HISTORY; i--) {
            ApiServer.SendRecord record = records.get(i);
            if (record.shelfNo != null && ApiServer.seenBy(user, record.userId)) {
                shelfNos.add(record.shelfNo);
            }
        }
        JsonArray list = new JsonArray();
        for (String shelfNo : shelfNos) {
            JsonObject item = new JsonObject();
            item.addProperty("shelf_no", shelfNo);
            list.add(item);
        }
        return ApiServer.listData(list);
    }

    /**
     * SignListEntity: the signatures of express and takeaway notifications; the first of each is
     * the config's default (id 3).
     */
    Object signList() {
        JsonArray express = new JsonArray();
        express.add(ApiServer.idName(3, "小扁担"));
        express.add(ApiServer.idName(4, "驿站通知"));
        JsonArray takeaway = new JsonArray();
        takeaway.add(ApiServer.idName(3, "小扁担"));
        takeaway.add(ApiServer.idName(5, "外卖通知"));
        JsonObject data = new JsonObject();
        data.add("express_list", express);
        data.add("takeaway_list", takeaway);
        return data;
    }

    static String signName(String id) {
        return "4".equals(id) ? "驿站通知" : "5".equals(id) ? "外卖通知" : "小扁担";
    }

    /** DraftsBoxEntity of a box: its saved send list (empty until saved), signature and templates. */
    Object boxDetail(ApiServer.Request request) {
        int boxId = request.getInt("box_id");
        JsonObject data = boxesOf(request.user).getOrDefault(boxId, new JsonObject()).deepCopy();
        JsonArray sendList = data.has("send_list") ? data.getAsJsonArray("send_list") : new JsonArray();
        data.addProperty("id", boxId);
        data.addProperty("total_num", sendList.size());
        data.add("send_list", sendList);
        return data;
    }

    /**
     * Saves the send list of a box with the signature and templates sent with it; a save that
     * sends none of them (the collection screen's) keeps the box's own.
     */
    Object saveBox(ApiServer.Request request) {
        int boxId = request.getInt("box_id");
        if (boxId <= 0) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "参数错误：box_id");
        }
        JsonArray sendList = sendList(request, true);
        JsonObject box = boxesOf(request.user).get(boxId);
        if (box == null || Set.of("sign_id", "sms_temp_id", "call_temp_id", "third_temp_id").stream().anyMatch(request.form::containsKey)) {
            box = new JsonObject();
            addTemplates(box, request);
        }
        box.add("send_list", sendList);
        boxesOf(request.user).put(boxId, box);
        return null;
    }

    Map<Integer, JsonObject> boxesOf(ApiServer.User user) {
        return boxes.computeIfAbsent(user.owner().id, id -> new HashMap<>());
    }

    // ---------------------------------------------------------------- helpers

    JsonArray sendList(ApiServer.Request request) {
        return sendList(request, false);
    }

    /**
     * The send_list field (a JSON array sent as one string), each number checked against its
     * phone_type; an empty list is refused unless allowed.
     */
    JsonArray sendList(ApiServer.Request request, boolean mayBeEmpty) {
        JsonArray list;
        try {
            list = JsonParser.parseString(request.get("send_list") == null ? "[]" : request.get("send_list")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "参数错误：send_list");
        }
        if (list.isEmpty() && !mayBeEmpty) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "请添加需要通知的号码");
        }
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            String phone = text(item, "phone_no");
            int type = item.has("phone_type") ? item.get("phone_type").getAsInt() : PHONE_NORMAL;
            Pattern pattern = type == PHONE_VIRTUAL ? VIRTUAL : type == PHONE_PRIVACY ? PRIVACY : type == PHONE_NORMAL ? NORMAL : null;
            if (phone == null || pattern == null || !pattern.matcher(phone).matches()) {
                throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "号码格式不正确：" + phone);
            }
        }
        return list;
    }

    static int phoneType(JsonObject item) {
        return item.has("phone_type") ? item.get("phone_type").getAsInt() : PHONE_NORMAL;
    }

    /** The send type of a number kind, required when the batch holds that kind. */
    static int sendTypeOf(ApiServer.Request request, int phoneType) {
        String key = phoneType == PHONE_VIRTUAL ? "virtual_send_type" : phoneType == PHONE_PRIVACY ? "private_send_type" : "normal_send_type";
        int sendType = request.getInt(key);
        if (sendType < 1 || sendType > 4) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "参数错误：" + key);
        }
        return sendType;
    }

    /**
     * The SMS, call and third-party templates the batch needs, as the app decides it: an SMS
     * template for normal and privacy numbers sent other than by call only (virtual ones only for
     * takeaway), a call template for normal and virtual numbers sent other than by SMS only, a
     * third-party one for privacy numbers.
     */
    TemplateApi.Template[] checkTemplates(ApiServer.Request request, JsonArray sendList) {
        ApiServer.User user = request.user;
        int role = request.getInt("role", user.owner().role);
        boolean needSms = false;
        boolean needCall = false;
        boolean needThird = false;
        for (JsonElement element : sendList) {
            int phoneType = phoneType(element.getAsJsonObject());
            int sendType = sendTypeOf(request, phoneType);
            needSms |= sendType != SEND_CALL && (phoneType != PHONE_VIRTUAL || role == 2);
            needCall |= sendType != SEND_SMS && phoneType != PHONE_PRIVACY;
            needThird |= phoneType == PHONE_PRIVACY;
        }
        return new TemplateApi.Template[]{
                needTemplate(user, request.get("sms_temp_id"), needSms, "请选择短信模板"),
                needTemplate(user, request.get("call_temp_id"), needCall, "请选择群呼模板"),
                needTemplate(user, request.get("third_temp_id"), needThird, "请选择三方模板")};
    }

    TemplateApi.Template needTemplate(ApiServer.User user, String id, boolean needed, String message) {
        if (!needed) {
            return null;
        }
        TemplateApi.Template template = id == null ? null : usableTemplate(user, id);
        if (template == null) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, message);
        }
        return template;
    }

    /**
     * A template's text with the values of the record, its parcel's company (none when unknown)
     * and its storage position (PositionEntity) in the placeholders of /api/temp/vars.
     */
    String fill(String content, ApiServer.SendRecord record, JsonObject place) {
        String waybill = record.waybillNo == null ? "" : record.waybillNo;
        JsonObject express = new RecordApi(server).expressOf(record.waybillNo);
        return content.replace("{pickup_code}", record.pickupCode == null ? "" : record.pickupCode)
                .replace("{waybill_no_four}", waybill.length() > 4 ? waybill.substring(waybill.length() - 4) : waybill)
                .replace("{waybill_no}", waybill)
                .replace("{express_name}", express.get("id").getAsInt() == 0 ? "" : express.get("name").getAsString())
                .replace("{contact}", Objects.toString(text(place, "contact"), ""))
                .replace("{address}", Objects.toString(text(place, "address"), ""))
                .replace("{biz_time}", Objects.toString(text(place, "biz_time"), ""))
                .replace("{deliver_time}", record.deliverTime == null ? "" : record.deliverTime);
    }

    static BigDecimal price(int count) {
        return PRICE.multiply(BigDecimal.valueOf(count));
    }

    static String text(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() && !item.get(key).getAsString().isEmpty()
                ? item.get(key).getAsString() : null;
    }
}
