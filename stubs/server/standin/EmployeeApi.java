/*
 * Employees (sub-accounts) of the stand-in backend: /api/subUser/* lists, adds, renames, resets
 * the password of, changes the permissions of and deletes the employees of the calling account.
 * An employee logs in with user_type 2 as "name@phone" (ApiServer.passwordLogin); only an account
 * manages employees.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.ApiServer.ApiError;
import standin.ApiServer.Request;
import standin.ApiServer.User;

import java.util.Comparator;
import java.util.List;

final class EmployeeApi {

    private static final int MIN_PASSWORD = 6;

    private final ApiServer server;

    EmployeeApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/subUser/list", true, this::list);
        server.route("/api/subUser/add", true, this::add);
        server.route("/api/subUser/updateNickname", true, request -> {
            employee(request).nickname = request.get("nickname");
            return null;
        });
        server.route("/api/subUser/updatePassword", true, request -> {
            User employee = employee(request);
            employee.password = password(request);
            return null;
        });
        server.route("/api/subUser/updatePermission", true, request -> {
            setPermissions(employee(request), request);
            return null;
        });
        server.route("/api/subUser/delete", true, this::delete);
    }

    /** The calling account; an employee may not manage employees. */
    private static User account(Request request) {
        if (request.user.type != 1) {
            throw new ApiError(ApiServer.PARA_ERROR, "子账号无权管理子账号");
        }
        return request.user;
    }

    /** The employee of the calling account named by username ("name@phone"). */
    private User employee(Request request) {
        User account = account(request);
        User employee = server.employees.get(request.require("username"));
        if (employee == null || employee.account != account) {
            throw new ApiError(ApiServer.PARA_ERROR, "子账号不存在");
        }
        return employee;
    }

    private static String password(Request request) {
        String password = request.require("password");
        if (password.length() < MIN_PASSWORD) {
            throw new ApiError(ApiServer.PARA_ERROR, "密码至少6位");
        }
        return password;
    }

    private static void setPermissions(User employee, Request request) {
        employee.shareSend = flag(request, "is_share_send");
        employee.shareTemp = flag(request, "is_share_temp");
        employee.shareImage = flag(request, "is_share_image");
    }

    private static int flag(Request request, String name) {
        int value = request.getInt(name);
        if (value != 0 && value != 1) {
            throw new ApiError(ApiServer.PARA_ERROR, "参数错误：" + name);
        }
        return value;
    }

    /** The account's employees, oldest first (page_num/page_size when sent). */
    private Object list(Request request) {
        User account = account(request);
        List<User> own = server.employeesOf(account);
        own.sort(Comparator.comparingInt(employee -> employee.id));
        JsonArray items = new JsonArray();
        for (User employee : own) {
            JsonObject item = new JsonObject();
            item.addProperty("username", employee.username);
            item.addProperty("nickname", employee.nickname);
            item.addProperty("is_share_send", employee.shareSend);
            item.addProperty("is_share_temp", employee.shareTemp);
            item.addProperty("is_share_image", employee.shareImage);
            items.add(item);
        }
        return request.get("page_num") == null ? ApiServer.listData(items) : ApiServer.page(request, items);
    }

    private Object add(Request request) {
        User account = account(request);
        String name = request.require("sub_name");
        if (name.contains("@")) {
            throw new ApiError(ApiServer.PARA_ERROR, "子账号不能包含@");
        }
        String password = password(request);
        String username = name + "@" + account.username;
        if (server.employees.containsKey(username)) {
            throw new ApiError(ApiServer.PARA_ERROR, "子账号已存在");
        }
        server.addEmployee(account.username, name, password);
        User employee = server.employees.get(username);
        String nickname = request.get("nickname");
        if (nickname != null) {
            employee.nickname = nickname;
        }
        setPermissions(employee, request);
        return null;
    }

    /** Deletes the employee; its sessions end with it. */
    private Object delete(Request request) {
        User employee = employee(request);
        server.employees.remove(employee.username);
        server.tokens.values().removeIf(user -> user == employee);
        return null;
    }
}
