package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.view.main.MainActivity;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
            String token = AppDriver.post(server, "/api/auth/passwordLogin", "username=" + phone + "&password=" + password
                    + "&user_type=1", null).get("token").getAsString();
            AppDriver.post(server, "/api/user/switchRole", "role=" + role, token);
        }
        main = Robolectric.buildActivity(MainActivity.class, AppDriver.logInFromLauncher(phone, password)).setup().visible();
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
        return AppDriver.post(server, path, form, StorageUtils.getUserToken());
    }
}
