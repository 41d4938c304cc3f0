/*
 * Runs Main's Pickup, Message and Mine tabs end to end under Robolectric against the base class's
 * test server. Each test creates an account on the server, logs in through the app's own screens,
 * taps a tab and checks the texts and counts it shows; some tests then tap a row and expect a
 * given activity to start. mainController is set by logIn or openMain and read by closeMain after
 * each test, so a test that opens Main must go through one of those two helpers. post sends the
 * token the app stored at login, so it only works after a login.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.hasText;
import static com.renrobex.main.AppDriver.launch;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.tapRow;
import static com.renrobex.main.AppDriver.textOf;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.view.login.SubAccountLoginActivity;
import com.renrobex.main.view.main.MainActivity;
import com.renrobex.msg.view.MsgListFragment;
import com.renrobex.mine.view.setting.SystemSettingsActivity;
import com.renrobex.pickup.view.stat.PickupStatActivity;
import com.renrobex.pickup.view.stat.PickupStatMealActivity;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Jobs pickup.1, msg.1 and mine.1: the Pickup, Message and Mine tabs of Main after a login. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppDriver.WithStandIn {

    /** Main of the running test, destroyed after it so its bus subscriptions end with it. */
    private ActivityController<MainActivity> mainController;

    @After
    public void closeMain() {
        // JUnit makes a fresh instance for each test, so this is the Main of this test alone, or
        // still null if the test stopped before opening it.
        AppDriver.close(mainController);
    }

    /** Waits until the app starts Main and opens it from the started intent. */
    private MainActivity openMain() throws Exception {
        // The wait comes first because nextIntent takes an intent the app has already started;
        // building Main from that intent gives it the extras the login put there.
        AppDriver.waitForStart();
        Intent intent = AppDriver.nextIntent(MainActivity.class);
        // setup() takes the activity through create, start and resume, and visible() attaches it
        // to a window so its views can be clicked.
        mainController = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        return mainController.get();
    }

    /** Posts a form to the stand-in, with the app's stored token; returns the reply's data. */
    private static JsonObject post(String path, String form) throws Exception {
        // The token is read on every call, so the request carries whatever token the latest login
        // stored.
        return AppDriver.post(server, path, form, StorageUtils.getUserToken());
    }

    /** Takes the account's new-user gift of 10 photos on the server, as another device would. */
    private static void takeNewUserGift(String phone, String password) throws Exception {
        // Logs in on its own with user_type=1 and uses that reply's token, so the app's stored
        // token is untouched. The 10 photos taken here are why the Pickup tab later shows "10次"
        // and the Mine tab shows "10".
        String token = AppDriver.post(server, "/api/auth/passwordLogin", "username=" + phone + "&password=" + password
                + "&user_type=1", null).get("token").getAsString();
        AppDriver.post(server, "/api/picture/takeNewUserGift", "", token);
    }

    /** Logs in with the password from the launcher and opens Main from the intent it starts. */
    private MainActivity logIn(String phone, String password) throws Exception {
        // logInFromLauncher returns the intent the app started after the login, and Main is built
        // from it.
        mainController = Robolectric.buildActivity(MainActivity.class, AppDriver.logInFromLauncher(phone, password)).setup().visible();
        return mainController.get();
    }

    /** Taps the tab at the position in Main's tab bar. */
    private static void tapTab(MainActivity main, int position) {
        // As the tests use them, position 1 is Pickup, 2 is Message and 3 is Mine; the same
        // overload also drives the message type bar.
        tapTab(main.findViewById(R.id.ctl_tabs), position);
    }

    private static void tapTab(CommonTabLayout tabs, int position) {
        click(tabs.getTabItem(position));
    }

    /** The message list pages that the Message tab has made. */
    private static List<MsgListFragment> messagePages(MainActivity main) {
        List<MsgListFragment> pages = new ArrayList<>();
        // Holds only pages whose adapter is already set, so the list grows as the pager builds
        // pages; the Message test polls its size to know that all pages have loaded.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MsgListFragment && ((MsgListFragment) fragment).adapter != null) {
                pages.add((MsgListFragment) fragment);
            }
        }
        return pages;
    }

    @Test
    public void pickupTabShowsTheCountsOfTheRole() throws Exception {
        // The last argument picks the role: 1 gives the courier's 取件 texts, and 2, in the next
        // test, gives the takeaway 取餐 texts.
        AppDriver.createAccount(server, "13700000001", "pickup1", 1);
        takeNewUserGift("13700000001", "pickup1");
        MainActivity main = logIn("13700000001", "pickup1");
        tapTab(main, 1);
        // The tab loads after the tap, so the test waits for one text first and then checks the
        // others at once.
        waitForText(main, "今日取件数");
        viewWithText(main, "本周取件数");
        viewWithText(main, "取件统计");
        viewWithText(main, "拍照记录");
        viewWithText(main, "扫描拨号");
        viewWithText(main, "充值次数");
        assertEquals("0", textOf(main, com.renrobex.pickup.R.id.tv_total_today));
        assertEquals("0", textOf(main, com.renrobex.pickup.R.id.tv_total_week));
        // The counts are 0 because nothing has been picked up yet. The remaining count comes from
        // the gift, and the test polls for it because it can arrive after the counts.
        waitUntil("the remaining count shows", () -> "10次".equals(textOf(main, com.renrobex.pickup.R.id.tv_remain_times)));
        tapRow(main, "取件统计");
        AppDriver.waitForStart();
        // Expects the next started intent to be for the statistics page, which shows that the row
        // leads there.
        AppDriver.nextIntent(PickupStatActivity.class);
    }

    @Test
    public void pickupTabOfATakeawayAccountCountsMeals() throws Exception {
        AppDriver.createAccount(server, "13700000002", "pickup2", 2);
        MainActivity main = logIn("13700000002", "pickup2");
        tapTab(main, 1);
        waitForText(main, "今日取餐数");
        viewWithText(main, "本周取餐数");
        viewWithText(main, "取餐统计");
        assertEquals("0", textOf(main, com.renrobex.pickup.R.id.tv_total_today));
        assertEquals("0", textOf(main, com.renrobex.pickup.R.id.tv_total_week));
        tapRow(main, "取餐统计");
        AppDriver.waitForStart();
        AppDriver.nextIntent(PickupStatMealActivity.class);
    }

    @Test
    public void messageTabListsTheWelcomeAndTappingItMarksItRead() throws Exception {
        // The account's welcome message plus the two notices added here make the server's unread
        // total of 3 checked below.
        AppDriver.createAccount(server, "13700000003", "msg333", 1);
        // the operators' notices of the 提醒 and 版本 pages
        server.addMessage("13700000003", 3, "取件提醒", "您有包裹已在驿站存放3天。");
        server.addMessage("13700000003", 4, "版本更新", "新版本已发布。");
        MainActivity main = logIn("13700000003", "msg333");
        assertEquals(3, post("/api/message/countUnread", "").get("total").getAsInt());
        CommonTabLayout tabs = main.findViewById(R.id.ctl_tabs);
        // The badge on the 消息 tab mirrors the server's unread total.
        waitUntil("the 消息 badge shows 3", () -> hasText(tabs.getTabItem(2), "3"));
        tapTab(main, 2);
        waitForText(main, "欢迎使用快递虚拟号助手");
        // Tapping the last type tab makes the pager build every type page, so all four can be
        // checked below.
        tapTab(main.findViewById(com.renrobex.msg.R.id.ctl_type), 3);
        // Expects four pages. The REVIEW page is empty and each other page holds one message (the
        // welcome or one of the two notices), which together account for the three unread
        // messages.
        waitUntil("each type's page has loaded", () -> messagePages(main).size() == 4
                && messagePages(main).stream().allMatch(page -> page.adapter.getItemCount() == (page.messageType == Enums.MessageType.REVIEW ? 0 : 1)));
        tapTab(main.findViewById(com.renrobex.msg.R.id.ctl_type), 0);
        // After switching back to the first type tab, the selected and unselected tab labels must
        // differ in text colour.
        assertNotEquals("the selected tab stands out", viewWithText(main, "审核").getCurrentTextColor(), viewWithText(main, "公告").getCurrentTextColor());
        TextView title = viewWithText(main, "欢迎使用快递虚拟号助手");
        // Full opacity marks the message as unread; once it is read its alpha drops below 1, as
        // checked at the end.
        assertEquals(1f, title.getAlpha(), 0f);
        String detail = ((TextView) ((View) title.getParent()).findViewById(android.R.id.text2)).getText().toString();
        // The second line of the row must be a "yyyy-MM-dd HH:mm" time, a line break, and then the
        // welcome body.
        assertTrue(detail, detail.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}\n感谢您的注册！[\\s\\S]*"));
        click((View) title.getParent());
        // The lambda cannot throw the checked exception that post declares, so the exception is
        // rethrown as an AssertionError.
        waitUntil("the server counts it read", () -> {
            try {
                // Reading the welcome should take the server's total from 3 to 2.
                return post("/api/message/countUnread", "").get("total").getAsInt() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        waitUntil("the message shows as read", () -> viewWithText(main, "欢迎使用快递虚拟号助手").getAlpha() < 1f);
        waitUntil("the 消息 badge follows the server's count", () -> hasText(tabs.getTabItem(2), "2"));
    }

    @Test
    public void mineTabShowsTheAccountWithAdminEntries() throws Exception {
        AppDriver.createAccount(server, "13700000004", "mine44", 1);
        takeNewUserGift("13700000004", "mine44");
        MainActivity main = logIn("13700000004", "mine44");
        tapTab(main, 3);
        waitForText(main, "账号：13700000004");
        // The nickname defaults to the phone number; 主账号 and 快递员 follow from a main account
        // created with role 1.
        assertEquals("13700000004", textOf(main, com.renrobex.mine.R.id.tv_nick_name));
        assertEquals("主账号", textOf(main, com.renrobex.mine.R.id.tv_account_type));
        assertEquals("快递员", textOf(main, com.renrobex.mine.R.id.tv_role));
        // The 10 photos are the gift taken above, and the wallet starts at 0.00.
        assertEquals("10", textOf(main, com.renrobex.mine.R.id.tv_photo));
        assertEquals("0.00", textOf(main, com.renrobex.mine.R.id.tv_wallet));
        assertNotNull(((ImageView) main.findViewById(com.renrobex.mine.R.id.iv_avatar)).getDrawable());
        // A main account sees the admin rows 员工管理 and 实名认证; the employee test checks that they are
        // absent for a sub-account.
        viewWithText(main, "员工管理");
        viewWithText(main, "实名认证");
        viewWithText(main, "联系客服");
        tapRow(main, "系统设置");
        AppDriver.waitForStart();
        AppDriver.nextIntent(SystemSettingsActivity.class);
    }

    @Test
    public void mineTabOfAnEmployeeHidesTheAdminEntries() throws Exception {
        String phone = "13700000005";
        AppDriver.createAccount(server, phone, "mine55", 1);
        // Adds the employee li with password worker5 under the main account; the sub-account login
        // below needs all three values.
        server.addEmployee(phone, "li", "worker5");
        Activity login = launch();
        // The sub-account login starts from the launcher's login page, so launch() is used here
        // rather than logIn.
        click(login.findViewById(R.id.cl_sub_login));
        Activity sub = next(SubAccountLoginActivity.class);
        type(viewWithText(sub, "请输入子账号"), "li");
        type(viewWithText(sub, "请输入密码"), "worker5");
        type(viewWithText(sub, "请输入主账号手机号"), phone);
        click(viewWithText(sub, "登录"));
        // The sub-account login starts Main by itself, so openMain picks up that intent.
        MainActivity main = openMain();
        tapTab(main, 3);
        // A sub-account's account line joins the employee name and the main phone number with @.
        waitForText(main, "账号：li@" + phone);
        assertEquals("子账号", textOf(main, com.renrobex.mine.R.id.tv_account_type));
        // The whole decor view is searched, so the rows are absent from the entire window, not
        // just from a single list.
        assertFalse(hasText(main.getWindow().getDecorView(), "员工管理"));
        assertFalse(hasText(main.getWindow().getDecorView(), "实名认证"));
        viewWithText(main, "系统设置");
        assertTrue(StorageUtils.isLoggedIn());
    }
}
