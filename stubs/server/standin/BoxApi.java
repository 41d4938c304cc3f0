/*
 * Stand-in for the takeaway-box endpoints of the app's backend (part of the stand-in server, see
 * ApiServer): the boxes of a takeaway account, which are its takeaway storage positions (the box
 * screen opens each as a position, and its "+" creates a position), each with the count of its
 * saved send list (/api/box/save and /api/box/detail of SendApi); a box sent through
 * /api/send/batchSend (box_id) is emptied and keeps its signature and templates.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class BoxApi {

    final ApiServer server;

    BoxApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/box/list", true, this::boxList);
        ApiServer.Route send = server.routes.get("/api/send/batchSend");
        server.route("/api/send/batchSend", true, request -> {
            Object sent = send.handler.handle(request);
            if (request.getInt("box_id", 0) > 0) {
                Map<String, String> emptied = new HashMap<>(request.form);
                emptied.put("send_list", "[]");
                server.call("/api/box/save", request.user, emptied);
            }
            return sent;
        });
    }

    /**
     * BoxListEntity list: the account's takeaway positions (of /api/place/list, where the server
     * serves positions) with the count of each one's saved send list.
     */
    Object boxList(ApiServer.Request request) {
        JsonArray boxes = new JsonArray();
        if (server.routes.containsKey("/api/place/list")) {
            JsonObject places = (JsonObject) server.call("/api/place/list", request.user, Map.of("role", "2"));
            for (JsonElement element : places.getAsJsonArray("list")) {
                JsonObject place = element.getAsJsonObject();
                String id = place.get("id").getAsString();
                JsonObject box = new JsonObject();
                box.addProperty("box_id", place.get("id").getAsInt());
                box.add("box_name", place.get("name"));
                box.add("box_count", ((JsonObject) server.call("/api/box/detail", request.user, Map.of("box_id", id))).get("total_num"));
                boxes.add(box);
            }
        }
        return ApiServer.listData(boxes);
    }
}
