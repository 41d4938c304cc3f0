/*
 * Runs one android.hardware.Camera behind a SurfaceView. openCamera opens and configures the
 * camera once, then starts the preview. The preview can only start on a valid surface, so when
 * openCamera comes first, surfaceCreated starts it later. Two flags keep intent apart from state:
 * previewWanted records that a preview is asked for, and previewing records that one is running.
 * Focus, pictures and recording all need a running preview, and capturing keeps an autofocus or
 * picture from overlapping another. MediaRecorder borrows the unlocked camera and gives it back
 * through relockCamera. Sizes, layout, display degrees and error reporting come from the inherited
 * CameraBase methods.
 */
package com.pelvaren.camera.camerav1;

import android.Manifest;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.camera.base.CameraBase;
import com.pelvaren.camera.callback.ICameraInterfaceCallBack;
import com.pelvaren.camera.callback.ICameraPreviewCallback;
import com.pelvaren.camera.callback.IFocusCallback;
import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.callback.IVideoRecordCallBack;
import com.pelvaren.camera.entity.Size;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Backend on android.hardware.Camera, showing the preview on a SurfaceView. It uses the back
 * camera (the first camera when there is none). Callbacks arrive on the UI thread.
 */
@SuppressWarnings("deprecation")
public class CameraV1 extends CameraBase implements SurfaceHolder.Callback {
    /**
     * Half the side of the tap-to-focus square, in the camera's -1000..1000 area units. The square
     * is therefore 200 units wide, a tenth of the 2000-unit span.
     */
    private static final int FOCUS_AREA_HALF = 100;
    /**
     * 8 * 1024 * 1024 = 8,388,608 bits per second, passed to setVideoEncodingBitRate.
     */
    private static final int VIDEO_BIT_RATE = 8 * 1024 * 1024;

    private final SurfaceView surfaceView;
    /**
     * Null while closed. openCamera sets it and closeCamera releases it and sets it back to null.
     */
    private Camera camera;
    /**
     * Filled by openCamera for the opened id. displayOrientation, pictureRotation and focusRect
     * read its facing and orientation.
     */
    private final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

    /**
     * previewWanted: openCamera asked for a preview and stopCamera has not withdrawn it, so a new
     * surface starts it. previewing: the preview runs now.
     */
    private boolean previewWanted;
    private boolean previewing;
    /**
     * True while the autofocus that precedes a picture, or the picture itself, is in flight. It
     * makes canCapture and focus refuse new requests. The JPEG callback, stopPreview and
     * closeCamera clear it.
     */
    private boolean capturing;
    /**
     * Kept while the camera is closed, so configure applies it on the next open.
     */
    private boolean flashOn;

    /**
     * Non-null exactly while recording, which is all that isRecording checks. videoFile is its
     * output file.
     */
    private MediaRecorder mediaRecorder;
    private File videoFile;

