package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.clickItem;
import static com.renrobex.main.AppDriver.textOf;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.AppDriver.dialogViewWithText;
import static com.renrobex.main.PhotoDriver.tapRow;
import static com.renrobex.main.AppDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.pelvaren.camera.ui.CapturePreviewActivity;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.scan.widget.ScanView;
import com.renrobex.base.bar.BarManager;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.view.home.SwitchSettingActivity;
import com.renrobex.home.view.photo.PhotoRecordActivity;
import com.renrobex.home.view.pickup.PhotoPickupActivity;
import com.renrobex.home.view.pickup.PhotoPickupBarActivity;
import com.renrobex.home.view.scan.ScanActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Jobs home.19 (filtering photo records by a waybill scanned on home.34's scan screen, and by
 * date, account and tag in the filter panel), home.22 in gun mode and home.35's scan device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhotoDriver.ShownSurfaceView.class, PhotoDriver.ShutterCamera.class})
public class PhotoScanJobsTest extends AppDriver.WithStandIn {

    // Built from the base class's server. Tests use it to track the opened activities, open the
    // activity a tap starts and hand results between activities.
    @Rule
    public final PhotoDriver app = new PhotoDriver(server);

    /** The records of the Pickup tab's 取件记录, after the account logged in. */
    private PhotoRecordActivity pickupRecords(MainActivity main) throws Exception {
        // app.open expects the activity that this tap starts, so the tap must come first.
        click(app.pickupTab(main).findViewById(com.renrobex.pickup.R.id.ll_pickup_record));
        return app.open(PhotoRecordActivity.class);
    }

    /** Taps the scan button and holds a label with the barcode to the scan screen; the code goes back to the records. */
    private void scanInto(PhotoRecordActivity records, String code) throws Exception {
        // scanInto is called twice in a row, so without this wait the second tap would land inside
        // the throttle and be dropped.
        Thread.sleep(850); // the button takes one tap in 800 ms
        click(records.findViewById(R.id.iv_scan));
        ScanActivity scan = app.open(ScanActivity.class);
        // The default of -1 makes a launch without the mode extra fail this check instead of
        // passing silently.
        assertEquals(ScanActivity.MODE_OTHER, scan.getIntent().getIntExtra("INTENT_KEY_SCAN_MODE", -1));
        ScanView camera = scan.findViewById(R.id.cv_preview);
        PrivacySmsJobsTest.showPreview(camera);
        // The frame is built for this preview's size, so showPreview must run before it.
        byte[] frame = PrivacySmsJobsTest.frameWithBarcode(camera, code);
        waitUntil("the scan screen returns the code", () -> {
            camera.previewCallback.onPreviewFrame(frame, PrivacySmsJobsTest.PREVIEW_WIDTH, PrivacySmsJobsTest.PREVIEW_HEIGHT);
            return scan.isFinishing();
        });
        // The activity opened last is run through pause, stop and destroy before its result is
        // handed back, as a finished screen would be.
        app.opened.get(app.opened.size() - 1).pause().stop().destroy();
        // Delivers the scan screen's result intent to the records page, which fills its search
        // field from it.
        app.returnResult(scan, records);
    }

    @Test
    public void photoRecordsAreFilteredByAScannedWaybill() throws Exception {
        // The two uploads below carry different waybills, so a working waybill filter takes the
        // count from 2 to 1.
        app.createAccount("13800000191", "photo191", 1, true);
        PrivacySmsJobsTest.addBackCamera();
        MainActivity main = app.logIn("13800000191", "photo191", 1);
        app.uploadElsewhere("image_source=4&waybill_no=YT5000000000001", Color.BLUE);
        app.uploadElsewhere("image_source=4&waybill_no=ZT6000000000002", Color.GREEN);
        PhotoRecordActivity records = pickupRecords(main);
        waitForText(records, "共2条");
        // The search type is picked from a popup, so the scanned code is searched as a waybill
        // number rather than under the default type.
        click(records.findViewById(R.id.ll_search_type));
        clickItem(AppDriver.shownWithText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "运单号"));
        assertEquals("运单号", textOf(records, R.id.tv_search_type));

