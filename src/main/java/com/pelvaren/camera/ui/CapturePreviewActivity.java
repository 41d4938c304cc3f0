/*
 * Full-screen camera screen that takes one or more photos and hands their file paths back to the
 * caller. Settings arrive as intent extras. Button events from the capture view arrive in onEvent.
 * Capture callbacks enter through dispatchCapture, which takes a picture, and the picture comes
 * back through dispatchPictureTaken into savePhoto. The state field and photoPaths are shared by
 * these paths: savePhoto moves to PREVIEW_RESULT and leaves the new file pending, and CONTINUE,
 * CANCEL or CONFIRM then decide whether it is kept.
 */
package com.pelvaren.camera.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.renrobex.callhelper.CapturePreviewCameraCallback;
import com.renrobex.callhelper.CapturePreviewCaptureListener;
import com.pelvaren.camera.listener.OnEventListener;
import com.pelvaren.camera.widget.camera.CameraView;
import com.pelvaren.camera.widget.capture.CaptureLayout;
import com.pelvaren.camera.widget.capture.CaptureView;
import com.pelvaren.custom.common.utils.FileUtils;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.ImageCompressUtils;
import com.pelvaren.library.R;

import java.util.ArrayList;
import java.util.List;

public class CapturePreviewActivity extends AppCompatActivity implements OnEventListener {

    /**
     * Intent extras: preview mode goes to the camera view's size mode (default 0), photo count
     * defaults to 1, confirm defaults to true, and the photo array key carries the result paths
     * back.
     */
    public final static String PREVIEW_MODE_KEY = "INTENT_KEY_PREVIEW_MODE";
    public final static String PHOTO_COUNT_KEY = "INTENT_KEY_PHOTO_COUNT";
    public final static String PHOTO_ARRAY_KEY = "INTENT_KEY_PHOTO_ARRAY";
    public final static String CONFIRM_KEY = "INTENT_KEY_CONFIRM";

    /**
     * photoPaths holds accepted shots; currentPhotoPath is the latest saved file and joins the
     * list only on CONTINUE or CONFIRM.
     */
    public List<String> photoPaths;
    public String currentPhotoPath;

    public int photoCount = 1;
    public boolean confirmRequired;

    public CameraView cameraView;
    public CaptureView captureView;

    /**
     * CAMERA while aiming, PREVIEW_RESULT once a photo has been saved and is waiting for a
     * decision.
     */
    public CaptureState state = CaptureState.CAMERA;

