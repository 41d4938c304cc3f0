package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.launch;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.view.main.MainActivity;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ApiServer;

/**
 * Drives the Mine tab in the tests of its jobs: logs an account in from the launcher, opens Main
 * on its Mine tab, and talks to the stand-in as another device of the account would.
 */
final class MineDriver {

    private final ApiServer server;
    /** Main of the running test, destroyed by close() so its bus subscriptions end with it. */
    ActivityController<MainActivity> main;

    MineDriver(ApiServer server) {
        this.server = server;
    }

    void close() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Registers a courier account, logs it in from the launcher and opens Main's Mine tab. */
    MainActivity openMineTab(String phone, String password) throws Exception {
        return openMineTab(phone, password, 1);
    }

    /** The same for an account of the role (1 courier, 2 takeaway). */
    MainActivity openMineTab(String phone, String password, int role) throws Exception {
        AppDriver.createAccount(server, phone, password);
        if (role != 1) {
            String token = post(null, "/api/auth/passwordLogin", "username=" + phone + "&password=" + password
                    + "&user_type=1").get("token").getAsString();
            post(token, "/api/user/switchRole", "role=" + role);
        }
        Activity login = launch();
        type(viewWithText(login, "请输入手机号"), phone);
        type(viewWithText(login, "请输入密码"), password);
        click(login.findViewById(R.id.ll_accept_protocol));
        click(viewWithText(login, "登录"));
        AppDriver.waitForStart();
        Intent intent = AppDriver.nextIntent(MainActivity.class);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        CommonTabLayout tabs = main.get().findViewById(R.id.ctl_tabs);
        click(tabs.getTabItem(3));
        waitUntil("the Mine tab shows", () -> hasText(main.get().getWindow().getDecorView(), "账号：" + phone));
        return main.get();
    }

    /** Taps the row of a list that shows the text. */
    static void tapRow(Activity activity, String text) {
        click((View) viewWithText(activity, text).getParent());
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until a shown view of the activity has exactly the text. */
    static void waitForText(Activity activity, String text) throws InterruptedException {
        waitUntil("\"" + text + "\" shows", () -> hasText(activity.getWindow().getDecorView(), text));
    }

    /** Posts a form to the stand-in with the app's stored token; returns the reply's data. */
    JsonObject post(String path, String form) throws Exception {
        return post(StorageUtils.getUserToken(), path, form);
    }

    private JsonObject post(String token, String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        if (token != null) {
            http.setRequestProperty("xbd-token", token);
        }
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject envelope = JsonParser.parseString(reply).getAsJsonObject();
        assertEquals(reply, 200, envelope.get("code").getAsInt());
        return envelope.get("data").isJsonNull() ? null : envelope.getAsJsonObject("data");
    }
}
