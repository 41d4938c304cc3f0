/*
 * Drives the Mine tab's account jobs end to end under Robolectric. Each test creates an account on
 * the server, logs in through the login screen, opens Main on the Mine tab, then drives a screen
 * from there and checks both the UI and the server's view of the account. The private post sends
 * raw HTTP forms under another device's id and name, so extra logins and server-side checks look
 * like they come from a second phone; serverUserInfo uses it with the app's stored token.
 * mainController holds the current Main: openMain closes any earlier one before building the next,
 * and closeMain releases the last one after each test.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.dialogViewWithText;
import static com.renrobex.main.AppDriver.hasText;
import static com.renrobex.main.AppDriver.launch;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.nextIntent;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForStart;
import static com.renrobex.main.AppDriver.waitForText;
import static com.renrobex.main.AppDriver.waitForToast;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrobex.base.AppCommonLogic;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.utils.UserInfoUtils;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.view.login.LoginActivity;
import com.renrobex.main.view.main.MainActivity;
import com.renrobex.main.view.main.UpdatePwdActivity;
import com.renrobex.mine.view.account.AccountDeactivateActivity;
import com.renrobex.mine.view.account.SwitchAccountActivity;
import com.renrobex.mine.view.mine.AboutActivity;
import com.renrobex.mine.view.mine.DeviceManagerActivity;
import com.renrobex.mine.view.mine.MineFragment;
import com.renrobex.mine.view.mine.ProfileInfoActivity;
import com.renrobex.mine.view.mine.WebUrlActivity;
import com.renrobex.mine.view.setting.AppSettingActivity;
import com.renrobex.mine.view.setting.SystemSettingsActivity;
import com.renrobex.mine.view.verify.VerifyRoleActivity;
import com.pelvaren.camera.ui.CapturePreviewActivity;
import com.pelvaren.custom.utils.TakePhotoActivity;
import com.renrobex.callhelper.CapturePreviewCameraCallback;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Jobs mine.2-mine.9: role switch, profile, login devices, app settings and log out, switching
 * accounts, deleting the account, about and system settings, each from Main's Mine tab after a
 * login against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends AppDriver.WithStandIn {

    /**
     * The single Main this test has open; openMain replaces it and closeMain releases it, so a
     * restarted Main never leaves an earlier one alive.
     */
    private ActivityController<MainActivity> mainController;

    @After
    public void closeMain() {
        AppDriver.close(mainController);
    }

    /** Posts a form to the stand-in with the token; returns the whole reply envelope. */
    private static JsonObject post(String path, String form, String token) throws Exception {
        // The whole envelope is kept, not only its data, so mine5 can read the reply's code after
        // logging out.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // A null token sends the request without a session, as login, sendCode and updatePassword
        // need.
        if (token != null) {
            http.setRequestProperty("xbd-token", token);
        }
        // These headers make every request sent from here look like a second phone, which is why
        // mine4 expects an OtherPhone entry besides the app's own device.
        http.setRequestProperty("xbd-device-id", "other-phone");
        http.setRequestProperty("xbd-device-name", "OtherPhone");
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an HTTP error status, so this reads only replies sent with a
        // success status; failures such as the 401 checked in mine5 must arrive as the code inside
        // the body.
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The server's user info of the app's session. */
    private static JsonObject serverUserInfo() throws Exception {
        // Uses whatever token the app holds at the moment of the call, so it reads the account
        // that is logged in then, not the one a test created first.
        return post("/api/user/info", "", StorageUtils.getUserToken()).getAsJsonObject("data").getAsJsonObject("user_info");
    }

    /** Logs in with the password from the launcher and opens Main's Mine tab. */
    private MainActivity logIn(String phone, String password) throws Exception {
        // The launcher leads to the login screen only while nothing is logged in, which is why
        // mine6 logs out between its two logins.
        Activity login = launch();
        type(viewWithText(login, "请输入手机号"), phone);
        type(viewWithText(login, "请输入密码"), password);
        // The agreement state persists across logins within a test, so the checkbox row is tapped
        // only while it is not already accepted.
        if (!StorageUtils.isLoginAgreeTerms()) {
            click(login.findViewById(R.id.ll_accept_protocol));
        }
        click(viewWithText(login, "登录"));
        return openMain();
    }

    private MainActivity openMain() throws Exception {
        // Robolectric does not launch started activities on its own: this waits for the start,
        // takes the intent aimed at Main and builds Main from it.
        waitForStart();
        Intent intent = nextIntent(MainActivity.class);
        // Closing the earlier Main first matters for mine2, where the role switch starts a fresh
        // Main while the old one still exists.
        AppDriver.close(mainController);
        mainController = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        MainActivity main = mainController.get();
        CommonTabLayout tabs = main.findViewById(R.id.ctl_tabs);
        // Tab index 3 is the Mine tab that every caller of openMain goes on to use.
        click(tabs.getTabItem(3));
        return main;
    }

    /** Makes an account, logs in and opens its profile from the Mine tab's header. */
    private ProfileInfoActivity openProfile(String phone, String password) throws Exception {
        AppDriver.createAccount(server, phone, password);
        // The account has to exist on the server before logIn, which posts its phone and password
        // there.
        click(mineView(logIn(phone, password), com.renrobex.mine.R.id.cl_head));
        return next(ProfileInfoActivity.class);
    }

    /** The view of the Mine tab with the id (other tabs may use the same ids). */
    private static View mineView(MainActivity main, int id) {
        // Only fragments in Main's own manager are searched; if the Mine tab's fragment is not
        // there, the loop finds nothing and the error below fails the test.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.requireView().findViewById(id);
            }
        }
        throw new AssertionError("the Mine tab is open");
    }

    private static AppSettingActivity openAppSettings(MainActivity main) throws Exception {
        // Unlike cl_head, the settings icon is looked up on the whole activity, so the first view
        // with that id wins.
        click(main.findViewById(com.renrobex.mine.R.id.iv_setting));
        return next(AppSettingActivity.class);
    }

    @Test
    public void mine2_roleSwitchRestartsMainInTheOtherRole() throws Exception {
        AppDriver.createAccount(server, "13900000002", "role222");
        MainActivity main = logIn("13900000002", "role222");
        // The result is discarded; the call is there to find the courier role's label on screen
        // before the switch.
        viewWithText(main, "拍照取件");
        click(main.findViewById(com.renrobex.mine.R.id.ll_switch));
        // Confirming the switch makes the app start a new Main, which openMain then picks up in
        // place of the old one.
        click(dialogViewWithText("确认"));
        MainActivity restarted = openMain();
        waitForText(restarted, "拍照取餐");
        // The server must now hold role 2, matching MineDriver's numbering (1 courier, 2
        // takeaway), and the stored role type must be WMY.
        assertEquals(2, serverUserInfo().get("role").getAsInt());
        assertEquals(Enums.UserRoleType.WMY, StorageUtils.getUserRoleType());
    }

    @Test
    public void mine3_profileChangesTheNicknameAndShowsTheVerification() throws Exception {
        // A new account's nickname starts as its phone number and its identity as unverified, as
        // the two asserts that follow check.
        ProfileInfoActivity profile = openProfile("13900000003", "nick333");
        TextView nickname = profile.findViewById(com.renrobex.mine.R.id.et_nick_name);
        assertEquals("13900000003", nickname.getText().toString());
        assertEquals("未实名", ((TextView) profile.findViewById(com.renrobex.mine.R.id.tv_status_identity)).getText().toString());

        // An empty nickname keeps Save off; blanks only are refused on saving.
        type(nickname, "");
        assertFalse(profile.findViewById(com.renrobex.mine.R.id.tv_submit).isEnabled());
        // Two spaces make the text non-empty, so Save is enabled and the blank check runs on
        // saving; the server nickname must still be the phone afterwards.
        type(nickname, "  ");
        click(profile.findViewById(com.renrobex.mine.R.id.tv_submit));
        waitForToast("昵称不能为空");
        assertEquals("13900000003", serverUserInfo().get("nickname").getAsString());

        type(nickname, "小王驿站");
        Thread.sleep(800);
        click(profile.findViewById(com.renrobex.mine.R.id.tv_submit));
        waitForToast("修改成功");
        // The new nickname must reach both the server and the locally stored user info.
        assertEquals("小王驿站", serverUserInfo().get("nickname").getAsString());
        assertEquals("小王驿站", StorageUtils.getUserInfo().getNickname());

        // Each of these rows only starts its screen; the intent is checked by class and the screen
        // itself is never built.
        click(profile.findViewById(com.renrobex.mine.R.id.rl_device_manager));
        waitForStart();
        nextIntent(DeviceManagerActivity.class);
        click(profile.findViewById(com.renrobex.mine.R.id.rl_role));
        waitForStart();
        nextIntent(VerifyRoleActivity.class);
    }

    @Test
    public void mine3_avatarFromThePhotoAppIsUploadedAndStored() throws Exception {
        // The permission is granted before the profile opens, so choosing the photo source goes
        // straight on to start TakePhotoActivity.
        ProfileInfoActivity profile = chooseAvatarSource("13900000031", "avatar31", "android.permission.CAMERA", "拍照");

        // the photo app writes the picture the test made where the app asked, and answers OK
        waitForStart();
        Intent takePhoto = nextIntent(TakePhotoActivity.class);
        // setup alone is enough for this screen to start the capture intent for a result, which
        // the next line reads back.
        ActivityController<TakePhotoActivity> step = Robolectric.buildActivity(TakePhotoActivity.class, takePhoto).setup();
        Intent capture = shadowOf(step.get()).getNextStartedActivityForResult().intent;
        // Only a standard image capture request is accepted here, since the test plays the role of
        // an outside photo app.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        byte[] photo = jpeg();
        // The bytes go to the URI the app put in EXTRA_OUTPUT, the place a capture app writes its
        // picture to rather than returning it.
        try (OutputStream out = profile.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        // Results travel in two hops by hand, since Robolectric does not deliver them between
        // activities: first the capture result to TakePhotoActivity, then TakePhotoActivity's own
        // result to the profile.
        shadowOf(step.get()).receiveResult(capture, Activity.RESULT_OK, new Intent());
        shadowOf(profile).receiveResult(takePhoto, Activity.RESULT_OK, shadowOf(step.get()).getResultIntent());

        String avatar = awaitUploadedAvatar();
        byte[] served = new URL(avatar).openStream().readAllBytes();
        // The served file must begin with 0xFF 0xD8, the JPEG start marker, so what the server
        // stored is an image and not an empty or error body.
        assertTrue(served.length > 0 && (served[0] & 0xff) == 0xff && (served[1] & 0xff) == 0xd8);
    }

    @Test
    public void mine3_avatarFromTheAppsCameraIsUploaded() throws Exception {
        // Choosing this source with the media permission granted is expected to start the app's
        // own capture screen, CapturePreviewActivity.
        ProfileInfoActivity profile = chooseAvatarSource("13900000032", "avatar32", "android.permission.READ_MEDIA_IMAGES", "从相册选择");

        // the camera hands the picture the test made to the screen's picture callback
        waitForStart();
        Intent shoot = nextIntent(CapturePreviewActivity.class);
        CapturePreviewActivity camera = Robolectric.buildActivity(CapturePreviewActivity.class, shoot).setup().visible().get();
        // The test's JPEG goes straight into the screen's picture callback; 64 and 48 are the
        // pixel size of the image jpeg() makes.
        new CapturePreviewCameraCallback(camera).onPictureTaken(jpeg(), 0, 64, 48);
        // Idling the main looper runs the work the callback posted, so the done button is on
        // screen before it is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(viewWithText(camera, "完成"));
        // The done button must finish the screen with a result, which is then passed to the
        // profile by hand.
        assertTrue(camera.isFinishing());
        shadowOf(profile).receiveResult(shoot, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        awaitUploadedAvatar();
    }

    /** Opens the profile with the permission granted and picks the avatar source. */
    private ProfileInfoActivity chooseAvatarSource(String phone, String password, String permission, String source) throws Exception {
        // Granted through the application shadow, so the permission holds for every activity
        // opened later in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        ProfileInfoActivity profile = openProfile(phone, password);
        // Tapping the avatar row opens a chooser dialog, whose option is picked by its text.
        click(profile.findViewById(com.renrobex.mine.R.id.rl_user_icon));
        click(dialogViewWithText(source));
        return profile;
    }

    /** Waits until the app stores the avatar url the server answered; returns it. */
    private static String awaitUploadedAvatar() throws Exception {
        // Polls until the stored avatar points at the test server's base URL, meaning the upload
        // finished and the app saved the address the server answered.
        waitUntil("the avatar is stored", () -> StorageUtils.getUserInfo().getAvatar().startsWith(server.baseUrl()));
        String avatar = StorageUtils.getUserInfo().getAvatar();
        // The app's copy and the server's copy must be the same URL, so the avatar was saved on
        // both sides.
        assertEquals(avatar, serverUserInfo().get("avatar").getAsString());
        return avatar;
    }

    /** A small JPEG photo made by the test. */
    private static byte[] jpeg() throws Exception {
        // TYPE_INT_RGB has no alpha channel, which the JDK's JPEG writer requires.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.ORANGE);
        graphics.fillOval(8, 4, 48, 40);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void mine4_loginDevicesListThisPhoneAndTheOthers() throws Exception {
        AppDriver.createAccount(server, "13900000004", "device44");
        // A login from the second phone before the app's own login makes the server know another
        // device; together with the device the account registered on, that gives the two entries
        // of the other list.
        post("/api/auth/passwordLogin", "username=13900000004&password=device44&user_type=1", null);
        MainActivity main = logIn("13900000004", "device44");
        click(mineView(main, com.renrobex.mine.R.id.cl_head));
        ProfileInfoActivity profile = next(ProfileInfoActivity.class);
        click(profile.findViewById(com.renrobex.mine.R.id.rl_device_manager));
        DeviceManagerActivity devices = next(DeviceManagerActivity.class);
        // this phone is the safe device; the other phone (and the one the account registered on) follow
        waitUntil("both lists fill", () -> devices.safeDeviceAdapter.getItemCount() == 1
                && devices.otherDeviceAdapter.getItemCount() == 2);
        // Robolectric reports its device as robolectric, so this phone is the single safe device.
        assertEquals("robolectric", devices.safeDeviceAdapter.getItem(0).getDeviceName());
        // The other phone's entry is expected first, ahead of the registration device.
        assertEquals("OtherPhone", devices.otherDeviceAdapter.getItem(0).getDeviceName());
        waitForText(devices, "robolectric,Android15");
    }

    @Test
    public void mine5_appSettingsLinksAndLogOut() throws Exception {
        AppDriver.createAccount(server, "13900000005", "logout55");
        MainActivity main = logIn("13900000005", "logout55");
        AppSettingActivity settings = openAppSettings(main);
        assertEquals("V1.0.0", ((TextView) settings.findViewById(com.renrobex.mine.R.id.tv_version)).getText().toString());
        // Each pair holds a row's text and the activity class its tap must start; the text doubles
        // as the assertion message.
        String[][] rows = {{"个人资料", ProfileInfoActivity.class.getName()}, {"修改密码", UpdatePwdActivity.class.getName()},
                {"关于", AboutActivity.class.getName()}, {"注销账号", AccountDeactivateActivity.class.getName()},
                {"切换账号登录", SwitchAccountActivity.class.getName()}};
        for (String[] row : rows) {
            // idOfRow climbs from the label to the clickable row around it, since the label itself
            // may not take the tap.
            click(settings.findViewById(idOfRow(settings, row[0])));
            waitForStart();
            // Reading the next started activity consumes it, so each row's check sees only its own
            // start.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(row[0], row[1], started.getComponent().getClassName());
        }

        // Raising the server's latest version makes the version row offer an update; the finally
        // puts version 1 back even when the wait fails, so no later check meets an update prompt.
        server.setLatestVersion(2, "1.0.1");
        try {
            click(settings.findViewById(com.renrobex.mine.R.id.rl_version));
            // ShadowDialog also lists dialogs shown earlier, so only one still showing with the
            // expected text counts.
            waitUntil("the update prompt shows", () -> ShadowDialog.getShownDialogs().stream()
                    .anyMatch(dialog -> dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), "是否升级到1.0.1版本？")));
        } finally {
            server.setLatestVersion(1, "1.0.0");
        }

        // The token is saved before logging out, so afterwards it can prove the server ended the
        // session: user info with it answers code 401.
        String token = StorageUtils.getUserToken();
        click(viewWithText(settings, "退出登录"));
        waitForStart();
        nextIntent(LoginActivity.class);
        assertFalse(StorageUtils.isLoggedIn());
        assertEquals(401, post("/api/user/info", "", token).get("code").getAsInt());
    }

    /** The id of the settings row that holds the text. */
    private static int idOfRow(Activity activity, String text) {
        View view = viewWithText(activity, text);
        // The first ancestor that has both an id and a click handler is taken as the row.
        while (view.getId() == View.NO_ID || !view.isClickable()) {
            view = (View) view.getParent();
        }
        return view.getId();
    }

    @Test
    public void mine6_switchAccountLogsInWithTheStoredPasswordAndDeletesOne() throws Exception {
        AppDriver.createAccount(server, "13900000061", "first61");
        AppDriver.createAccount(server, "13900000062", "second62");
        logIn("13900000061", "first61");
        // Logging out between the logins lets the launcher show the login screen again and leaves
        // the first account in the stored list the switch screen shows.
        AppCommonLogic.logout();
        MainActivity main = logIn("13900000062", "second62");
        click(openAppSettings(main).findViewById(com.renrobex.mine.R.id.tv_switch));
        SwitchAccountActivity switcher = next(SwitchAccountActivity.class);
        // containsAll, not equality, since the order of the stored list is not fixed here; order
        // is compared later against the adapter.
        assertTrue(storedUsernames().containsAll(List.of("13900000062", "13900000061")));

        // The delete button is looked for inside the row msv_item, found by climbing from the
        // phone number text.
        click(rowOf(switcher, "13900000062", com.renrobex.mine.R.id.msv_item).findViewById(com.renrobex.mine.R.id.tv_delete));
        // Main's own dialogs (the gift) may show after it, so the confirmation is looked up by its text.
        waitUntil("the delete confirmation shows", () -> deleteConfirmation() != null);
        // The confirm button is searched only inside the confirmation's own window, since other
        // dialogs may carry the same text.
        click(AppDriver.shownWithText(deleteConfirmation().getWindow().getDecorView(), "确认"));
        waitUntil("the account is gone", () -> !storedUsernames().contains("13900000062"));
        // After deleting, the screen's list must match local storage entry for entry and in the
        // same order.
        assertEquals(storedUsernames(), switcher.adapter.getDataList().stream().map(UserInfoEntity::getUsername).collect(Collectors.toList()));

        // Tapping the remaining account logs in with the password stored for it, without typing
        // anything.
        click(rowOf(switcher, "13900000061", com.renrobex.mine.R.id.content_layout));
        AppDriver.assertLoggedInAs("13900000061");
    }

    /**
     * Returns the first showing dialog that asks the delete question, or null while none is shown
     * yet, which the waitUntil above polls on.
     */
    private static android.app.Dialog deleteConfirmation() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppDriver.hasText(dialog.getWindow().getDecorView(), "确定要删除吗？")) {
                return dialog;
            }
        }
        return null;
    }

    /** The view with the id that holds the shown text. */
    private static View rowOf(Activity activity, String text, int id) {
        View row = viewWithText(activity, text);
        // Climbs parents until the id matches; the id has to belong to an ancestor of the text.
        while (row.getId() != id) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static List<String> storedUsernames() {
        // Usernames of all accounts kept in the local database, in the order queryAllUsers returns
        // them.
        return UserInfoUtils.queryAllUsers().stream().map(UserInfoEntity::getUsername).collect(Collectors.toList());
    }

    @Test
    public void mine6_aStoredPasswordTheServerRefusesShowsItsMessage() throws Exception {
        AppDriver.createAccount(server, "13900000063", "old00063");
        AppDriver.createAccount(server, "13900000064", "keep0064");
        logIn("13900000063", "old00063");
        AppCommonLogic.logout();
        // Resets the first account's password on the server with the code it sent, so the password
        // the app stored for that account no longer works.
        post("/api/auth/sendCode", "phone_no=13900000063&code_type=3", null);
        post("/api/auth/updatePassword", "username=13900000063&password=new00063&code="
                + server.lastCodeSentTo("13900000063"), null);
        MainActivity main = logIn("13900000064", "keep0064");
        click(openAppSettings(main).findViewById(com.renrobex.mine.R.id.tv_switch));
        SwitchAccountActivity switcher = next(SwitchAccountActivity.class);
        // Switching to that account must show the server's refusal and leave the second account
        // logged in.
        click(rowOf(switcher, "13900000063", com.renrobex.mine.R.id.content_layout));
        waitForToast("账号或密码错误");
        assertEquals("13900000064", StorageUtils.getUserInfo().getUsername());
    }

    @Test
    public void mine7_deletedAccountIsLoggedOutAndCannotLogInAgain() throws Exception {
        AppDriver.createAccount(server, "13900000007", "delete77");
        MainActivity main = logIn("13900000007", "delete77");
        click(openAppSettings(main).findViewById(com.renrobex.mine.R.id.rl_account_deletion));
        AccountDeactivateActivity deactivate = next(AccountDeactivateActivity.class);
        click(deactivate.findViewById(com.renrobex.mine.R.id.tv_protocol));
        waitForStart();
        Intent agreement = nextIntent(WebUrlActivity.class);
        // The agreement screen's extras must carry the cancellation agreement page; they are
        // matched as text, so no key name is assumed.
        assertTrue(agreement.getExtras().toString(), agreement.getExtras().toString().contains("https://app.example/cancellation_agreement.html"));

        click(viewWithText(deactivate, "确认注销"));
        // The confirmation dialog repeats the button's text, so this second click goes to the
        // dialog.
        click(dialogViewWithText("确认注销"));
        Activity login = next(LoginActivity.class);
        assertFalse(StorageUtils.isLoggedIn());

        // The old password must now be refused, showing the account is gone on the server and not
        // only logged out locally.
        type(viewWithText(login, "请输入手机号"), "13900000007");
        type(viewWithText(login, "请输入密码"), "delete77");
        click(viewWithText(login, "登录"));
        waitForToast("账号或密码错误");
        assertFalse(StorageUtils.isLoggedIn());
    }

    @Test
    public void mine8_aboutOpensThePolicyAndTheFilingQuery() throws Exception {
        AppDriver.createAccount(server, "13900000008", "about888");
        MainActivity main = logIn("13900000008", "about888");
        click(openAppSettings(main).findViewById(com.renrobex.mine.R.id.rl_about));
        AboutActivity about = next(AboutActivity.class);
        // The result is discarded; the call is there to check that the filing number text shows.
        viewWithText(about, "APP备案编号：皖ICP备18014690号-6A");
        click(about.findViewById(com.renrobex.mine.R.id.rl_privacy));
        waitForStart();
        Intent policy = nextIntent(WebUrlActivity.class);
        assertTrue(policy.getExtras().toString(), policy.getExtras().toString().contains("https://app.example/agreement.html"));

        TextView link = about.findViewById(com.renrobex.mine.R.id.tv_link);
        android.text.Spanned text = (android.text.Spanned) link.getText();
        // The link is a span inside the text, so its first ClickableSpan is run directly rather
        // than tapping a spot in the TextView.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        Intent query = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, query.getAction());
        // The span must open the filing query site in a browser through a plain view intent.
        assertEquals("https://beian.miit.gov.cn/", query.getDataString());
    }

    @Test
    public void mine9_systemSwitchesAreSetOnTheServerAndStored() throws Exception {
        // Called before logging in, so Main starts with it already in place.
        AppDriver.haveScanGun();
        AppDriver.createAccount(server, "13900000009", "system99");
        MainActivity main = logIn("13900000009", "system99");
        // The settings screen reads the switch values, so it is opened only once they are stored.
        waitUntil("the switches are stored", () -> StorageUtils.getAppSwitch() != null);
        AppDriver.viewWithText(main, "系统设置");
        // The row around the label takes the tap, so the click goes to the label's parent.
        click((View) viewWithText(main, "系统设置").getParent());
        SystemSettingsActivity settings = next(SystemSettingsActivity.class);
        assertFalse(ConfigUtils.isScanDialAutoShoot());

        click(settings.findViewById(com.renrobex.mine.R.id.cl_auto_photo_scan_dial));
        waitUntil("the switch turns on", () -> ((android.widget.CompoundButton) settings.findViewById(com.renrobex.mine.R.id.switch_auto_photo_scan_dial)).isChecked());
        // Turning the switch on must set the server's value to 1 as well as the local config.
        assertEquals(1, post("/api/switch/listObj", "", StorageUtils.getUserToken()).getAsJsonObject("data").get("scan_dial_auto_shoot").getAsInt());
        assertTrue(ConfigUtils.isScanDialAutoShoot());

        // This row changes only a locally stored mode, so storage alone is checked and the server
        // is not asked.
        click(settings.findViewById(com.renrobex.mine.R.id.cl_bar_image));
        assertTrue(StorageUtils.isBarYbxMode());
    }
}
