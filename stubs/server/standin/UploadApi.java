/*
 * Stand-in for the photo upload of the app's backend and its object storage (part of the
 * stand-in server, see ApiServer): /api/picture/getUploadConfig hands out an OSS PostObject
 * policy whose endpoint is this server's /oss, and the form posted there is stored as the
 * picture: a Photo of the account, which spends one of the account's photos. GET /oss/<key>
 * serves a stored picture back.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UploadApi {

    static final int PICTURE_NUMBER_ZERO = 2000;
    static final String OSS_PATH = "/oss";

    final ApiServer server;
    /** Policies handed out and not used yet, by object key. */
    final Map<String, Pending> pending = new HashMap<>();

    UploadApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/picture/getUploadConfig", true, this::uploadConfig);
        server.server.createContext(OSS_PATH, this::handleOss);
    }

    /** A policy handed out: who may upload the object, and what the picture is of. */
    static final class Pending {
        ApiServer.User user;
        int source;
        String policy;
        String signature;
        String path;
        String name;
        String phone;
        String waybillNo;
    }

    /**
     * UploadConfigEntity: the account's photos left once this upload is stored and its balance,
     * and the post policy of one new object. An account with no photos left gets PICTURE_NUMBER_ZERO.
     */
    Object uploadConfig(ApiServer.Request request) {
        ApiServer.User account = request.user.owner();
        int source = request.getInt("image_source");
        if (source < 1 || source > 6) {
            throw new ApiServer.ApiError(ApiServer.PARA_ERROR, "参数错误：image_source");
        }
        if (account.picture <= 0) {
            throw new ApiServer.ApiError(PICTURE_NUMBER_ZERO, "图片次数不足");
        }
        Pending upload = new Pending();
        upload.user = request.user;
        upload.source = source;
        upload.policy = server.newToken();
        upload.signature = server.newToken();
        upload.path = "image/" + account.id + "/" + LocalDate.now(ApiServer.ZONE).format(DateTimeFormatter.BASIC_ISO_DATE) + "/";
        upload.name = server.newToken() + ".jpg";
        upload.phone = request.get("phone_no");
        upload.waybillNo = request.get("waybill_no");
        pending.put(upload.path + upload.name, upload);

        JsonObject config = new JsonObject();
        config.addProperty("accessid", "standin");
        config.addProperty("callback", "");
        config.addProperty("endpoint", server.baseUrl() + OSS_PATH);
        config.addProperty("name", upload.name);
        config.addProperty("path", upload.path);
        config.addProperty("policy", upload.policy);
        config.addProperty("signature", upload.signature);
        config.addProperty("url", objectUrl(upload.path + upload.name));
        JsonObject data = new JsonObject();
        data.addProperty("picture", account.picture - 1);
        data.addProperty("amount", account.amount);
        data.add("config", config);
        return data;
    }

    String objectUrl(String key) {
        return server.baseUrl() + OSS_PATH + "/" + key;
    }

    // ---------------------------------------------------------------- object storage

    void handleOss(HttpExchange exchange) throws IOException {
        int status;
        byte[] body = new byte[0];
        try {
            synchronized (server) {
                if ("GET".equals(exchange.getRequestMethod())) {
                    body = stored(exchange.getRequestURI().getPath().substring(OSS_PATH.length() + 1));
                    status = body == null ? 404 : 200;
                } else {
                    status = store(multipart(exchange)) ? 200 : 403;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 400;
        }
        if (body == null || status != 200) {
            body = new byte[0];
        }
        ApiServer.send(exchange, status, "image/jpeg", body);
    }

    byte[] stored(String key) {
        for (List<ApiServer.Photo> photos : server.photos.values()) {
            for (ApiServer.Photo photo : photos) {
                if (key.equals(photo.path + photo.name)) {
                    return photo.bytes;
                }
            }
        }
        return null;
    }

    /**
     * Stores a posted object whose key, policy and signature were handed out; the picture spends
     * one of the account's photos. False when the policy is unknown, the file is missing or no
     * photos are left.
     */
    boolean store(Map<String, byte[]> form) {
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : "";
        Pending upload = pending.get(key);
        if (upload == null || form.get("file") == null
                || !upload.policy.equals(field(form, "policy")) || !upload.signature.equals(field(form, "signature"))) {
            return false;
        }
        ApiServer.User account = upload.user.owner();
        if (account.picture <= 0) {
            return false;
        }
        pending.remove(key);
        account.picture--;
        ApiServer.Photo photo = new ApiServer.Photo();
        photo.userId = upload.user.id;
        photo.time = System.currentTimeMillis();
        photo.source = upload.source;
        photo.path = upload.path;
        photo.name = upload.name;
        photo.url = objectUrl(key);
        photo.phone = upload.phone;
        photo.waybillNo = upload.waybillNo;
        photo.bytes = form.get("file");
        ApiServer.recordsOf(server.photos, upload.user).add(photo);
        return true;
    }

    static String field(Map<String, byte[]> form, String name) {
        return form.containsKey(name) ? new String(form.get(name), StandardCharsets.UTF_8) : null;
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = Multipart.parts(exchange.getRequestHeaders().getFirst("Content-Type"),
                exchange.getRequestBody().readAllBytes());
        if (parts == null) {
            throw new IllegalArgumentException("not a multipart form");
        }
        return parts;
    }
}
