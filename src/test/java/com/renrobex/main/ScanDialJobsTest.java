/*
 * Tests scan-to-dial under Robolectric, with each test logging in against the server and opening
 * the scan screen. Scanner results are fed by calling the scan view's detectorCallback with a
 * synthetic NV21 frame. Calls are checked through the ACTION_CALL intents that Robolectric
 * records, and free uses through the VIP subtitle text. Settings are changed on the switch screen
 * opened from the toolbar icon. Server helpers set state directly: they spend all twenty free
 * uses, take the new-user gift or pay the latest order. Work the screens post to the main looper
 * is flushed with idle, so assertions see its effects.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.clickItem;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.HomeJobsDriver.shownDialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvaren.scan.intenal.entity.DetectorResultEntity;
import com.renrobex.home.databinding.ActivityScanDialBinding;
import com.renrobex.home.databinding.ActivityScanDialVipBinding;
import com.renrobex.home.view.scandial.ScanDialActivity;
import com.renrobex.home.view.scandial.ScanDialVipActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Jobs home.25 (scan to dial) and home.26 (its VIP package): a number read by the scanner or typed
 * is called with the device's SIM, scans spend the day's free uses, with auto-shoot on the
 * scanned frame is uploaded as the number's photo, and a paid VIP order lifts the limit. Paddle
 * OCR, the scanner's detector, has no model here, so a test hands the number it reads, with its
 * frame, to the detector callback the screen registered, as the detector would.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanDialJobsTest extends AppDriver.WithStandIn {

    @After
    public void closeMain() {
        // Runs after each test to close Main through HomeJobsDriver.
        HomeJobsDriver.closeMain();
    }

    /**
     * Opens the screen from Main's item, then idles the main looper once. This runs any work the
     * screen posted while starting before the caller reads its views.
     */
    private static ScanDialActivity openScanDial(MainActivity main) throws Exception {
        clickItem(viewWithText(main, "扫码拨号"));
        ScanDialActivity scanDial = AppDriver.next(ScanDialActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return scanDial;
    }

    /** Pickup tab → 扫描拨号. */
    private static ScanDialActivity openFromPickupTab(MainActivity main) throws Exception {
        // Tab index 1 is the one whose page shows 扫描拨号. The wait is needed because that text only
        // appears after the tab switch.
        click(((com.pelvaren.custom.widget.tablayout.CommonTabLayout) main.findViewById(R.id.ctl_tabs)).getTabItem(1));
        waitUntil("the Pickup tab shows", () -> AppDriver.hasText(main.getWindow().getDecorView(), "扫描拨号"));
        clickItem(viewWithText(main, "扫描拨号"));
        return AppDriver.next(ScanDialActivity.class);
    }

    private static ActivityScanDialBinding views(ScanDialActivity activity) {
        // binding is a private field of the activity, so it is read by reflection.
        return ReflectionHelpers.getField(activity, "binding");
    }

    /** The detector reads a number in the camera's frame (a grey NV21 frame of 64 x 48). */
    private static void scan(ScanDialActivity activity, String mobile) {
        // Calls the callback on the test thread, then idles the main looper so that UI updates it
        // posted are applied before the caller asserts.
        views(activity).scanView.detectorCallback.onDetectorResult(detected(mobile));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DetectorResultEntity detected(String mobile) {
        DetectorResultEntity result = new DetectorResultEntity();
        result.setMobile(mobile);
        // A 64 x 48 NV21 frame needs 64*48 = 3072 luma bytes plus 3072/2 = 1536 interleaved chroma
        // bytes, 4608 in all, which is 64*48*3/2.
        result.setImageData(new byte[64 * 48 * 3 / 2]);
        // 0x80 in every byte gives mid luma and neutral chroma, a flat grey frame.
        java.util.Arrays.fill(result.getImageData(), (byte) 0x80);
        result.setWidth(64);
        result.setHeight(48);
        return result;
    }

    private static Intent nextCall() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call
        // consumes one start and repeated calls check successive calls.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a call was placed", call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }

    @Test
    public void home25_scannedAndTypedNumbersAreCalledAndScansSpendFreeUses() throws Exception {
        ScanDialActivity scanDial = openScanDial(HomeJobsDriver.loginToMain(server, "13800001251"));
        ActivityScanDialBinding views = views(scanDial);
        // A fresh account starts with all twenty free uses. The subtitle fills only after the
        // screen loads, hence the wait.
        waitUntil("the free uses show", () -> "每天免费体验20次，剩余20次".contentEquals(views.vipSubTitleText.getText()));

        // The fields and 拨打 take the screen's width.
        assertTrue(views.mobileInput.getWidth() > 0 && views.recExtensionInput.getWidth() > 0 && views.callButton.getWidth() > 0);
        scan(scanDial, "13912345678");
        assertEquals("13912345678", views.mobileInput.getText().toString());
        // The pause before the next scan shows its seconds over the camera, and goes when it has run out.
        waitUntil("the pause shows its second", () -> AppDriver.hasText(views.scanView, "1"));
        // Advancing the looper clock by 1000 ms runs out the one-second pause, after which no "1"
        // remains over the camera.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertFalse(AppDriver.hasText(views.scanView, "1"));
        click(views.callButton);
        assertEquals("tel:13912345678", nextCall().getData().toString());
        // The scanned number's call spends one use, so 20 becomes 19.
        waitUntil("one free use is spent", () -> "每天免费体验20次，剩余19次".contentEquals(views.vipSubTitleText.getText()));

        // A typed number is called too, and spends no free use.
        type(views.mobileInput, "13700001111");
        Thread.sleep(900);
        click(views.callButton);
        assertEquals("tel:13700001111", nextCall().getData().toString());
        // No further activity starts within 300 ms, and the count stays at 19. This shows that a
        // typed number's call spends nothing.
        AppDriver.assertNothingStartsWithin(300);
        assertEquals("每天免费体验20次，剩余19次", views.vipSubTitleText.getText().toString());
    }

    @Test
    public void home25_withAutoShootOnTheScannedFrameIsUploadedAsTheNumbersPhoto() throws Exception {
        MainActivity main = HomeJobsDriver.loginToMain(server, "13800001253");
        // Takes the new-user gift through the API before the screen opens, so the upload checked
        // below runs on an account that has taken it.
        HomeJobsDriver.callAsUser(server, "/api/picture/takeNewUserGift");
        ScanDialActivity scanDial = openScanDial(main);
        click(views(scanDial).toolbarBinding.rightIcon);
        com.renrobex.home.databinding.ActivitySwitchSettingBinding settings = ReflectionHelpers.getField(
                AppDriver.next(com.renrobex.home.view.home.SwitchSettingActivity.class), "binding");
        click(settings.scanDialTakePhotoRelative);
        // Tapping the row toggles auto-shoot. The switch state is awaited rather than read at
        // once.
        waitUntil("auto-shoot is on", settings.scanDialTakePhotoSwitch::isChecked);

        scan(scanDial, "13912345679");
        PhotoDriver photos = new PhotoDriver(server);
        // The upload happens in the background, so the server's records are polled. The checked
        // exception from records is rethrown as AssertionError, because a waitUntil condition
        // cannot throw it.
        waitUntil("the stand-in counts the picture", () -> {
            try {
                return photos.records("query_source=3").size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // phone_no on the single record ties the picture to the scanned number.
        assertEquals("13912345679", photos.records("query_source=3").get(0).getAsJsonObject().get("phone_no").getAsString());
    }

    @Test
    public void home25_withAutoCallOnEachScannedNumberIsCalledAsSoonAsItIsRead() throws Exception {
        ScanDialActivity scanDial = openScanDial(HomeJobsDriver.loginToMain(server, "13800001254"));
        click(views(scanDial).toolbarBinding.rightIcon);
        com.renrobex.home.databinding.ActivitySwitchSettingBinding settings = ReflectionHelpers.getField(
                AppDriver.next(com.renrobex.home.view.home.SwitchSettingActivity.class), "binding");
        click(settings.scanAutoDialRelative);
        waitUntil("auto-call is on", settings.scanAutoDialSwitch::isChecked);

        // The detector hands its results over on its own thread.
        for (String mobile : new String[]{"13912340001", "13912340002"}) {
            // Each result is delivered from a new thread, which is joined before the main looper
            // is idled. Any work the callback hands to the main thread is therefore queued before
            // idle runs it. The call is then checked for that exact number.
            Thread detector = new Thread(() -> views(scanDial).scanView.detectorCallback.onDetectorResult(detected(mobile)));
            detector.start();
            detector.join();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("tel:" + mobile, nextCall().getData().toString());
        }
    }

    @Test
    public void home25_theScanAfterTheDaysFreeUsesIsStoppedAndLeadsToVip() throws Exception {
        MainActivity main = HomeJobsDriver.loginToMain(server, "13800001252");
        for (int i = 0; i < 20; i++) {
            // Twenty calls to this endpoint spend the day's whole allowance, so the screen opens
            // with 0 left.
            HomeJobsDriver.callAsUser(server, "/api/vip/saveScanUseFreeTimes");
        }
        ScanDialActivity scanDial = openScanDial(main);
        waitUntil("the used-up notice shows", () -> shownDialogWith("今日免费扫描次数已用完，请充值会员") != null);
        ActivityScanDialBinding views = views(scanDial);
        assertEquals("每天免费体验20次，剩余0次", views.vipSubTitleText.getText().toString());

        scan(scanDial, "13912345678");
        // With no uses left, the scanned number is not put into the input, which stays empty.
        assertEquals("", views.mobileInput.getText().toString());
        click(views.vipSubmitText);
        AppDriver.waitForStart();
        // The VIP button must start ScanDialVipActivity, and nextIntent checks that start.
        AppDriver.nextIntent(ScanDialVipActivity.class);
    }

    @Test
    public void home26_unpaidOrderGrantsNothingAndAPaidOneGivesVip() throws Exception {
        MainActivity main = HomeJobsDriver.loginToMain(server, "13800001261");
        ScanDialActivity scanDial = openScanDial(main);
        waitUntil("the free uses show", () -> views(scanDial).vipSubTitleText.getText().toString().startsWith("每天免费体验"));
        click(views(scanDial).vipSubmitText);
        ScanDialVipActivity vip = AppDriver.next(ScanDialVipActivity.class);
        ActivityScanDialVipBinding vipViews = ReflectionHelpers.getField(vip, "binding");
        // The first package is chosen when the screen loads, so the submit text names its price.
        waitUntil("the first package is chosen", () -> "立即以9.9元开通月卡".contentEquals(vipViews.submitText.getText()));

        click(vipViews.readProtocolText);
        AppDriver.waitForStart();
        Intent agreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The agreement screen gets its URL through the INTENT_KEY_URL extra.
        assertEquals("https://agreement.example/scan_call.html", agreement.getExtras().getString("INTENT_KEY_URL"));

        // The payment stand-in answers unpaid: the screen stays, and VIP stays off.
        click(viewWithText(vip, "支付宝支付"));
        click(vipViews.submitText);
        AppDriver.waitForToast("支付失败");
        // The failed payment leaves the VIP screen open.
        assertEquals(false, vip.isFinishing());
        // Scan dial is reopened from the Pickup tab so that VIP state is read again. It still
        // shows all twenty free uses.
        ActivityScanDialBinding unpaid = views(openFromPickupTab(main));
        waitUntil("the free uses show", () -> "每天免费体验20次，剩余20次".contentEquals(unpaid.vipSubTitleText.getText()));

        // The payment notice of the order gives the month's VIP.
        server.payLatestOrder("13800001261");
        ActivityScanDialBinding paid = views(openFromPickupTab(main));
        // 30 * 86400_000L = 2,592,000,000 ms, which is thirty days. The L keeps the product a
        // long, since as an int it would pass Integer.MAX_VALUE. The date is formatted the way the
        // subtitle shows it.
        String end = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis() + 30 * 86400_000L));
        waitUntil("VIP shows", () -> ("会员至" + end + "到期").contentEquals(paid.vipSubTitleText.getText()));
        assertEquals("续费", paid.vipSubmitText.getText().toString());
        // With VIP active, the used-up dialog does not come up.
        assertNull(shownDialogWith("今日免费扫描次数已用完，请充值会员"));
    }
}
