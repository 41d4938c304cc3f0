/*
 * Stand-in for the draft and scheduled-send endpoints of the app's backend (part of the stand-in
 * server, see ApiServer): the counts and paged lists of what /api/preSend/save (SendApi) keeps,
 * and the sending of a scheduled send once its time has come, through /api/send/batchSend with
 * the wallet and template rules of any other send.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class DraftApi {

    /** The fields of a saved send that /api/send/batchSend takes as they are. */
    static final String[] SEND_FIELDS = {"normal_send_type", "virtual_send_type", "sms_temp_id", "call_temp_id",
            "third_temp_id", "sign_id", "place_id", "deliver_time"};

    final ApiServer server;

    DraftApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/preSend/count", true, this::count);
        server.route("/api/preSend/listScheduled", true, this::listScheduled);
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "stand-in scheduled sends");
            thread.setDaemon(true);
            return thread;
        });
        clock.scheduleWithFixedDelay(this::sendDue, 1, 1, TimeUnit.SECONDS);
    }

    /** PreSendCountEntity: the user's drafts and scheduled sends. */
    Object count(ApiServer.Request request) {
        int drafts = 0;
        int scheduled = 0;
        for (ApiServer.Draft draft : ApiServer.recordsOf(server.drafts, request.user)) {
            if (ApiServer.seenBy(request.user, draft.userId)) {
                drafts += draft.type == ApiServer.PRE_SEND_DRAFT ? 1 : 0;
                scheduled += draft.type == SendApi.PRE_SEND_SCHEDULED ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("draft_num", drafts);
        data.addProperty("scheduled_num", scheduled);
        return data;
    }

    /** The user's scheduled sends, the soonest first, as DraftsBoxEntity. */
    Object listScheduled(ApiServer.Request request) {
        List<ApiServer.Draft> scheduled = new ArrayList<>();
        for (ApiServer.Draft draft : ApiServer.recordsOf(server.drafts, request.user)) {
            if (draft.type == SendApi.PRE_SEND_SCHEDULED && ApiServer.seenBy(request.user, draft.userId)) {
                scheduled.add(draft);
            }
        }
        scheduled.sort((a, b) -> Long.compare(scheduledTime(a), scheduledTime(b)));
        JsonArray items = new JsonArray();
        for (ApiServer.Draft draft : scheduled) {
            JsonObject item = draft.fields.deepCopy();
            item.addProperty("id", draft.id);
            item.addProperty("type", draft.type);
            items.add(item);
        }
        return ApiServer.page(request, items);
    }

    /**
     * Sends each scheduled send whose time has come as its user would through batchSend. One that
     * the send refuses (an empty wallet, a template no longer usable) becomes a draft, so the user
     * can mend and send it by hand.
     */
    void sendDue() {
        synchronized (server) {
            long now = System.currentTimeMillis();
            for (List<ApiServer.Draft> own : server.drafts.values()) {
                for (ApiServer.Draft draft : new ArrayList<>(own)) {
                    if (draft.type != SendApi.PRE_SEND_SCHEDULED || scheduledTime(draft) * 1000 > now) {
                        continue;
                    }
                    ApiServer.User user = userOf(draft.userId);
                    try {
                        server.call("/api/send/batchSend", user, sendForm(draft));
                    } catch (ApiServer.ApiError e) {
                        System.out.println("[stand-in] scheduled send " + draft.id + " not sent: " + e.getMessage());
                        draft.type = ApiServer.PRE_SEND_DRAFT;
                    }
                }
            }
        }
    }

    /** The batchSend form of a saved send. */
    static Map<String, String> sendForm(ApiServer.Draft draft) {
        JsonObject fields = draft.fields;
        Map<String, String> form = new HashMap<>();
        for (String name : SEND_FIELDS) {
            String value = text(fields.get(name));
            if (value != null && !"0".equals(value)) {
                form.put(name, value);
            }
        }
        String privateSendType = text(fields.get("privateSendType"));
        if (privateSendType != null) {
            form.put("private_send_type", privateSendType);
        }
        form.put("role", "WMY".equals(text(fields.get("role"))) ? "2" : "1");
        form.put("send_list", fields.get("send_list").toString());
        form.put("pre_send_id", String.valueOf(draft.id));
        return form;
    }

    ApiServer.User userOf(int id) {
        ApiServer.User user = server.userById(id);
        if (user == null) {
            throw new IllegalStateException("no user " + id);
        }
        return user;
    }

    static long scheduledTime(ApiServer.Draft draft) {
        return draft.fields.get("scheduled_time").getAsLong();
    }

    static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
