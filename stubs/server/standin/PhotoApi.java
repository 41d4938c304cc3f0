/*
 * Photo records of the stand-in backend: /api/picture/list, /api/picture/delete,
 * /api/picture/package (picture packages, sold through OrderApi as goods_type 3) and
 * the pickup tags of /api/common/queryOption (RecordApi answers its other lists). The pictures
 * themselves are the Photos that UploadApi stores; this class notes what getUploadConfig was told beside them (tag, index picture, meal pickup type).
 * A picture uploaded with index_name joins the record of the picture of that name; the others
 * each start a record.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.ApiServer.ApiError;
import standin.ApiServer.Photo;
import standin.ApiServer.Request;
import standin.ApiServer.User;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PhotoApi {

    /** The picture packages on sale: id, photos, price in yuan. */
    static final Object[][] PACKAGES = {{1, 100, "9.90"}, {2, 500, "39.90"}, {3, 2000, "129.00"}};
    static final long DAY = 24 * 60 * 60 * 1000L;

    /** What getUploadConfig was told about a picture beside UploadApi's Photo. */
    static final class Extra {
        String tag;
        String indexName;
        int mealType;
    }

    private final ApiServer server;
    private final TagApi tags;
    /** Extras by object key (path + name). */
    private final Map<String, Extra> extras = new HashMap<>();

    PhotoApi(ApiServer server) {
        this.server = server;
        this.tags = new TagApi(server);
    }

    void addRoutes() {
        ApiServer.Handler upload = server.routes.get("/api/picture/getUploadConfig").handler;
        server.route("/api/picture/getUploadConfig", true, request -> noteExtra(request, (JsonObject) upload.handle(request)));
        server.route("/api/picture/list", true, this::list);
        server.route("/api/picture/delete", true, this::delete);
        server.route("/api/picture/package", true, request -> packages());
        ApiServer.Handler options = server.routes.get("/api/common/queryOption").handler;
        server.route("/api/common/queryOption", true, request -> queryOption(request, (JsonObject) options.handle(request)));
        tags.addRoutes();
        server.orders.addGoods(OrderApi.GOODS_PICTURE, new OrderApi.Goods() {
            @Override
            public BigDecimal price(User account, int goodsId) {
                return new BigDecimal((String) OrderApi.packageOf(PACKAGES, goodsId)[2]);
            }

            @Override
            public void deliver(User account, OrderApi.Order order) {
                account.picture += (Integer) OrderApi.packageOf(PACKAGES, order.goodsId)[1];
            }
        });
    }

    private JsonObject noteExtra(Request request, JsonObject data) {
        JsonObject config = data.getAsJsonObject("config");
        Extra extra = new Extra();
        extra.tag = request.get("tag_name");
        extra.indexName = request.get("index_name");
        extra.mealType = request.getInt("shoot_pick_meal_type", 0);
        extras.put(config.get("path").getAsString() + config.get("name").getAsString(), extra);
        return data;
    }

    private Extra extraOf(Photo photo) {
        Extra extra = extras.get(photo.path + photo.name);
        return extra != null ? extra : new Extra();
    }

    private Object packages() {
        JsonArray list = new JsonArray();
        for (Object[] pack : PACKAGES) {
            JsonObject item = new JsonObject();
            item.addProperty("id", (Integer) pack[0]);
            item.addProperty("num_format", String.valueOf(pack[1]));
            item.addProperty("price", new BigDecimal((String) pack[2]));
            list.add(item);
        }
        return ApiServer.listData(list);
    }

    /** The records the user sees, newest first: each index picture with the pictures that joined it. */
    private Map<Photo, List<Photo>> records(User user) {
        List<Photo> own = new ArrayList<>();
        Map<String, Photo> byName = new HashMap<>();
        for (Photo photo : ApiServer.recordsOf(server.photos, user)) {
            if (ApiServer.seenBy(user, photo.userId)) {
                own.add(photo);
                byName.put(photo.name, photo);
            }
        }
        Map<Photo, List<Photo>> records = new LinkedHashMap<>();
        for (int i = own.size() - 1; i >= 0; i--) {
            Photo photo = own.get(i);
            if (!byName.containsKey(extraOf(photo).indexName)) {
                records.put(photo, new ArrayList<>());
            }
        }
        for (Photo photo : own) {
            Photo index = byName.get(extraOf(photo).indexName);
            if (index != null && records.containsKey(index)) {
                records.get(index).add(photo);
            }
        }
        return records;
    }

    private Object list(Request request) {
        long[] range = dateRange(request);
        int source = request.getInt("query_source", 0);
        int userId = request.getInt("query_user", 0);
        int tagId = request.getInt("query_shoot_pickup_tag", 0);
        String tag = null;
        for (TagApi.Tag each : tags.tagsOf(request.user)) {
            tag = each.id == tagId ? each.name : tag;
        }
        String indexName = request.get("index_name");
        String phone = request.get("search_phone") != null ? request.get("search_phone") : request.get("search_virtual");
        String waybill = request.get("search_waybill");
        JsonArray items = new JsonArray();
        for (Map.Entry<Photo, List<Photo>> record : records(request.user).entrySet()) {
            Photo index = record.getKey();
            if (index.time < range[0] || index.time >= range[1]
                    || (source != 0 && index.source != source)
                    || (userId != 0 && index.userId != userId)
                    || (tagId != 0 && (tag == null || !tag.equals(extraOf(index).tag)))
                    || (indexName != null && !indexName.equals(index.name))
                    || (phone != null && (index.phone == null || !index.phone.contains(phone)))
                    || (waybill != null && (index.waybillNo == null || !index.waybillNo.contains(waybill)))) {
                continue;
            }
            items.add(recordJson(index, record.getValue()));
        }
        Map<String, Integer> perDay = new HashMap<>();
        for (JsonElement item : items) {
            perDay.merge(item.getAsJsonObject().get("date").getAsString(), 1, Integer::sum);
        }
        for (JsonElement item : items) {
            item.getAsJsonObject().addProperty("day_record_num", perDay.get(item.getAsJsonObject().get("date").getAsString()));
        }
        return ApiServer.page(request, items);
    }

    /** [from, to) in milliseconds of date_type (Enums.FilterDateType), start_time and end_time. */
    static long[] dateRange(Request request) {
        int type = request.getInt("date_type", -1);
        if (type == RecordApi.DATE_CUSTOM) {
            return new long[]{request.getLong("start_time", 0) * 1000,
                    (request.getLong("end_time", Long.MAX_VALUE / 1000 - 1) + 1) * 1000};
        }
        long[] range = ApiServer.dayRange(type);
        return range != null ? new long[]{range[0], range[1] + 1} : new long[]{0, Long.MAX_VALUE};
    }

    /** PhotoDto of a record: the index picture's fields and all its pictures in image_list. */
    private JsonObject recordJson(Photo index, List<Photo> joined) {
        JsonObject item = new JsonObject();
        item.addProperty("source", index.source);
        item.addProperty("phone_no", index.phone);
        item.addProperty("waybill_no", index.waybillNo);
        item.addProperty("express_name", "");
        item.addProperty("tag", extraOf(index).tag);
        item.addProperty("shoot_time", index.time);
        item.addProperty("shoot_user", server.userName(index.userId));
        item.addProperty("index_name", index.name);
        item.addProperty("date", Instant.ofEpochMilli(index.time).atZone(ApiServer.ZONE).toLocalDate().toString());
        JsonArray images = new JsonArray();
        images.add(pictureJson(index, true));
        for (Photo photo : joined) {
            images.add(pictureJson(photo, false));
        }
        item.add("image_list", images);
        return item;
    }

    private JsonObject pictureJson(Photo photo, boolean isIndex) {
        JsonObject item = new JsonObject();
        item.addProperty("source", photo.source);
        item.addProperty("path", photo.path);
        item.addProperty("name", photo.name);
        item.addProperty("url", photo.url);
        item.addProperty("is_index", isIndex ? 1 : 0);
        item.addProperty("phone_no", photo.phone);
        item.addProperty("waybill_no", photo.waybillNo);
        item.addProperty("shoot_time", photo.time);
        item.addProperty("shoot_user", server.userName(photo.userId));
        return item;
    }

    /** Deletes the user's picture of that name; a record's index picture goes with its record. */
    private Object delete(Request request) {
        String name = request.require("image_name");
        for (Map.Entry<Photo, List<Photo>> record : records(request.user).entrySet()) {
            List<Photo> all = new ArrayList<>(record.getValue());
            all.add(0, record.getKey());
            for (Photo photo : all) {
                if (photo.name.equals(name)) {
                    ApiServer.recordsOf(server.photos, request.user).removeAll(photo == record.getKey() ? all : List.of(photo));
                    return null;
                }
            }
        }
        throw new ApiError(ApiServer.PARA_ERROR, "图片不存在");
    }

    /** RecordApi's QueryOptionEntity with the account's pickup tags when options asks for them. */
    private Object queryOption(Request request, JsonObject data) {
        if (data.has("shoot_pickup_tag")) {
            JsonArray list = new JsonArray();
            for (TagApi.Tag tag : tags.tagsOf(request.user)) {
                list.add(ApiServer.idName(tag.id, tag.name));
            }
            data.add("shoot_pickup_tag", list);
        }
        return data;
    }
}
