/*
 * Customer replies to the account's SMS on the stand-in backend (/api/smsReply/list, detail and
 * sendSms). A reply
 * reaches the backend from the SMS gateway, which is not here: ApiServer.addSmsReply, a test
 * hook, delivers one as the gateway would. Each conversation belongs to the SMS that was replied
 * to, whose send record counts the replies not read yet (Home's badge, /api/stat/sendIndex).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.ApiServer.ApiError;
import standin.ApiServer.Request;
import standin.ApiServer.SendRecord;
import standin.ApiServer.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ReplyApi {

    /** One message of a conversation. */
    private static final class Line {
        final String content;
        final long time;
        final boolean mine;

        Line(String content, long time, boolean mine) {
            this.content = content;
            this.time = time;
            this.mine = mine;
        }
    }

    /** The SMS sent to a customer and what was said after it, oldest first. */
    private static final class Conversation {
        int id;
        String phone;
        SendRecord record;
        String sendUser;
        final List<Line> lines = new ArrayList<>();
    }

    private final ApiServer server;
    private final Map<Integer, List<Conversation>> conversations = new HashMap<>();

    ReplyApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/smsReply/list", true, this::list);
        server.route("/api/smsReply/detail", true, this::detail);
        server.route("/api/smsReply/sendSms", true, this::send);
    }

    /**
     * A reply of the customer's phone to the SMS the account sent it: the conversation of that
     * phone gets the reply, or starts with the SMS and the reply.
     */
    void addReply(User account, String customerPhone, String sentSms, String reply) {
        long now = System.currentTimeMillis() / 1000;
        Conversation conversation = null;
        for (Conversation each : ApiServer.recordsOf(conversations, account)) {
            if (each.phone.equals(customerPhone)) {
                conversation = each;
            }
        }
        if (conversation == null) {
            conversation = new Conversation();
            conversation.id = server.nextRecordId++;
            conversation.phone = customerPhone;
            conversation.sendUser = account.nickname != null ? account.nickname : account.username;
            conversation.record = new SendRecord();
            conversation.record.userId = account.id;
            conversation.record.time = System.currentTimeMillis();
            conversation.record.status = SendApi.SEND_SUCCESS;
            ApiServer.recordsOf(server.sendRecords, account).add(conversation.record);
            conversation.lines.add(new Line(sentSms, now, true));
            ApiServer.recordsOf(conversations, account).add(conversation);
        }
        conversation.lines.add(new Line(reply, now, false));
        conversation.record.unreadReplies++;
    }

    /**
     * UserReplyEntity list, the latest reply first; the filter's dates (dateRange) bound the time
     * of the latest reply.
     */
    private Object list(Request request) {
        long[] range = dateRange(request);
        long start = range[0];
        long end = range[1];
        List<Conversation> own = new ArrayList<>(ApiServer.recordsOf(conversations, request.user));
        own.sort((a, b) -> Long.compare(lastReply(b).time, lastReply(a).time));
        JsonArray items = new JsonArray();
        for (Conversation conversation : own) {
            Line last = lastReply(conversation);
            if (!ApiServer.seenBy(request.user, conversation.record.userId) || last.time < start || last.time > end) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", conversation.id);
            item.addProperty("date", java.time.Instant.ofEpochSecond(last.time).atZone(ApiServer.ZONE).toLocalDate().toString());
            item.addProperty("phone_no", conversation.phone);
            item.addProperty("waybill_no", "");
            item.addProperty("pickup_code", "");
            item.addProperty("express_name", "");
            item.addProperty("place_name", "");
            item.addProperty("send_user", conversation.sendUser);
            item.addProperty("sms_content", conversation.lines.get(0).content);
            item.addProperty("last_reply_content", last.content);
            item.addProperty("last_reply_time", last.time);
            item.addProperty("unread_reply_num", conversation.record.unreadReplies);
            item.add("image_list", new JsonArray());
            items.add(item);
        }
        return ApiServer.page(request, items);
    }

    /** UserReplyDetailEntity list, oldest first; the replies are read from now on. */
    private Object detail(Request request) {
        Conversation conversation = find(request);
        conversation.record.unreadReplies = 0;
        JsonArray items = new JsonArray();
        for (Line line : conversation.lines) {
            JsonObject item = new JsonObject();
            item.addProperty("content", line.content);
            item.addProperty("create_time", line.time);
            item.addProperty("is_mine", line.mine);
            items.add(item);
        }
        return ApiServer.listData(items);
    }

    private Object send(Request request) {
        Conversation conversation = find(request);
        conversation.lines.add(new Line(request.require("content"), System.currentTimeMillis() / 1000, true));
        return null;
    }

    /**
     * The first and last second of the filter's date_type (Enums.FilterDateType values) in the
     * server's days; without one, or for a custom range (1), start_time and end_time as sent.
     */
    static long[] dateRange(Request request) {
        long[] range = ApiServer.dayRange(request.getInt("date_type", 1));
        if (range == null) {
            return new long[]{request.getLong("start_time", 0), request.getLong("end_time", Long.MAX_VALUE)};
        }
        return new long[]{range[0] / 1000, range[1] / 1000};
    }

    private Conversation find(Request request) {
        int id = request.getInt("sms_reply_id");
        for (Conversation conversation : ApiServer.recordsOf(conversations, request.user)) {
            if (conversation.id == id && ApiServer.seenBy(request.user, conversation.record.userId)) {
                return conversation;
            }
        }
        throw new ApiError(ApiServer.NOT_EXIST, "回复不存在");
    }

    private static Line lastReply(Conversation conversation) {
        return conversation.lines.get(conversation.lines.size() - 1);
    }
}
