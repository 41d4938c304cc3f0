/*
 * Pickup tags of the stand-in backend (/api/tag/*): each account keeps its own list of tags that
 * photo pickups are marked with; a pinned tag (is_top) comes first.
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

final class TagApi {

    /** The longest name the app's add dialog lets through. */
    static final int NAME_MAX = 12;

    static final class Tag {
        int id;
        String name;
        boolean top;
    }

    private final ApiServer server;
    /** Tags by account id, oldest first. */
    private final Map<Integer, List<Tag>> tags = new HashMap<>();

    TagApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/tag/list", true, request -> ApiServer.listData(json(request.user)));
        server.route("/api/tag/add", true, this::add);
        server.route("/api/tag/delete", true, this::delete);
        server.route("/api/tag/top", true, this::top);
    }

    /** The account's tags, pinned ones first, each group newest first. */
    List<Tag> tagsOf(User user) {
        List<Tag> own = ApiServer.recordsOf(tags, user);
        List<Tag> sorted = new ArrayList<>();
        for (boolean top : new boolean[]{true, false}) {
            for (int i = own.size() - 1; i >= 0; i--) {
                if (own.get(i).top == top) {
                    sorted.add(own.get(i));
                }
            }
        }
        return sorted;
    }

    JsonArray json(User user) {
        JsonArray list = new JsonArray();
        for (Tag tag : tagsOf(user)) {
            JsonObject item = ApiServer.idName(tag.id, tag.name);
            item.addProperty("is_top", tag.top);
            list.add(item);
        }
        return list;
    }

    private Object add(Request request) {
        String name = request.require("name").trim();
        if (name.isEmpty() || name.length() > NAME_MAX) {
            throw new ApiError(ApiServer.PARA_ERROR, "标签名称为1到" + NAME_MAX + "个字");
        }
        for (Tag tag : ApiServer.recordsOf(tags, request.user)) {
            if (tag.name.equals(name)) {
                throw new ApiError(ApiServer.PARA_ERROR, "标签已存在");
            }
        }
        Tag tag = new Tag();
        tag.id = server.nextRecordId++;
        tag.name = name;
        ApiServer.recordsOf(tags, request.user).add(tag);
        return json(request.user);
    }

    private Tag find(Request request) {
        int id = request.getInt("id");
        for (Tag tag : ApiServer.recordsOf(tags, request.user)) {
            if (tag.id == id) {
                return tag;
            }
        }
        throw new ApiError(ApiServer.PARA_ERROR, "标签不存在");
    }

    private Object delete(Request request) {
        ApiServer.recordsOf(tags, request.user).remove(find(request));
        return json(request.user);
    }

    private Object top(Request request) {
        Tag tag = find(request);
        tag.top = request.getInt("is_top") == 1;
        return null;
    }
}
