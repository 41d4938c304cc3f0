/*
 * Writes a red JPEG to the cache directory and opens the preview activity with its path and media
 * type. The test then checks the bitmap the image view shows, taps submit, and expects RESULT_OK.
 * It also expects the activity to finish and the file to stay on disk.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.pelvaren.camera.ui.CaptureResultPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** lib.2, which no screen of the app calls: the README's example of a captured picture shown for confirmation. */
@RunWith(RobolectricTestRunner.class)
public class CaptureResultPreviewTest {

    @Test
    public void captureResultPreviewShowsThePictureAndConfirmsIt() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "captured.jpg");
        // The bytes come from PhotoDriver for Color.RED, so the decoded picture's colour is known.
        Files.write(photo.toPath(), PhotoDriver.jpeg(Color.RED));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureResultPreviewActivity.class)
                .putExtra(CaptureResultPreviewActivity.FILE_PATH_KEY, photo.getPath())
                .putExtra(CaptureResultPreviewActivity.MEDIA_TYPE_KEY, 0);
        CaptureResultPreviewActivity preview = Robolectric.buildActivity(CaptureResultPreviewActivity.class, intent)
                .setup().visible().get();
        Bitmap shown = ((BitmapDrawable) preview.imageView.getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        // Samples a point inside the 64-pixel width.
        int pixel = shown.getPixel(32, 24);
        // JPEG compression shifts colours slightly, so the test checks ranges: a strong red
        // channel with weak green and blue, rather than an exact Color.RED.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        click(preview.submitButton);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());
        // Confirming returns the result without deleting the captured file.
        assertTrue(photo.exists());
    }
}
