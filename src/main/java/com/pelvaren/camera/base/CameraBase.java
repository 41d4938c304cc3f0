package com.pelvaren.camera.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvaren.camera.aspect.AspectSurfaceView;
import com.pelvaren.camera.aspect.AspectTextureView;
import com.pelvaren.camera.callback.ICameraInterfaceCallBack;
import com.pelvaren.camera.callback.ICameraPreviewCallback;
import com.pelvaren.camera.callback.IFocusCallback;
import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.callback.IVideoRecordCallBack;
import com.pelvaren.camera.entity.PreviewSizeMode;
import com.pelvaren.camera.entity.Size;

import java.util.List;

/**
 * One camera backend behind CameraPreview. openCamera opens the camera if needed and starts the
 * preview, stopCamera stops the preview and closeCamera releases the camera. Failures go to the
 * ICameraInterfaceCallBack (or the log when none is set); a backend never throws them.
 * Call the backend on the UI thread.
 */
public abstract class CameraBase {
    public static final String TAG = "CameraBase";

    /**
     * Preview sizes with a longer side than this are not picked, to keep frame work light.
     */
    protected static final int MAX_PREVIEW_LONG_SIDE = 1920;
    private static final float RATIO_TOLERANCE = 0.05f;

    protected final Context context;
    protected ICameraInterfaceCallBack cameraInterfaceCallBack;
    // Read on the frame thread of a backend as well.
    protected volatile ICameraPreviewCallback cameraPreviewCallback;
    protected IVideoRecordCallBack videoRecordCallBack;
    protected PreviewSizeMode previewSizeMode = PreviewSizeMode.FIT_VIEW;

    protected Size previewSize;
    protected Size pictureSize;
    protected Point cameraDeviceSize;

    /**
     * Set when stopCamera ends a recording, so resumeRecording knows to record again.
     */
    protected boolean recordingInterrupted;

    protected CameraBase(Context context, @Nullable ICameraInterfaceCallBack callBack) {
        this.context = context;
        this.cameraInterfaceCallBack = callBack;
    }

    /**
     * True when the camera permission is granted and the device has a camera.
     */
    public abstract boolean isCameraAvailable();

    public abstract void openCamera();

    /**
     * Stops the preview, ending a recording first. The camera stays open.
     */
    public abstract void stopCamera();

    public abstract void closeCamera();

    /**
     * Focuses on a point given in the coordinates of the preview view.
     */
    public abstract void focus(float x, float y, IFocusCallback callback);

    /**
     * Turns the torch on or off; ignored by a camera without flash.
     */
    public abstract void setFlashMode(boolean isOpen);

    /**
     * @param zoomLevel 1 for no zoom; values above the camera's maximum give the maximum
     */
    public abstract void setZoom(float zoomLevel);

    /**
     * Focuses, then takes a picture.
     */
    public abstract void takePicture(ITakePictureCallBack callBack);

    /**
     * Takes a picture without focusing first.
     */
    public abstract void takePictureImmediately(ITakePictureCallBack callBack);

    /**
     * Records video into a new file, reported through the IVideoRecordCallBack.
     */
    public abstract void startRecording();

    public abstract void stopRecording();

    public abstract boolean isRecording();

    /**
     * Starts a new recording if stopCamera ended one.
     */
    public void resumeRecording() {
        if (recordingInterrupted) {
            recordingInterrupted = false;
            startRecording();
        }
    }

    public void setCameraInterfaceCallBack(ICameraInterfaceCallBack callBack) {
        this.cameraInterfaceCallBack = callBack;
    }

    /**
     * Null stops frame delivery.
     */
    public void setCameraPreviewCallback(ICameraPreviewCallback callback) {
        this.cameraPreviewCallback = callback;
    }

    public void setVideoRecordCallBack(IVideoRecordCallBack callBack) {
        this.videoRecordCallBack = callBack;
    }

    /**
     * Takes effect the next time the camera is opened.
     */
    public void setPreviewSizeMode(PreviewSizeMode mode) {
        this.previewSizeMode = mode == null ? PreviewSizeMode.FIT_VIEW : mode;
    }

    /**
     * The preview size as the sensor gives it (landscape), or null before the camera is opened.
     */
    @Nullable
    public Size getPreviewSize() {
        return previewSize;
    }

    /**
     * The size in pixels the preview takes on the screen, or null before the camera is opened.
     */
    @Nullable
    public Point getCameraDeviceSize() {
        return cameraDeviceSize;
    }