    private boolean flashOn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capture_preview);

        ImmersionBar.with(this)
                .barColor(R.color.transparent_camera)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        initViews();
        initData();
    }

    public final void initViews() {
        cameraView = findViewById(R.id.view_preview);
        captureView = findViewById(R.id.view_capture);

        int previewMode = getIntent().getIntExtra(PREVIEW_MODE_KEY, 0);
        cameraView.setSizeMode(previewMode);

        captureView.setEventListener(this);
        captureView.setCaptureListener(new CapturePreviewCaptureListener(this));
    }

    public void initData() {
        photoCount = getIntent().getIntExtra(PHOTO_COUNT_KEY, 1);
        confirmRequired = getIntent().getBooleanExtra(CONFIRM_KEY, true);

        photoPaths = new ArrayList<>();

        // The confirm button appears when confirmation is required or more than one photo is
        // wanted. For example, a count of 3 with confirm off still shows it.
        captureView.setUseConfirmButton(confirmRequired || photoCount != 1);

        AndroidFileUtils.init(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground.
        cameraView.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.clearGraphicOverlay();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onEvent(CaptureLayout.EventType eventType) {
        switch (eventType) {
            case LEFT:
            case RETURN:
                finish();
                break;
            case CONFIRM:
                // The pending photo is appended, then the whole list is written into the launching
                // intent, which is returned with RESULT_OK.
                if (!TextUtils.isEmpty(currentPhotoPath)) {
                    photoPaths.add(currentPhotoPath);
                }
                String[] imgs = photoPaths.toArray(new String[0]);
                getIntent().putExtra(PHOTO_ARRAY_KEY, imgs);
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case CANCEL:
                // Discards the pending shot: the camera reopens, state goes back to CAMERA, and
                // the saved file is deleted from disk.
                cameraView.openCamera();
                setState(CaptureState.CAMERA);
                FileUtils.deleteFile(currentPhotoPath);
                captureView.setLayoutState(1);
                break;
            case CONTINUE:
                // Only a pending result can be kept, so a repeated CONTINUE after state returns to
                // CAMERA adds nothing.
                if (state != CaptureState.PREVIEW_RESULT) {
                    break;
                }
                if (!TextUtils.isEmpty(currentPhotoPath)) {
                    photoPaths.add(currentPhotoPath);
                }
                cameraView.openCamera();
                setState(CaptureState.CAMERA);
                captureView.setLayoutState(1);
                break;
            case FLASH_SWITCH:
                // Flips the stored flag and applies it to both the camera and the button, keeping
                // them in step.
                boolean isToOn = !flashOn;
                flashOn = isToOn;
                cameraView.setFlashMode(isToOn);
                captureView.setFlashState(isToOn);
                break;
            default:
                break;
        }
    }

    public void setState(CaptureState state) {
        this.state = state;
    }

    public final void updateCaptureView() {
        // More shots remain when the target count exceeds the accepted ones plus this pending one.
        // For example, a count of 3 with 0 accepted gives 3 ≠ 1, so capture restarts. A count of 1
        // gives 1 = 1, and the view stays on the result.
        if (photoCount != photoPaths.size() + 1) {
            captureView.post(this::restartCaptureView);
        }
    }

    private void restartCaptureView() {
        captureView.restartCapture();
    }

    // Entry points for the capture and picture callbacks, which live in another package
    public static void dispatchPictureTaken(CapturePreviewActivity activity, byte[] bytes, int rotation, int width, int height) {
        activity.savePhoto(bytes, rotation, width, height);
    }

    public static void dispatchCapture(CapturePreviewActivity activity) {
        activity.bindCameraCallback();
    }

    /**
     * View updates go through post so they run on the UI thread. State becomes PREVIEW_RESULT
     * before the file is written, so a CONTINUE arriving now is already accepted.
     */
    private void savePhoto(byte[] bytes, int rotation, int width, int height) {
        cameraView.post(this::resumeCameraPreview);
        setState(CaptureState.PREVIEW_RESULT);

        currentPhotoPath = AndroidImageUtils.saveImage(this, bytes, rotation, "Photo", true);

        // With confirmation on, the photo is shown and the user decides. With it off, the code
        // either shows the photo and restarts capture, or finishes at once.
        if (confirmRequired) {
            Bitmap bitmap = ImageCompressUtils.decodeBitmap(currentPhotoPath);
            captureView.post(() -> showCapturedBitmap(bitmap));
            updateCaptureView();
        } else {
            currentPhotoPath = AndroidImageUtils.saveImage(this, bytes, rotation, "Photo", true);

            // Same count test as updateCaptureView. When this shot is the last one needed, CONFIRM
            // is raised directly. For example, with a count of 1 and nothing accepted, the
            // activity returns immediately with the single path.
            if (photoCount != photoPaths.size() + 1) {
                Bitmap bitmap = ImageCompressUtils.decodeBitmap(currentPhotoPath);
                captureView.post(() -> showResultBitmap(bitmap));
                captureView.post(this::resetCaptureView);
            } else {
                onEvent(CaptureLayout.EventType.CONFIRM);
            }
        }
    }

    private void resumeCameraPreview() {
        cameraView.stopPreview();
    }

    private void bindCameraCallback() {
        // The callback object holds this activity so that it can route the picture bytes back into
        // dispatchPictureTaken.
        cameraView.takePicture(new CapturePreviewCameraCallback(this));
    }

    private void showCapturedBitmap(Bitmap bitmap) {
        captureView.showPicture(bitmap, true);
    }

    private void showResultBitmap(Bitmap bitmap) {
        captureView.showPicture(bitmap, true);
    }

    private void resetCaptureView() {
        captureView.restartCapture();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The two phases that onEvent and savePhoto move between.
     */
    public enum CaptureState {
        CAMERA, PREVIEW_RESULT;

        public static CaptureState[] getAllStates() {
            return new CaptureState[]{CAMERA, PREVIEW_RESULT};
        }
    }
}
