package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.clickItem;
import static com.renrobex.main.AppDriver.hasText;
import static com.renrobex.main.AppDriver.viewWithText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.db.AppDatabase;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.view.template.TemplateManagerActivity;
import com.renrobex.main.view.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ApiServer;

/**
 * Helpers of the Home job tests: a logged-in Main screen with the device permissions a user grants
 * (camera, phone), taps on list items, the shown dialogs, and calls the app makes on the user's
 * behalf with the user's token.
 */
final class HomeJobsDriver {

    private static ActivityController<MainActivity> main;

    private HomeJobsDriver() {
    }

    /** Makes an account, logs in with its password and opens the Main screen the app starts. */
    static MainActivity loginToMain(ApiServer server, String phone) throws Exception {
        AppDriver.createAccount(server, phone, "secret7");
        return login(phone);
    }

    /** Logs in to the account of the phone with its password and opens the Main screen. */
    static MainActivity login(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE);
        main = Robolectric.buildActivity(MainActivity.class, AppDriver.logInFromLauncher(phone, "secret7")).setup();
        return main.get();
    }

    /**
     * Closes the Main screen of the test, as leaving the app does, and empties the app's database,
     * whose instance outlives the test (a static of AppDatabase), so that the customer groups the
     * test synced are not seen by a later test's account of the same user id.
     */
    static void closeMain() {
        AppDriver.close(main);
        main = null;
        AppDatabase.getInstance().clearAllTables();
    }

    /** The shown dialog with a shown view of the given text, or null. */
    static Dialog shownDialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text)) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the shown view under root that shows exactly the text. */
    static void clickText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            clickItem(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The row of the list at the position, after laying the list out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Hands the result the callee finished with back to the activity that started it. */
    static void returnResult(Activity caller, Activity callee, Intent started) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On a send screen: 短信模板 → the template list → the named template. */
    static void chooseSmsTemplate(Activity screen, String name) throws Exception {
        click(screen.findViewById(com.renrobex.home.R.id.cl_template_sms));
        AppDriver.waitForStart();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        TemplateManagerActivity templates = AppDriver.next(TemplateManagerActivity.class);
        com.renrobex.home.databinding.ActivityTemplateManagerBinding templateViews = ReflectionHelpers.getField(templates, "binding");
        click(templateViews.tabLayout.getTabItem(1));
        AppDriver.waitUntil("the templates load", () -> AppDriver.hasViewWithText(templates, name));
        click(AppDriver.clickableParent(viewWithText(templates, name)));
        returnResult(screen, templates, started);
        AppDriver.waitUntil("the template shows", () -> name.equals(((TextView) screen.findViewById(com.renrobex.home.R.id.tv_template_sms)).getText().toString()));
    }

    /** Calls an endpoint with the logged-in user's token, as the app does; asserts success. */
    static void callAsUser(ApiServer server, String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("xbd-token", StorageUtils.getUserToken());
        http.setDoOutput(true);
        http.getOutputStream().write(new byte[0]);
        String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(reply, reply.contains("\"code\":200"));
    }
}
