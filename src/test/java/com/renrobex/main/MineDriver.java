package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.hasText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.view.main.MainActivity;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.ApiServer;

/**
 * Drives the Mine tab in the tests of its jobs: logs an account in from the launcher, opens Main
 * on its Mine tab, and talks to the stand-in as another device of the account would.
 */
final class MineDriver extends ExternalResource {

    private final ApiServer server;
    /** Main of the running test, destroyed by close() so its bus subscriptions end with it. */
    ActivityController<MainActivity> main;

    MineDriver(ApiServer server) {
        this.server = server;
    }

    @Override
    protected void after() {
        close();
    }

    void close() {
        AppDriver.close(main);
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

    /** Waits until the screen opened for a result closes, and hands its result to its opener. */
    static void returnResult(Activity opener, Activity screen) throws InterruptedException {
        waitUntil("the screen closes", screen::isFinishing);
        ShadowActivity closed = shadowOf(screen);
        shadowOf(opener).receiveResult(screen.getIntent(), closed.getResultCode(), closed.getResultIntent());
    }

    /** Posts a form to the stand-in with the app's stored token; returns the reply's data. */
    JsonObject post(String path, String form) throws Exception {
        return AppDriver.post(server, path, form, StorageUtils.getUserToken());
    }
}
