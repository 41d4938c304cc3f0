/*
 * Verification of the stand-in backend: the role and ID-card submissions (/api/user/setAuthInfo,
 * multipart, which a reviewer would then examine: they stay REVIEWING), and the face check that
 * an outside service runs in an H5 page. Here the stand-in serves that page itself: getH5AuthUrl
 * hands out its address with a ticket of the account, the page takes the name and ID number,
 * approves an ID of the right form (sending the verdict as a review message), issues a byted
 * token and leaves with auth://goBack, the way the app's auth web view expects the page to end;
 * uploadVolcAuthToken takes that token back.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import standin.ApiServer.ApiError;
import standin.ApiServer.Request;
import standin.ApiServer.User;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class VerifyApi {

    private static final int TYPE_ID_CARD = 1;
    private static final int TYPE_EXPRESS = 2;
    private static final int TYPE_TAKEAWAY = 3;
    private static final Pattern ID_NUMBER = Pattern.compile("[1-9]\\d{16}[0-9X]");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_DIGITS = "10X98765432";

    private final ApiServer server;
    /** The accounts of the live H5 page tickets. */
    private final Map<String, User> tickets = new HashMap<>();
    /** The accounts of the byted tokens the page issued and no upload has taken yet. */
    private final Map<String, User> bytedTokens = new HashMap<>();

    VerifyApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/user/setAuthInfo", true, this::setAuthInfo);
        server.route("/api/user/getVolcAuthConfig", true, request -> volcAuthConfig());
        server.route("/api/user/getH5AuthUrl", true, this::h5AuthUrl);
        server.route("/api/user/uploadVolcAuthToken", true, this::uploadToken);
        server.server.createContext("/h5/auth", this::h5Page);
    }

    private Object setAuthInfo(Request request) {
        Multipart form = new Multipart(request);
        User account = request.user.owner();
        int type = ApiServer.parseIntOrZero(form.require("type"));
        JsonObject auth = new JsonObject();
        if (type == TYPE_ID_CARD) {
            auth.addProperty("id_num", idNumber(form.require("id_num")));
            auth.addProperty("id_name", form.require("id_name"));
            for (String picture : new String[]{"id_avatar_pic", "id_nation_pic", "hold_id_pic"}) {
                auth.addProperty(picture, picture(form, picture));
            }
            account.realNameAuth = reviewing(auth);
        } else if (type == TYPE_EXPRESS) {
            int expressId = ApiServer.parseIntOrZero(form.require("express_id"));
            String waybillNo = form.require("express_waybill_no");
            JsonObject express = express(expressId);
            JsonElement regex = express.get("regex");
            if (regex != null && !Pattern.compile(regex.getAsString()).matcher(waybillNo).lookingAt()) {
                throw new ApiError(ApiServer.PARA_ERROR, "运单号与快递公司不符");
            }
            auth.addProperty("express_id", expressId);
            auth.addProperty("express_name", express.get("name").getAsString());
            auth.addProperty("express_waybill_no", waybillNo);
            account.expressAuth = reviewing(auth);
        } else if (type == TYPE_TAKEAWAY) {
            auth.addProperty("takeaway_auth_pic", picture(form, "takeaway_auth_pic"));
            account.takeawayAuth = reviewing(auth);
        } else {
            throw new ApiError(ApiServer.PARA_ERROR, "参数错误：type");
        }
        return null;
    }

    private static JsonObject reviewing(JsonObject auth) {
        auth.addProperty("examine_status", "REVIEWING");
        auth.addProperty("examine_result", "");
        return auth;
    }

    /** The address of an uploaded picture (the stand-in keeps its name, not its bytes). */
    private String picture(Multipart form, String name) {
        List<Multipart.Part> files = form.files(name);
        if (files.isEmpty()) {
            throw new ApiError(ApiServer.PARA_ERROR, "请上传图片：" + name);
        }
        return server.baseUrl() + "/upload/" + files.get(0).fileName;
    }

    /** The express company of the config's list with the id. */
    private JsonObject express(int id) {
        JsonObject config = (JsonObject) server.config();
        for (JsonElement item : config.getAsJsonObject("express").getAsJsonArray("list")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiError(ApiServer.PARA_ERROR, "快递公司不存在");
    }

    /** An 18-digit mainland ID number with its check digit and a real birth date. */
    static String idNumber(String number) {
        String id = number.trim().toUpperCase();
        if (!ID_NUMBER.matcher(id).matches()) {
            throw new ApiError(ApiServer.PARA_ERROR, "身份证号码格式错误");
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (ID_CHECK_DIGITS.charAt(sum % 11) != id.charAt(17)) {
            throw new ApiError(ApiServer.PARA_ERROR, "身份证号码校验位错误");
        }
        try {
            LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            throw new ApiError(ApiServer.PARA_ERROR, "身份证号码出生日期错误");
        }
        return id;
    }

    /** Temporary credentials of the face-check service: made up here, as nothing checks them. */
    private Object volcAuthConfig() {
        long now = System.currentTimeMillis() / 1000;
        JsonObject sts = new JsonObject();
        sts.addProperty("AccessKeyId", "AKST" + server.newToken().substring(0, 16));
        sts.addProperty("SecretAccessKey", server.newToken());
        sts.addProperty("SessionToken", server.newToken());
        sts.addProperty("CurrentTime", String.valueOf(now));
        sts.addProperty("ExpiredTime", String.valueOf(now + 3600));
        JsonObject data = new JsonObject();
        data.addProperty("is_need_id_pic", false);
        data.add("sts", sts);
        return data;
    }

    private Object h5AuthUrl(Request request) {
        String ticket = server.newToken();
        tickets.put(ticket, request.user.owner());
        JsonObject data = new JsonObject();
        data.addProperty("url", server.baseUrl() + "/h5/auth?ticket=" + ticket);
        return data;
    }

    private Object uploadToken(Request request) {
        User account = bytedTokens.remove(request.require("byted_token"));
        if (account != request.user.owner()) {
            throw new ApiError(ApiServer.PARA_ERROR, "认证凭证无效");
        }
        // The result is the account's real name as the page's check left it.
        if (!"APPROVED".equals(account.realNameAuth.get("examine_status").getAsString())) {
            throw new ApiError(ApiServer.PARA_ERROR, "实名认证未通过");
        }
        JsonObject data = new JsonObject();
        data.addProperty("success_message", "实名认证成功");
        data.addProperty("remaining_message", "");
        return data;
    }

    /**
     * The H5 page: GET shows the form of the ticket; POST (id_name, id_num) checks them, approves
     * the account's real name and sends the browser to auth://goBack with the byted token.
     */
    private void h5Page(HttpExchange exchange) throws IOException {
        String body = ApiServer.readBody(exchange.getRequestBody());
        String html;
        synchronized (server) {
            Map<String, String> form = ApiServer.parseForm(exchange.getRequestURI().getRawQuery(), new HashMap<>());
            ApiServer.parseForm(body, form);
            String ticket = form.getOrDefault("ticket", "");
            User account = tickets.get(ticket);
            if (account == null) {
                html = "<p>认证链接已失效</p>";
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                html = "<form method=\"post\" action=\"/h5/auth?ticket=" + ticket + "\">"
                        + "<input name=\"id_name\" placeholder=\"姓名\"><input name=\"id_num\" placeholder=\"身份证号码\">"
                        + "<button>开始认证</button></form>";
            } else {
                html = check(account, ticket, form.get("id_name"), form.get("id_num"));
            }
        }
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>实名认证</title></head><body>"
                + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ApiServer.send(exchange, 200, "text/html; charset=utf-8", bytes);
    }

    private String check(User account, String ticket, String name, String number) {
        String id;
        try {
            id = idNumber(number == null ? "" : number);
        } catch (ApiError e) {
            return "<p>" + e.getMessage() + "</p>";
        }
        int age = Period.between(LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE),
                LocalDate.now(ApiServer.ZONE)).getYears();
        if (name == null || age < 18 || age > 65) {
            server.addMessage(account.username, ApiServer.MESSAGE_EXAMINE, "实名认证未通过", "您的实名认证未通过审核。");
            return "<p>认证未通过</p>";
        }
        tickets.remove(ticket);
        JsonObject auth = new JsonObject();
        auth.addProperty("id_num", id);
        auth.addProperty("id_name", name);
        auth.addProperty("examine_status", "APPROVED");
        auth.addProperty("examine_result", "");
        account.realNameAuth = auth;
        account.idNum = id;
        account.idName = name;
        server.addMessage(account.username, ApiServer.MESSAGE_EXAMINE, "实名认证通过", "您的实名认证已通过审核。");
        String token = server.newToken();
        bytedTokens.put(token, account);
        String back = "auth://goBack?byted_token=" + token;
        return "<p>认证通过</p><script>location.href='" + back + "';</script><a href=\"" + back + "\">返回</a>";
    }
}
