package com.renrobex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrobex.base.bgunutils.GunCommonHelper;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.view.login.LoginActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

/**
 * Drives the app as a user would in the job tests: starts it from the manifest's launcher with
 * consent stored, opens the activities it starts, types, clicks and waits for the stand-in
 * backend's replies on the main looper.
 */
final class AppDriver {

    private AppDriver() {
    }

    /** A job test class that runs against the stand-in backend, started before its tests and stopped after them. */
    public abstract static class WithStandIn {

        static ApiServer server;

        @BeforeClass
        public static void startServer() {
            server = AppDriver.startServer();
        }

        @AfterClass
        public static void stopServer() {
            server.stop();
        }
    }

    /** Starts the stand-in backend and points the app's HTTP client at it. */
    static ApiServer startServer() {
        ApiServer server = ApiServer.start(0);
        System.setProperty("app.api.baseUrl", server.baseUrl());
        return server;
    }

    /** Makes an account with a password through the server's own sendCode and register calls. */
    static void createAccount(ApiServer server, String phone, String password) throws Exception {
        createAccount(server, phone, password, 1);
    }

    /** The same for an account of the role (1 courier, 2 takeaway). */
    static void createAccount(ApiServer server, String phone, String password, int role) throws Exception {
        post(server, "/api/auth/sendCode", "phone_no=" + phone + "&code_type=2", null);
        post(server, "/api/auth/register", "username=" + phone + "&password=" + password
                + "&code=" + server.lastCodeSentTo(phone) + "&role=" + role, null);
    }

    /** Posts a form to the stand-in with the token (or none); returns the data of a successful reply. */
    static JsonObject post(ApiServer server, String path, String form, String token) throws Exception {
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
        return envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data") : null;
    }

    /** Makes this device a PDA: its scanner service takes the scan settings, so the app can use its scan gun. */
    static void haveScanGun() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName scannerService = new ComponentName(app.getPackageName(), "com.android.scanner.SettingsReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(scannerService);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(scannerService, new IntentFilter(GunCommonHelper.SCANNER_SETTINGS_ACTION));
    }

    /**
     * On a screen with a phone field and a "get code" button: types the phone, asks for a code,
     * waits for the screen's countdown and returns the code the server sent.
     */
    static String requestCode(ApiServer server, Activity screen, String phone) throws Exception {
        type(viewWithText(screen, "请输入手机号"), phone);
        TextView getCode = viewWithText(screen, "获取验证码");
        click(getCode);
        waitUntil("the countdown runs", () -> getCode.getText().toString().startsWith("剩余"));
        return server.lastCodeSentTo(phone);
    }