    /**
     * Registering as the holder's callback lets surface creation and destruction start and stop
     * the preview.
     */
    public CameraV1(Context context, SurfaceView surfaceView, @Nullable ICameraInterfaceCallBack callBack) {
        super(context, callBack);
        this.surfaceView = surfaceView;
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public boolean isCameraAvailable() {
        return hasPermission(Manifest.permission.CAMERA) && Camera.getNumberOfCameras() > 0;
    }

    @Override
    public void openCamera() {
        // Set before any early return, so that if the surface is not ready yet, surfaceCreated
        // starts the preview later.
        previewWanted = true;
        // An already open camera is reused, and only the preview is started again.
        if (camera == null) {
            if (!isCameraAvailable()) {
                notifyError("No camera, or no camera permission", null);
                return;
            }
            int cameraId = findCameraId();
            try {
                // Camera.open throws a RuntimeException when the camera is in use or cannot be
                // reached.
                camera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                notifyError("Camera " + cameraId + " could not be opened", e);
                return;
            }
            if (camera == null) {
                notifyError("Camera " + cameraId + " could not be opened", null);
                return;
            }
            // Read before configure, because displayOrientation in configure needs the facing and
            // the sensor orientation.
            Camera.getCameraInfo(cameraId, cameraInfo);
            // A camera that could not be configured is released, so the next openCamera starts
            // again from scratch.
            if (!configure()) {
                closeCamera();
                return;
            }
        }
        startPreview();
    }

    @Override
    public void stopCamera() {
        previewWanted = false;
        // The recorder draws on the camera and the surface, so it stops before the preview.
        // recordingInterrupted is inherited state that marks the stop as forced.
        if (isRecording()) {
            recordingInterrupted = true;
            stopRecording();
        }
        stopPreview();
    }

    @Override
    public void closeCamera() {
        // stopCamera runs before release so that any recording and the preview end while the
        // camera still exists.
        stopCamera();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        capturing = false;
    }

    @Override
    public void setCameraPreviewCallback(ICameraPreviewCallback callback) {
        super.setCameraPreviewCallback(callback);
        // A running preview gets the new frame callback at once. Otherwise startPreview installs
        // it.
        if (previewing) {
            applyFrameCallback();
        }
    }

    @Override
    public void focus(float x, float y, IFocusCallback callback) {
        // Refused while a picture is pending, so that this focus does not cut across that
        // picture's own autoFocus or takePicture.
        if (camera == null || !previewing || capturing) {
            if (callback != null) callback.onFocusResult(false);
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes == null || !modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                if (callback != null) callback.onFocusResult(false);
                return;
            }
            // Cancelling first drops any focus run in progress before the mode and areas change.
            camera.cancelAutoFocus();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            if (parameters.getMaxNumFocusAreas() > 0) {
                // 1000 is the highest weight a Camera.Area accepts. The same square is used for
                // focus and for metering.
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(focusRect(x, y), 1000)));
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(Collections.singletonList(new Camera.Area(focusRect(x, y), 1000)));
            }
            camera.setParameters(parameters);
            camera.autoFocus((success, cam) -> {
                if (callback != null) callback.onFocusResult(success);
            });
        } catch (RuntimeException e) {
            notifyError("Focus failed", e);
            if (callback != null) callback.onFocusResult(false);
        }
    }

    @Override
    public void setFlashMode(boolean isOpen) {
        // Stored first, so a closed camera still picks it up when configure runs.
        flashOn = isOpen;
        if (camera == null) return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            // applyFlash returns false when torch is unsupported, and then setParameters is not
            // called at all.
            if (applyFlash(parameters)) {
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            notifyError("Flash could not be set", e);
        }
    }

    @Override
    public void setZoom(float zoomLevel) {
        if (camera == null) return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (!parameters.isZoomSupported()) return;
            // Ratios are in hundredths, rising: 100, 110, ...
            List<Integer> ratios = parameters.getZoomRatios();
            // Ratios hold getMaxZoom()+1 entries, and the loop keeps the last index whose ratio is
            // not above the target. Example: zoomLevel 1.25 gives a target of 125. With ratios
            // 100, 110, 120, 130 the index is 2 (120). Levels below 1 leave index 0.
            int target = Math.round(zoomLevel * 100);
            int index = 0;
            for (int i = 0; i < ratios.size() && i <= parameters.getMaxZoom(); i++) {
                if (ratios.get(i) <= target) index = i;
            }
            parameters.setZoom(index);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            notifyError("Zoom could not be set", e);
        }
    }

    @Override
    public void takePicture(ITakePictureCallBack callBack) {
        // canCapture reports an error when there is no preview. It returns false without a message
        // when a capture is already in flight.
        if (!canCapture()) return;
        List<String> modes;
        try {
            // getParameters can throw. That case is treated like a camera without autofocus.
            modes = camera.getParameters().getSupportedFocusModes();
        } catch (RuntimeException e) {
            modes = null;
        }
        if (modes == null || !modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            capture(callBack);
            return;
        }
        // Set before autoFocus, so that another takePicture or focus in the meantime is refused.
        capturing = true;
        try {
            camera.autoFocus((success, cam) -> {
                capturing = false;
                // If stopCamera ran during the focus, the picture is dropped and the callback is
                // never called.
                if (!previewing) return;
                // The picture is taken whether focus succeeded or not.
                capture(callBack);
            });
        } catch (RuntimeException e) {
            // autoFocus itself failed, so the picture is taken without focusing.
            capturing = false;
            capture(callBack);
        }
    }

    @Override
    public void takePictureImmediately(ITakePictureCallBack callBack) {
        if (!canCapture()) return;
        capture(callBack);
    }

    /**
     * The MP4 goes to the app's Movies folder (files folder when there is no external storage).
     * Sound is recorded only with the RECORD_AUDIO permission.
     */
    @Override
    public void startRecording() {
        // A second start while recording is ignored.
        if (mediaRecorder != null) return;
        if (camera == null || previewSize == null) {
            notifyRecordError("Camera is not open");
            return;
        }
        // Recording needs a running preview. startPreview silently leaves previewing false when
        // the surface is not valid yet, hence the second check.
        if (!previewing) {
            previewWanted = true;
            startPreview();
            if (!previewing) {
                notifyRecordError("Preview is not running");
                return;
            }
        }
        // getExternalFilesDir returns null when external storage is not available.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) dir = context.getFilesDir();
        File file = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        // Decided once, so the audio source and the audio encoder are either both set or both
        // skipped.
        boolean withAudio = hasPermission(Manifest.permission.RECORD_AUDIO);
        MediaRecorder recorder = new MediaRecorder();
        try {
            // The camera must be unlocked before setCamera so the recorder can use it. The setters
            // follow MediaRecorder's state order: sources, then output format, then encoders and
            // sizes, then prepare and start. Reordering them throws IllegalStateException.
            camera.unlock();
            recorder.setCamera(camera);
            if (withAudio) recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (withAudio) recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Video is recorded at the configured preview size.
            recorder.setVideoSize(previewSize.getWidth(), previewSize.getHeight());
            recorder.setVideoEncodingBitRate(VIDEO_BIT_RATE);
            // The hint tells players to turn the video by the same amount as a picture, so it
            // stands upright.
            recorder.setOrientationHint(pictureRotation());
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // The fields are set only after start succeeded, so isRecording stays false when any
            // step fails.
            mediaRecorder = recorder;
            videoFile = file;
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released, the camera is locked again for this app, and
            // the partial file is removed.
            recorder.release();
            relockCamera();
            file.delete();
            notifyRecordError("Recording could not start: " + e.getMessage());
        }
    }

    @Override
    public void stopRecording() {
        // The field is cleared before stop, so isRecording turns false at once and a nested
        // stopRecording returns early.
        MediaRecorder recorder = mediaRecorder;
        if (recorder == null) return;
        mediaRecorder = null;
        File file = videoFile;
        videoFile = null;
        boolean saved;
        try {
            recorder.stop();
            saved = true;
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet; the file is then unusable.
            saved = false;
        }
        // Both outcomes release the recorder and give the camera back with relockCamera.
        recorder.release();
        relockCamera();
        if (!saved) {
            file.delete();
            notifyRecordError("Recording was too short to keep");
            return;
        }
        // videoRecordCallBack is inherited. It is read once into a local variable.
        IVideoRecordCallBack callBack = videoRecordCallBack;
        if (callBack != null) {
            callBack.onRecordFinished(file.getAbsolutePath());
        }
    }

    @Override
    public boolean isRecording() {
        return mediaRecorder != null;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Resumes a preview that was wanted before the surface existed, or before a previous
        // surface was destroyed.
        if (camera != null && previewWanted && !previewing) {
            startPreview();
        }
    }

    /**
     * Size changes are ignored, because the preview size is fixed by configure.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * The preview cannot outlive its surface; it starts again on the next surface while wanted.
     */
    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The recorder draws into this surface, so it stops before the preview and the surface go.
        if (isRecording()) {
            recordingInterrupted = true;
            stopRecording();
        }
        stopPreview();
    }

    /**
     * Returns the first back-facing id, or 0. isCameraAvailable has already checked that at least
     * one camera exists.
     */
    private int findCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return 0;
    }

    /**
     * chooseSizes sets previewSize and pictureSize from the supported lists and the view. A null
     * pictureSize leaves the camera's default. Continuous-picture focus is chosen when offered.
     * Errors are reported and turned into false.
     */
    private boolean configure() {
        try {
            Camera.Parameters parameters = camera.getParameters();
            chooseSizes(toSizes(parameters.getSupportedPreviewSizes()), toSizes(parameters.getSupportedPictureSizes()), surfaceView);
            if (previewSize == null) {
                notifyError("Camera offers no preview size", null);
                return false;
            }
            parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
            }
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            applyFlash(parameters);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(displayOrientation());
        } catch (RuntimeException e) {
            notifyError("Camera could not be configured", e);
            return false;
        }
        // Called only after the parameters were accepted, and outside the try block.
        applyPreviewLayout(surfaceView);
        return true;
    }

    private void startPreview() {
        if (camera == null || previewing) return;
        SurfaceHolder holder = surfaceView.getHolder();
        // The surface is missing or invalid before surfaceCreated.
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            // surfaceCreated starts it.
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            applyFrameCallback();
            camera.startPreview();
            // Set only after startPreview returned, so a failure leaves the flag false and a later
            // call tries again.
            previewing = true;
        } catch (IOException | RuntimeException e) {
            notifyError("Preview could not start", e);
        }
    }

    private void stopPreview() {
        if (camera == null || !previewing) return;
        try {
            // The frame callback is cleared before stopping, so no frames arrive afterwards.
            camera.setPreviewCallback(null);
            camera.stopPreview();
        } catch (RuntimeException e) {
            notifyError("Preview could not stop", e);
        }
        // Both flags are cleared even when stopping failed. A pending autofocus then drops its
        // picture through the previewing check.
        previewing = false;
        capturing = false;
    }

    private void applyFrameCallback() {
        ICameraPreviewCallback callback = cameraPreviewCallback;
        if (callback == null) {
            camera.setPreviewCallback(null);
            return;
        }
        // Captured once, so each frame reports the preview size that configure set.
        final int width = previewSize.getWidth();
        final int height = previewSize.getHeight();
        camera.setPreviewCallback((data, cam) -> callback.onPreviewFrame(data, width, height));
    }

    private boolean canCapture() {
        if (camera == null || !previewing) {
            notifyError("Picture requested while the preview is not running", null);
            return false;
        }
        return !capturing;
    }

    /**
     * Camera.takePicture stops the preview; openCamera starts it again.
     */
    private void capture(ITakePictureCallBack callBack) {
        // The rotation is computed when the picture is requested, not when it arrives.
        capturing = true;
        final int rotation = pictureRotation();
        try {
            // Only the JPEG callback is given. takePicture ends the preview, so previewing turns
            // false here.
            camera.takePicture(null, null, (data, cam) -> {
                capturing = false;
                previewing = false;
                if (callBack != null) {
                    // configure set the camera to pictureSize.
                    int width = pictureSize == null ? 0 : pictureSize.getWidth();
                    int height = pictureSize == null ? 0 : pictureSize.getHeight();
                    callBack.onPictureTaken(data, rotation, width, height);
                }
            });
        } catch (RuntimeException e) {
            capturing = false;
            notifyError("Picture could not be taken", e);
        }
    }

    /**
     * Torch mode serves as the flash for both the preview and pictures, and only when torch is
     * offered. The result says whether the parameters were changed.
     */
    private boolean applyFlash(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return false;
        }
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        return true;
    }

    /**
     * Takes the camera back after MediaRecorder used it. A failure here is ignored.
     */
    private void relockCamera() {
        try {
            camera.lock();
        } catch (RuntimeException ignore) {
            // Still locked, as when unlock itself failed.
        }
    }

    /**
     * Example: a back sensor at 90 with display 0 gives 90, and with display 90 gives 0. A front
     * sensor at 270 with display 0 gives (360 - 270) % 360 = 90, which undoes the mirroring.
     */
    private int displayOrientation() {
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (cameraInfo.orientation + getDisplayDegrees()) % 360) % 360;
        }
        return (cameraInfo.orientation - getDisplayDegrees() + 360) % 360;
    }

    /**
     * Example: a front sensor at 270 with display 0 gives 270. A back sensor at 90 with display 90
     * gives 0.
     */
    private int pictureRotation() {
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (cameraInfo.orientation + getDisplayDegrees()) % 360;
        }
        return (cameraInfo.orientation - getDisplayDegrees() + 360) % 360;
    }

    /**
     * A square around the view point in the camera's -1000..1000 area space.
     */
    private Rect focusRect(float x, float y) {
        // Math.max(1) avoids dividing by zero before the view is laid out.
        int viewWidth = Math.max(1, surfaceView.getWidth());
        int viewHeight = Math.max(1, surfaceView.getHeight());
        // Camera space to view space, then inverted.
        Matrix matrix = new Matrix();
        // The matrix maps camera area coordinates to the view: it mirrors for the front camera,
        // rotates like the display, scales 2000 units to the view size and moves the origin to the
        // centre. Its inverse maps a tap into camera space. Example: a tap at the view centre maps
        // to (0, 0), giving the square (-100, -100, 100, 100).
        matrix.setScale(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
        matrix.postRotate(displayOrientation());
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        RectF rect = new RectF(point[0] - FOCUS_AREA_HALF, point[1] - FOCUS_AREA_HALF,
                point[0] + FOCUS_AREA_HALF, point[1] + FOCUS_AREA_HALF);
        // Each edge is clamped separately, so near a border the square shrinks. Example: a point
        // at x 950 has its right edge cut from 1050 to 1000.
        return new Rect(clamp(rect.left), clamp(rect.top), clamp(rect.right), clamp(rect.bottom));
    }

    private static int clamp(float value) {
        return Math.max(-1000, Math.min(1000, Math.round(value)));
    }

    /**
     * A null list gives an empty list.
     */
    private static List<Size> toSizes(List<Camera.Size> sizes) {
        List<Size> result = new ArrayList<>();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                result.add(new Size(size.width, size.height));
            }
        }
        return result;
    }
}