    /**
     * One of Surface.ROTATION_0, _90, _180 or _270 (0 to 3).
     */
    public int getDisplayRotation() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return Surface.ROTATION_0;
        }
        return windowManager.getDefaultDisplay().getRotation();
    }

    protected final int getDisplayDegrees() {
        return getDisplayRotation() * 90;
    }

    protected final boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    protected final void notifyError(String message, @Nullable Throwable cause) {
        Log.w(TAG, message, cause);
        ICameraInterfaceCallBack callBack = cameraInterfaceCallBack;
        if (callBack != null) {
            callBack.onCameraError(message, cause);
        }
    }

    protected final void notifyRecordError(String message) {
        Log.w(TAG, message);
        IVideoRecordCallBack callBack = videoRecordCallBack;
        if (callBack != null) {
            callBack.onRecordError(message);
        }
    }

    /**
     * Picks previewSize and pictureSize from the camera's sizes (landscape, width >= height). The
     * preview follows previewSizeMode; the picture is the largest one with the preview's aspect
     * ratio.
     */
    protected final void chooseSizes(List<Size> previewSizes, List<Size> pictureSizes, View view) {
        Size largestPicture = closest(pictureSizes, 0, Integer.MAX_VALUE, true);
        float targetRatio;
        if (previewSizeMode == PreviewSizeMode.MATCH_PICTURE && largestPicture != null) {
            targetRatio = ratio(largestPicture);
        } else {
            Point area = areaSize(view);
            targetRatio = (float) Math.max(area.x, area.y) / Math.max(1, Math.min(area.x, area.y));
        }
        previewSize = closest(previewSizes, targetRatio, MAX_PREVIEW_LONG_SIDE, false);
        pictureSize = previewSize == null ? largestPicture
                : closest(pictureSizes, ratio(previewSize), Integer.MAX_VALUE, false);
    }

    /**
     * Sets the preview's on-screen size from the view width and the preview's aspect ratio, and
     * gives that ratio to an aspect view. Needs previewSize.
     */
    protected final void applyPreviewLayout(View view) {
        if (previewSize == null) {
            return;
        }
        int longSide = Math.max(previewSize.getWidth(), previewSize.getHeight());
        int shortSide = Math.min(previewSize.getWidth(), previewSize.getHeight());
        boolean portrait = getDisplayRotation() % 2 == 0;
        int ratioWidth = portrait ? shortSide : longSide;
        int ratioHeight = portrait ? longSide : shortSide;
        int width = areaSize(view).x;
        cameraDeviceSize = new Point(width, width * ratioHeight / ratioWidth);
        if (view instanceof AspectSurfaceView) {
            ((AspectSurfaceView) view).setAspectRatio(ratioWidth, ratioHeight);
        } else if (view instanceof AspectTextureView) {
            ((AspectTextureView) view).setAspectRatio(ratioWidth, ratioHeight);
        }
    }

    /**
     * The size of the area the preview view sits in: its parent's, else its own, else the screen.
     */
    private Point areaSize(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof View && ((View) parent).getWidth() > 0 && ((View) parent).getHeight() > 0) {
            return new Point(((View) parent).getWidth(), ((View) parent).getHeight());
        }
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            return new Point(view.getWidth(), view.getHeight());
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    private static float ratio(Size size) {
        return (float) Math.max(size.getWidth(), size.getHeight()) / Math.max(1, Math.min(size.getWidth(), size.getHeight()));
    }

    /**
     * The largest size whose ratio is within RATIO_TOLERANCE of the best match, or with anyRatio
     * simply the largest. Sizes with a longer side than maxLongSide are skipped unless all are.
     */
    @Nullable
    private static Size closest(List<Size> sizes, float targetRatio, int maxLongSide, boolean anyRatio) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        float bestDiff = Float.MAX_VALUE;
        for (Size size : sizes) {
            if (Math.max(size.getWidth(), size.getHeight()) <= maxLongSide) {
                bestDiff = Math.min(bestDiff, Math.abs(ratio(size) - targetRatio));
            }
        }
        if (bestDiff == Float.MAX_VALUE) {
            return closest(sizes, targetRatio, Integer.MAX_VALUE, anyRatio);
        }
        Size best = null;
        for (Size size : sizes) {
            if (Math.max(size.getWidth(), size.getHeight()) > maxLongSide) continue;
            if (!anyRatio && Math.abs(ratio(size) - targetRatio) > bestDiff + RATIO_TOLERANCE) continue;
            if (best == null || (long) size.getWidth() * size.getHeight() > (long) best.getWidth() * best.getHeight()) {
                best = size;
            }
        }
        return best;
    }
}
