/*
 * Robolectric tests for manual photos, the photo record list and the pictures of one record, each
 * on a fresh account created and logged in through the PhotoDriver rule. Photos reach the app
 * either through the shadowed camera or through uploadElsewhere, which adds them on the server
 * directly, and the results are checked on screen and with app.records and waitForPhotosLeft.
 * app.records takes a query_source filter: 5 lists manual photos and 4 photo pickup records.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.type;
import static com.renrobex.main.AppDriver.viewWithText;
import static com.renrobex.main.AppDriver.waitUntil;
import static com.renrobex.main.PhotoDriver.tapRow;
import static com.renrobex.main.AppDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;

import com.google.gson.JsonArray;
import com.pelvaren.camera.ui.CapturePreviewActivity;
import com.renrobex.base.widget.PhotoManageView;
import com.renrobex.home.view.photo.ManualPhotoActivity;
import com.renrobex.home.view.photo.PhotoRecordActivity;
import com.renrobex.home.view.photo.PhotoReviewActivity;
import com.renrobex.main.view.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** Jobs home.19, home.20 and home.21: manual photos, photo records and a record's pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhotoDriver.ShownSurfaceView.class, PhotoDriver.ShutterCamera.class})
public class PhotoRecordJobsTest extends AppDriver.WithStandIn {

    // Shares the inherited server, so uploads made outside the app and the app's own requests meet
    // in one store.
    @Rule
    public final PhotoDriver app = new PhotoDriver(server);

    @Test
    public void manualPhotoIsUploadedAndCanBeDeleted() throws Exception {
        app.createAccount("13800000021", "photo21", 1, true);
        PhotoDriver.haveCamera();
        // Logged in this way, the main screen shows the "手动拍照" row that the test then taps.
        MainActivity main = app.logIn("13800000021", "photo21", 0);
        waitForText(main, "手动拍照");
        tapRow(main, "手动拍照");
        ManualPhotoActivity manual = app.open(ManualPhotoActivity.class);
        Camera camera = PhotoDriver.cameraOf(manual.findViewById(com.renrobex.home.R.id.cv_preview));
        click(manual.findViewById(com.renrobex.home.R.id.iv_take_photo));
        PhotoDriver.deliverPicture(camera, PhotoDriver.jpeg(Color.RED));
        PhotoManageView photos = manual.findViewById(com.renrobex.home.R.id.pmv_photo);
        waitUntil("the photo is uploaded and shown", () -> photos.getImageList().size() == 1);
        app.waitForPhotosLeft(9);
        // The manual shot is a source 5 record and costs one photo, 10 to 9.
        assertEquals(1, app.records("query_source=5").size());

        click(lastDeleteButton(photos));
        // Deleting on screen also removes the server record, leaving zero source 5 records.
        waitUntil("the photo is deleted", () -> photos.getImageList().isEmpty());
        assertEquals(0, app.records("query_source=5").size());

        // Of two photos, the one whose delete is tapped goes, though the other was added after it.
        for (int color : new int[]{Color.GREEN, Color.BLUE}) {
            // The pause is longer than the 800 ms in which repeated taps on one button count once,
            // so the second shot is taken.
            Thread.sleep(850);
            click(manual.findViewById(com.renrobex.home.R.id.iv_take_photo));
            PhotoDriver.deliverPicture(camera, PhotoDriver.jpeg(color));
        }
        waitUntil("both photos are uploaded and shown", () -> photos.getImageList().size() == 2);
        // The photo at index 1 of the image list is noted before the delete; it must be the one
        // left, so the last shown row deletes the photo at index 0.
        String second = photos.getImageList().get(1).getImagePath();
        click(lastDeleteButton(photos));
        waitUntil("the first photo is deleted", () -> photos.getImageList().size() == 1);
        assertEquals(second, photos.getImageList().get(0).getImagePath());
    }

    /** The delete button of the last shown photo, the earliest one added. */
    private static View lastDeleteButton(PhotoManageView photos) {
        // Of all the rows whose delete button is visible, the last one wins; rows with a hidden
        // button are skipped, and null comes back if none is visible.
        View delete = null;
        for (int i = 0; i < photos.recyclerView.getChildCount(); i++) {
            View button = photos.recyclerView.getChildAt(i).findViewById(com.renrobex.base.R.id.iv_delete);
            delete = button.isShown() ? button : delete;
        }
        return delete;
    }

    @Test
    public void photoRecordsAreSearchedAndTheCustomerCalled() throws Exception {
        app.createAccount("13800000019", "photo19", 1, true);
        // With CALL_PHONE granted, tapping the call icon starts the dial intent that is checked at
        // the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = app.logIn("13800000019", "photo19", 1);
        // Only the two source 4 uploads count as pickup records, hence "共2条"; the source 5 photo
        // is left out.
        app.uploadElsewhere("image_source=4&waybill_no=YT1000000000001&phone_no=13912345678", Color.BLUE);
        app.uploadElsewhere("image_source=4&waybill_no=ZT2000000000002", Color.GREEN);
        app.uploadElsewhere("image_source=5", Color.GRAY);
        click(app.pickupTab(main).findViewById(com.renrobex.pickup.R.id.ll_pickup_record));
        PhotoRecordActivity records = app.open(PhotoRecordActivity.class);
        waitForText(records, "共2条");
        // The waybill is matched with its leading space, as the row shows it.
        waitForText(records, " ZT2000000000002");
        // Searching by the phone of the first upload narrows the list to that one record.
        type(records.findViewById(com.renrobex.home.R.id.et_content), "13912345678");
        click(viewWithText(records, "查询"));
        waitForText(records, "共1条");
        waitForText(records, " YT1000000000001");
        click(records.findViewById(com.renrobex.home.R.id.iv_call_mobile));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13912345678", dial.getDataString());
    }

    @Test
    public void aRecordsPicturesArePagedAndAnotherIsShotIntoIt() throws Exception {
        app.createAccount("13800000018", "photo18", 1, true);
        PhotoDriver.haveCamera();
        MainActivity main = app.logIn("13800000018", "photo18", 1);
        app.uploadElsewhere("image_source=4&waybill_no=YT3000000000003", Color.BLUE);
        click(app.pickupTab(main).findViewById(com.renrobex.pickup.R.id.ll_pickup_record));
        PhotoRecordActivity records = app.open(PhotoRecordActivity.class);
        waitForText(records, " YT3000000000003");
        // Tapping the record body opens its pictures on the review screen.
        click(records.findViewById(com.renrobex.home.R.id.cl_content));
        PhotoReviewActivity review = app.open(PhotoReviewActivity.class);
        waitForText(review, "拍照取件图");
        click((View) viewWithText(review, "继续拍照").getParent());
        // shoot takes a picture in the capture screen and returns it to the review screen, which
        // adds it to the same record.
        app.shoot(app.open(CapturePreviewActivity.class), review, Color.YELLOW);
        waitUntil("the picture joins the record", () -> {
            try {
                // The lambda cannot throw the checked exception that records may raise, so it is
                // wrapped in an AssertionError and fails the wait.
                JsonArray list = app.records("query_source=4");
                return list.size() == 1 && list.get(0).getAsJsonObject().getAsJsonArray("image_list").size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The count ends two below the 10 an account created with true starts with: one for the
        // picture uploaded outside the app and one for the shot added here.
        app.waitForPhotosLeft(8);
    }
}
