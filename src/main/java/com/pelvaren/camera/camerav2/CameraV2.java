/*
 * Runs one camera through camera2. openCamera chooses the camera and the sizes, then asks
 * CameraManager to open the device with callbacks on the main handler. When the device arrives,
 * startSession creates a session with three outputs: the TextureView's surface, a JPEG reader and
 * a YUV reader. Once the session is configured, a preview request builder is kept in
 * previewRequest, and flash, zoom and focus edit and resend that builder. sessionToken discards
 * callbacks from sessions that were replaced, and opening does the same for a device that arrives
 * after closeCamera. The readers' listeners run on a worker thread. Picture results are posted
 * back to the main handler, while frames are delivered straight from the worker thread.
 */
package com.pelvaren.camera.camerav2;

import android.Manifest;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvaren.camera.base.CameraBase;
import com.pelvaren.camera.callback.ICameraInterfaceCallBack;
import com.pelvaren.camera.callback.ICameraPreviewCallback;
import com.pelvaren.camera.callback.IFocusCallback;
import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.entity.Size;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Backend on android.hardware.camera2, showing the preview on a TextureView that is already
 * available when openCamera is called. It uses the back camera (the first camera when there is
 * none). Picture, focus and error callbacks arrive on the UI thread, preview frames on a worker
 * thread. It does not record video: startRecording reports an error.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class CameraV2 extends CameraBase {
    /**
     * Marks the single trigger capture, so focusWatcher knows which results come after the focus
     * scan started.
     */
    private static final String FOCUS_TRIGGER_TAG = "focus-trigger";

    private final TextureView textureView;
    private final CameraManager cameraManager;
    /**
     * Device, session and capture callbacks all run here. That keeps most state changes on the
     * main thread; only the reader listeners run elsewhere.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A worker thread for the ImageReader listeners. The first openCamera creates it and
     * closeCamera quits it.
     */
    private HandlerThread imageThread;
    private Handler imageHandler;

    /**
     * Set by openCamera for the chosen camera. Zoom, focus, flash and rotation read it.
     */
    private CameraCharacteristics characteristics;
    private CameraDevice cameraDevice;
    /**
     * True from openCamera until the device arrives; closeCamera clears it so a late device is
     * closed at once.
     */
    private boolean opening;
    /**
     * onOpened starts a session only while this is still true.
     */
    private boolean previewWanted;

    private CameraCaptureSession session;
    /**
     * Every startSession and every stopCamera increments it. A session callback carrying a
     * different token belongs to an abandoned session.
     */
    private int sessionToken;
    /**
     * True between createCaptureSession and its callback, so startSession does not create a second
     * session.
     */
    private boolean sessionStarting;
    private Surface previewSurface;
    private ImageReader jpegReader;
    private ImageReader frameReader;
    /**
     * Reused for every repeating request, so focus regions and the AF mode set by focus stay until
     * startRepeating builds a new builder.
     */
    private CaptureRequest.Builder previewRequest;
    /**
     * The AF mode now in the preview request. Still captures copy it.
     */
    private int afMode;

    private boolean flashOn;
    /**
     * Null until the first setZoom. After that every request carries it.
     */
    private Rect cropRegion;
    private boolean capturing;

    /**
     * One focus request at most is pending. focusTriggered turns true once the trigger capture's
     * result has arrived.
     */
    private boolean focusing;
    private boolean focusTriggered;
    private IFocusCallback focusCallback;

    public CameraV2(Context context, TextureView textureView, @Nullable ICameraInterfaceCallBack callBack) {
        super(context, callBack);
        this.textureView = textureView;
        // getSystemService may return null, and isCameraAvailable checks for that.
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    @Override
    public boolean isCameraAvailable() {
        if (cameraManager == null || !hasPermission(Manifest.permission.CAMERA)) {
            return false;
        }
        try {
            return cameraManager.getCameraIdList().length > 0;
        } catch (CameraAccessException | RuntimeException e) {
            return false;
        }
    }

    @Override
    public void openCamera() {
        previewWanted = true;
        // With the device already open, only the session needs starting.
        if (cameraDevice != null) {
            startSession();
            return;
        }
        // An open is already under way. Its onOpened starts the session, because previewWanted is
        // now set.
        if (opening) return;
        if (!isCameraAvailable()) {
            notifyError("No camera, or no camera permission", null);
            return;
        }
        try {
            String cameraId = findCameraId();
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                notifyError("Camera " + cameraId + " gives no stream sizes", null);
                return;
            }
            // Preview sizes come from the SurfaceTexture outputs and picture sizes from the JPEG
            // outputs.
            chooseSizes(toSizes(map.getOutputSizes(SurfaceTexture.class)), toSizes(map.getOutputSizes(ImageFormat.JPEG)), textureView);
            if (previewSize == null || pictureSize == null) {
                notifyError("Camera " + cameraId + " offers no preview or picture size", null);
                return;
            }
            applyPreviewLayout(textureView);
            if (imageThread == null) {
                imageThread = new HandlerThread("CameraV2");
                imageThread.start();
                imageHandler = new Handler(imageThread.getLooper());
            }
            // Set just before the open request and cleared again if that request throws.
            opening = true;
            cameraManager.openCamera(cameraId, deviceCallback, mainHandler);
        } catch (CameraAccessException | RuntimeException e) {
            opening = false;
            notifyError("Camera could not be opened", e);
        }
    }

    @Override
    public void stopCamera() {
        previewWanted = false;
        // Bumping the token makes a configure callback that is still pending close its session
        // when it arrives.
        sessionToken++;
        sessionStarting = false;
        if (session != null) {
            session.close();
            session = null;
        }
        previewRequest = null;
        // After the session is gone, so a picture waiting on focus is dropped.
        finishFocus(false);
        capturing = false;
        // The readers close after the session. A listener that is still running catches the
        // resulting IllegalStateException.
        if (jpegReader != null) {
            jpegReader.close();
            jpegReader = null;
        }
        if (frameReader != null) {
            frameReader.close();
            frameReader = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
    }

    @Override
    public void closeCamera() {
        stopCamera();
        // Cleared so that a device arriving after this call is closed in onOpened.
        opening = false;
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageThread != null) {
            // quitSafely lets messages that are already due run before the thread stops.
            imageThread.quitSafely();
            imageThread = null;
            imageHandler = null;
        }
    }

    @Override
    public void setCameraPreviewCallback(ICameraPreviewCallback callback) {
        super.setCameraPreviewCallback(callback);
        // The frame reader is a target of the preview request only while someone wants frames.
        if (session != null) {
            // startRepeating rebuilds the request from the preview template, which drops any focus
            // regions and tapped AF mode.
            startRepeating();
        }
    }

    @Override
    public void focus(float x, float y, IFocusCallback callback) {
        // Any earlier focus is ended with false first.
        finishFocus(false);
        if (session == null || previewRequest == null || !hasAfMode(CaptureRequest.CONTROL_AF_MODE_AUTO)) {
            if (callback != null) callback.onFocusResult(false);
            return;
        }
        MeteringRectangle[] regions = {meteringRect(x, y)};
        // afMode follows, so later still captures keep the AUTO mode.
        previewRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        afMode = CaptureRequest.CONTROL_AF_MODE_AUTO;
        if (maxRegions(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) > 0) {
            previewRequest.set(CaptureRequest.CONTROL_AF_REGIONS, regions);
        }
        if (maxRegions(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0) {
            previewRequest.set(CaptureRequest.CONTROL_AE_REGIONS, regions);
        }
        focusing = true;
        focusTriggered = false;
        focusCallback = callback;
        try {
            // The repeating request, with trigger IDLE, first switches the preview to AUTO with
            // the new regions. A single capture with trigger START and the tag then starts the
            // scan. The finally block resets the trigger and the tag, so later builds of the
            // shared builder do not trigger again.
            previewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            session.setRepeatingRequest(previewRequest.build(), focusWatcher, mainHandler);
            previewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            previewRequest.setTag(FOCUS_TRIGGER_TAG);
            session.capture(previewRequest.build(), focusWatcher, mainHandler);
        } catch (CameraAccessException | RuntimeException e) {
            notifyError("Focus failed", e);
            finishFocus(false);
        } finally {
            previewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            previewRequest.setTag(null);
        }
    }

    @Override
    public void setFlashMode(boolean isOpen) {
        // Stored first. Without a session updateRepeating does nothing, and startRepeating applies
        // the flag later.
        flashOn = isOpen;
        updateRepeating();
    }

    @Override
    public void setZoom(float zoomLevel) {
        if (characteristics == null) return;
        Rect active = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (active == null || maxZoom == null) return;
        // Clamped to the range 1..maxZoom. Example: with a 4000 by 3000 array and level 2, the
        // crop is 2000 by 1500 at (1000, 750).
        float level = Math.max(1f, Math.min(zoomLevel, maxZoom));
        if (level == 1f) {
            // The whole sensor, so the reused preview request drops an earlier zoom.
            cropRegion = new Rect(0, 0, active.width(), active.height());
        } else {
            // The cast truncates, so the crop can be a pixel smaller than the exact quotient.
            int width = (int) (active.width() / level);
            int height = (int) (active.height() / level);
            int left = (active.width() - width) / 2;
            int top = (active.height() - height) / 2;
            cropRegion = new Rect(left, top, left + width, top + height);
        }
        updateRepeating();
    }

    @Override
    public void takePicture(ITakePictureCallBack callBack) {
        if (!canCapture()) return;
        if (!hasAfMode(CaptureRequest.CONTROL_AF_MODE_AUTO)) {
            capture(callBack);
            return;
        }
        // Set before focusing, so canCapture refuses a second picture in the meantime. focus may
        // call back immediately with false, and that still leads to a capture.
        capturing = true;
        // Focus on the middle of the view; the picture is taken whether focus succeeded or not.
        focus(textureView.getWidth() / 2f, textureView.getHeight() / 2f, success -> {
            capturing = false;
            // A null session means stopCamera ran during the focus, so the picture is dropped.
            if (session != null) capture(callBack);
        });
    }

    @Override
    public void takePictureImmediately(ITakePictureCallBack callBack) {
        if (!canCapture()) return;
        capture(callBack);
    }

    @Override
    public void startRecording() {
        notifyRecordError("Video recording is not supported by the camera2 backend");
    }

    @Override
    public void stopRecording() {
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    private final CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // closeCamera ran while the open was pending, so the late device is closed at once.
            if (!opening) {
                camera.close();
                return;
            }
            opening = false;
            cameraDevice = camera;
            // When stopCamera came first, no session is started, and the next openCamera starts
            // one.
            if (previewWanted) {
                startSession();
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            lose(camera, "Camera was disconnected");
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            lose(camera, "Camera failed with error " + error);
        }
    };

    /**
     * The device is always closed and the error is always reported. State is reset only when this
     * device is the current one.
     */
    private void lose(CameraDevice camera, String message) {
        opening = false;
        camera.close();
        if (cameraDevice == camera) {
            stopCamera();
            cameraDevice = null;
        }
        notifyError(message, null);
    }

    /**
     * Creates the session on the view's texture once the device is open. Outputs: the preview,
     * a JPEG reader for pictures and a YUV reader for frames.
     */
    private void startSession() {
        if (cameraDevice == null || session != null || sessionStarting) return;
        // No availability listener is installed. If the texture is not ready yet, this only
        // reports an error.
        if (!textureView.isAvailable() || textureView.getSurfaceTexture() == null) {
            notifyError("Preview texture is not available", null);
            return;
        }
        SurfaceTexture texture = textureView.getSurfaceTexture();
        // The texture's buffers are sized to match the preview stream.
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        // Normally stopCamera has already cleared these, but leftovers are released before they
        // are replaced.
        if (previewSurface != null) previewSurface.release();
        if (jpegReader != null) jpegReader.close();
        if (frameReader != null) frameReader.close();
        previewSurface = new Surface(texture);
        // Each reader holds at most two images, so images have to be closed promptly.
        jpegReader = ImageReader.newInstance(pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 2);
        frameReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 2);
        frameReader.setOnImageAvailableListener(this::onFrameAvailable, imageHandler);
        // The token is captured for the callbacks, which compare it with the current value.
        final int token = ++sessionToken;
        sessionStarting = true;
        try {
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, jpegReader.getSurface(), frameReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession configured) {
                            // A newer startSession or a stopCamera has happened since, so this
                            // session is closed.
                            if (token != sessionToken) {
                                configured.close();
                                return;
                            }
                            sessionStarting = false;
                            session = configured;
                            startRepeating();
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession failed) {
                            // A failure of a session that was replaced is ignored.
                            if (token == sessionToken) {
                                sessionStarting = false;
                                notifyError("Preview session could not be configured", null);
                            }
                        }
                    }, mainHandler);
        } catch (CameraAccessException | RuntimeException e) {
            sessionStarting = false;
            notifyError("Preview session could not be created", e);
        }
    }

    private void startRepeating() {
        if (session == null) return;
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(previewSurface);
            // The YUV reader is a target only while a frame callback is set, so no conversion work
            // happens otherwise.
            if (cameraPreviewCallback != null) {
                builder.addTarget(frameReader.getSurface());
            }
            // Continuous-picture focus is used when offered, and AF is off otherwise.
            afMode = hasAfMode(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE : CaptureRequest.CONTROL_AF_MODE_OFF;
            builder.set(CaptureRequest.CONTROL_AF_MODE, afMode);
            previewRequest = builder;
            updateRepeating();
        } catch (CameraAccessException | RuntimeException e) {
            notifyError("Preview could not start", e);
        }
    }

    /**
     * Applies flash and zoom to the preview request and repeats it.
     */
    private void updateRepeating() {
        if (session == null || previewRequest == null) return;
        applyFlashAndZoom(previewRequest);
        try {
            // focusWatcher is also attached to the repeating request, so focus results arrive from
            // every preview frame.
            session.setRepeatingRequest(previewRequest.build(), focusWatcher, mainHandler);
        } catch (CameraAccessException | RuntimeException e) {
            notifyError("Preview request failed", e);
        }
    }

    private void applyFlashAndZoom(CaptureRequest.Builder builder) {
        // Flash settings are touched only when the camera has a flash unit. AE mode ON is set
        // because in the auto-flash AE modes the device controls the flash itself.
        Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (Boolean.TRUE.equals(flash)) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            builder.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        }
        if (cropRegion != null) {
            builder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        }
    }

    private final CameraCaptureSession.CaptureCallback focusWatcher = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                       @NonNull TotalCaptureResult result) {
            // Ignored unless a focus request is pending.
            if (!focusing) return;
            if (FOCUS_TRIGGER_TAG.equals(request.getTag())) {
                focusTriggered = true;
            }
            // Results of requests sent before the trigger still show the old state.
            if (!focusTriggered) return;
            // FOCUSED_LOCKED counts as success and NOT_FOCUSED_LOCKED as failure. Other states,
            // such as scanning, mean wait. A null state means the device does not report one.
            Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
            if (state == null) {
                finishFocus(false);
            } else if (state == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED) {
                finishFocus(true);
            } else if (state == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                finishFocus(false);
            }
        }
    };

    /**
     * The fields are cleared before the callback runs, so a callback that starts a new focus, as
     * takePicture's capture path can, sees a clean state.
     */
    private void finishFocus(boolean success) {
        if (!focusing) return;
        IFocusCallback callback = focusCallback;
        focusing = false;
        focusCallback = null;
        if (callback != null) {
            callback.onFocusResult(success);
        }
    }

    private boolean canCapture() {
        if (session == null) {
            notifyError("Picture requested while the preview is not running", null);
            return false;
        }
        return !capturing;
    }

    /**
     * The reader listener is replaced for each picture, and the rotation is fixed at request time.
     */
    private void capture(ITakePictureCallBack callBack) {
        capturing = true;
        final int rotation = pictureRotation();
        jpegReader.setOnImageAvailableListener(reader -> {
            byte[] data;
            int width;
            int height;
            // try-with-resources closes the Image, which frees one of the reader's two slots.
            try (Image image = reader.acquireNextImage()) {
                if (image == null) return;
                // JPEG data comes in a single plane.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                data = new byte[buffer.remaining()];
                buffer.get(data);
                width = image.getWidth();
                height = image.getHeight();
            } catch (IllegalStateException e) {
                // The reader was closed by stopCamera meanwhile.
                return;
            }
            // Posted so that capturing and the callback are handled on the main thread.
            mainHandler.post(() -> {
                capturing = false;
                if (callBack != null) {
                    callBack.onPictureTaken(data, rotation, width, height);
                }
            });
        }, imageHandler);
        try {
            // A still template that targets only the JPEG reader, with the same AF mode, flash and
            // zoom as the preview.
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(jpegReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, afMode);
            applyFlashAndZoom(builder);
            session.capture(builder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                            @NonNull CaptureFailure failure) {
                    // On failure capturing is cleared here. On success the reader listener clears
                    // it.
                    capturing = false;
                    notifyError("Picture could not be taken, reason " + failure.getReason(), null);
                }
            }, mainHandler);
        } catch (CameraAccessException | RuntimeException e) {
            capturing = false;
            notifyError("Picture could not be taken", e);
        }
    }

    private void onFrameAvailable(ImageReader reader) {
        byte[] frame;
        int width;
        int height;
        // acquireLatestImage skips older frames, so a slow consumer drops frames instead of
        // stalling the reader.
        try (Image image = reader.acquireLatestImage()) {
            if (image == null || cameraPreviewCallback == null) return;
            frame = toNv21(image);
            width = image.getWidth();
            height = image.getHeight();
        } catch (IllegalStateException e) {
            // The reader was closed by stopCamera meanwhile.
            return;
        }
        // The field is read again after conversion, because the callback may have been removed
        // meanwhile.
        ICameraPreviewCallback callback = cameraPreviewCallback;
        if (callback != null) {
            callback.onPreviewFrame(frame, width, height);
        }
    }

    private String findCameraId() throws CameraAccessException {
        String[] ids = cameraManager.getCameraIdList();
        for (String id : ids) {
            Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id;
            }
        }
        // isCameraAvailable checked for a non-empty list just before this.
        return ids[0];
    }

    private boolean isFrontFacing() {
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        return facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    private boolean hasAfMode(int mode) {
        if (characteristics == null) return false;
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes == null) return false;
        for (int available : modes) {
            if (available == mode) return true;
        }
        return false;
    }

    private int maxRegions(CameraCharacteristics.Key<Integer> key) {
        Integer max = characteristics.get(key);
        return max == null ? 0 : max;
    }

    /**
     * Same formula as the front and back cases of the Camera backend. Example: a back sensor at 90
     * with display 0 gives 90.
     */
    private int pictureRotation() {
        Integer sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int orientation = sensor == null ? 0 : sensor;
        if (isFrontFacing()) {
            return (orientation + getDisplayDegrees()) % 360;
        }
        return (orientation - getDisplayDegrees() + 360) % 360;
    }

    /**
     * A square around the view point, in the coordinates of the active array (or of the zoom crop).
     */
    private MeteringRectangle meteringRect(float x, float y) {
        // The tap is normalised to 0..1. Math.max(1) guards against a view that is not laid out
        // yet.
        float viewX = x / Math.max(1, textureView.getWidth());
        float viewY = y / Math.max(1, textureView.getHeight());
        if (isFrontFacing()) {
            viewX = 1 - viewX;
        }
        // The sensor image is turned clockwise by pictureRotation to stand upright in the view.
        float sensorX;
        float sensorY;
        // Undoes the clockwise turn. Example: with rotation 90, a tap at the view's top-right (1,
        // 0) maps to sensor (0, 0), the sensor's top-left corner.
        switch (pictureRotation()) {
            case 90:
                sensorX = viewY;
                sensorY = 1 - viewX;
                break;
            case 180:
                sensorX = 1 - viewX;
                sensorY = 1 - viewY;
                break;
            case 270:
                sensorX = 1 - viewY;
                sensorY = viewX;
                break;
            default:
                sensorX = viewX;
                sensorY = viewY;
                break;
        }
        Rect active = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // cropRegion is in active-array coordinates. Without a zoom the whole array is used, and a
        // missing array size falls back to 1 by 1.
        Rect base = cropRegion != null ? cropRegion
                : new Rect(0, 0, active == null ? 1 : active.width(), active == null ? 1 : active.height());
        // A half side of 1/20 of the shorter side. Example: a 4000 by 3000 base gives 150, a
        // 300-pixel square, which is then clamped to the base.
        int half = Math.max(1, Math.min(base.width(), base.height()) / 20);
        int centerX = base.left + (int) (sensorX * base.width());
        int centerY = base.top + (int) (sensorY * base.height());
        int left = Math.max(base.left, centerX - half);
        int top = Math.max(base.top, centerY - half);
        int right = Math.min(base.right, centerX + half);
        int bottom = Math.min(base.bottom, centerY + half);
        // Width and height are kept at least 1. The weight is METERING_WEIGHT_MAX - 1.
        return new MeteringRectangle(left, top, Math.max(1, right - left), Math.max(1, bottom - top),
                MeteringRectangle.METERING_WEIGHT_MAX - 1);
    }

    /**
     * YUV_420_888 to NV21: the Y rows, then V and U interleaved.
     */
    private static byte[] toNv21(Image image) {
        // NV21 takes width * height * 3 / 2 bytes. Example: 640 by 480 gives 460,800 bytes.
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        // Y is copied row by row, which skips any padding between rowStride and width.
        for (int row = 0; row < height; row++) {
            yBuffer.position(row * yRowStride);
            yBuffer.get(nv21, row * width, width);
        }
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        // Both chroma planes are read with plane 1's row and pixel strides.
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        int position = width * height;
        // Each output pair is V then U, for height/2 rows of width/2 samples.
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[position++] = vBuffer.get(index);
                nv21[position++] = uBuffer.get(index);
            }
        }
        return nv21;
    }

    /**
     * A null array gives an empty list.
     */
    private static List<Size> toSizes(android.util.Size[] sizes) {
        List<Size> result = new ArrayList<>();
        if (sizes != null) {
            for (android.util.Size size : sizes) {
                result.add(new Size(size.getWidth(), size.getHeight()));
            }
        }
        return result;
    }
}
