/*
 * Stand-in for the account endpoints of the app's backend (/api/user/*): nickname, avatar, login
 * devices, logout and account deletion. Part of the stand-in server (see ApiServer); the role,
 * verification state and switches stay in ApiServer.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class UserApi {

    static final String AVATAR_PATH = "/avatar/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ApiServer.ZONE);

    final ApiServer server;

    UserApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        for (String path : new String[]{"/api/auth/codeLogin", "/api/auth/passwordLogin", "/api/auth/register"}) {
            recordLogins(path);
        }
        server.route("/api/user/updateNickname", true, this::updateNickname);
        server.route("/api/user/listLoginDevice", true, this::loginDevices);
        server.route("/api/user/logout", true, this::logout);
        server.route("/api/user/delete", true, this::delete);
        // the avatar arrives as multipart bytes, which the form-reading dispatch does not keep
        server.server.createContext("/api/user/uploadAvatar", this::uploadAvatar);
        server.server.createContext(AVATAR_PATH, this::avatar);
    }

    /** A login as the stand-in records it: the device headers the app sent with the call. */
    static final class Login {
        String deviceId;
        String deviceName;
        String systemVersion;
        String appVersion;
        long time;
    }

    /** Each successful login through the path records the device it came from on the user. */
    void recordLogins(String path) {
        ApiServer.Route login = server.routes.get(path);
        server.route(path, login.needsToken, request -> {
            JsonObject data = (JsonObject) login.handler.handle(request);
            Login device = new Login();
            device.deviceId = request.header("xbd-device-id");
            device.deviceName = request.header("xbd-device-name");
            device.systemVersion = request.header("xbd-system-version");
            device.appVersion = request.header("xbd-app-version");
            device.time = System.currentTimeMillis();
            server.tokens.get(data.get("token").getAsString()).logins.add(device);
            return data;
        });
    }

    Object updateNickname(ApiServer.Request request) {
        String nickname = request.get("nickname");
        if (nickname == null || nickname.trim().isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "昵称不能为空");
        }
        request.user.nickname = nickname.trim();
        return null;
    }

    /**
     * LoginDeviceEntity: each device the user logged in from, with its last login; the device
     * this call comes from is the safe one, the others follow newest first.
     */
    Object loginDevices(ApiServer.Request request) {
        Map<String, Login> latest = new LinkedHashMap<>();
        for (Login login : request.user.logins) {
            latest.remove(login.deviceId);
            latest.put(login.deviceId, login);
        }
        String current = request.header("xbd-device-id");
        JsonArray safe = new JsonArray();
        JsonArray other = new JsonArray();
        List<Login> devices = new ArrayList<>(latest.values());
        for (int i = devices.size() - 1; i >= 0; i--) {
            Login login = devices.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("device_name", login.deviceName);
            item.addProperty("system_version", login.systemVersion);
            item.addProperty("app_version", login.appVersion);
            item.addProperty("login_time", TIME.format(Instant.ofEpochMilli(login.time)));
            (login.deviceId != null && login.deviceId.equals(current) ? safe : other).add(item);
        }
        JsonObject data = new JsonObject();
        data.add("safe_devices", safe);
        data.add("other_devices", other);
        return data;
    }

    /** Ends the session: the token of the call stops working. */
    Object logout(ApiServer.Request request) {
        server.tokens.remove(request.header("xbd-token"));
        return null;
    }

    /**
     * Deletes the account with its employees: their sessions end and they can no longer log in.
     */
    Object delete(ApiServer.Request request) {
        ApiServer.User account = request.user;
        if (account.type != 1) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "子账号不能注销");
        }
        server.accounts.remove(account.username);
        server.employees.values().removeIf(employee -> employee.account == account);
        server.tokens.values().removeIf(user -> user.owner() == account);
        return null;
    }

    /**
     * UploadAvatarEntity: the multipart part "avatar" becomes the user's avatar, served at the
     * url answered.
     */
    void uploadAvatar(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        JsonObject envelope;
        synchronized (server) {
            ApiServer.User user = server.tokens.get(exchange.getRequestHeaders().getFirst("xbd-token"));
            Map<String, byte[]> parts = Multipart.parts(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            byte[] image = parts == null ? null : parts.get("avatar");
            if (user == null) {
                envelope = server.envelope(ApiServer.UN_LOGIN, "用户未登录", null);
            } else if (image == null || image.length == 0) {
                envelope = server.envelope(ApiServer.PARA_ERROR, "参数错误：缺少avatar", null);
            } else {
                user.avatarBytes = image;
                user.avatar = server.baseUrl() + AVATAR_PATH + user.id + "-" + System.currentTimeMillis() + ".jpg";
                JsonObject data = new JsonObject();
                data.addProperty("url", user.avatar);
                envelope = server.envelope(ApiServer.SUCCESS, "成功", data);
            }
        }
        ApiServer.send(exchange, 200, "application/json; charset=utf-8", server.gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** GET of an avatar url: the bytes its user uploaded last. */
    void avatar(HttpExchange exchange) throws IOException {
        byte[] image = null;
        synchronized (server) {
            String url = server.baseUrl() + exchange.getRequestURI().getPath();
            for (ApiServer.User user : server.users()) {
                if (url.equals(user.avatar)) {
                    image = user.avatarBytes;
                }
            }
        }
        ApiServer.send(exchange, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
    }

}
