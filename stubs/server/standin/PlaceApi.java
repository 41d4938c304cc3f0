/*
 * Storage positions (places) of the stand-in backend: list, add, update, delete and the latest
 * one (/api/place/...). Places belong to the account and its employees share them; each is of
 * one role (1 courier, 2 takeaway). The region fields are those the app's address picker chose.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.ApiServer.ApiError;
import standin.ApiServer.Request;
import standin.ApiServer.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PlaceApi {

    /** The form fields of a place the app sends, kept as they are. */
    private static final String[] FIELDS = {"name", "contact", "address", "province", "province_code",
            "city", "city_code", "area", "area_code", "town", "town_code", "biz_time"};

    private static final class Place {
        int id;
        int role;
        /** When it was last added or updated, for getLatestPlace. */
        long time;
        final Map<String, String> fields = new HashMap<>();
    }

    private final ApiServer server;
    private final Map<Integer, List<Place>> places = new HashMap<>();

    PlaceApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/place/list", true, this::list);
        server.route("/api/place/add", true, this::add);
        server.route("/api/place/update", true, this::update);
        server.route("/api/place/delete", true, this::delete);
        server.route("/api/place/getLatestPlace", true, this::latest);
    }

    /** The account's places of the role, newest first. */
    List<Place> placesOf(User user) {
        return ApiServer.recordsOf(places, user);
    }

    /** PositionEntity of the account's place of the id (SendApi), or null. */
    JsonObject place(User user, String id) {
        for (Place place : placesOf(user)) {
            if (String.valueOf(place.id).equals(id)) {
                return json(place);
            }
        }
        return null;
    }

    private Object list(Request request) {
        int role = server.role(request);
        List<Place> own = placesOf(request.user);
        JsonArray items = new JsonArray();
        for (int i = own.size() - 1; i >= 0; i--) {
            if (own.get(i).role == role) {
                items.add(json(own.get(i)));
            }
        }
        return ApiServer.listData(items);
    }

    private Object add(Request request) {
        Place place = new Place();
        place.id = server.nextRecordId++;
        place.role = server.role(request);
        fill(place, request);
        placesOf(request.user).add(place);
        return null;
    }

    private Object update(Request request) {
        Place place = find(request);
        place.role = server.role(request);
        fill(place, request);
        return null;
    }

    private Object delete(Request request) {
        placesOf(request.user).remove(find(request));
        return null;
    }

    private Object latest(Request request) {
        Place latest = null;
        for (Place place : placesOf(request.user)) {
            if (latest == null || place.time >= latest.time) {
                latest = place;
            }
        }
        JsonObject data = new JsonObject();
        data.add("place", latest == null ? null : json(latest));
        return data;
    }

    private Place find(Request request) {
        int id = request.getInt("place_id");
        for (Place place : placesOf(request.user)) {
            if (place.id == id) {
                return place;
            }
        }
        throw new ApiError(ApiServer.NOT_EXIST, "存放位置不存在");
    }

    /** Takes the place's fields from the form; name, contact and address are required. */
    private static void fill(Place place, Request request) {
        request.require("name");
        request.require("contact");
        request.require("address");
        place.fields.clear();
        for (String field : FIELDS) {
            String value = request.get(field);
            if (value != null) {
                place.fields.put(field, value);
            }
        }
        place.time = System.currentTimeMillis();
    }

    /** PositionEntity; role goes as the UserRoleType name. */
    private static JsonObject json(Place place) {
        JsonObject item = new JsonObject();
        item.addProperty("id", place.id);
        for (String field : FIELDS) {
            item.addProperty(field, place.fields.get(field));
        }
        item.addProperty("role", place.role == 2 ? "WMY" : "KDY");
        item.addProperty("examine_status", "APPROVED");
        item.addProperty("examine_result", "");
        return item;
    }
}
