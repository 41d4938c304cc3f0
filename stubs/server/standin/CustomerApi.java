/*
 * Stand-in for the customer book endpoints of the app's backend (/api/customer/...): groups,
 * customers, search, batch delete and move, the phone-book upload and the import of numbers. The
 * book belongs to the account (its employees share it) and lives in ApiServer's customerGroups and
 * customers, beside the listGroup and pull endpoints there; every change takes a new stamp, so
 * /api/customer/pull hands it on to the app's Room copy.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import standin.ApiServer.ApiError;
import standin.ApiServer.Customer;
import standin.ApiServer.CustomerGroup;
import standin.ApiServer.Request;
import standin.ApiServer.User;

final class CustomerApi {

    /** ErrorCodeEnum.CUSTOMER_EXIST: the phone is in the book already; the app offers to replace. */
    static final int CUSTOMER_EXIST = 6000;
    /** Group types: 0 the user's own (renamed and deleted by the user), 1 the phone book. */
    static final int GROUP_OWN = 0;
    static final int GROUP_CONTACTS = 1;

    private final ApiServer server;

    CustomerApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/customer/addGroup", true, this::addGroup);
        server.route("/api/customer/updateGroup", true, this::updateGroup);
        server.route("/api/customer/deleteGroup", true, this::deleteGroup);
        server.route("/api/customer/listCustomer", true, this::listCustomers);
        server.route("/api/customer/searchCustomer", true, this::searchCustomers);
        server.route("/api/customer/addCustomer", true, this::addCustomer);
        server.route("/api/customer/updateCustomer", true, this::updateCustomer);
        server.route("/api/customer/batchDeleteCustomer", true, this::deleteCustomers);
        server.route("/api/customer/batchChangeCustomerGroup", true, this::moveCustomers);
        server.route("/api/customer/uploadContacts", true, this::uploadContacts);
        server.route("/api/customer/import", true, this::importNumbers);
    }

    Object addGroup(Request request) {
        User account = request.user.owner();
        server.groupsOf(account).add(server.newGroup(account, request.require("name"), GROUP_OWN));
        return null;
    }

    Object updateGroup(Request request) {
        User account = request.user.owner();
        CustomerGroup group = ownGroup(account, request.getInt("id"));
        group.name = request.require("name");
        group.stamp = ApiServer.nextStamp(account);
        return null;
    }

    /** Deletes one of the user's own groups with the customers in it. */
    Object deleteGroup(Request request) {
        User account = request.user.owner();
        CustomerGroup group = ownGroup(account, request.getInt("id"));
        for (Customer customer : book(account)) {
            if (customer.groupId == group.id) {
                delete(account, customer);
            }
        }
        server.groupsOf(account).remove(group);
        return null;
    }

    /** CustomerEntity pages, newest first: of one group, or of the whole book without group_id. */
    Object listCustomers(Request request) {
        User account = request.user.owner();
        int groupId = request.getInt("group_id", 0);
        JsonArray items = new JsonArray();
        for (Customer customer : book(account)) {
            if (groupId <= 0 || customer.groupId == groupId) {
                items.add(customerJson(customer));
            }
        }
        return ApiServer.page(request, items);
    }

    /** CustomerSearchEntity pages, newest first: customers whose phone or name holds search_key. */
    Object searchCustomers(Request request) {
        User account = request.user.owner();
        String key = request.get("search_key");
        JsonArray items = new JsonArray();
        for (Customer customer : book(account)) {
            if (key == null || customer.phone.contains(key)
                    || (customer.nickname != null && customer.nickname.contains(key))) {
                CustomerGroup group = group(account, customer.groupId);
                JsonObject item = customerJson(customer);
                item.addProperty("group_name", group.name);
                item.addProperty("group_type", group.type);
                items.add(item);
            }
        }
        return ApiServer.page(request, items);
    }

    /**
     * Adds a customer to a group. A phone already in the book answers CUSTOMER_EXIST unless
     * is_replace is 1; then that customer takes the new group, name and remark.
     */
    Object addCustomer(Request request) {
        User account = request.user.owner();
        CustomerGroup group = group(account, request.getInt("group_id"));
        String phone = mobile(request);
        Customer customer = byPhone(account, phone);
        if (customer != null && request.getInt("is_replace", 0) != 1) {
            throw new ApiError(CUSTOMER_EXIST, "客户管理手机号已存在，是否覆盖");
        }
        if (customer == null) {
            customer = newCustomer(account, phone);
        }
        fill(account, customer, group, request);
        return null;
    }

    /**
     * Changes a customer. A phone that another customer of the book has answers CUSTOMER_EXIST
     * unless is_replace is 1; then that other customer is deleted.
     */
    Object updateCustomer(Request request) {
        User account = request.user.owner();
        Customer customer = customer(account, request.getInt("id"));
        CustomerGroup group = group(account, request.getInt("group_id"));
        String phone = mobile(request);
        Customer other = byPhone(account, phone);
        if (other != null && other != customer) {
            if (request.getInt("is_replace", 0) != 1) {
                throw new ApiError(CUSTOMER_EXIST, "客户管理手机号已存在，是否覆盖");
            }
            delete(account, other);
        }
        customer.phone = phone;
        fill(account, customer, group, request);
        return null;
    }

    Object deleteCustomers(Request request) {
        User account = request.user.owner();
        for (Customer customer : customers(account, request)) {
            delete(account, customer);
        }
        return null;
    }

    Object moveCustomers(Request request) {
        User account = request.user.owner();
        CustomerGroup group = group(account, request.getInt("group_id"));
        for (Customer customer : customers(account, request)) {
            customer.groupId = group.id;
            customer.stamp = ApiServer.nextStamp(account);
        }
        return null;
    }

    /**
     * The phone book: contacts is a JSON array of {nickname, phone_no}. A new mobile number joins
     * the phone-book group; one in that group already takes the contact's name; one the user put
     * in another group stays there. Entries that are no mobile number are left out.
     */
    Object uploadContacts(Request request) {
        User account = request.user.owner();
        JsonArray contacts;
        try {
            contacts = JsonParser.parseString(request.require("contacts")).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(ApiServer.PARA_ERROR, "参数错误：contacts");
        }
        CustomerGroup phoneBook = contactsGroup(account);
        for (JsonElement element : contacts) {
            JsonObject contact = element.getAsJsonObject();
            String phone = string(contact, "phone_no");
            if (phone == null || !ApiServer.MOBILE.matcher(phone).matches()) {
                continue;
            }
            Customer customer = byPhone(account, phone);
            if (customer == null) {
                customer = newCustomer(account, phone);
                customer.groupId = phoneBook.id;
            } else if (customer.groupId != phoneBook.id) {
                continue;
            }
            customer.nickname = string(contact, "nickname");
            customer.stamp = ApiServer.nextStamp(account);
        }
        return null;
    }

    /**
     * Imports the numbers of data, mobile numbers parted by commas (the import screen joins what
     * was typed that way): each one not in the book yet joins the phone-book group without a name.
     * Answers how many were added.
     */
    Object importNumbers(Request request) {
        User account = request.user.owner();
        CustomerGroup phoneBook = contactsGroup(account);
        int added = 0;
        for (String phone : request.require("data").split(",")) {
            phone = phone.trim();
            if (ApiServer.MOBILE.matcher(phone).matches() && byPhone(account, phone) == null) {
                Customer customer = newCustomer(account, phone);
                customer.groupId = phoneBook.id;
                customer.nickname = "";
                customer.stamp = ApiServer.nextStamp(account);
                added++;
            }
        }
        return added;
    }

    // ---------------------------------------------------------------- helpers

    /** The customers of the account's book that are not deleted, newest first. */
    List<Customer> book(User account) {
        List<Customer> book = new ArrayList<>();
        for (Customer customer : ApiServer.recordsOf(server.customers, account)) {
            if (!customer.deleted) {
                book.add(0, customer);
            }
        }
        return book;
    }

    Customer byPhone(User account, String phone) {
        for (Customer customer : book(account)) {
            if (customer.phone.equals(phone)) {
                return customer;
            }
        }
        return null;
    }

    Customer customer(User account, int id) {
        for (Customer customer : book(account)) {
            if (customer.id == id) {
                return customer;
            }
        }
        throw new ApiError(ApiServer.PARA_ERROR, "客户不存在");
    }

    /** The customers named by ids ("3,7,12"); each must be in the book. */
    List<Customer> customers(User account, Request request) {
        List<Customer> list = new ArrayList<>();
        for (String id : request.require("ids").split(",")) {
            try {
                list.add(customer(account, Integer.parseInt(id.trim())));
            } catch (NumberFormatException e) {
                throw new ApiError(ApiServer.PARA_ERROR, "参数错误：ids");
            }
        }
        return list;
    }

    CustomerGroup group(User account, int id) {
        for (CustomerGroup group : server.groupsOf(account)) {
            if (group.id == id) {
                return group;
            }
        }
        throw new ApiError(ApiServer.PARA_ERROR, "分组不存在");
    }

    /** A group the user made; the system groups are neither renamed nor deleted. */
    CustomerGroup ownGroup(User account, int id) {
        CustomerGroup group = group(account, id);
        if (group.type != GROUP_OWN) {
            throw new ApiError(ApiServer.PARA_ERROR, "系统分组不可修改");
        }
        return group;
    }

    CustomerGroup contactsGroup(User account) {
        for (CustomerGroup group : server.groupsOf(account)) {
            if (group.type == GROUP_CONTACTS) {
                return group;
            }
        }
        throw new IllegalStateException("a book without its phone-book group");
    }

    Customer newCustomer(User account, String phone) {
        Customer customer = new Customer();
        customer.id = server.nextRecordId++;
        customer.phone = phone;
        ApiServer.recordsOf(server.customers, account).add(customer);
        return customer;
    }

    void fill(User account, Customer customer, CustomerGroup group, Request request) {
        customer.groupId = group.id;
        customer.nickname = request.get("nickname");
        customer.remark = request.get("remark");
        customer.stamp = ApiServer.nextStamp(account);
    }

    static void delete(User account, Customer customer) {
        customer.deleted = true;
        customer.stamp = ApiServer.nextStamp(account);
    }

    static String mobile(Request request) {
        String phone = request.require("phone_no");
        if (!ApiServer.MOBILE.matcher(phone).matches()) {
            throw new ApiError(ApiServer.PARA_ERROR, "请输入正确的手机号");
        }
        return phone;
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject customerJson(Customer customer) {
        JsonObject item = new JsonObject();
        item.addProperty("id", customer.id);
        item.addProperty("group_id", customer.groupId);
        item.addProperty("phone_no", customer.phone);
        item.addProperty("nickname", customer.nickname);
        item.addProperty("remark", customer.remark);
        return item;
    }
}
