/*
 * Exercises the number-collection and send screens under Robolectric. Each test logs in from the
 * launcher against the server and drives the UI by clicks, typing and waits. logIn creates the
 * account, may take the new-user gift and turns switches on through the API before Main is built.
 * The Main controller is kept in a field so that closeMain can leave the app after each test.
 * Helpers chain the usual path: openVirtualCall grants the camera and taps Home's button, collect
 * submits one number, and collectAndOpenSend opens NotifyActivity once its list matches. Child
 * screens' results are delivered with returnResult, and the local collection table confirms what a
 * send clears.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.clickableParent;
import static com.renrobex.main.AppDriver.dialogViewWithText;
import static com.renrobex.main.AppDriver.hasViewWithText;
import static com.renrobex.main.AppDriver.next;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitForToast;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.HomeJobsDriver.chooseSmsTemplate;
import static com.renrobex.main.HomeJobsDriver.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.databinding.ActivityVirtualCallBinding;
import com.renrobex.home.databinding.FragmentHomeBinding;
import com.renrobex.home.dialog.ChargeCountDialog;
import com.renrobex.home.view.send.NotifyActivity;
import com.pelvaren.camera.ui.CapturePreviewActivity;
import com.renrobex.callhelper.CapturePreviewCameraCallback;
import com.renrobex.home.view.send.NotifyMethodSettingActivity;
import com.renrobex.home.view.sign.SignActivity;
import com.renrobex.home.view.virtualcall.VirtualCallActivity;
import com.renrobex.base.db.utils.DataCollectionUtils;
import com.renrobex.base.constant.Enums;
import com.renrobex.main.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs home.2, home.4-home.7 (and lib.1, lib.3, lib.5 as they serve them): collecting numbers on
 * the virtual-call screen, pickup codes, the send screen with its method and signature settings,
 * drafts, and the photo upload, each from the launcher after a login on the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SendJobsTest extends AppDriver.WithStandIn {

    /**
     * Set by logIn and read by closeMain. Some tests also pause and resume Main through it around
     * the child screens.
     */
    private ActivityController<MainActivity> mainController;

    @After
    public void closeMain() {
        // leaveApp is given this test's controller so it can take down the Main that logIn built.
        AppDriver.leaveApp(mainController);
    }

    private MainActivity logIn(String phone, String... switchesOn) throws Exception {
        // Defaults giftTaken to true.
        return logIn(phone, true, switchesOn);
    }

    /**
     * Makes an account with the switches on (as the settings screens set them) and logs in from
     * the launcher; returns Main. With the new-user gift taken, its dialog, which comes up once the
     * account is loaded, cannot come up over the dialogs that a test reads.
     */
    private MainActivity logIn(String phone, boolean giftTaken, String... switchesOn) throws Exception {
        // All setup goes through the API with the token from passwordLogin. The gift and switches
        // are therefore already on the server when Main loads them.
        AppDriver.createAccount(server, phone, "send77");
        String token = AppDriver.post(server, "/api/auth/passwordLogin", "username=" + phone + "&password=send77&user_type=1", null)
                .get("token").getAsString();
        if (giftTaken) {
            AppDriver.post(server, "/api/picture/takeNewUserGift", "", token);
        }
        for (String name : switchesOn) {
            // value=1 turns each named switch on.
            AppDriver.post(server, "/api/switch/setObj", "key=" + name + "&value=1", token);
        }
        // setup() takes Main through to resumed, and visible() attaches its window, so views get
        // sizes and clicks reach them.
        mainController = Robolectric.buildActivity(MainActivity.class, AppDriver.logInFromLauncher(phone, "send77")).setup().visible();
        return mainController.get();
    }

    private static FragmentHomeBinding home(MainActivity main) {
        // HomeFragment is matched by its simple name. If no fragment matches, the test fails with
        // "no Home tab".
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("HomeFragment")) {
                return ReflectionHelpers.getField(fragment, "binding");
            }
        }
        throw new AssertionError("no Home tab");
    }

    /** Home → 虚拟云呼, with the camera allowed. */
    private static VirtualCallActivity openVirtualCall(MainActivity main) throws Exception {
        // the camera was allowed before, so the screen asks no permission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Thread.sleep(900);
        click(home(main).btnVirtualCall);
        return next(VirtualCallActivity.class);
    }

    private static ActivityVirtualCallBinding views(VirtualCallActivity screen) {
        return ReflectionHelpers.getField(screen, "binding");
    }

    /** The numbers of the collection list, in order. */
    private static String shownNumbers(VirtualCallActivity screen) {
        StringBuilder numbers = new StringBuilder();
        // Joins the phone numbers in adapter order with commas, as in
        // "13800000001,13800000003-123". An empty list gives "".
        for (DataCollectionDbEntity item : screen.adapter.getDataList()) {
            numbers.append(numbers.length() == 0 ? "" : ",").append(item.getPhoneNo());
        }
        return numbers.toString();
    }

    /** Types a number on the collection screen and submits it. */
    private static void collect(VirtualCallActivity screen, String number) throws InterruptedException {
        Thread.sleep(900);
        type(views(screen).etMobile, number);
        click(views(screen).tvSubmit);
    }

    /** Collects the numbers, taps the send button and opens the send screen it starts. */
    private static NotifyActivity collectAndOpenSend(MainActivity main, String... numbers) throws Exception {
        VirtualCallActivity screen = openVirtualCall(main);
        for (String number : numbers) {
            collect(screen, number);
        }
        // Every number must be listed before send is tapped, so the batch holds all of them. The
        // send screen's list is then awaited at the same count.
        waitUntil("the numbers are listed", () -> screen.adapter.getItemCount() == numbers.length);
        click(views(screen).tvSend);
        NotifyActivity notify = next(NotifyActivity.class);
        waitUntil("the send list loads", () -> notify.adapter.getItemCount() == numbers.length);
        return notify;
    }

    private static int pictures(String token) {
        try {
            // Reads user_info.picture from the user-info API. Any exception becomes an
            // AssertionError, so the call can sit inside a waitUntil condition.
            return AppDriver.post(server, "/api/user/info", "", token).getAsJsonObject("user_info").get("picture").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean hasDialogText(android.app.Dialog dialog, String text) {
        // Reports whether dialogViewWithText finds the text, turning its AssertionError into false
        // so the check can be polled.
        try {
            AppDriver.dialogViewWithText(text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The intent of the activity the app started last, left for next() to open. */
    private static Intent nextStartedIntent() throws InterruptedException {
        AppDriver.waitForStart();
        // peek leaves the intent queued for next(). The returned intent is the request that
        // returnResult later answers.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Taps the send screen's 发送 and waits for the charge dialog. */
    private static void tapSend(NotifyActivity notify) throws Exception {
        Thread.sleep(900);
        click(notify.findViewById(com.renrobex.home.R.id.tv_submit));
        waitUntil("the charge dialog shows", () -> {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing ChargeCountDialog counts, so an older dialog held by ShadowDialog
            // cannot satisfy the wait.
            return dialog instanceof ChargeCountDialog && dialog.isShowing();
        });
    }

    private static String dialogText(int id) {
        // Reads from whichever dialog came last, so it only makes sense right after tapSend has
        // seen the charge dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** A plain photo made by the test, as the camera would hand over its JPEG. */
    private static byte[] plainJpeg() throws Exception {
        // Draws an orange 40 x 30 rectangle at (8, 8) on a 64 x 48 image, which ImageIO then
        // encodes as JPEG with the JDK's AWT on the test JVM.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(java.awt.Color.ORANGE);
        graphics.fillRect(8, 8, 40, 30);
        graphics.dispose();
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", jpeg);
        return jpeg.toByteArray();
    }

    /**
     * Taps the camera icon of the first collected row, takes a photo on the capture screen (the
     * test hands its JPEG to the picture callback the screen registers with the camera), confirms
     * it and hands the result back to the collection screen.
     */
    private static void photographFirstRow(VirtualCallActivity screen) throws Exception {
        RecyclerView list = views(screen).rvList;
        // Waiting for exactly one child assumes this is the only collected row.
        waitUntil("the row shows", () -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(com.renrobex.home.R.id.iv_camera));
        Intent started = nextStartedIntent();
        CapturePreviewActivity capture = next(CapturePreviewActivity.class);
        // Hands the JPEG to a CapturePreviewCameraCallback bound to the capture screen, as the
        // camera would after a shot. The screen then offers 完成.
        new CapturePreviewCameraCallback(capture).onPictureTaken(plainJpeg(), 0, 64, 48);
        waitUntil("the photo is shown for confirmation", () -> hasViewWithText(capture, "完成"));
        click(viewWithText(capture, "完成"));
        // Delivers the capture screen's result to the collection screen, paired with the intent
        // peeked when capture started.
        returnResult(screen, capture, started);
    }

    /** Lets the main looper's clock run on, as time passes for a user. */
    private static void passTime(long millis) {
        // idleFor advances the looper's clock and runs the tasks that fall due, so passTime(100)
        // runs work delayed by up to 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    @Test
    public void home2_numbersAreTypedImportedKeptAndDeleted() throws Exception {
        MainActivity main = logIn("13900000201");
        VirtualCallActivity screen = openVirtualCall(main);
        ActivityVirtualCallBinding views = views(screen);
        // The mic (语音输入) starts a listening session once the microphone is allowed; the speech
        // stand-in has no model and ends it with its own answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        click(views.ivVoice);
        waitForToast("没有安装语音组件");
        type(views.etMobile, "13800000001");
        click(views.tvSubmit);
        waitUntil("the typed number is listed", () -> shownNumbers(screen).equals("13800000001"));
        // a number that is not a mobile number leaves the submit button hidden
        type(views.etMobile, "1380000");
        // 1380000 has only seven digits, so submit stays hidden. The field is then cleared.
        assertTrue(views.tvSubmit.getVisibility() != View.VISIBLE);
        type(views.etMobile, "");

        click(views.tvImport);
        type(dialogViewWithText("每行一个手机号"), "13800000002\n1380000003");
        click(dialogViewWithText("导入"));
        // The second line, 1380000003, has ten digits, so the whole import is refused with that
        // line named. The later list shows that 13800000002 was not added either.
        waitForToast("第2行格式有误，请修改后重新录入");
        // The dialog's field still holds the earlier text and is found by it. A number with 转 and
        // an extension is accepted, and it is listed with a hyphen as 13800000003-123.
        type(dialogViewWithText("13800000002\n1380000003"), "13800000002\n13800000003转123");
        click(dialogViewWithText("导入"));
        waitUntil("the imported numbers are listed", () -> shownNumbers(screen).equals("13800000001,13800000002,13800000003-123"));
        // One number was typed and two were imported, three in total.
        assertEquals("共录入：3条数据", views.tvTotalCount.getText().toString());

        click(views.appbar.backView);
        // 100 ms of looper time passes after the back tap before finishing is awaited.
        passTime(100);
        waitUntil("the screen closes", screen::isFinishing);
        VirtualCallActivity again = openVirtualCall(main);
        // Reopening shows the same three numbers in order, so the list outlives the screen.
        waitUntil("the numbers are kept", () -> shownNumbers(again).equals("13800000001,13800000002,13800000003-123"));
        RecyclerView list = views(again).rvList;
        waitUntil("the rows show", () -> list.getChildCount() == 3);
        // Child 1 is the second row, 13800000002. Once the delete is confirmed, two rows remain.
        click(list.getChildAt(1).findViewById(com.renrobex.home.R.id.tv_delete));
        click(dialogViewWithText("确认"));
        waitUntil("the deleted number is gone", () -> shownNumbers(again).equals("13800000001,13800000003-123"));
        assertEquals("共录入：2条数据", views(again).tvTotalCount.getText().toString());
    }

    @Test
    public void home5_batchIsPricedRefusedUnpaidThenChargedAndSent() throws Exception {
        String phone = "13900000501";
        MainActivity main = logIn(phone);
        // Main is paused while the send screens run and resumed only after the send. The Home
        // counters are checked after that resume.
        mainController.pause();
        NotifyActivity notify = collectAndOpenSend(main, "13800000011", "13800000012");
        assertEquals("共2条记录", ((TextView) notify.findViewById(com.renrobex.home.R.id.tv_total)).getText().toString());
        assertEquals("短信", ((TextView) notify.findViewById(com.renrobex.home.R.id.tv_send_method)).getText().toString());
        chooseSmsTemplate(notify, "取件通知");

        tapSend(notify);
        // Nothing has been credited yet, so the dialog shows a zero balance for the two records.
        assertEquals("(0元)", dialogText(com.renrobex.home.R.id.tv_balance));
        assertEquals("共 2条 数据，确认发送？", dialogText(com.renrobex.home.R.id.tv_total_all));
        assertEquals("2个", dialogText(com.renrobex.home.R.id.tv_total_normal));
        click(dialogViewWithText("确认发送"));
        // Confirming with a zero balance is refused with a toast.
        waitForToast("账户余额不足");

        tapSend(notify);
        click(dialogViewWithText("充值"));
        AppDriver.waitForStart();
        // 充值 must start the recharge screen, and nextIntent checks that start. The send screen
        // stays open for the next attempt.
        AppDriver.nextIntent(com.renrobex.mine.view.recharge.RechargeMainActivity.class);

        // Credits 1.00 so that the third attempt can pay.
        server.creditWallet(phone, "1.00");
        tapSend(notify);
        assertEquals("(1元)", dialogText(com.renrobex.home.R.id.tv_balance));
        click(dialogViewWithText("确认发送"));
        waitUntil("the app returns to Main", notify::isFinishing);
        waitUntil("the collected list is cleared", () -> DataCollectionUtils.queryAll(StorageUtils.getUserIdString(),
                Enums.ImageSource.VIRTUAL_CALL, 0, true).blockingFirst().isEmpty());
        mainController.resume();
        FragmentHomeBinding home = home(main);
        waitUntil("Home counts the send", () -> "2".contentEquals(home.tvSendNum.getText()));
        // The balance falls from 1 to 0.7 after two numbers are sent, so this batch was charged
        // 0.3.
        waitUntil("Home shows the charged balance", () -> "0.7元".contentEquals(home.tvBalance.getText()));
    }

    @Test
    public void home4_pickupCodesCountUpAndShelvesComeFromTheHistory() throws Exception {
        String phone = "13900000401";
        // Turns on pickup codes and closes billing reminders for this account before Main loads.
        MainActivity main = logIn(phone, "virtual_send_pickup_code", "close_send_billing_reminder");
        server.creditWallet(phone, "1");
        VirtualCallActivity screen = openVirtualCall(main);
        ActivityVirtualCallBinding views = views(screen);
        // The sequence shows 1 before any setting is made.
        assertEquals("1", views.tvSendNo.getText().toString());
        click(views.layoutSendNo);
        android.app.Dialog setting = ShadowDialog.getLatestDialog();
        click(setting.findViewById(com.renrobex.home.R.id.ll_shelf_no));
        click(clickableParent(dialogViewWithText("A-")));
        type(setting.findViewById(com.renrobex.home.R.id.et_number), "8");
        click(setting.findViewById(com.renrobex.home.R.id.tv_confirm));
        assertEquals("A-", views.tvShelfNo.getText().toString());
        // The shelf and the start number apply as soon as the dialog is confirmed.
        assertEquals("8", views.tvSendNo.getText().toString());

        collect(screen, "13800000041");
        collect(screen, "13800000042");
        waitUntil("both numbers are listed", () -> screen.adapter.getItemCount() == 2);
        assertEquals("A-8", screen.adapter.getItem(0).getPickupCode());
        // Codes count up from the set number: the first row gets A-8, the second A-9, and the
        // field moves on to 10.
        assertEquals("A-9", screen.adapter.getItem(1).getPickupCode());
        assertEquals("10", views.tvSendNo.getText().toString());

        // with billing reminders closed the batch goes without the charge dialog
        click(views.tvSend);
        NotifyActivity notify = next(NotifyActivity.class);
        waitUntil("the send list loads", () -> notify.adapter.getItemCount() == 2);
        chooseSmsTemplate(notify, "取件通知");
        Thread.sleep(900);
        click(notify.findViewById(com.renrobex.home.R.id.tv_submit));
        // With billing reminders closed, submit sends at once and the screen finishes.
        waitUntil("the app returns to Main", notify::isFinishing);

        VirtualCallActivity again = openVirtualCall(main);
        click(views(again).layoutSendNo);
        android.app.Dialog settingAgain = ShadowDialog.getLatestDialog();
        click(settingAgain.findViewById(com.renrobex.home.R.id.ll_shelf_no));
        // The shelf is set to 无 first, so that picking from the history has something to change.
        click(clickableParent(dialogViewWithText("无")));
        assertEquals("无", ((TextView) settingAgain.findViewById(com.renrobex.home.R.id.tv_shelf)).getText().toString());
        click(settingAgain.findViewById(com.renrobex.home.R.id.tv_history));
        // The history opens as a new dialog, so the wait requires one other than the setting
        // dialog that also contains "A-无-".
        waitUntil("the shelf history shows", () -> ShadowDialog.getLatestDialog() != settingAgain
                && AppDriver.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "A-无-"));
        click(clickableParent(dialogViewWithText("A-无-")));
        click(dialogViewWithText("确定"));
        // Picking the history entry puts the shelf back to A- in the setting dialog.
        assertEquals("A-", ((TextView) settingAgain.findViewById(com.renrobex.home.R.id.tv_shelf)).getText().toString());
    }

    @Test
    public void home5_batchIsSavedAsADraftOrAScheduledSend() throws Exception {
        MainActivity main = logIn("13900000502");
        mainController.pause();
        NotifyActivity notify = collectAndOpenSend(main, "13800000051");
        chooseSmsTemplate(notify, "催取通知");
        Thread.sleep(900);
        click(viewWithText(notify, "草稿定时"));
        // 仅保存草稿 saves without sending and closes the screen. Home then lists one draft.
        click(dialogViewWithText("仅保存草稿"));
        waitUntil("the app returns to Main", notify::isFinishing);
        mainController.resume();
        RecyclerView drafts = home(main).rvDraft;
        // The draft list has no adapter until it loads, hence the null check.
        waitUntil("Home lists the draft", () -> drafts.getAdapter() != null && drafts.getAdapter().getItemCount() == 1);

        mainController.pause();
        NotifyActivity scheduled = collectAndOpenSend(main, "13800000052");
        chooseSmsTemplate(scheduled, "催取通知");
        Thread.sleep(900);
        click(viewWithText(scheduled, "草稿定时"));
        // Opens the scheduled-time picker and accepts its preset with 确定. The send then goes to
        // the server and the screen finishes.
        click(ShadowDialog.getLatestDialog().findViewById(com.renrobex.home.R.id.tv_scheduled_time));
        click(dialogViewWithText("确定"));
        waitUntil("the server takes the scheduled send", scheduled::isFinishing);
        // A scheduled send also clears the local collected list.
        waitUntil("the collected list is cleared", () -> DataCollectionUtils.queryAll(StorageUtils.getUserIdString(),
                Enums.ImageSource.VIRTUAL_CALL, 0, true).blockingFirst().isEmpty());
    }

    @Test
    public void home6_home7_methodAndSignatureAreKeptForTheNextSend() throws Exception {
        String phone = "13900000601";
        MainActivity main = logIn(phone, "close_send_billing_reminder");
        server.creditWallet(phone, "1");
        NotifyActivity notify = collectAndOpenSend(main, "13800000061");
        click(notify.findViewById(com.renrobex.home.R.id.cl_send_type));
        // The method and signature intents are peeked in turn, so each result goes back to the
        // screen that started it, innermost first.
        Intent methodStarted = nextStartedIntent();
        NotifyMethodSettingActivity method = next(NotifyMethodSettingActivity.class);
        // viewWithText fails when the text is absent, so this checks the method screen's heading.
        viewWithText(method, "手机号通知设置(快递)");
        click(method.findViewById(com.renrobex.home.R.id.cl_sign));
        Intent signStarted = nextStartedIntent();
        SignActivity sign = next(SignActivity.class);
        waitUntil("the signatures load", () -> hasViewWithText(sign, "驿站通知"));
        click(clickableParent(viewWithText(sign, "驿站通知")));
        // The signature result goes to the method screen first, which then shows 驿站通知.
        returnResult(method, sign, signStarted);
        assertEquals("驿站通知", ((TextView) method.findViewById(com.renrobex.home.R.id.tv_sign)).getText().toString());
        click(clickableParent(viewWithText(method, "群呼+短信")));
        returnResult(notify, method, methodStarted);
        assertEquals("群呼+短信", ((TextView) notify.findViewById(com.renrobex.home.R.id.tv_send_method)).getText().toString());
        assertTrue(notify.findViewById(com.renrobex.home.R.id.cl_template_call).isShown());
        chooseSmsTemplate(notify, "取件通知");
        // With 群呼+短信, the call-template row is shown, and choosing the SMS template fills the call
        // template too.
        assertEquals("取件通知", ((TextView) notify.findViewById(com.renrobex.home.R.id.tv_template_call)).getText().toString());
        Thread.sleep(900);
        click(notify.findViewById(com.renrobex.home.R.id.tv_submit));
        waitUntil("the app returns to Main", notify::isFinishing);

        NotifyActivity again = collectAndOpenSend(main, "13800000062");
        // A new batch opens with the method, both templates and the signature of the last send, so
        // these are stored beyond the screen that set them.
        assertEquals("群呼+短信", ((TextView) again.findViewById(com.renrobex.home.R.id.tv_send_method)).getText().toString());
        assertEquals("取件通知", ((TextView) again.findViewById(com.renrobex.home.R.id.tv_template_sms)).getText().toString());
        assertEquals("取件通知", ((TextView) again.findViewById(com.renrobex.home.R.id.tv_template_call)).getText().toString());
        click(again.findViewById(com.renrobex.home.R.id.cl_send_type));
        NotifyMethodSettingActivity methodAgain = next(NotifyMethodSettingActivity.class);
        assertEquals("驿站通知", ((TextView) methodAgain.findViewById(com.renrobex.home.R.id.tv_sign)).getText().toString());
    }

    @Test
    public void home5_theChosenPlaceFillsTheSmsAndIsKeptForTheNextBatch() throws Exception {
        String phone = "13900000503";
        MainActivity main = logIn(phone, "close_send_billing_reminder");
        server.creditWallet(phone, "1");
        // Adds a place for the account through the API, using the token that the login stored.
        AppDriver.post(server, "/api/place/add", "role=1&name=1号驿站&contact=" + phone + "&address=幸福路8号&biz_time=08:00-21:00",
                StorageUtils.getUserToken());
        NotifyActivity notify = collectAndOpenSend(main, "13800000053");
        chooseSmsTemplate(notify, "驿站取件通知");
        click(notify.findViewById(com.renrobex.home.R.id.cl_position));
        Intent started = nextStartedIntent();
        com.renrobex.home.view.position.PositionMainActivity places = next(com.renrobex.home.view.position.PositionMainActivity.class);
        waitUntil("the place is listed", () -> hasViewWithText(places, "1号驿站"));
        click(clickableParent(viewWithText(places, "1号驿站")));
        // Returning the chosen place to the send screen fills its place fields.
        returnResult(notify, places, started);
        Thread.sleep(900);
        click(notify.findViewById(com.renrobex.home.R.id.tv_submit));
        waitUntil("the app returns to Main", notify::isFinishing);
        AppDriver.tapText(main, "手机号记录");
        AppDriver.waitForText(next(com.renrobex.home.view.send.SendRecordMobileActivity.class),
                "发送内容：【小扁担】您的包裹已到幸福路8号，取件码，营业时间08:00-21:00。");

        NotifyActivity again = collectAndOpenSend(main, "13800000054");
        Thread.sleep(900);
        // 100 ms of looper time lets the new send screen apply the stored place before it is read.
        passTime(100);
        assertEquals("1号驿站", ((TextView) again.findViewById(com.renrobex.home.R.id.tv_position)).getText().toString());
    }

    @Test
    public void lib1_photoOfANumberIsUploadedAndSpendsAPhoto() throws Exception {
        String phone = "13900000211";
        MainActivity main = logIn(phone);
        String token = StorageUtils.getUserToken();
        VirtualCallActivity screen = openVirtualCall(main);
        collect(screen, "13800000021");
        photographFirstRow(screen);
        // The upload is awaited until the account's picture count, read from the server, reaches
        // 9.
        waitUntil("the server stores the photo", () -> pictures(token) == 9);
        // The day's shoot_num counts the one photo.
        assertEquals(1, AppDriver.post(server, "/api/stat/sendIndex", "", token).getAsJsonObject("today").get("shoot_num").getAsInt());
        waitUntil("the row shows its photo", () -> {
            View row = views(screen).rvList.getChildAt(0);
            // The row can be null while the list rebinds, hence the check.
            return row != null && row.findViewById(com.renrobex.home.R.id.iv_photo).isShown();
        });
    }

    @Test
    public void lib1_withNoPhotosLeftTheAppOffersThePhotoPackages() throws Exception {
        // giftTaken is false, so the account never took the gift. The photo is refused with a
        // dialog that offers packages.
        MainActivity main = logIn("13900000212", false);
        VirtualCallActivity screen = openVirtualCall(main);
        collect(screen, "13800000022");
        photographFirstRow(screen);
        waitUntil("the no-photos dialog shows", () -> {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && hasDialogText(dialog, "拍照次数已用完，请充值套餐后再继续使用。");
        });
        click(dialogViewWithText("购买套餐"));
        AppDriver.waitForStart();
        // 购买套餐 must start PhotoStorageActivity.
        AppDriver.nextIntent(com.renrobex.home.view.photo.PhotoStorageActivity.class);
    }

    @Test
    public void home2_typedDigitsSuggestStoredCustomersAndTheRowShowsTheMatch() throws Exception {
        MainActivity main = logIn("13900000202");
        // a customer of the account's book, as the startup sync stores it
        com.renrobex.base.db.bean.CustomerDbEntity customer = new com.renrobex.base.db.bean.CustomerDbEntity();
        // The customer is inserted straight into the local database, keyed to the account's
        // customer uid, so the screen's lookup can find it.
        customer.setCustomerId(StorageUtils.getCustomerUid());
        customer.setCid(901);
        customer.setMobile("13812345678");
        customer.setName("王小明");
        com.renrobex.base.db.AppDatabase.getInstance().getCustomerV2Dao().insert(customer);

        VirtualCallActivity screen = openVirtualCall(main);
        type(views(screen).etMobile, "2345");
        // 2345 sits in the middle of 13812345678, so suggestions match digits inside a number, not
        // only a prefix.
        assertTrue(screen.mobilePopupWindow.isShowing());
        View suggestions = screen.mobilePopupWindow.getContentView();
        TextView suggested = suggestions.findViewById(com.renrobex.base.R.id.tv_mobile);
        assertEquals("13812345678", suggested.getText().toString());
        click(clickableParent(suggested));
        waitUntil("the suggested number is listed", () -> shownNumbers(screen).equals("13812345678"));
        RecyclerView list = views(screen).rvList;
        waitUntil("the row shows", () -> list.getChildCount() == 1);
        // The listed row shows the name of the customer matched by the number.
        assertTrue(hasTextUnder(list.getChildAt(0), "王小明"));
    }

    private static boolean hasTextUnder(View view, String text) {
        // Searches depth first. A TextView matches on exact text, and a ViewGroup checks each
        // child in order, stopping at the first match. Any other view gives false.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasTextUnder(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
