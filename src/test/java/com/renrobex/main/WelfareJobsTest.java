/*
 * Drives the welfare centre opened from Home under Robolectric against the test server: signing
 * in, the task links, the new user's usage gifts, exchanging points and the exchange records. The
 * JobFlow rule logs a phone number in and hands back each screen the app opens. post() calls the
 * server directly with the token the app stored, to set up points or to read the account behind
 * the screens. tapInRow finds a button inside a list row. reloadOffline points requests at a port
 * where nothing listens, forces a pull-to-refresh and checks that the pull ends, then restores the
 * server address.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.tapText;
import static com.renrobex.main.AppDriver.textOf;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForText;
import static com.renrobex.main.AppDriver.waitForToast;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.JobFlow.returnResult;
import static com.renrobex.main.JobFlow.tapInDialog;
import static com.renrobex.main.JobFlow.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvaren.http.RetrofitClient;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.view.welfare.WelfareActivity;
import com.renrobex.home.view.welfare.WelfareExchangeActivity;
import com.renrobex.home.view.welfare.WelfareExchangeRecordActivity;
import com.renrobex.home.view.welfare.WelfareNewTaskActivity;
import com.renrobex.main.view.main.MainActivity;
import com.renrobex.mine.view.mine.WebUrlActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Jobs home.37 to home.40: the welfare centre from Home's 福利中心 button (shown by the stand-in's
 * config), signing in, its tasks, the exchange of points, the exchange records and the new user's
 * usage gifts, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest extends AppDriver.WithStandIn {

    /**
     * JUnit 4 requires a rule field to be public.
     */
    @Rule
    public final JobFlow flow = new JobFlow();

    private WelfareActivity openWelfare(String phone) throws Exception {
        MainActivity main = flow.loginToMain(server, phone);
        // The button appears only once Home has loaded, so tapping before this wait would find no
        // view.
        waitForText(main, "福利中心");
        tapText(main, "福利中心");
        WelfareActivity welfare = flow.open(WelfareActivity.class);
        // The task list has loaded once its invite entry shows, so later lookups on the screen
        // find their rows.
        waitForText(welfare, "邀请好友");
        return welfare;
    }

    /** Calls the stand-in with the app's session, as the account's other device would. */
    private static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // The token the app saved at login makes the server treat this call as the same user.
        http.setRequestProperty("xbd-token", StorageUtils.getUserToken());
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream sends the request and throws for an error HTTP status, which fails the
        // test; the body is read as a JSON object with code and data.
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Taps the view with the id in the list row that shows the text. */
    private static void tapInRow(Activity activity, String text, int id) {
        View view = viewWithText(activity, text);
        // findViewById searches a view and its descendants, so climbing from the text stops at the
        // first ancestor holding the id, the row the text belongs to.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        click(view.findViewById(id));
    }

    /** Pulls the screen's list down while the server can't be reached: the pull ends all the same. */
    private static void reloadOffline(Activity screen) throws Exception {
        SmartRefreshLayout layout = screen.findViewById(com.renrobex.home.R.id.srl_list);
        // Port 0 binds a free port, and closing the socket at the end of the try leaves that port
        // with nothing listening, so requests to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            // What the layout does when a pull is let go past the header: it reloads while Refreshing.
            ReflectionHelpers.callInstanceMethod(layout, "setStateRefreshing", ReflectionHelpers.ClassParameter.from(boolean.class, true));
            waitUntil("the failed reload ends the pull", idleThen(() -> layout.getState() == RefreshState.None));
        } finally {
            // Restored in finally, so later steps reach the server even when the wait above fails.
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl());
        }
    }

    /** The condition, read after the pull's animations have run for a tenth of a second more. */
    private static BooleanSupplier idleThen(BooleanSupplier condition) {
        return () -> {
            // Advances the main looper's clock by 100 ms, running the tasks due, so each poll of
            // waitUntil lets the header's animation move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        };
    }

    @Test
    public void home37_signInEarnsPointsAndTasksOpenTheirPages() throws Exception {
        WelfareActivity welfare = openWelfare("13500000371");
        int score = com.renrobex.home.R.id.tv_score;
        // A new account starts with no points.
        assertEquals("0", textOf(welfare, score));
        viewWithText(welfare, "新手任务");
        click(viewWithText(welfare, "立即签到"));
        waitForToast("签到成功");
        waitForText(welfare, "已签到");
        assertFalse(viewWithText(welfare, "已签到").isEnabled());
        // One sign-in earns 10 points, going from 0 to 10.
        waitUntil("the points show", () -> "10".equals(textOf(welfare, score)));
        // Only the signed count is checked; the total of days after the slash is not.
        assertTrue(textOf(welfare, com.renrobex.home.R.id.tv_sign_days).startsWith("已签1/"));

        click(viewWithText(welfare, "去邀请"));
        AppDriver.waitForStart();
        // The invite task opens a web page whose address is passed in the INTENT_KEY_URL extra.
        Intent page = AppDriver.nextIntent(WebUrlActivity.class);
        assertEquals("https://app.example/invite.html", page.getStringExtra("INTENT_KEY_URL"));
        click(viewWithText(welfare, "去完成"));
        AppDriver.waitForStart();
        AppDriver.nextIntent(WelfareNewTaskActivity.class);
    }

    @Test
    public void home37_aSecondSignInOnADayIsRefused() throws Exception {
        WelfareActivity welfare = openWelfare("13500000372");
        waitForText(welfare, "立即签到");
        // The sign-in is made first from outside the screens, so the screen's own tap below is the
        // day's second.
        assertEquals(200, post("/api/benefit/signIn", "").get("code").getAsInt());
        click(viewWithText(welfare, "立即签到"));
        waitForToast("今日已签到，明天再来吧");
        // The score stays at the single sign-in's 10 points, so the refused tap added none.
        assertEquals("10", post("/api/benefit/account", "").getAsJsonObject("data").get("score").getAsString());
    }

    @Test
    public void home40_aReachedUsageGiftIsReceived() throws Exception {
        WelfareActivity welfare = openWelfare("13500000401");
        click(viewWithText(welfare, "去完成"));
        WelfareNewTaskActivity tasks = flow.open(WelfareNewTaskActivity.class);
        waitForText(tasks, "使用满1天");
        viewWithText(tasks, "+50积分");
        viewWithText(tasks, "未达成");
        // Claims the gift for one day of use, which pays the +50 points shown in its row.
        tapInRow(tasks, "使用满1天", com.renrobex.home.R.id.tv_submit);
        waitForToast("领取成功");
        waitForText(tasks, "已领取");
        reloadOffline(tasks);
        tasks.finish();
        // The welfare screen gets the closed task screen's result and should read its points
        // again, 0 + 50 = 50.
        returnResult(welfare, tasks);
        waitUntil("the points show", () -> "50".equals(textOf(welfare, com.renrobex.home.R.id.tv_score)));
    }

    @Test
    public void home38_pointsBuyRewardsAndTooFewAreRefused() throws Exception {
        WelfareActivity welfare = openWelfare("13500000381");
        // Grade 1 is the one-day usage gift, which gives this account the 50 points the exchange
        // needs.
        assertEquals(200, post("/api/benefit/receiveUsageGift", "grade=1").get("code").getAsInt());
        click(viewWithText(welfare, "去兑换"));
        WelfareExchangeActivity exchange = flow.open(WelfareExchangeActivity.class);
        waitForText(exchange, "当前可兑换 50积分");
        waitForText(exchange, "兑换10张拍照存底");
        tapInRow(exchange, "兑换10张拍照存底", com.renrobex.home.R.id.tv_submit);
        waitForDialog("是否50积分兑换10张拍照存底?");
        tapInDialog("确定");
        waitForToast("兑换成功");
        // The exchange cost all 50 points: 50 − 50 = 0.
        waitForText(exchange, "当前可兑换 0积分");
        assertEquals(10, post("/api/benefit/account", "").getAsJsonObject("data").get("picture").getAsInt());

        // The red packet costs 100 points and the account has 0, so the server refuses it and the
        // cash amount stays 0.00.
        tapInRow(exchange, "兑换1元红包", com.renrobex.home.R.id.tv_submit);
        waitForDialog("是否100积分兑换1元红包?");
        tapInDialog("确定");
        waitForToast("积分不足，无法兑换");
        assertEquals("0.00", post("/api/benefit/account", "").getAsJsonObject("data").get("amount").getAsString());
    }

    @Test
    public void home39_theExchangeRecordsList() throws Exception {
        WelfareActivity welfare = openWelfare("13500000391");
        post("/api/benefit/receiveUsageGift", "grade=1");
        // Award 1 is the exchange the records screen lists as 50 points for 10 photo copies.
        assertEquals(200, post("/api/benefit/exchangeAward", "award_id=1").get("code").getAsInt());
        click(viewWithText(welfare, "去兑换"));
        WelfareExchangeActivity exchange = flow.open(WelfareExchangeActivity.class);
        click(viewWithText(exchange, "兑换记录"));
        WelfareExchangeRecordActivity records = flow.open(WelfareExchangeRecordActivity.class);
        waitForText(records, "50积分兑换10张拍照存底");
        // Each of the three screens, from the topmost down, must end its pull when the server
        // can't be reached.
        reloadOffline(records);
        reloadOffline(exchange);
        reloadOffline(welfare);
    }
}