    /**
     * Taps the launcher icon after an earlier consent, without a session; returns the Login screen
     * that the app opens. The device gets the ANDROID_ID every Android device has (Robolectric's
     * has none).
     */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter starts once a process and keeps its Application; Robolectric makes one for each
        // test, and routes opened without an activity start from the one ARouter keeps.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d3e41");
        StorageUtils.setUserAcceptProtocol(true);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        return next(LoginActivity.class);
    }

    /**
     * Logs the account in with its password from the launcher; returns the intent of the Main
     * screen that the app starts.
     */
    static Intent logInFromLauncher(String phone, String password) throws Exception {
        Activity login = launch();
        type(viewWithText(login, "请输入手机号"), phone);
        type(viewWithText(login, "请输入密码"), password);
        click(login.findViewById(R.id.ll_accept_protocol));
        click(viewWithText(login, "登录"));
        waitForStart();
        return nextIntent(MainActivity.class);
    }

    /** Closes the screen of the controller, if one was opened, as leaving the app does. */
    static void close(ActivityController<?> controller) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Leaves the app: the screens a test opened end with it, so none acts in the next test. */
    static void leaveApp(ActivityController<?> controller) {
        com.pelvaren.architecture.base.manager.ActivityManager.getInstance().finishAllActivities();
        shadowOf(Looper.getMainLooper()).idle();
        close(controller);
    }

    /** Waits until the app starts an activity and opens it, asserting its class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> expected) throws Exception {
        waitForStart();
        Intent intent = nextIntent(expected);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** The intent of the activity the app started last, asserting its class. */
    static Intent nextIntent(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the app starts Main, and asserts the stored session of the user. */
    static void assertLoggedInAs(String username) throws InterruptedException {
        waitForStart();
        nextIntent(MainActivity.class);
        assertTrue(StorageUtils.isLoggedIn());
        assertEquals(username, StorageUtils.getUserInfo().getUsername());
    }

    /** Idles the main looper until the condition holds, for at most ten seconds (a busy machine is slow). */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Idles the main looper until the app shows the toast, for at most ten seconds. */
    static void waitForToast(String text) throws InterruptedException {
        waitUntil("the toast \"" + text + "\" shows", () -> text.equals(latestToastText()));
    }

    /** The text of the toast shown last (the app's toasts carry their own view). */
    static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = toast.getView();
        TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** Idles the main looper until the app starts an activity, for at most ten seconds. */
    static void waitForStart() throws InterruptedException {
        waitUntil("an activity starts", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Waits as a user would, idling the main looper, then asserts that no activity was started. */
    static void assertNothingStartsWithin(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    static void type(TextView field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a shown, enabled view. */
    static void click(View view) {
        assertTrue("shown and enabled: " + view, view.isShown() && view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the activity's TextView with the id. */
    static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the item that shows the text (its nearest ancestor that takes taps). */
    static void tapText(Activity activity, String text) {
        clickItem(viewWithText(activity, text));
    }

    /** Taps the item of the view (its nearest ancestor that takes taps). */
    static void clickItem(View view) {
        click(clickableParent(view));
    }

    /** The nearest view from the given one up that takes taps. */
    static View clickableParent(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the row of a list that shows the text. */
    static void tapRow(Activity activity, String text) {
        click((View) viewWithText(activity, text).getParent());
    }

    /** Waits until a shown view of the activity has exactly the text. */
    static void waitForText(Activity activity, String text) throws InterruptedException {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until a shown view under root has exactly the text. */
    static void waitForText(View root, String text) throws InterruptedException {
        waitUntil("\"" + text + "\" shows", () -> hasText(root, text));
    }

    static boolean hasText(View view, String text) {
        return shownWithText(view, text) != null;
    }

    /** The shown TextView under view with exactly the text, or null. */
    static TextView shownWithText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the activity shows a view with the text (or, while empty, hint). */
    static boolean hasViewWithText(Activity activity, String text) {
        return hasViewWithText(activity.getWindow().getDecorView(), text);
    }

    private static boolean hasViewWithText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        find(root, text, found);
        return !found.isEmpty();
    }

    /**
     * The shown view of the activity whose text (or, while empty, hint) is exactly the given one;
     * of several, the first one that takes taps.
     */
    static TextView viewWithText(Activity activity, String text) {
        return viewWithText(activity.getWindow().getDecorView(), text);
    }

    /**
     * The shown view with the given text in the dialog shown last that has one (a screen behind
     * may open a dialog of its own, such as Main's gift, after the one the test waits for).
     */
    static TextView dialogViewWithText(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && hasViewWithText(shown.get(i).getWindow().getDecorView(), text)) {
                return viewWithText(shown.get(i).getWindow().getDecorView(), text);
            }
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("a dialog shows", latest != null && latest.isShowing());
        return viewWithText(latest.getWindow().getDecorView(), text);
    }

    private static TextView viewWithText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        find(root, text, found);
        assertTrue("a view shows \"" + text + "\"", !found.isEmpty());
        for (TextView view : found) {
            if (view.isClickable()) {
                return view;
            }
        }
        return found.get(0);
    }

    /** Taps Main's Message tab, then the page of the message type (0 公告, 1 审核, 2 提醒, 3 版本). */
    static void openMessages(Activity main, int page) {
        click(((com.pelvaren.custom.widget.tablayout.CommonTabLayout) main.findViewById(R.id.ctl_tabs)).getTabItem(2));
        click(((com.pelvaren.custom.widget.tablayout.CommonTabLayout) main.findViewById(com.renrobex.msg.R.id.ctl_type)).getTabItem(page));
    }

    private static CharSequence shownText(TextView view) {
        return view.getText().length() > 0 || view.getHint() == null ? view.getText() : view.getHint();
    }

    private static void find(View view, String text, List<TextView> found) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(shownText((TextView) view))) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
