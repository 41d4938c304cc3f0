/*
 * SMS templates of the stand-in backend (/api/temp/list, add, update, delete, top and
 * listAnswerTemp). An account's own templates (type NORMAL) are shared by its employees and go to
 * manual review when added or changed: they stay REVIEWING until ApiServer.reviewTemplates, a test
 * hook, gives the reviewer's verdict. The system templates (takeaway) and third-party templates
 * (courier) are the stand-in's own, one list for every account, as are the reply phrases of
 * listAnswerTemp.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.ApiServer.ApiError;
import standin.ApiServer.Request;
import standin.ApiServer.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TemplateApi {

    /** temp_type values (Enums.TemplateType ordinals). */
    static final int NORMAL = 1;
    static final int SYSTEM = 2;
    static final int THIRD = 3;
    private static final String[] TYPE_NAMES = {"NONE", "NORMAL", "SYSTEM", "THIRD"};
    /** Characters of one SMS, and of each part of a long one. */
    private static final int SMS_LENGTH = 70;
    private static final int LONG_SMS_PART = 67;

    /** The stand-in's own templates: role, type, name, content. */
    private static final Object[][] PRESET = {
            {2, SYSTEM, "外卖送达", "您好，您的外卖已送达，请尽快取餐。"},
            {2, SYSTEM, "外卖预计送达", "您好，您的外卖预计{deliver_time}送达。"},
            {1, THIRD, "取件通知", "您好，您的包裹已到驿站，请凭取件码{pickup_code}及时取件。"},
            {1, THIRD, "催取通知", "您的包裹{waybill_no_four}还未取走，取件码{pickup_code}，请尽快取件。"},
            {1, THIRD, "驿站取件通知", "您的{express_name}包裹已到{address}，取件码{pickup_code}，营业时间{biz_time}。"},
    };
    /** Reply phrases of listAnswerTemp, by role. */
    private static final String[][] ANSWERS = {
            {"您好，您的快递已到驿站，请凭取件码取件。", "营业时间内均可取件，请您尽快取件。", "好的，已为您保留，请尽快来取。"},
            {"您好，您的外卖已送达，请尽快取餐。", "好的，马上为您处理。"},
    };

    static final class Template {
        int id;
        int role;
        int type;
        String name;
        String content;
        boolean top;
        long time;
        String examineStatus = "APPROVED";
        String examineResult = "";
    }

    private final ApiServer server;
    private final Map<Integer, List<Template>> templates = new HashMap<>();
    private final List<Template> preset = new ArrayList<>();
    /** Template ids, a sequence of their own. */
    private int nextId = 1;

    TemplateApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        for (Object[] row : PRESET) {
            Template template = new Template();
            template.id = nextId++;
            template.role = (int) row[0];
            template.type = (int) row[1];
            template.name = (String) row[2];
            template.content = (String) row[3];
            preset.add(template);
        }
        server.route("/api/temp/list", true, this::list);
        server.route("/api/temp/add", true, this::add);
        server.route("/api/temp/update", true, this::update);
        server.route("/api/temp/delete", true, this::delete);
        server.route("/api/temp/top", true, this::top);
        server.route("/api/temp/listAnswerTemp", true, this::answers);
    }

    /** The approved template of the id that the user's account can use (SendApi), or null. */
    Template usable(User user, String id) {
        List<Template> all = new ArrayList<>(ApiServer.recordsOf(templates, user));
        all.addAll(preset);
        for (Template template : all) {
            if (String.valueOf(template.id).equals(id) && "APPROVED".equals(template.examineStatus)) {
                return template;
            }
        }
        return null;
    }

    /**
     * The templates of the role, of one temp_type when sent, holding search_key in name or
     * content when sent: pinned ones first, then the newest.
     */
    private Object list(Request request) {
        int role = server.role(request);
        int type = request.getInt("temp_type", 0);
        String key = request.get("search_key");
        List<Template> all = new ArrayList<>(ApiServer.recordsOf(templates, request.user));
        all.addAll(preset);
        all.sort(Comparator.comparing((Template t) -> !t.top).thenComparing(t -> -t.time));
        JsonArray items = new JsonArray();
        for (Template template : all) {
            if (template.role == role && (type == 0 || template.type == type)
                    && (key == null || template.name.contains(key) || template.content.contains(key))) {
                items.add(json(template));
            }
        }
        return ApiServer.page(request, items);
    }

    private Object add(Request request) {
        Template template = new Template();
        template.id = nextId++;
        template.role = server.role(request);
        template.type = NORMAL;
        edit(template, request);
        ApiServer.recordsOf(templates, request.user).add(template);
        return null;
    }

    private Object update(Request request) {
        edit(find(request), request);
        return null;
    }

    private Object delete(Request request) {
        ApiServer.recordsOf(templates, request.user).remove(find(request));
        return null;
    }

    private Object top(Request request) {
        find(request).top = request.getInt("is_top") == 1;
        return null;
    }

    /**
     * The manual review of the account's templates under review: approved, or rejected for the
     * reason; each verdict is sent to the account as a review message.
     */
    void review(User account, String rejectReason) {
        for (Template template : ApiServer.recordsOf(templates, account)) {
            if ("REVIEWING".equals(template.examineStatus)) {
                template.examineStatus = rejectReason == null ? "APPROVED" : "REJECTED";
                template.examineResult = rejectReason == null ? "" : rejectReason;
                server.addMessage(account.username, ApiServer.MESSAGE_EXAMINE, rejectReason == null ? "模板审核通过" : "模板审核未通过",
                        "您的模板“" + template.name + "”" + (rejectReason == null ? "已通过审核。" : "未通过审核，原因：" + rejectReason));
            }
        }
    }

    /** HttpAnswerTemplateResult: the reply phrases of the role. */
    private Object answers(Request request) {
        JsonArray list = new JsonArray();
        for (String content : ANSWERS[server.role(request) - 1]) {
            JsonObject item = new JsonObject();
            item.addProperty("content", content);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** An own template of the account by temp_id. */
    private Template find(Request request) {
        int id = request.getInt("temp_id");
        for (Template template : ApiServer.recordsOf(templates, request.user)) {
            if (template.id == id) {
                return template;
            }
        }
        throw new ApiError(ApiServer.NOT_EXIST, "模板不存在");
    }

    /** A new name and content go to manual review. */
    private static void edit(Template template, Request request) {
        template.name = request.require("name");
        template.content = request.require("content");
        template.examineStatus = "REVIEWING";
        template.time = System.currentTimeMillis();
    }

    /**
     * The length an SMS of the template counts: each variable (its first occurrence) for the
     * length of /api/temp/vars, each other character for one.
     */
    private int length(String content) {
        int length = 0;
        for (JsonElement element : ((JsonObject) server.templateVars()).getAsJsonArray("list")) {
            JsonObject var = element.getAsJsonObject();
            String name = var.get("var").getAsString();
            int at = content.indexOf(name);
            if (at >= 0) {
                content = content.substring(0, at) + content.substring(at + name.length());
                length += var.get("length").getAsInt();
            }
        }
        return length + content.length();
    }

    /** TemplateEntity; the enums go by name. */
    private JsonObject json(Template template) {
        int length = length(template.content);
        JsonObject item = new JsonObject();
        item.addProperty("id", template.id);
        item.addProperty("name", template.name);
        item.addProperty("content", template.content);
        item.addProperty("length", length);
        item.addProperty("is_top", template.top);
        item.addProperty("examine_status", template.examineStatus);
        item.addProperty("examine_result", template.examineResult);
        item.addProperty("type", TYPE_NAMES[template.type]);
        item.addProperty("bill_num", length <= SMS_LENGTH ? 1 : (length + LONG_SMS_PART - 1) / LONG_SMS_PART);
        return item;
    }
}
