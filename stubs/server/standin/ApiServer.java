/*
 * Stand-in for the app's backend API (hosts https://api.example and https://api-server.example).
 * The real backend cannot be reached, so this small HTTP server on 127.0.0.1 does the work of each
 * endpoint itself and keeps its data in memory. Every call is a form-encoded POST; the answer is
 * the envelope the app's HttpResult reads: {"code": int, "msg": String, "data": ...}, where code
 * 200 is success and the other codes are those of ErrorCodeEnum. The xbd-sign signature is not
 * checked. JSON names are those the app's entity classes read (@SerializedName or field name).
 * Each area of the API keeps its endpoints and their state in a file of its own beside this one
 * (a class constructed with this server whose addRoutes() registers them), added in addRoutes().
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ApiServer {

    static final int SUCCESS = 200;
    static final int UN_LOGIN = 401;
    static final int NOT_EXIST = 404;
    static final int PARA_ERROR = 1000;

    static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000L;
    /** code_type values the app sends with sendCode. */
    static final int CODE_LOGIN = 1;
    static final int CODE_REGISTER = 2;
    static final int CODE_UPDATE_PASSWORD = 3;
    static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /** The server's day: "today" and "this week" (from Monday) are counted in China time. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** page_size when a paged call sends none (the app always sends 10). */
    static final int PAGE_SIZE = 10;
    /** Changes (groups and customers) one /api/customer/pull answer holds at most. */
    static final int PULL_BATCH = 200;

    /** send_status of a send record (Enums.SendStatus ordinals). */
    static final int SEND_FAIL = 3;
    /** image_source of a photo. */
    static final int SOURCE_PHOTO_PICKUP = 4;
    static final int SOURCE_PHOTO_PICK_MEAL = 6;
    /** pre_send_type of a saved send. */
    static final int PRE_SEND_DRAFT = 1;
    /** message_type values. */
    static final int MESSAGE_OFFICIAL = 1;
    static final int MESSAGE_EXAMINE = 2;

    static final int NEW_USER_GIFT_PICTURES = 10;
    static final String NEW_USER_GIFT_MESSAGE = "  系统赠送您10张拍照存底单的体验权益，"
            + "您可在扫描拨号、隐私面单发短信、虚拟号群呼，拍照留存功能使用。";

    /** JSON names of SwitchEntity, in its order. */
    static final String[] SWITCH_NAMES = {
            "virtual_send_voice_when_input_phone", "virtual_send_pickup_code",
            "virtual_send_auto_shoot", "shoot_pickup_tag", "shoot_pickup_confirm",
            "voice_when_input_phone", "close_message_push", "scan_dial_scan_phone_auto_call",
            "scan_dial_auto_shoot", "scan_dial_speak_phone_auto_call",
            "close_send_billing_reminder", "private_mobile_match_customer",
            "shoot_pickup_shoot_delay", "private_send_auto_shoot",
            "shoot_pick_meal_voice_when_input_phone"};

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final HttpServer server;
    final Map<String, Route> routes = new HashMap<>();
    final OrderApi orders = new OrderApi(this);
    final ReplyApi replies = new ReplyApi(this);
    final TemplateApi templates = new TemplateApi(this);
    final PlaceApi places = new PlaceApi(this);

    /** Accounts by phone. */
    final Map<String, User> accounts = new HashMap<>();
    /** Employees (sub-accounts) by login name "name@phone". */
    final Map<String, User> employees = new HashMap<>();
    /** The live SMS code of each phone. */
    final Map<String, SmsCode> codes = new HashMap<>();
    /** The last code made for each phone, kept after use: the server's SMS inbox. */
    final Map<String, String> inbox = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** Messages by user id. */
    final Map<Integer, List<Message>> messages = new HashMap<>();
    /** Switches by user id. */
    final Map<Integer, Map<String, Integer>> switches = new HashMap<>();
    /**
     * The work records of each account, by account id; each record names the user (the account
     * or one of its employees) who made it. An account sees all of them, an employee its own.
     */
    final Map<Integer, List<SendRecord>> sendRecords = new HashMap<>();
    final Map<Integer, List<Photo>> photos = new HashMap<>();
    final Map<Integer, List<Draft>> drafts = new HashMap<>();
    /** The customer book of each account (shared by its employees), by account id. */
    final Map<Integer, List<CustomerGroup>> customerGroups = new HashMap<>();
    final Map<Integer, List<Customer>> customers = new HashMap<>();
    /** User ids are unique in the JVM, across servers, as a backend's are (the app keeps them in Room). */
    static int nextUserId = 1;
    /** Ids of messages, drafts, customer groups and customers. */
    int nextRecordId = 1;

    int latestVersionCode = 1;
    String latestVersionName = "1.0.0";
    /** The keys of the config's URLs that the backend's operators took out (removeConfigUrl). */
    final List<String> removedConfigUrls = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        addRoutes();
    }

    /**
     * Starts a server on 127.0.0.1.
     *
     * @param port the port, or 0 for any free port
     */
    public static ApiServer start(int port) {
        try {
            ApiServer apiServer = new ApiServer(port);
            apiServer.server.start();
            return apiServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer apiServer = start(port);
        System.out.println("Stand-in API at " + apiServer.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The last SMS code made for the phone, or null if none was sent.
     */
    public synchronized String lastCodeSentTo(String phone) {
        return inbox.get(phone);
    }

    /**
     * Seed hook of the stand-in: adds an employee (sub-account) to the account of the phone, who
     * then logs in with user_type 2 and username "name@phone"; /api/subUser/add (EmployeeApi) adds
     * them through it too.
     */
    public synchronized void addEmployee(String accountPhone, String name, String password) {
        User account = accountOf(accountPhone);
        User employee = new User(nextUserId++, 2, name + "@" + accountPhone);
        employee.nickname = name;
        employee.password = password;
        employee.account = account;
        employees.put(employee.username, employee);
    }

    /**
     * Sets the latest app version that checkVersion reports (at first 1 / "1.0.0", the app's own).
     */
    public synchronized void setLatestVersion(int versionCode, String versionName) {
        latestVersionCode = versionCode;
        latestVersionName = versionName;
    }

    /**
     * Test hook of the stand-in: credits the wallet of the account of the phone with the amount
     * in yuan, as a paid recharge order would.
     */
    public synchronized void creditWallet(String accountPhone, String yuan) {
        User account = accountOf(accountPhone);
        account.amount = account.amount.add(new BigDecimal(yuan));
    }

    /**
     * Test hook of the stand-in: the payment provider's notice that the latest unpaid order of the
     * account of the phone was paid; the order's goods are delivered. Returns the order number.
     */
    public synchronized String payLatestOrder(String accountPhone) {
        User account = accountOf(accountPhone);
        return orders.payLatest(account).orderNo;
    }

    /**
     * Test hook of the stand-in: the SMS gateway's notice that the customer's phone replied to the
     * SMS the account of the phone sent it.
     */
    public synchronized void addSmsReply(String accountPhone, String customerPhone, String sentSms, String reply) {
        User account = accountOf(accountPhone);
        replies.addReply(account, customerPhone, sentSms, reply);
    }

    /**
     * Test hook of the stand-in: the backend's manual review of the templates of the account of
     * the phone that are under review; they are approved, or rejected for the reason when one is
     * given.
     */
    public synchronized void reviewTemplates(String accountPhone, String rejectReason) {
        User account = accountOf(accountPhone);
        templates.review(account, rejectReason);
    }

    /**
     * Test hook of the stand-in: the backend's operators take the URL of the key (introduction,
     * invite_user, tutorial, weixin_gzh) out of the app config.
     */
    public synchronized void removeConfigUrl(String key) {
        removedConfigUrls.add(key);
    }

    void addRoutes() {
        route("/api/auth/sendCode", false, this::sendCode);
        route("/api/auth/codeLogin", false, this::codeLogin);
        route("/api/auth/passwordLogin", false, this::passwordLogin);
        route("/api/auth/register", false, this::register);
        route("/api/auth/updatePassword", false, this::updatePassword);
        route("/api/public/config", false, request -> config());
        route("/api/public/checkVersion", false, this::checkVersion);
        route("/api/user/improve", true, this::improve);
        route("/api/user/info", true, request -> userData(request.user));
        route("/api/user/switchRole", true, this::switchRole);
        route("/api/user/getAuthInfo", true, request -> authInfo(request.user));
        route("/api/switch/listObj", true, request -> switchesOf(request.user));
        route("/api/switch/setObj", true, this::setSwitch);
        route("/api/temp/vars", true, request -> templateVars());
        route("/api/message/countUnread", true, request -> unreadCount(request.user));
        route("/api/message/list", true, this::messageList);
        route("/api/message/read", true, this::readMessage);
        route("/api/picture/checkNewUserGift", true, request -> newUserGift(request.user));
        route("/api/picture/takeNewUserGift", true, request -> takeNewUserGift(request.user));
        route("/api/stat/sendIndex", true, request -> sendIndex(request.user));
        route("/api/stat/pickupIndex", true, request -> pickupIndex(request.user, SOURCE_PHOTO_PICKUP));
        route("/api/stat/pickMealIndex", true, request -> pickupIndex(request.user, SOURCE_PHOTO_PICK_MEAL));
        route("/api/preSend/listDraft", true, this::listDrafts);
        route("/api/preSend/delete", true, this::deleteDraft);
        route("/api/customer/pull", true, this::pullCustomers);
        route("/api/customer/listGroup", true, request -> customerGroupList(request.user));
        new SendApi(this).addRoutes();
        new UploadApi(this).addRoutes();
        new PrivacyApi(this).addRoutes();
        orders.addRoutes();
        new DraftApi(this).addRoutes();
        new BoxApi(this).addRoutes();
        new RecordApi(this).addRoutes();
        new StatApi(this).addRoutes();
        new PhotoApi(this).addRoutes();
        new ScanDialApi(this).addRoutes();
        places.addRoutes();
        templates.addRoutes();
        replies.addRoutes();
        new CustomerApi(this).addRoutes();
        new WelfareApi(this).addRoutes();
        new UserApi(this).addRoutes();
        new WalletApi(this).addRoutes();
        new EmployeeApi(this).addRoutes();
        new FeedbackApi(this).addRoutes();
        new VerifyApi(this).addRoutes();
    }

    void route(String path, boolean needsToken, Handler handler) {
        routes.put(path, new Route(needsToken, handler));
    }

    /** The answer of an endpoint to a call that the stand-in makes itself for the user. */
    Object call(String path, User user, Map<String, String> form) {
        return routes.get(path).handler.handle(new Request(user, form));
    }

    // ---------------------------------------------------------------- endpoints

    Object sendCode(Request request) {
        String phone = request.get("phone_no");
        if (phone == null || !MOBILE.matcher(phone).matches()) {
            throw new ApiError(PARA_ERROR, "请输入正确的手机号");
        }
        int type = request.getInt("code_type");
        if (type != CODE_LOGIN && type != CODE_REGISTER && type != CODE_UPDATE_PASSWORD) {
            throw new ApiError(PARA_ERROR, "参数错误：code_type");
        }
        if (type == CODE_REGISTER && accounts.containsKey(phone)) {
            throw new ApiError(PARA_ERROR, "该手机号已注册，请直接登录");
        }
        if (type == CODE_UPDATE_PASSWORD && !accounts.containsKey(phone)) {
            throw new ApiError(PARA_ERROR, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new SmsCode(code, type, System.currentTimeMillis() + CODE_LIFETIME_MILLIS));
        inbox.put(phone, code);
        System.out.println("[stand-in SMS] to " + phone + ": 验证码 " + code + "，5分钟内有效");
        return null;
    }

    /**
     * The stand-in's reading of is_show_improve: a phone without an account that logs in with a
     * right code gets an account with no password and no role, and is_show_improve stays true
     * until /api/user/improve sets them, so the app opens "complete info" after login.
     */
    Object codeLogin(Request request) {
        String phone = request.require("username");
        useCode(phone, request.require("code"), CODE_LOGIN);
        User account = accounts.get(phone);
        if (account == null) {
            account = newAccount(phone);
            account.showImprove = true;
        }
        account.umengToken = request.get("umeng_token");
        return loginData(account);
    }

    Object passwordLogin(Request request) {
        String username = request.require("username");
        String password = request.require("password");
        int userType = request.getInt("user_type");
        User user;
        if (userType == 1) {
            user = accounts.get(username);
        } else if (userType == 2) {
            user = employees.get(username);
        } else {
            throw new ApiError(PARA_ERROR, "参数错误");
        }
        if (user == null) {
            throw new ApiError(PARA_ERROR, "账号或密码错误");
        }
        if (user.password == null) {
            throw new ApiError(PARA_ERROR, "该账号尚未设置密码，请使用验证码登录");
        }
        if (!user.password.equals(password)) {
            throw new ApiError(PARA_ERROR, "账号或密码错误");
        }
        user.umengToken = request.get("umeng_token");
        return loginData(user);
    }

    Object register(Request request) {
        String phone = request.require("username");
        String password = request.require("password");
        String code = request.require("code");
        int role = role(request);
        if (accounts.containsKey(phone)) {
            throw new ApiError(PARA_ERROR, "该手机号已注册，请直接登录");
        }
        useCode(phone, code, CODE_REGISTER);
        User account = newAccount(phone);
        account.password = password;
        account.role = role;
        account.recommendCode = request.get("recommend_code");
        account.umengToken = request.get("umeng_token");
        return loginData(account);
    }

    Object improve(Request request) {
        User account = request.user;
        if (account.type != 1) {
            throw new ApiError(PARA_ERROR, "子账号无需完善信息");
        }
        account.password = request.require("password");
        account.role = role(request);
        String recommendCode = request.get("recommend_code");
        if (recommendCode != null) {
            account.recommendCode = recommendCode;
        }
        account.showImprove = false;
        JsonObject data = new JsonObject();
        data.add("user_info", userInfo(account));
        return data;
    }

    Object updatePassword(Request request) {
        String phone = request.require("username");
        String password = request.require("password");
        String code = request.require("code");
        User account = accounts.get(phone);
        if (account == null) {
            throw new ApiError(PARA_ERROR, "该手机号未注册");
        }
        useCode(phone, code, CODE_UPDATE_PASSWORD);
        account.password = password;
        return null;
    }

    Object userData(User user) {
        JsonObject data = new JsonObject();
        data.add("user_info", userInfo(user));
        return data;
    }

    /**
     * The app config in ConfigEntity's shape. The texts are the app's own fallbacks.
     */
    Object config() {
        JsonObject tips = new JsonObject();
        tips.addProperty("recharge", "1.充值成功后，不可退款。");
        tips.addProperty("save_template", "你的模板已进入人工审核状态，人工审核时间为早8:00-晚23:00，"
                + "审核时间在1-3分钟左右，请耐心等待。如有疑问，请联系客服13000000000同微信，"
                + "如有投诉和建议联系13100000000同微信。");
        tips.addProperty("account_deletion", "注销后账号数据将被清除，且无法恢复。");
        tips.addProperty("virtual_call_bill_desc", "发送时每条统一按1.5角扣费，通话时间1分钟以下的返还5分，"
                + "30秒以下的返还1角。");
        tips.addProperty("shoot_pick_meal_bill_desc", "拍照取餐需要通过智能Ai识别技术，每单扣费1分钱。");

        JsonObject share = new JsonObject();
        share.addProperty("title", "快递虚拟号助手");
        share.addProperty("desc", "外卖、快递通知好帮手，支持批量通知虚拟号，点击下载。");
        share.addProperty("link", "https://app.example/download.html");

        JsonObject sign = new JsonObject();
        sign.add("default_express", idName(3, "小扁担"));
        sign.add("default_takeaway", idName(3, "小扁担"));

        JsonObject zto = idName(9, "中通快递");
        zto.addProperty("regex", "^(728|735|736|738|75796|75797|309166|400549|510988|572742)[0-9]{10}");
        JsonArray expressList = new JsonArray();
        expressList.add(zto);
        JsonObject express = new JsonObject();
        express.add("default", idName(255, "小扁担"));
        express.add("list", expressList);

        JsonObject contact = new JsonObject();
        contact.addProperty("corp_id", FeedbackApi.SUPPORT_CORP_ID);
        contact.addProperty("customer_service_mobile", "13000000000");
        contact.addProperty("technology_mobile", "13100000000");
        contact.addProperty("customer_service_url", baseUrl() + FeedbackApi.SUPPORT_PAGE);
        contact.addProperty("qrcode_url", baseUrl() + FeedbackApi.SUPPORT_QR_CODE);
        contact.addProperty("wechat_id", "13000000000");

        JsonArray deliverTime = new JsonArray();
        deliverTime.add("09:00-12:00");
        deliverTime.add("12:00-18:00");
        deliverTime.add("18:00-21:00");

        JsonObject urls = new JsonObject();
        urls.addProperty("introduction", "https://app.example/introduction.html");
        urls.addProperty("invite_user", "https://app.example/invite.html");
        urls.addProperty("tutorial", "https://app.example/tutorial.html");
        urls.addProperty("weixin_gzh", "https://app.example/weixin.html");
        removedConfigUrls.forEach(urls::remove);

        JsonObject benefit = new JsonObject();
        benefit.addProperty("enabled", true);

        JsonObject data = new JsonObject();
        data.add("tips", tips);
        data.add("share", share);
        data.add("sign", sign);
        data.add("express", express);
        data.add("contact", contact);
        data.add("deliver_time", deliverTime);
        data.add("urls", urls);
        data.add("benefit", benefit);
        return data;
    }

    /**
     * The client's version is the versionCode field if sent (XUpdate's own parameter), else the
     * xbd-app-version header (its versionName, sent by the app on every call); without either it
     * counts as up to date.
     */
    Object checkVersion(Request request) {
        boolean latest;
        String versionCode = request.get("versionCode");
        String versionName = request.header("xbd-app-version");
        if (versionCode != null) {
            latest = request.getInt("versionCode") >= latestVersionCode;
        } else if (versionName != null) {
            latest = compareVersionNames(versionName, latestVersionName) >= 0;
        } else {
            latest = true;
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_force_update", false);
        data.addProperty("is_latest_version", latest);
        data.addProperty("latest_version_compare", latestVersionCode);
        data.addProperty("latest_version_desc", latest ? "当前已是最新版本" : "发现新版本 " + latestVersionName);
        data.addProperty("latest_version_download_url",
                "https://app-downloads.example/download/app-" + latestVersionName + ".apk");
        data.addProperty("latest_version_num", latestVersionName);
        return data;
    }

    Object switchesOf(User user) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, Integer> entry : switchMap(user).entrySet()) {
            data.addProperty(entry.getKey(), entry.getValue());
        }
        return data;
    }

    /**
     * Unread messages by message_type: 1 official, 2 examine, 3 remind, 4 version.
     */
    Object unreadCount(User user) {
        int[] unread = new int[5];
        for (Message message : messagesOf(user)) {
            if (!message.read && message.type >= 1 && message.type <= 4) {
                unread[message.type]++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("examine", unread[2]);
        data.addProperty("official", unread[1]);
        data.addProperty("remind", unread[3]);
        data.addProperty("total", unread[1] + unread[2] + unread[3] + unread[4]);
        data.addProperty("version", unread[4]);
        return data;
    }

    /**
     * The gift belongs to the account; an employee sees and takes its account's gift.
     */
    Object newUserGift(User user) {
        User account = user.owner();
        JsonObject data = new JsonObject();
        data.addProperty("message", account.giftTaken ? "新用户礼包已领取" : NEW_USER_GIFT_MESSAGE);
        data.addProperty("can_take", !account.giftTaken);
        data.addProperty("picture_num", NEW_USER_GIFT_PICTURES);
        return data;
    }

    Object takeNewUserGift(User user) {
        User account = user.owner();
        if (account.giftTaken) {
            throw new ApiError(PARA_ERROR, "新用户礼包已领取");
        }
        account.giftTaken = true;
        account.picture += NEW_USER_GIFT_PICTURES;
        return null;
    }

    /**
     * The role belongs to the account; an employee works in its account's role.
     */
    Object switchRole(Request request) {
        if (request.user.type != 1) {
            throw new ApiError(PARA_ERROR, "子账号不能切换角色");
        }
        request.user.role = role(request);
        return null;
    }

    /**
     * VerifyInfoEntity: the account's real-name, express and takeaway verifications, each null
     * until it is submitted (/api/user/setAuthInfo and the face check of VerifyApi).
     */
    Object authInfo(User user) {
        User account = user.owner();
        JsonObject data = new JsonObject();
        data.add("real_name", account.realNameAuth);
        data.add("express", account.expressAuth);
        data.add("takeaway", account.takeawayAuth);
        return data;
    }

    /**
     * Sets one switch: key is a SwitchEntity JSON name, value its new int (0/1, or a mode index
     * for shoot_pickup_confirm and shoot_pickup_shoot_delay).
     */
    Object setSwitch(Request request) {
        String key = request.require("key");
        int value = request.getInt("value");
        Map<String, Integer> map = switchMap(request.user);
        if (!map.containsKey(key)) {
            throw new ApiError(PARA_ERROR, "参数错误：key");
        }
        map.put(key, value);
        return null;
    }

    /**
     * TemplateVarEntity list: the placeholders a template may hold, with the length each counts
     * for when an SMS is measured, and the roles (courier / takeaway) that use it. This table is
     * the stand-in's own; the vars are those the app has icons for.
     */
    Object templateVars() {
        JsonArray list = new JsonArray();
        list.add(templateVar("取件码", "{pickup_code}", 8, true, true));
        list.add(templateVar("运单号", "{waybill_no}", 15, true, false));
        list.add(templateVar("单号后四位", "{waybill_no_four}", 4, true, false));
        list.add(templateVar("快递公司", "{express_name}", 6, true, false));
        list.add(templateVar("联系电话", "{contact}", 11, true, true));
        list.add(templateVar("地址", "{address}", 20, true, true));
        list.add(templateVar("营业时间", "{biz_time}", 11, true, false));
        list.add(templateVar("送达时间", "{deliver_time}", 11, false, true));
        return listData(list);
    }

    /**
     * Messages of the user, newest first, of one message_type (all when none is sent).
     */
    Object messageList(Request request) {
        int type = request.getInt("message_type", 0);
        List<Message> own = messagesOf(request.user);
        JsonArray items = new JsonArray();
        for (int i = own.size() - 1; i >= 0; i--) {
            Message message = own.get(i);
            if (type == 0 || message.type == type) {
                items.add(messageJson(message));
            }
        }
        return page(request, items);
    }

    Object readMessage(Request request) {
        int id = request.getInt("message_id");
        for (Message message : messagesOf(request.user)) {
            if (message.id == id) {
                message.read = true;
                return null;
            }
        }
        throw new ApiError(PARA_ERROR, "消息不存在");
    }

    /**
     * IndexSendStatEntity: today's sent and failed notifications and photos, and the unread
     * replies to the user's SMS.
     */
    Object sendIndex(User user) {
        long today = startOfToday();
        int sent = 0;
        int failed = 0;
        int unreadReplies = 0;
        for (SendRecord record : recordsOf(sendRecords, user)) {
            if (!seenBy(user, record.userId)) {
                continue;
            }
            if (record.time >= today) {
                sent++;
                if (record.status == SEND_FAIL) {
                    failed++;
                }
            }
            unreadReplies += record.unreadReplies;
        }
        int shot = 0;
        for (Photo photo : recordsOf(photos, user)) {
            if (seenBy(user, photo.userId) && photo.time >= today) {
                shot++;
            }
        }
        JsonObject todaySend = new JsonObject();
        todaySend.addProperty("send_num", sent);
        todaySend.addProperty("fail_num", failed);
        todaySend.addProperty("shoot_num", shot);
        JsonObject data = new JsonObject();
        data.add("today", todaySend);
        data.addProperty("unread_sms_reply_num", unreadReplies);
        return data;
    }

    /**
     * PickUpIndexEntity: photos of the source (photo pickup or photo meal pickup) taken today and
     * this week.
     */
    Object pickupIndex(User user, int source) {
        long today = startOfToday();
        long week = startOfWeek();
        int todayNum = 0;
        int weekNum = 0;
        for (Photo photo : recordsOf(photos, user)) {
            if (photo.source != source || !seenBy(user, photo.userId)) {
                continue;
            }
            if (photo.time >= week) {
                weekNum++;
            }
            if (photo.time >= today) {
                todayNum++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("today_num", todayNum);
        data.addProperty("week_num", weekNum);
        return data;
    }

    /**
     * The user's drafts (pre_send_type 1), newest first, as DraftsBoxEntity.
     */
    Object listDrafts(Request request) {
        User user = request.user;
        List<Draft> own = recordsOf(drafts, user);
        JsonArray items = new JsonArray();
        for (int i = own.size() - 1; i >= 0; i--) {
            Draft draft = own.get(i);
            if (draft.type == PRE_SEND_DRAFT && seenBy(user, draft.userId)) {
                JsonObject item = draft.fields.deepCopy();
                item.addProperty("id", draft.id);
                item.addProperty("type", draft.type);
                items.add(item);
            }
        }
        return page(request, items);
    }

    /**
     * Deletes a draft or scheduled send; pre_send_type, when sent, must be the one it has.
     */
    Object deleteDraft(Request request) {
        User user = request.user;
        int id = request.getInt("pre_send_id");
        int type = request.getInt("pre_send_type", 0);
        List<Draft> own = recordsOf(drafts, user);
        for (Draft draft : own) {
            if (draft.id == id && seenBy(user, draft.userId) && (type == 0 || draft.type == type)) {
                own.remove(draft);
                return null;
            }
        }
        throw new ApiError(PARA_ERROR, "草稿不存在");
    }

    /**
     * CustomerInfoEntity: the groups and customers of the account's book changed after timestamp
     * (deleted customers with is_delete 1), oldest change first, at most PULL_BATCH of them.
     * timestamp in the answer is the last change sent; the app asks again from it while has_more.
     */
    Object pullCustomers(Request request) {
        User account = request.user.owner();
        long since = request.getLong("timestamp", 0);
        List<Stamped> changes = new ArrayList<>();
        for (CustomerGroup group : groupsOf(account)) {
            if (group.stamp > since) {
                changes.add(group);
            }
        }
        for (Customer customer : recordsOf(customers, account)) {
            if (customer.stamp > since) {
                changes.add(customer);
            }
        }
        changes.sort(Comparator.comparingLong(change -> change.stamp));
        List<Stamped> batch = changes.subList(0, Math.min(changes.size(), PULL_BATCH));
        JsonArray groupList = new JsonArray();
        JsonArray list = new JsonArray();
        for (Stamped change : batch) {
            if (change instanceof CustomerGroup) {
                CustomerGroup group = (CustomerGroup) change;
                JsonObject item = idName(group.id, group.name);
                item.addProperty("type", group.type);
                groupList.add(item);
            } else {
                Customer customer = (Customer) change;
                JsonObject item = CustomerApi.customerJson(customer);
                item.addProperty("is_delete", customer.deleted ? 1 : 0);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("has_more", changes.size() > batch.size());
        data.addProperty("timestamp", batch.isEmpty() ? since : batch.get(batch.size() - 1).stamp);
        data.add("group_list", groupList);
        data.add("list", list);
        return data;
    }

    /**
     * CustomerGroupEntity list: the account's groups with the number of customers in each.
     */
    Object customerGroupList(User user) {
        User account = user.owner();
        JsonArray list = new JsonArray();
        for (CustomerGroup group : groupsOf(account)) {
            int count = 0;
            for (Customer customer : recordsOf(customers, account)) {
                if (!customer.deleted && customer.groupId == group.id) {
                    count++;
                }
            }
            JsonObject item = idName(group.id, group.name);
            item.addProperty("type", group.type);
            item.addProperty("count", count);
            list.add(item);
        }
        return listData(list);
    }

    // ---------------------------------------------------------------- data helpers

    /**
     * A new account. The stand-in greets it with an announcement (message_type 1), so its
     * message list holds one unread message.
     */
    User newAccount(String phone) {
        User account = new User(nextUserId++, 1, phone);
        account.nickname = phone;
        accounts.put(phone, account);
        addMessage(phone, MESSAGE_OFFICIAL, "欢迎使用快递虚拟号助手",
                "感谢您的注册！您可在首页使用虚拟号群呼、隐私面单发短信、扫描拨号和拍照留存等功能，"
                        + "使用中如有疑问，请在“我的-联系客服”中联系我们。");
        return account;
    }

    /**
     * Test hook of the stand-in: the backend's operators send the account of the phone a message of
     * the message_type (1 announcement, 2 review, 3 reminder, 4 version); the stand-in's own steps
     * (a new account, the reviews of templates and verifications) send theirs through it too.
     */
    public synchronized void addMessage(String accountPhone, int type, String title, String content) {
        Message message = new Message();
        message.id = nextRecordId++;
        message.type = type;
        message.title = title;
        message.content = content;
        message.time = System.currentTimeMillis();
        messagesOf(accountOf(accountPhone)).add(message);
    }

    /** The user's messages, oldest first. */
    List<Message> messagesOf(User user) {
        return messages.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    /** The records of the user's account in one of the per-account maps. */
    static <T> List<T> recordsOf(Map<Integer, List<T>> byAccount, User user) {
        return byAccount.computeIfAbsent(user.owner().id, id -> new ArrayList<>());
    }

    /** The account of the phone, for the test hooks. */
    User accountOf(String phone) {
        User account = accounts.get(phone);
        if (account == null) {
            throw new IllegalArgumentException("no account for " + phone);
        }
        return account;
    }

    /** Every user: the accounts, then the employees. */
    List<User> users() {
        List<User> users = new ArrayList<>(accounts.values());
        users.addAll(employees.values());
        return users;
    }

    /** The user (account or employee) with the id, or null. */
    User userById(int id) {
        for (User user : users()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    /** The nickname of the user with the id, or null. */
    String userName(int id) {
        User user = userById(id);
        return user == null ? null : user.nickname;
    }

    /** The employees of the account, in no order. */
    List<User> employeesOf(User account) {
        List<User> own = new ArrayList<>();
        for (User employee : employees.values()) {
            if (employee.account == account) {
                own.add(employee);
            }
        }
        return own;
    }

    /** Whether a record made by the user with id userId counts for the user. */
    static boolean seenBy(User user, int userId) {
        return user.type == 1 || user.id == userId;
    }

    /**
     * The account's customer groups. A book starts with the system groups the app knows by type
     * (CustomerUtils.setGroupIcon): 1 contacts (uploaded phone book), 2 white list, 3 black list;
     * the user's own groups are type 0.
     */
    List<CustomerGroup> groupsOf(User account) {
        List<CustomerGroup> groups = customerGroups.get(account.id);
        if (groups == null) {
            groups = new ArrayList<>();
            groups.add(newGroup(account, "通讯录", 1));
            groups.add(newGroup(account, "白名单", 2));
            groups.add(newGroup(account, "黑名单", 3));
            customerGroups.put(account.id, groups);
        }
        return groups;
    }

    CustomerGroup newGroup(User account, String name, int type) {
        CustomerGroup group = new CustomerGroup();
        group.id = nextRecordId++;
        group.name = name;
        group.type = type;
        group.stamp = nextStamp(account);
        return group;
    }

    /**
     * The change time (milliseconds) of a change to the account's customer book, later than
     * every earlier one, so /api/customer/pull can resume after any of them.
     */
    static long nextStamp(User account) {
        account.lastStamp = Math.max(System.currentTimeMillis(), account.lastStamp + 1);
        return account.lastStamp;
    }

    /** MsgEntity as the stand-in serves it. */
    static JsonObject messageJson(Message message) {
        JsonObject item = new JsonObject();
        item.addProperty("id", message.id);
        item.addProperty("message_type", message.type);
        item.addProperty("title", message.title);
        item.addProperty("content", message.content);
        item.addProperty("is_read", message.read ? 1 : 0);
        item.addProperty("create_time", message.time / 1000);
        return item;
    }

    static JsonObject templateVar(String name, String var, int length, boolean express,
                                          boolean takeaway) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("var", var);
        item.addProperty("length", length);
        item.addProperty("is_show_express", express);
        item.addProperty("is_show_takeaway", takeaway);
        return item;
    }

    /**
     * One page of items as HttpListResult reads it: {"list": [...], "count": total}. page_num
     * starts at 1.
     */
    static JsonObject page(Request request, JsonArray items) {
        int pageNum = request.getInt("page_num", 1);
        int pageSize = request.getInt("page_size", PAGE_SIZE);
        if (pageNum < 1 || pageSize < 1) {
            throw new ApiError(PARA_ERROR, "参数错误：page_num");
        }
        JsonArray list = new JsonArray();
        long from = (long) (pageNum - 1) * pageSize;
        for (long i = from; i < items.size() && list.size() < pageSize; i++) {
            list.add(items.get((int) i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("count", items.size());
        return data;
    }

    /** A whole list as HttpListResult reads it. */
    static JsonObject listData(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", items);
        data.addProperty("count", items.size());
        return data;
    }

    static long startOfToday() {
        return LocalDate.now(ZONE).atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    static long startOfWeek() {
        return LocalDate.now(ZONE).with(DayOfWeek.MONDAY).atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    /**
     * The range [from, to] in milliseconds of a date_type of the filters (Enums.FilterDateType)
     * counted in the server's days; null for a custom range (1), none or an unknown one, which
     * each caller reads in its own way.
     */
    static long[] dayRange(int dateType) {
        LocalDate today = LocalDate.now(ZONE);
        LocalDate to = today;
        LocalDate from;
        switch (dateType) {
            case 2: from = today; break;
            case 3: from = to = today.minusDays(1); break;
            case 4: from = to = today.minusDays(2); break;
            case 5: from = today.minusDays(2); break;
            case 6: from = today.minusDays(6); break;
            case 7: from = today.minusDays(14); break;
            case 8: from = today.minusMonths(1); break;
            case 9: from = today.withDayOfMonth(1); break;
            case 10: from = today.minusMonths(1).withDayOfMonth(1); to = today.withDayOfMonth(1).minusDays(1); break;
            case 11: from = today.minusMonths(2); break;
            case 12: from = today.minusMonths(3); break;
            case 13: from = today.minusMonths(6); break;
            default: return null;
        }
        return new long[]{from.atStartOfDay(ZONE).toInstant().toEpochMilli(),
                to.plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli() - 1};
    }

    /**
     * Checks and spends the phone's code.
     */
    void useCode(String phone, String code, int type) {
        SmsCode smsCode = codes.get(phone);
        if (smsCode == null || smsCode.type != type || !smsCode.code.equals(code)) {
            throw new ApiError(PARA_ERROR, "验证码错误");
        }
        if (System.currentTimeMillis() > smsCode.expiresAt) {
            codes.remove(phone);
            throw new ApiError(PARA_ERROR, "验证码已过期，请重新获取");
        }
        codes.remove(phone);
    }

    int role(Request request) {
        int role = request.getInt("role");
        if (role != 1 && role != 2) {
            throw new ApiError(PARA_ERROR, "请选择角色");
        }
        return role;
    }

    /**
     * LoginEntity / RegisterEntity: token, user_info, is_show_improve. Each login makes a new token.
     */
    JsonObject loginData(User user) {
        String token = newToken();
        tokens.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user_info", userInfo(user));
        data.addProperty("is_show_improve", user.showImprove);
        return data;
    }

    /**
     * UserInfoEntity. An employee shows its own id, name and share flags, and its account's
     * balance, pictures and role; customer_uid is the account's id (the customer book's owner).
     */
    JsonObject userInfo(User user) {
        User account = user.owner();
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("type", user.type);
        info.addProperty("username", user.username);
        info.addProperty("nickname", user.nickname);
        info.addProperty("amount", account.amount);
        info.addProperty("avatar", user.avatar);
        info.addProperty("picture", account.picture);
        info.addProperty("is_share_send", user.shareSend);
        info.addProperty("is_share_temp", user.shareTemp);
        info.addProperty("is_share_image", user.shareImage);
        info.addProperty("id_num", user.idNum);
        info.addProperty("id_name", user.idName);
        info.addProperty("role", account.role);
        info.addProperty("score", user.score);
        info.addProperty("customer_uid", account.id);
        return info;
    }

    Map<String, Integer> switchMap(User user) {
        return switches.computeIfAbsent(user.id, id -> {
            Map<String, Integer> map = new LinkedHashMap<>();
            for (String name : SWITCH_NAMES) {
                map.put(name, 0);
            }
            return map;
        });
    }

    static JsonObject idName(int id, String name) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("name", name);
        return object;
    }

    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    /**
     * Compares dotted version names number by number ("1.0.10" > "1.0.9").
     */
    static int compareVersionNames(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? parseIntOrZero(left[i]) : 0;
            int r = i < right.length ? parseIntOrZero(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    static int parseIntOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange exchange) throws IOException {
        JsonObject envelope;
        try {
            String body = readBody(exchange.getRequestBody());
            synchronized (this) {
                envelope = dispatch(exchange, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope = envelope(500, "请求失败", null);
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers the exchange with the bytes (no body when there are none). */
    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    JsonObject dispatch(HttpExchange exchange, String body) {
        Route route = routes.get(exchange.getRequestURI().getPath());
        if (route == null) {
            return envelope(NOT_EXIST, "请求不存在", null);
        }
        Request request = new Request(exchange, body);
        if (route.needsToken) {
            String token = request.header("xbd-token");
            request.user = token == null ? null : tokens.get(token);
            if (request.user == null) {
                return envelope(UN_LOGIN, "用户未登录", null);
            }
        }
        try {
            Object data = route.handler.handle(request);
            return envelope(SUCCESS, "成功", data);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    JsonObject envelope(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return envelope;
    }

    static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return into;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return into;
    }

    // ---------------------------------------------------------------- small types

    interface Handler {
        Object handle(Request request);
    }

    static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    /** A failed call: its code and msg go into the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The form fields (query string and body) and headers of a call, and its logged-in user. */
    static final class Request {
        final Map<String, String> form = new HashMap<>();
        final HttpExchange exchange;
        User user;
        /** The body as sent; a multipart body is read by Multipart, not as form fields. */
        final String body;

        Request(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.body = body;
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            if (!String.valueOf(header("Content-Type")).startsWith("multipart/")) {
                parseForm(body, form);
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A field, or null when absent or empty. */
        String get(String name) {
            String value = form.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        String require(String name) {
            String value = get(name);
            if (value == null) {
                throw new ApiError(PARA_ERROR, "参数错误：缺少" + name);
            }
            return value;
        }

        int getInt(String name) {
            String value = require(name);
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(PARA_ERROR, "参数错误：" + name);
            }
        }

        /** An optional int field: fallback when absent. */
        int getInt(String name, int fallback) {
            return get(name) == null ? fallback : getInt(name);
        }

        /** An optional long field: fallback when absent. */
        long getLong(String name, long fallback) {
            String value = get(name);
            if (value == null) {
                return fallback;
            }
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(PARA_ERROR, "参数错误：" + name);
            }
        }

        /** A request that the stand-in makes itself for the user (DraftApi's scheduled sends). */
        Request(User user, Map<String, String> fields) {
            this.exchange = null;
            this.body = null;
            this.user = user;
            form.putAll(fields);
        }
    }

    /** An account (type 1, username = phone) or an employee (type 2, username "name@phone"). */
    static final class User {
        final int id;
        final int type;
        final String username;
        String nickname;
        String password;
        String avatar = "";
        BigDecimal amount = new BigDecimal("0.00");
        int picture;
        int shareSend;
        int shareTemp;
        int shareImage;
        String idNum = "";
        String idName = "";
        int role;
        int score;
        String recommendCode;
        String umengToken;
        boolean showImprove;
        boolean giftTaken;
        /**
         * The account's verifications (VerifyInfoEntity sections), null until submitted; their
         * examine_status goes as the ExamineStatus name ("REVIEWING", "APPROVED", "REJECTED").
         */
        JsonObject realNameAuth;
        JsonObject expressAuth;
        JsonObject takeawayAuth;
        /** The account's last customer book change time, see nextStamp. */
        long lastStamp;
        /** The account an employee belongs to; null for an account. */
        User account;
        /** When the user was made (its first day of use). */
        final long createdAt = System.currentTimeMillis();
        /** The user's logins, oldest first, with the device each came from. */
        final List<UserApi.Login> logins = new ArrayList<>();
        /** The image the user uploaded last as avatar (served at avatar). */
        byte[] avatarBytes;
        /** The account's wallet charges and refunds, oldest first (WalletApi.charge). */
        final List<WalletApi.Charge> charges = new ArrayList<>();
        /** The feedback the user sent (FeedbackApi), oldest first. */
        final List<FeedbackApi.Feedback> feedback = new ArrayList<>();

        User(int id, int type, String username) {
            this.id = id;
            this.type = type;
            this.username = username;
        }

        User owner() {
            return account != null ? account : this;
        }
    }

    static final class SmsCode {
        final String code;
        final int type;
        final long expiresAt;

        SmsCode(String code, int type, long expiresAt) {
            this.code = code;
            this.type = type;
            this.expiresAt = expiresAt;
        }
    }

    /** A message of a user. */
    static final class Message {
        int id;
        /** message_type: 1 official, 2 examine, 3 remind, 4 version. */
        int type;
        String title;
        String content;
        long time;
        boolean read;
    }

    /** A notification sent to one phone number (SendApi adds these for each send, ReplyApi for a conversation). */
    static final class SendRecord {
        int userId;
        long time;
        /** send_status: 1 pending, 2 success, 3 fail. */
        int status;
        /** Replies of the recipient to this SMS that the user has not read. */
        int unreadReplies;
        /** What /api/send/batchSend (SendApi) keeps: the record, its batch and what was sent. */
        int id;
        int batchId;
        /** 1 courier, 2 takeaway. */
        int role;
        String phone;
        /** phone_type: 1 normal, 2 virtual, 3 privacy. */
        int phoneType;
        String waybillNo;
        String pickupCode;
        String shelfNo;
        /** send type: 1 call, 2 SMS, 3 call+SMS, 4 call, SMS when the call fails. */
        int sendType;
        int signId;
        String signName;
        int placeId;
        String deliverTime;
        String smsContent;
        String callContent;
        /** The image_list items sent with the number: {name, path, source}. */
        JsonArray images;
        BigDecimal price;
        /** The templates of the SMS and of the call (RecordApi shows the content by them). */
        int smsTempId;
        int callTempId;
        /** The call's length in seconds; the stand-in places no calls, so it stays 0. */
        int callBill;
    }

    /** A photo taken (UploadApi adds one for each uploaded picture). */
    static final class Photo {
        int userId;
        long time;
        /** image_source: 1 virtual call ... 4 photo pickup, 5 manual photo, 6 photo meal pickup. */
        int source;
        /** What the OSS upload (UploadApi) keeps: the object's path, name and url, and its bytes. */
        String path;
        String name;
        String url;
        String phone;
        String waybillNo;
        byte[] bytes;
    }

    /** A draft or scheduled send (SendApi adds these on /api/preSend/save). */
    static final class Draft {
        int id;
        int userId;
        /** pre_send_type: 1 draft, 2 scheduled. */
        int type;
        /**
         * Its DraftsBoxEntity fields but id and type, by their JSON names; role goes as the
         * UserRoleType name ("KDY" / "WMY"), the form in which the app's Gson reads that enum.
         */
        JsonObject fields = new JsonObject();
    }

    /** A change to a customer book, ordered by its stamp. */
    abstract static class Stamped {
        long stamp;
    }

    static final class CustomerGroup extends Stamped {
        int id;
        String name;
        /** 0 the user's own, 1 contacts, 2 white list, 3 black list. */
        int type;
    }

    /** A customer; a deleted one stays, with deleted set, so pull can report the deletion. */
    static final class Customer extends Stamped {
        int id;
        int groupId;
        String nickname;
        String phone;
        String remark;
        boolean deleted;
    }
}
