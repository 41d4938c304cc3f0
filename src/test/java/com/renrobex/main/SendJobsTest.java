package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.dialogViewWithText;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForToast;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.databinding.ActivityVirtualCallBinding;
import com.renrobex.home.databinding.FragmentHomeBinding;
import com.renrobex.home.view.virtualcall.VirtualCallActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ApiServer;

/**
 * Jobs home.2, home.4-home.7 (and lib.1, lib.3, lib.5 as they serve them): collecting numbers on
 * the virtual-call screen, pickup codes, the send screen with its method and signature settings,
 * drafts, and the photo upload, each from the launcher after a login on the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SendJobsTest {

    private static ApiServer server;
    private ActivityController<MainActivity> mainController;

    @BeforeClass
    public static void startServer() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @org.junit.Before
    public void debugLog() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @After
    public void closeMain() {
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
    }

    /** Posts a form to the stand-in with the token of a login of the phone; returns the data. */
    private static JsonObject post(String path, String form, String token) throws Exception {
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

    /**
     * Makes an account with the switches on (as the settings screens set them) and logs in from
     * the launcher; returns Main.
     */
    private MainActivity logIn(String phone, String... switchesOn) throws Exception {
        AppDriver.createAccount(server, phone, "send77");
        String token = post("/api/auth/passwordLogin", "username=" + phone + "&password=send77&user_type=1", null)
                .get("token").getAsString();
        for (String name : switchesOn) {
            post("/api/switch/setObj", "key=" + name + "&value=1", token);
        }
        Activity login = AppDriver.launch();
        type(viewWithText(login, "请输入手机号"), phone);
        type(viewWithText(login, "请输入密码"), "send77");
        click(login.findViewById(R.id.ll_accept_protocol));
        click(viewWithText(login, "登录"));
        AppDriver.waitForStart();
        Intent intent = AppDriver.nextIntent(MainActivity.class);
        mainController = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        return mainController.get();
    }

    private static FragmentHomeBinding home(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("HomeFragment")) {
                return ReflectionHelpers.getField(fragment, "binding");
            }
        }
        throw new AssertionError("no Home tab");
    }

    /** Home → 虚拟云呼. */
    private static VirtualCallActivity openVirtualCall(MainActivity main) throws Exception {
        click(home(main).btnVirtualCall);
        return next(VirtualCallActivity.class);
    }

    private static ActivityVirtualCallBinding views(VirtualCallActivity screen) {
        return ReflectionHelpers.getField(screen, "binding");
    }

    /** The numbers of the collection list, in order. */
    private static String shownNumbers(VirtualCallActivity screen) {
        StringBuilder numbers = new StringBuilder();
        for (DataCollectionDbEntity item : screen.adapter.getDataList()) {
            numbers.append(numbers.length() == 0 ? "" : ",").append(item.getPhoneNo());
        }
        return numbers.toString();
    }

    /** Lets the main looper's clock run on, as time passes for a user. */
    private static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    @Test
    public void home2_numbersAreTypedImportedKeptAndDeleted() throws Exception {
        MainActivity main = logIn("13900000201");
        VirtualCallActivity screen = openVirtualCall(main);
        ActivityVirtualCallBinding views = views(screen);
        type(views.etMobile, "13800000001");
        click(views.tvSubmit);
        waitUntil("the typed number is listed", () -> shownNumbers(screen).equals("13800000001"));
        // a number that is not a mobile number leaves the submit button hidden
        type(views.etMobile, "1380000");
        assertTrue(views.tvSubmit.getVisibility() != View.VISIBLE);
        type(views.etMobile, "");

        click(views.tvImport);
        type(dialogViewWithText("每行一个手机号"), "13800000002\n1380000003");
        click(dialogViewWithText("导入"));
        waitForToast("第2行格式有误，请修改后重新录入");
        type(dialogViewWithText("13800000002\n1380000003"), "13800000002\n13800000003转123");
        click(dialogViewWithText("导入"));
        waitUntil("the imported numbers are listed", () -> shownNumbers(screen).equals("13800000001,13800000002,13800000003-123"));
        assertEquals("共录入：3条数据", views.tvTotalCount.getText().toString());

        click(views.appbar.backView);
        passTime(100);
        waitUntil("the screen closes", screen::isFinishing);
        VirtualCallActivity again = openVirtualCall(main);
        waitUntil("the numbers are kept", () -> shownNumbers(again).equals("13800000001,13800000002,13800000003-123"));
        RecyclerView list = views(again).rvList;
        waitUntil("the rows show", () -> list.getChildCount() == 3);
        click(list.getChildAt(1).findViewById(com.renrobex.home.R.id.tv_delete));
        click(dialogViewWithText("确认"));
        waitUntil("the deleted number is gone", () -> shownNumbers(again).equals("13800000001,13800000003-123"));
        assertEquals("共录入：2条数据", views(again).tvTotalCount.getText().toString());
    }
}
