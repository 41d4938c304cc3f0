package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.clickItem;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.TextureView;
import android.view.ViewGroup;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.renrobex.base.bar.BarManager;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.AppDatabase;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.view.privactsms.PrivacySmsActivity;
import com.renrobex.home.view.privactsms.PrivacySmsBarActivity;
import com.renrobex.home.view.send.NotifyActivity;
import com.renrobex.home.view.send.SendRecordMobileActivity;
import com.renrobex.home.dialog.ChargeCountDialog;
import org.robolectric.shadows.ShadowDialog;
import com.renrobex.home.view.home.SwitchSettingActivity;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.home.view.template.TemplateManagerActivity;
import com.renrobex.callhelper.CapturePreviewCameraCallback;
import com.pelvaren.camera.ui.CapturePreviewActivity;
import com.google.gson.JsonObject;
import android.graphics.Color;
import com.renrobex.main.view.main.MainActivity;
import com.renrobex.home.view.scan.ScanActivity;
import com.pelvaren.scan.widget.ScanView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.pelvaren.custom.widget.edittext.CompleteXEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.List;

import standin.PrivacyApi;

/**
 * Job home.3: privacy-number SMS, from Home's 隐私短信 after a login on the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySmsJobsTest extends AppDriver.WithStandIn {

    private ActivityController<MainActivity> main;

    /** A fresh install: the app's database holds nothing an earlier test left in it. */
    @Before
    public void freshDatabase() {
        AppDatabase.getInstance().clearAllTables();
    }

    @After
    public void closeMain() {
        AppDriver.close(main);
    }

    /** Makes an account, logs in with its password and opens the Main screen the app starts. */
    private MainActivity loginToMain(String phone) throws Exception {
        AppDriver.createAccount(server, phone, "secret7");
        main = Robolectric.buildActivity(MainActivity.class, AppDriver.logInFromLauncher(phone, "secret7")).setup();
        return main.get();
    }

    static List<DataCollectionDbEntity> privacyRecords() {
        return AppDatabase.getInstance().getDataCollectionDao()
                .queryAllAsc(StorageUtils.getUserIdString(), Enums.ImageSource.PRIVACY_SMS.getValue(), 0).blockingFirst();
    }

    /** Types a waybill number into the focused waybill field. */
    static void typeWaybill(PrivacySmsActivity page, String waybillNo) {
        CompleteXEditText waybill = page.findViewById(com.renrobex.home.R.id.et_express_no);
        waybill.requestFocus();
        type(waybill, waybillNo);
    }

    /** Taps Home's 隐私短信 and opens the page the app starts (camera mode on a phone without a scan gun). */
    /** What a page started and the test does not follow (the photo it asks for after a record) is left. */
    static void leaveUnfollowed() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    static PrivacySmsActivity openPrivacySms(MainActivity home) throws Exception {
        leaveUnfollowed();
        // Home's buttons take one tap in 800 ms.
        Thread.sleep(850);
        clickItem(viewWithText(home, "隐私短信"));
        return AppDriver.next(PrivacySmsActivity.class);
    }

    @Test
    public void home3_typedWaybillsKeptAndSent() throws Exception {
        MainActivity home = loginToMain("13800000301");
        PrivacyApi.of(server).addParcel("SF1234567890", "13812345678", true);

        // A privacy waybill: the query brings its masked phone, and the record is kept.
        PrivacySmsActivity page = openPrivacySms(home);
        typeWaybill(page, "SF1234567890");
        click(viewWithText(page, "查询"));
        waitUntil("the privacy record is kept", () -> privacyRecords().size() == 1);
        DataCollectionDbEntity privacy = privacyRecords().get(0);
        assertEquals("138****5678", privacy.getPhoneNo());
        assertEquals(Enums.PhoneType.PRIVACY.getValue(), privacy.getPhoneType());
        assertEquals("1", privacy.getPickupCode());
        page.getOnBackPressedDispatcher().onBackPressed();

        // A phone typed before the waybill is refused; a waybill the server knows no privacy
        // number of takes a typed phone, and the next pickup code.
        page = openPrivacySms(home);
        assertEquals("发送短信(1)", ((TextView) page.findViewById(com.renrobex.home.R.id.tv_submit)).getText().toString());
        CompleteXEditText mobile = page.findViewById(com.renrobex.home.R.id.et_mobile);
        type(mobile, "139");
        AppDriver.waitForToast("请先输入单号");
        typeWaybill(page, "YT9876543210");
        // 语音 starts a listening session once the microphone is allowed; the speech stand-in has
        // no model and ends it with its own answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        clickItem(viewWithText(page, "语音"));
        AppDriver.waitForToast("没有安装语音组件");
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("an empty phone is not kept", 1, privacyRecords().size());
        type(mobile, "13900001111");
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("the second record is kept", () -> privacyRecords().size() == 2);
        assertEquals("13900001111", privacyRecords().get(1).getPhoneNo());
        assertEquals("2", privacyRecords().get(1).getPickupCode());
        page.getOnBackPressedDispatcher().onBackPressed();

        // A waybill already in the list is refused.
        page = openPrivacySms(home);
        typeWaybill(page, "SF1234567890");
        click(viewWithText(page, "查询"));
        AppDriver.waitForToast("列表中已存在");
        assertEquals(2, privacyRecords().size());

        click(page.findViewById(com.renrobex.home.R.id.tv_submit));
        Intent notify = AppDriver.nextIntent(NotifyActivity.class);
        assertEquals(Enums.ImageSource.PRIVACY_SMS, notify.getSerializableExtra("INTENT_KEY_IMAGE_SOURCE"));
    }

    @Test
    public void home3_scanGunWaybillKept() throws Exception {
        // A PDA: the gun (the default scan device) is used.
        AppDriver.haveScanGun();
        MainActivity home = loginToMain("13800000302");
        PrivacyApi.of(server).addParcel("JT0001112223", "13611112222", true);

        clickItem(viewWithText(home, "隐私短信"));
        AppDriver.next(PrivacySmsBarActivity.class);
        // The gun reads a waybill: the scanner service broadcasts it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BarManager.SCANNER_RESULT_ACTION).putExtra(BarManager.EXTRA_SCANNER_DATA, "JT0001112223"));
        waitUntil("the scanned waybill is kept", () -> privacyRecords().size() == 1);
        assertEquals("JT0001112223", privacyRecords().get(0).getWaybillNo());
        assertEquals("136****2222", privacyRecords().get(0).getPhoneNo());
    }

    /** The device's back camera: a preview of 1280x720 and pictures of the same size. */
    static void addBackCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT))
                .addOutputSize(0x21 /* the internal format of JPEG (BLOB) */, new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT)).build());
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);
    }

    static final int PREVIEW_WIDTH = 1280;
    static final int PREVIEW_HEIGHT = 720;

    /** The window system gives the scan view's preview its surface, and the camera starts. */
    static void showPreview(ScanView scanView) throws Exception {
        TextureView preview = textureIn(scanView);
        SurfaceTexture surface = new SurfaceTexture(false);
        preview.setSurfaceTexture(surface);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, preview.getWidth(), preview.getHeight());
        waitUntil("the camera previews", () -> scanView.getPreviewArea().width() > 0);
    }

    private static TextureView textureIn(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextureView found = textureIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A preview frame (NV21, as the sensor gives it, turned 90 degrees from the upright picture)
     * of a label held in the scan view's box, with a Code 128 barcode of the text drawn by ZXing's
     * writer.
     */
    static byte[] frameWithBarcode(ScanView scanView, String text) throws Exception {
        int width = PREVIEW_WIDTH;
        int height = PREVIEW_HEIGHT;
        Rect box = scanView.getPreviewArea();
        BitMatrix bars = new Code128Writer().encode(text, BarcodeFormat.CODE_128, box.width() * 9 / 10, box.height() / 2);
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xF0);
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = box.centerX() - bars.getWidth() / 2;
        int top = box.centerY() - bars.getHeight() / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Upright, the sensor's (x, y) is the picture's (height - 1 - y, x).
                int u = height - 1 - y - left;
                int v = x - top;
                if (u >= 0 && v >= 0 && u < bars.getWidth() && v < bars.getHeight() && bars.get(u, v)) {
                    frame[y * width + x] = 0x10;
                }
            }
        }
        return frame;
    }

    @Test
    public void home34_home3_cameraScansKept() throws Exception {
        addBackCamera();
        MainActivity home = loginToMain("13800000303");
        PrivacyApi.of(server).addParcel("SF7770001234", "15912345678", true);
        PrivacySmsActivity page = openPrivacySms(home);

        click(page.findViewById(com.renrobex.home.R.id.fl_scan));
        Intent scanIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        ActivityController<ScanActivity> scanController = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().visible();
        ScanActivity scan = scanController.get();
        ScanView scanView = scan.findViewById(com.renrobex.home.R.id.cv_preview);
        showPreview(scanView);
        byte[] frame = frameWithBarcode(scanView, "SF7770001234");
        waitUntil("the scan screen returns the waybill", () -> {
            scanView.previewCallback.onPreviewFrame(frame, PREVIEW_WIDTH, PREVIEW_HEIGHT);
            return scan.isFinishing();
        });
        assertEquals("SF7770001234", shadowOf(scan).getResultIntent().getStringExtra("INTENT_KEY_BARCODE"));
        scanController.pause().stop().destroy();

        shadowOf(page).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        waitUntil("the scanned waybill is kept", () -> privacyRecords().size() == 1);
        assertEquals("159****5678", privacyRecords().get(0).getPhoneNo());

        // Privacy SMS's own camera reads the next waybill.
        PrivacyApi.of(server).addParcel("SF7770005678", "15900005678", true);
        ScanView pageCamera = page.findViewById(com.renrobex.home.R.id.cv_preview);
        showPreview(pageCamera);
        byte[] next = frameWithBarcode(pageCamera, "SF7770005678");
        waitUntil("the camera's waybill is kept", () -> {
            pageCamera.previewCallback.onPreviewFrame(next, PREVIEW_WIDTH, PREVIEW_HEIGHT);
            return privacyRecords().size() == 2;
        });
        assertEquals("159****5678", privacyRecords().get(1).getPhoneNo());
        assertEquals("2", privacyRecords().get(1).getPickupCode());
    }

    @Test
    public void home3_privacyRecordPhotographedAndSent() throws Exception {
        String phone = "13800000304";
        MainActivity home = loginToMain(phone);
        String token = StorageUtils.getUserToken();
        AppDriver.post(server, "/api/picture/takeNewUserGift", "", token);
        server.creditWallet(phone, "1");
        PrivacyApi.of(server).addParcel("SF2220003333", "13712345678", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // With 识别后自动拍照 on, the kept record asks for its photo: the capture screen takes the test's JPEG and it is uploaded.
        PrivacySmsActivity page = openPrivacySms(home);
        click(page.findViewById(com.renrobex.home.R.id.iv_setting));
        clickItem(viewWithText(AppDriver.next(SwitchSettingActivity.class), "识别后自动拍照"));
        waitUntil("the switch is stored", ConfigUtils::isPrivateSendAutoShoot);
        typeWaybill(page, "SF2220003333");
        click(viewWithText(page, "查询"));
        CapturePreviewActivity capture = AppDriver.next(CapturePreviewActivity.class);
        new CapturePreviewCameraCallback(capture).onPictureTaken(PhotoDriver.jpeg(Color.GRAY), 0, 64, 48);
        waitUntil("the photo is shown for confirmation", () -> AppDriver.hasText(capture.getWindow().getDecorView(), "完成"));
        click(viewWithText(capture, "完成"));
        JobFlow.returnResult(page, capture);
        waitUntil("the server stores the photo", () -> userInfo(token).get("picture").getAsInt() == 9);

        // Sent with the courier's third-party template: the stand-in keeps a privacy record and charges it.
        click(page.findViewById(com.renrobex.home.R.id.tv_submit));
        NotifyActivity notify = AppDriver.next(NotifyActivity.class);
        waitUntil("the send list loads", () -> notify.adapter.getItemCount() == 1);
        click(notify.findViewById(com.renrobex.home.R.id.cl_template_third));
        TemplateManagerActivity templates = AppDriver.next(TemplateManagerActivity.class);
        waitUntil("the templates load", () -> AppDriver.hasText(templates.getWindow().getDecorView(), "取件通知"));
        clickItem(viewWithText(templates, "取件通知"));
        JobFlow.returnResult(notify, templates);
        Thread.sleep(900);
        click(notify.findViewById(com.renrobex.home.R.id.tv_submit));
        waitUntil("the charge dialog shows", () -> ShadowDialog.getLatestDialog() instanceof ChargeCountDialog);
        click(AppDriver.dialogViewWithText("确认发送"));
        waitUntil("the send is done", notify::isFinishing);
        AppDriver.nextIntent(SendRecordMobileActivity.class);
        JsonObject record = AppDriver.post(server, "/api/send/listPhoneRecord", "", token)
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("137****5678/PRIVACY", record.get("phone_no").getAsString() + "/" + record.get("phone_type").getAsString());
        assertEquals("0.85", userInfo(token).get("amount").getAsString());
    }

    private static JsonObject userInfo(String token) {
        try {
            return AppDriver.post(server, "/api/user/info", "", token).getAsJsonObject().getAsJsonObject("user_info");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
