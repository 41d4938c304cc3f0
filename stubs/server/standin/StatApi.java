/*
 * Stand-in for the statistics endpoints of the app's backend (part of the stand-in server, see
 * ApiServer): sends counted from the send records (SendApi) and photos counted from the pictures
 * uploaded (UploadApi), in the date range and of the filters sent.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StatApi {

    /** Enums.ImageSource names by value (1-6). */
    static final String[] SOURCES = {"", "虚拟号群呼", "隐号发短信", "扫描拨号", "拍照取件", "手动拍照", "拍照取餐"};
    /** type of countPickup / countPickMeal (Enums.StatMode). */
    static final int BY_EXPRESS = 2;
    static final int BY_USER = 3;

    final ApiServer server;
    final RecordApi records;

    StatApi(ApiServer server) {
        this.server = server;
        this.records = new RecordApi(server);
    }

    void addRoutes() {
        server.route("/api/stat/countSend", true, this::countSend);
        server.route("/api/stat/countShoot", true, this::countShoot);
        server.route("/api/stat/countPickup", true, request -> countPickup(request, ApiServer.SOURCE_PHOTO_PICKUP));
        server.route("/api/stat/countPickMeal", true, request -> countPickup(request, ApiServer.SOURCE_PHOTO_PICK_MEAL));
    }

    /**
     * SendStatEntity of the records in the range (and of the filters sent): the notifications
     * by number kind in all (send), and the same by user and by storage place (those with one).
     */
    Object countSend(ApiServer.Request request) {
        int[] all = new int[4];
        Map<Integer, int[]> byUser = new LinkedHashMap<>();
        Map<Integer, int[]> byPlace = new LinkedHashMap<>();
        for (ApiServer.SendRecord record : records.filtered(request, record -> true)) {
            all[record.phoneType]++;
            byUser.computeIfAbsent(record.userId, id -> new int[4])[record.phoneType]++;
            if (record.placeId > 0) {
                byPlace.computeIfAbsent(record.placeId, id -> new int[4])[record.phoneType]++;
            }
        }
        JsonObject data = new JsonObject();
        data.add("send", statInfo(0, null, all));
        JsonArray users = new JsonArray();
        byUser.forEach((id, counts) -> users.add(statInfo(id, server.userName(id), counts)));
        data.add("user", stateObj(users));
        JsonArray places = new JsonArray();
        byPlace.forEach((id, counts) -> places.add(statInfo(id, null, counts)));
        data.add("place", stateObj(places));
        return data;
    }

    /**
     * PhotoStatEntity: the user's photos in the range (of query_user when sent), in all and by
     * image source.
     */
    Object countShoot(ApiServer.Request request) {
        int[] bySource = new int[SOURCES.length];
        List<ApiServer.Photo> photos = photos(request, 0);
        for (ApiServer.Photo photo : photos) {
            bySource[photo.source]++;
        }
        JsonArray source = new JsonArray();
        for (int i = 1; i < SOURCES.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("name", SOURCES[i]);
            item.addProperty("num", bySource[i]);
            source.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", photos.size());
        data.add("source", source);
        return data;
    }

    /**
     * PickUpStatEntity: the pickup (or meal pickup) photos in the range, of query_user and
     * query_express when sent, in all and by day, newest first; type 2 splits each day by express
     * company, type 3 by user.
     */
    Object countPickup(ApiServer.Request request, int source) {
        int type = request.getInt("type", 1);
        int expressId = request.getInt("query_express", -1);
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        int count = 0;
        for (ApiServer.Photo photo : photos(request, source)) {
            JsonObject express = records.expressOf(photo.waybillNo);
            if (expressId >= 0 && express.get("id").getAsInt() != expressId) {
                continue;
            }
            count++;
            String date = Instant.ofEpochMilli(photo.time).atZone(ApiServer.ZONE).toLocalDate().toString();
            String name = type == BY_EXPRESS ? express.get("name").getAsString() : type == BY_USER ? server.userName(photo.userId) : null;
            JsonObject row = rows.computeIfAbsent(date + "\n" + name, key -> {
                JsonObject item = new JsonObject();
                item.addProperty("date", date);
                item.addProperty("name", name);
                item.addProperty("num", 0);
                return item;
            });
            row.addProperty("num", row.get("num").getAsInt() + 1);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        JsonArray list = new JsonArray();
        rows.values().forEach(list::add);
        data.add("list", list);
        return data;
    }

    /** The photos the user sees, newest first, in the range, of query_user and the source (0 all). */
    List<ApiServer.Photo> photos(ApiServer.Request request, int source) {
        long[] range = RecordApi.range(request);
        int userId = request.getInt("query_user", 0);
        List<ApiServer.Photo> all = ApiServer.recordsOf(server.photos, request.user);
        List<ApiServer.Photo> photos = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            ApiServer.Photo photo = all.get(i);
            if (ApiServer.seenBy(request.user, photo.userId) && photo.time >= range[0] && photo.time <= range[1]
                    && (userId == 0 || photo.userId == userId) && (source == 0 || photo.source == source)) {
                photos.add(photo);
            }
        }
        return photos;
    }

    /** SendStatEntity.StatInfo of counts by phone_type. */
    static JsonObject statInfo(int id, String name, int[] counts) {
        JsonObject info = ApiServer.idName(id, name);
        info.addProperty("total_num", counts[1] + counts[2] + counts[3]);
        info.addProperty("normal_num", counts[SendApi.PHONE_NORMAL]);
        info.addProperty("virtual_num", counts[SendApi.PHONE_VIRTUAL]);
        info.addProperty("private_num", counts[SendApi.PHONE_PRIVACY]);
        return info;
    }

    static JsonObject stateObj(JsonArray list) {
        JsonObject object = new JsonObject();
        object.addProperty("count", list.size());
        object.add("list", list);
        return object;
    }
}
