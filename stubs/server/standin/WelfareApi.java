/*
 * Stand-in for the welfare centre endpoints of the app's backend (/api/benefit/...): the points
 * account, the daily benefits, the sign-in calendar and signing in, the rewards that points buy
 * and their exchange records, and the new user's usage gifts. Points are the account's score
 * (user info shows it too); a reward credits the account's wallet (amount) or photo quota
 * (picture). The day is the server's day in China time, as everywhere in the stand-in.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.ApiServer.ApiError;
import standin.ApiServer.Request;
import standin.ApiServer.User;

final class WelfareApi {

    static final int SIGN_IN_SCORE = 10;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Rewards: id, points, what they buy (wallet yuan, photos) and the texts the app shows. */
    static final Award[] AWARDS = {
            new Award(1, 50, BigDecimal.ZERO, 10, "兑换10张拍照存底"),
            new Award(2, 100, new BigDecimal("1.00"), 0, "兑换1元红包"),
            new Award(3, 500, new BigDecimal("5.00"), 0, "兑换5元红包")};

    /** Usage gifts of a new user: grade, days of use that reach it, points. */
    static final int[][] USAGE_GIFTS = {{1, 1, 50}, {2, 3, 100}, {3, 7, 200}};

    private final ApiServer server;
    /** By account id. */
    private final Map<Integer, Points> points = new HashMap<>();

    WelfareApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/benefit/account", true, this::account);
        server.route("/api/benefit/listDailyBenefit", true, request -> dailyBenefits());
        server.route("/api/benefit/listSignIn", true, this::signInCalendar);
        server.route("/api/benefit/signIn", true, this::signIn);
        server.route("/api/benefit/listAward", true, request -> awards());
        server.route("/api/benefit/exchangeAward", true, this::exchange);
        server.route("/api/benefit/listAwardExchangeRecord", true, this::exchangeRecords);
        server.route("/api/benefit/listUsageGift", true, this::usageGifts);
        server.route("/api/benefit/receiveUsageGift", true, this::receiveUsageGift);
    }

    /** WelfareAccountEntity: wallet, photo quota and points. */
    Object account(Request request) {
        User account = request.user.owner();
        JsonObject data = new JsonObject();
        data.addProperty("amount", account.amount);
        data.addProperty("picture", account.picture);
        data.addProperty("score", account.score);
        return data;
    }

    /**
     * WelfareDailyEntity: the tasks. The new-user task opens the app's own page (jump_type 1 with
     * its route key), the others the web pages of the config's urls (jump_type 2).
     */
    Object dailyBenefits() {
        JsonArray list = new JsonArray();
        list.add(task("new_user_task", "新手任务", "使用App满<font color='#F03F41'>1、3、7</font>天可领积分",
                "去完成", 1, "new_user_task"));
        list.add(task("invite_user", "邀请好友", "邀请好友注册使用", "去邀请", 2,
                "https://app.example/invite.html"));
        list.add(task("weixin_gzh", "关注公众号", "关注公众号，获取最新活动", "去关注", 2,
                "https://app.example/weixin.html"));
        JsonObject data = new JsonObject();
        data.addProperty("enable", true);
        data.add("list", list);
        return data;
    }

    /** WelfareSignInfoEntity: this week's days (Monday first), this month's count and today's flag. */
    Object signInCalendar(Request request) {
        Points own = pointsOf(request.user.owner());
        LocalDate today = LocalDate.now(ApiServer.ZONE);
        JsonArray latest = new JsonArray();
        for (LocalDate day = today.with(DayOfWeek.MONDAY); latest.size() < 7; day = day.plusDays(1)) {
            JsonObject item = new JsonObject();
            item.addProperty("date", day.format(DAY));
            item.addProperty("score", SIGN_IN_SCORE);
            item.addProperty("is_sign_in", own.signIns.contains(day));
            item.addProperty("is_today", day.equals(today));
            latest.add(item);
        }
        int signedThisMonth = 0;
        for (LocalDate day : own.signIns) {
            if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) {
                signedThisMonth++;
            }
        }
        JsonObject month = new JsonObject();
        month.addProperty("sign_in_day", signedThisMonth);
        month.addProperty("total_day", today.lengthOfMonth());
        JsonObject todayJson = new JsonObject();
        todayJson.addProperty("is_sign_in", own.signIns.contains(today));
        JsonObject data = new JsonObject();
        data.addProperty("enable", true);
        data.add("latest", latest);
        data.add("month", month);
        data.add("today", todayJson);
        return data;
    }

    /** Signs in for today, once a day, for SIGN_IN_SCORE points. */
    Object signIn(Request request) {
        User account = request.user.owner();
        if (!pointsOf(account).signIns.add(LocalDate.now(ApiServer.ZONE))) {
            throw new ApiError(ApiServer.PARA_ERROR, "今日已签到，明天再来吧");
        }
        account.score += SIGN_IN_SCORE;
        return new JsonObject();
    }

    /** WelfareRewardEntity list. */
    Object awards() {
        JsonArray list = new JsonArray();
        for (Award award : AWARDS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", award.id);
            item.addProperty("type", award.pictures > 0 ? 2 : 1);
            item.addProperty("need_score", award.score);
            item.addProperty("score_desc", award.score + "积分");
            item.addProperty("exchange_desc", award.desc);
            item.addProperty("account_amount", award.amount);
            item.addProperty("picture_num", award.pictures);
            item.addProperty("scan_dial_vip_day", 0);
            list.add(item);
        }
        return ApiServer.listData(list);
    }

    /** Spends the award's points and credits what it buys; too few points are refused. */
    Object exchange(Request request) {
        User account = request.user.owner();
        int id = request.getInt("award_id");
        Award award = null;
        for (Award candidate : AWARDS) {
            if (candidate.id == id) {
                award = candidate;
            }
        }
        if (award == null) {
            throw new ApiError(ApiServer.PARA_ERROR, "奖品不存在");
        }
        if (account.score < award.score) {
            throw new ApiError(ApiServer.PARA_ERROR, "积分不足，无法兑换");
        }
        account.score -= award.score;
        account.amount = account.amount.add(award.amount);
        account.picture += award.pictures;
        JsonObject record = new JsonObject();
        record.addProperty("exchange_desc", award.score + "积分" + award.desc);
        record.addProperty("exchange_time", Instant.now().atZone(ApiServer.ZONE).format(TIME));
        pointsOf(account).exchanges.add(0, record);
        return new JsonObject();
    }

    /** WelfareRewardExRecordEntity list, newest first. */
    Object exchangeRecords(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject record : pointsOf(request.user.owner()).exchanges) {
            list.add(record);
        }
        return ApiServer.listData(list);
    }

    /**
     * WelfareNewUsageEntity: the days the account has been in use (its first day counts as 1) and
     * each gift's status: 0 not reached, 1 to receive, 2 received.
     */
    Object usageGifts(Request request) {
        User account = request.user.owner();
        Points own = pointsOf(account);
        long days = usageDays(account);
        JsonArray list = new JsonArray();
        int maxScore = 0;
        for (int[] gift : USAGE_GIFTS) {
            JsonObject item = new JsonObject();
            item.addProperty("grade", gift[0]);
            item.addProperty("name", "使用满" + gift[1] + "天");
            item.addProperty("score", gift[2]);
            item.addProperty("status", own.gifts.contains(gift[0]) ? 2 : days >= gift[1] ? 1 : 0);
            list.add(item);
            maxScore += gift[2];
        }
        JsonObject data = new JsonObject();
        data.addProperty("enable", true);
        data.add("list", list);
        data.addProperty("max_score", maxScore);
        data.addProperty("receive_tips", "使用天数达到后可领取对应积分");
        data.addProperty("usage_days", days);
        return data;
    }

    /** Receives the gift of a grade whose days are reached, once. */
    Object receiveUsageGift(Request request) {
        User account = request.user.owner();
        int grade = request.getInt("grade");
        for (int[] gift : USAGE_GIFTS) {
            if (gift[0] == grade) {
                if (usageDays(account) < gift[1]) {
                    throw new ApiError(ApiServer.PARA_ERROR, "未达到领取条件");
                }
                if (!pointsOf(account).gifts.add(grade)) {
                    throw new ApiError(ApiServer.PARA_ERROR, "已领取");
                }
                account.score += gift[2];
                return new JsonObject();
            }
        }
        throw new ApiError(ApiServer.PARA_ERROR, "参数错误：grade");
    }

    static long usageDays(User account) {
        LocalDate first = Instant.ofEpochMilli(account.createdAt).atZone(ApiServer.ZONE).toLocalDate();
        return ChronoUnit.DAYS.between(first, LocalDate.now(ApiServer.ZONE)) + 1;
    }

    Points pointsOf(User account) {
        return points.computeIfAbsent(account.id, id -> new Points());
    }

    static JsonObject task(String id, String name, String desc, String button, int jumpType, String link) {
        JsonObject task = new JsonObject();
        task.addProperty("id", id);
        task.addProperty("name", name);
        task.addProperty("desc", desc);
        task.addProperty("icon", "");
        task.addProperty("button", button);
        task.addProperty("jump_type", jumpType);
        task.addProperty("jump_link", link);
        return task;
    }

    /** The welfare record of an account. */
    static final class Points {
        final Set<LocalDate> signIns = new HashSet<>();
        /** Exchange records (WelfareRewardExRecordEntity), newest first. */
        final List<JsonObject> exchanges = new ArrayList<>();
        /** Grades of the usage gifts received. */
        final Set<Integer> gifts = new HashSet<>();
    }

    static final class Award {
        final int id;
        final int score;
        final BigDecimal amount;
        final int pictures;
        final String desc;

        Award(int id, int score, BigDecimal amount, int pictures, String desc) {
            this.id = id;
            this.score = score;
            this.amount = amount;
            this.pictures = pictures;
            this.desc = desc;
        }
    }
}
