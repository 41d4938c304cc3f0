/*
 * Robolectric tests that drive the photo pickup, tag, switch, meal pickup and photo purchase
 * screens end to end, each starting from a fresh account and login made through the PhotoDriver
 * rule. A test opens screens as the app starts them, feeds barcodes or JPEG pictures to the
 * shadowed camera, then checks both what the screen shows and what the server holds, read back
 * with app.post, photosLeft or waitForPhotosLeft. The photo quota runs through every test: in
 * these tests an account created with true starts at 10 photos, with false at 0, and each accepted
 * upload lowers it by one. The two shadows in @Config let a camera preview show and its shutter
 * fire under Robolectric.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.PhotoDriver.tapRow;
import static com.renrobex.main.AppDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrobex.base.widget.PhotoManageView;
import com.renrobex.home.view.photo.PhotoStorageActivity;
import com.renrobex.home.view.home.SwitchSettingActivity;
import com.renrobex.home.view.pickup.PhotoPickupActivity;
import com.renrobex.home.view.pickup.PhotoPickupWmActivity;
import com.renrobex.mine.view.mine.WebUrlActivity;
import com.renrobex.home.view.pickup.PickupConfirmActivity;
import com.renrobex.home.view.pickup.TagManageActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


/** Jobs home.22, home.23, home.24, home.27 and home.35: photo pickup, its tags and switches, meal pickup and buying photos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhotoDriver.ShownSurfaceView.class, PhotoDriver.ShutterCamera.class})
public class PhotoJobsTest extends AppDriver.WithStandIn {

    // Built on the inherited server, so accounts, logins, uploads and the assertions' reads all go
    // to the same backing store; JUnit applies the rule around each test.
    @Rule
    public final PhotoDriver app = new PhotoDriver(server);

    @Test
    public void buyingPhotosLeavesTheOrderUnpaidUntilThePaymentNoticeDeliversThem() throws Exception {
        // Created with false, the account has no photos, which is why the count is 0 until the
        // order is paid.
        app.createAccount("13800000027", "photo27", 1, false);
        MainActivity main = app.logIn("13800000027", "photo27", 1);
        waitForText(main, "充值次数");
        tapRow(main, "充值次数");
        PhotoStorageActivity storage = app.open(PhotoStorageActivity.class);
        // Three packages load; tapping "500次" selects the one at index 1 of the adapter's data
        // list, which the next assertion checks.
        waitUntil("the packages show", () -> storage.adapter.getItemCount() == 3);
        waitForText(storage, "100次");
        tapRow(storage, "500次");
        assertTrue(storage.adapter.getDataList().get(1).isSelected());
        click(viewWithText(storage, "微信支付"));
        click(viewWithText(storage, "立即支付"));
        // Payment fails here, but the order stays unpaid on the server, so the quota is still 0
        // and the screen does not finish.
        AppDriver.waitForToast("支付失败");
        assertEquals(0, app.photosLeft());
        assertTrue(!storage.isFinishing());

        // Only the payment notice delivers the package, raising the quota from 0 to the 500 that
        // was chosen.
        server.payLatestOrder("13800000027");
        assertEquals(500, app.photosLeft());
    }

    @Test
    public void photoPickupReadsTheWaybillFromABarcodeAndUploadsItsPhoto() throws Exception {
        app.createAccount("13800000022", "photo22", 1, true);
        // The camera must exist before the pickup screen opens, since that screen looks it up for
        // its preview.
        PhotoDriver.haveCamera();
        MainActivity main = app.logIn("13800000022", "photo22", 1);
        click(app.pickupTab(main).findViewById(com.renrobex.pickup.R.id.ll_photo_pickup));
        PhotoPickupActivity pickup = app.open(PhotoPickupActivity.class);
        // Waiting for "10次" makes sure the quota has loaded before a barcode is shown.
        waitForText(pickup, "10次");
        Camera camera = PhotoDriver.cameraOf(pickup.findViewById(com.renrobex.home.R.id.cv_preview));
        PhotoManageView photos = pickup.findViewById(com.renrobex.home.R.id.pmv_photo);
        // The barcode is shown to the preview camera repeatedly until one image appears in the
        // photo list, so a missed frame does not fail the test.
        PhotoDriver.showBarcodeUntil(camera, "YT4406123456789", "the photo is uploaded and shown",
                () -> photos.getImageList().size() == 1);
        // One upload takes the quota from 10 to 9, and the screen then shows "9次".
        app.waitForPhotosLeft(9);
        waitForText(pickup, "9次");
        // query_source=4 lists photo pickup records; the newest record carries the waybill read
        // from the barcode.
        JsonObject record = app.post("/api/picture/list", "query_source=4&page_num=1&page_size=10")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("YT4406123456789", record.get("waybill_no").getAsString());

        pickup.finish();
        // Pausing and resuming the first opened screen, the main one, makes the Pickup tab
        // refresh, after which its daily total reads 1.
        app.opened.get(0).pause().resume();
        View tab = app.pickupTab(main);
        waitUntil("the Pickup tab counts the pickup", () -> "1".contentEquals(
                tab.<TextView>findViewById(com.renrobex.pickup.R.id.tv_total_today).getText()));
    }

    @Test
    public void switchesSetOnTheSettingScreenChangeWhatPhotoPickupDoes() throws Exception {
        app.createAccount("13800000035", "photo35", 1, true);
        PhotoDriver.haveCamera();
        MainActivity main = app.logIn("13800000035", "photo35", 1);
        click(app.pickupTab(main).findViewById(com.renrobex.pickup.R.id.ll_photo_pickup));
        PhotoPickupActivity pickup = app.open(PhotoPickupActivity.class);
        click(pickup.findViewById(com.renrobex.base.R.id.iv_setting));
        SwitchSettingActivity settings = app.open(SwitchSettingActivity.class);
        waitForText(settings, "拍照取件设置");
        // The confirm row's current value sits in tv_photo_confirm under the same root view as the
        // label; the default is immediate automatic confirmation.
        assertEquals("立即自动确认", viewWithText(settings, "取件确认").getRootView()
                .<TextView>findViewById(com.renrobex.home.R.id.tv_photo_confirm).getText().toString());
        tapRow(settings, "取件确认");
        // The label's parent in the dialog is clicked, not the label itself.
        click((View) AppDriver.dialogViewWithText("手动确认").getParent());
        waitForText(settings, "手动确认");
        tapRow(settings, "标签模式");
        waitForText(settings, "标签管理");
        // The server has stored the choices: manual confirm as -1, tag mode as 1, and the shooting
        // delay left at 0.
        JsonObject switches = app.post("/api/switch/listObj", "");
        assertEquals(-1, switches.get("shoot_pickup_confirm").getAsInt());
        assertEquals(1, switches.get("shoot_pickup_tag").getAsInt());
        assertEquals(0, switches.get("shoot_pickup_shoot_delay").getAsInt());
        settings.finish();

        Camera camera = PhotoDriver.cameraOf(pickup.findViewById(com.renrobex.home.R.id.cv_preview));
        // With manual confirm, reading a barcode starts the confirm screen instead of uploading,
        // so the wait is for a started activity rather than for an image.
        PhotoDriver.showBarcodeUntil(camera, "JT3021987654321", "the barcode is read", () ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PickupConfirmActivity confirm = app.open(PickupConfirmActivity.class);
        waitForText(confirm, "JT3021987654321");
        // Nothing has been uploaded before confirming, so the quota is still 10.
        assertEquals(10, app.photosLeft());

        // 重拍: the camera hands its photo back, and loading it fails nothing off the main thread.
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The default handler is saved and replaced by one that collects errors, so a crash on a
        // background thread while the retaken photo loads is recorded rather than lost; finally
        // restores the handler.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            click(viewWithText(confirm, "重拍"));
            com.pelvaren.camera.ui.CapturePreviewActivity capture = app.open(com.pelvaren.camera.ui.CapturePreviewActivity.class);
            Camera shutter = PhotoDriver.cameraOf(capture.findViewById(com.pelvaren.library.R.id.view_preview));
            click(PhotoDriver.viewOfType(capture.getWindow().getDecorView(), com.pelvaren.camera.widget.capture.CaptureButton.class));
            PhotoDriver.deliverPicture(shutter, PhotoDriver.jpeg(android.graphics.Color.RED));
            waitUntil("the camera hands the photo back", capture::isFinishing);
            app.returnResult(capture, confirm);
            // The sleep gives background work time to finish, and idling the main looper runs
            // whatever it posted back.
            Thread.sleep(500);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // An empty list prints as "[]", which means no thread crashed.
        assertEquals("[]", crashes.toString());
        click(viewWithText(confirm, "确认使用"));
        waitUntil("the confirm screen closes", confirm::isFinishing);
        // The upload, and so the drop from 10 to 9, happens only once "确认使用" is tapped.
        app.waitForPhotosLeft(9);
    }

    /** The row of the tag list that shows the name. */
    private static View tagRow(Activity tags, String name) {
        // The walk climbs parents from the label until it reaches the msv_item row; a name that is
        // not inside such a row walks past the root and fails.
        View row = viewWithText(tags, name);
        while (row.getId() != com.renrobex.home.R.id.msv_item) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Adds a tag through the add dialog (taps on one button count once in 800 ms). */
    private static void addTag(TagManageActivity tags, String name) throws InterruptedException {
        // Waiting 850 ms, longer than the 800 ms in which repeated taps on a button count once,
        // keeps a second addTag from being swallowed.
        Thread.sleep(850);
        click(viewWithText(tags, "添加标签"));
        AppDriver.type(AppDriver.dialogViewWithText("请输入标签名称"), name);
        click(AppDriver.dialogViewWithText("保存"));
    }

    @Test
    public void tagsAreManagedAndTheChosenOneMarksThePickupPhoto() throws Exception {
        app.createAccount("13800000023", "photo23", 1, true);
        PhotoDriver.haveCamera();
        MainActivity main = app.logIn("13800000023", "photo23", 1);
        View pickupTab = app.pickupTab(main);
        click(pickupTab.findViewById(com.renrobex.pickup.R.id.ll_photo_pickup));
        PhotoPickupActivity pickup = app.open(PhotoPickupActivity.class);
        // The tag bar stays hidden until tag mode is switched on.
        assertEquals(View.GONE, pickup.findViewById(com.renrobex.home.R.id.ll_tag).getVisibility());
        click(pickup.findViewById(com.renrobex.base.R.id.iv_setting));
        SwitchSettingActivity settings = app.open(SwitchSettingActivity.class);
        tapRow(settings, "标签模式");
        waitForText(settings, "标签管理");
        tapRow(settings, "标签管理");
        TagManageActivity tags = app.open(TagManageActivity.class);
        addTag(tags, "A区货架");
        waitForText(tags, "A区货架");
        addTag(tags, "B区");
        waitForText(tags, "B区");
        // Tapping the row's icon pins the tag, after which A is first in the adapter.
        click(tagRow(tags, "A区货架").findViewById(com.renrobex.home.R.id.iv_icon));
        waitUntil("A is pinned", () -> "A区货架".equals(tags.adapter.getDataList().get(0).getName()));
        // menu_layout is the row's delete action; the dialog must be confirmed before the tag
        // goes, locally and on the server.
        click(tagRow(tags, "B区").findViewById(com.renrobex.home.R.id.menu_layout));
        click(AppDriver.dialogViewWithText("确认"));
        waitUntil("B is deleted", () -> tags.adapter.getItemCount() == 1);
        assertEquals(1, app.post("/api/tag/list", "").getAsJsonArray("list").size());
        tags.finish();
        settings.finish();
        pickup.finish();

        click(pickupTab.findViewById(com.renrobex.pickup.R.id.ll_photo_pickup));
        PhotoPickupActivity again = app.open(PhotoPickupActivity.class);
        click(again.findViewById(com.renrobex.home.R.id.ll_tag));
        TagManageActivity choose = app.open(TagManageActivity.class);
        waitForText(choose, "A区货架");
        // Choosing a tag finishes the chooser at once; returnResult then hands its result to the
        // pickup screen, which shows the tag name.
        click(tagRow(choose, "A区货架").findViewById(com.renrobex.home.R.id.content_layout));
        assertTrue(choose.isFinishing());
        app.returnResult(choose, again);
        waitForText(again, "A区货架");

        Camera camera = PhotoDriver.cameraOf(again.findViewById(com.renrobex.home.R.id.cv_preview));
        PhotoManageView photos = again.findViewById(com.renrobex.home.R.id.pmv_photo);
        PhotoDriver.showBarcodeUntil(camera, "SF1122334455667", "the photo is uploaded", () -> photos.getImageList().size() == 1);
        app.waitForPhotosLeft(9);
        JsonObject record = app.post("/api/picture/list", "query_source=4&page_num=1&page_size=10")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // The uploaded record stores the tag chosen on the pickup screen.
        assertEquals("A区货架", record.get("tag").getAsString());
    }

    @Test
    public void withNoPhotosLeftTheUploadIsRefusedAndTheDialogLeadsToBuyingMore() throws Exception {
        app.createAccount("13800000020", "photo20", 1, false);
        PhotoDriver.haveCamera();
        MainActivity main = app.logIn("13800000020", "photo20", 1);
        click(app.pickupTab(main).findViewById(com.renrobex.pickup.R.id.ll_photo_pickup));
        PhotoPickupActivity pickup = app.open(PhotoPickupActivity.class);
        Camera camera = PhotoDriver.cameraOf(pickup.findViewById(com.renrobex.home.R.id.cv_preview));
        // With a quota of 0 the upload is refused; the wait ends when a showing dialog contains
        // the refusal text.
        PhotoDriver.showBarcodeUntil(camera, "YT4406000000001", "the refusal shows", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && AppDriver.hasText(dialog.getWindow().getDecorView(), "拍照次数已用完，请充值套餐后再继续使用。")));
        // The refused upload left no record at all.
        assertEquals(0, app.post("/api/picture/list", "page_num=1&page_size=10").get("count").getAsInt());
        click(AppDriver.dialogViewWithText("购买套餐"));
        app.open(PhotoStorageActivity.class);
    }

    @Test
    public void mealPickupUploadsThePhotoOfTheTypedPhone() throws Exception {
        // An account created with 2 here gets the meal pickup screen when photo pickup is tapped.
        app.createAccount("13800000024", "photo24", 2, true);
        PhotoDriver.haveCamera();
        MainActivity main = app.logIn("13800000024", "photo24", 1);
        click(app.pickupTab(main).findViewById(com.renrobex.pickup.R.id.ll_photo_pickup));
        PhotoPickupWmActivity meal = app.open(PhotoPickupWmActivity.class);
        // The meal screen's views are reached through its binding object, read by reflection.
        Object screen = ReflectionHelpers.getField(meal, "binding");
        Camera camera = PhotoDriver.cameraOf(ReflectionHelpers.getField(screen, "cameraView"));
        AppDriver.type(ReflectionHelpers.getField(screen, "etPhone"), "13698765432");
        // The typed phone is submitted before the shot, and the record later holds that phone
        // under source 6.
        click(ReflectionHelpers.getField(screen, "tvSubmit"));
        click(ReflectionHelpers.getField(screen, "ivCapture"));
        PhotoDriver.deliverPicture(camera, PhotoDriver.jpeg(android.graphics.Color.CYAN));
        app.waitForPhotosLeft(9);
        JsonObject record = app.post("/api/picture/list", "query_source=6&page_num=1&page_size=10")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("13698765432", record.get("phone_no").getAsString());

        click(ReflectionHelpers.getField(screen, "tvHelp"));
        // The help link opens the web page screen with its address in the INTENT_KEY_URL extra.
        Intent help = AppDriver.nextIntent(WebUrlActivity.class);
        assertEquals("https://pickup-help.example/pick_meal_help.html", help.getStringExtra("INTENT_KEY_URL"));
    }
}