        // a code too short for a waybill number is not searched
        scanInto(records, "12345678");
        // Only the field is checked here; the count stays at 2 from before.
        assertEquals("", textOf(records, R.id.et_content));
        scanInto(records, "ZT6000000000002");
        assertEquals("ZT6000000000002", textOf(records, R.id.et_content));
        waitForText(records, "共1条");
        // The row text is matched with its leading space, as the list renders it.
        waitForText(records, " ZT6000000000002");
    }

    @Test
    public void photoRecordsNarrowByTagAccountAndDateInTheFilterPanel() throws Exception {
        String phone = "13800000192";
        app.createAccount(phone, "photo192", 1, true);
        // Adds an employee under this account's phone; its login below uses the employee name, an
        // @ and the phone, with user_type 2.
        server.addEmployee(phone, "li", "worker9");
        MainActivity main = app.logIn(phone, "photo192", 1);
        // The tag must exist before uploads refer to it by name.
        app.post("/api/tag/add", "name=A区");
        app.uploadElsewhere("image_source=4&waybill_no=YT5100000000001&tag_name=A区", Color.BLUE);
        app.uploadElsewhere("image_source=4&waybill_no=YT5100000000002", Color.GREEN);
        String employee = app.post("/api/auth/passwordLogin", "username=li@" + phone + "&password=worker9&user_type=2", null)
                .get("token").getAsString();
        // This third record is uploaded with the employee's token, so it belongs to another
        // account; two of the three records carry the tag.
        RecordDriver.uploadPhoto(server, employee, 4, "YT5100000000003&tag_name=A区");
        PhotoRecordActivity records = pickupRecords(main);
        waitForText(records, "共3条");
        View filterBar = records.findViewById(R.id.ov_filter);

        click(AppDriver.shownWithText(filterBar, "筛选"));
        RecordDriver.filter(records.filterTreePopup, "A区");
        // Tag filter: the first and third records hold the tag, 3 drops to 2.
        waitForText(records, "共2条");
        click(AppDriver.shownWithText(filterBar, "筛选"));
        RecordDriver.filter(records.filterTreePopup, "li");
        // The account choice leaves only the employee's record, the one waybill checked next.
        waitForText(records, "共1条");
        waitForText(records, " YT5100000000003");
        click(AppDriver.shownWithText(filterBar, "筛选"));
        RecordDriver.filter(records.filterTreePopup, "昨天");
        // None of the records falls in this date option, so the count reaches zero.
        waitForText(records, "共0条");

        // a custom range of today alone holds today's photo: its end is the end of the day
        click(AppDriver.shownWithText(filterBar, "筛选"));
        View panel = records.filterTreePopup.getContentView();
        click(AppDriver.shownWithText(panel, "自定义"));
        // The start field shows yesterday's date by default; tapping it opens a DatePickerDialog,
        // the latest dialog shown.
        click(AppDriver.shownWithText(panel, TimeUtils.getDateString(-1)));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The old start date is no longer shown, so the picked date replaced it.
        assertNull(AppDriver.shownWithText(panel, TimeUtils.getDateString(-1)));
        // Called with no option, the helper applies the panel as it stands.
        RecordDriver.filter(records.filterTreePopup);
        waitForText(records, "共1条");
    }

    /** Makes a courier account and logs it in on a PDA that has a scan gun and a camera. */
    private MainActivity logInOnAGunWithACamera(String phone, String password) throws Exception {
        app.createAccount(phone, password, 1, true);
        // Both device features are set before login, so the pickup page can start in gun mode.
        PhotoDriver.haveCamera();
        AppDriver.haveScanGun();
        return app.logIn(phone, password, 1);
    }

    @Test
    public void gunModeTakesTheWaybillFromTheGunAndUploadsItsPhoto() throws Exception {
        MainActivity main = logInOnAGunWithACamera("13800000222", "photo222");
        click(app.pickupTab(main).findViewById(com.renrobex.pickup.R.id.ll_photo_pickup));
        PhotoPickupBarActivity bar = app.open(PhotoPickupBarActivity.class);
        waitForText(bar, "巴枪模式");
        // The remaining count starts at 10; one upload later it is checked at 9.
        waitForText(bar, "10次");

        // a gun that sends no picture of the label is refused
        Intent scan = new Intent(BarManager.SCANNER_RESULT_ACTION).putExtra(BarManager.EXTRA_SCANNER_DATA, "YT7000000000001");
        RuntimeEnvironment.getApplication().sendBroadcast(scan);
        waitUntil("the refusal shows", () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && AppDriver.hasText(dialog.getWindow().getDecorView(), "当前巴枪获取不到图片，请切换到相机模式使用")));
        click(dialogViewWithText("我知道了"));

        // putExtra changes the same intent in place, so this resend carries the waybill and a
        // white JPEG.
        RuntimeEnvironment.getApplication().sendBroadcast(scan.putExtra(BarManager.EXTRA_JPEG_DATA, PhotoDriver.jpeg(Color.WHITE)));
        // The capture screen is shot with magenta, and its result goes back to the bar page.
        app.shoot(app.open(CapturePreviewActivity.class), bar, Color.MAGENTA);
        app.waitForPhotosLeft(9);
        // query_source=4 picks this account's gun-mode upload, whose waybill is the scanned one.
        assertEquals("YT7000000000001", app.records("query_source=4").get(0).getAsJsonObject().get("waybill_no").getAsString());
    }

    @Test
    public void choosingTheCameraAsScanDeviceTurnsPhotoPickupToTheCameraPage() throws Exception {
        MainActivity main = logInOnAGunWithACamera("13800000352", "photo352");
        // Kept so the same entry can be tapped again after the setting changes.
        View pickupTab = app.pickupTab(main);
        click(pickupTab.findViewById(com.renrobex.pickup.R.id.ll_photo_pickup));
        PhotoPickupBarActivity bar = app.open(PhotoPickupBarActivity.class);
        click(bar.findViewById(com.renrobex.base.R.id.iv_setting));
        SwitchSettingActivity settings = app.open(SwitchSettingActivity.class);
        waitForText(settings, "巴枪扫描头扫描");
        // While the gun is the scan device, the photo-delay row stays hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.ll_photo_delay).getVisibility());
        tapRow(settings, "扫描设备");
        click(dialogViewWithText("后置摄像头扫描"));
        // The dialog choice is stored at once, before the settings page closes.
        assertEquals(Enums.ScanDevice.CAMERA_DEVICE, StorageUtils.getScanDevice());
        waitForText(settings, "后置摄像头扫描");
        // The delay row appears once the camera is chosen.
        waitForText(settings, "拍照延时");
        settings.finish();
        // The bar page learns of the change only through this returned result, after which it
        // shows camera mode.
        app.returnResult(settings, bar);
        waitForText(bar, "相机模式");
        // Closed so the next tap opens a fresh page.
        bar.finish();

        Thread.sleep(850); // the button takes one tap in 800 ms
        click(pickupTab.findViewById(com.renrobex.pickup.R.id.ll_photo_pickup));
        // With the camera as scan device, the same entry opens PhotoPickupActivity, which app.open
        // checks.
        app.open(PhotoPickupActivity.class);
    }
}
