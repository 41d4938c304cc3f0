/*
 * Hosts one camera preview surface (a SurfaceView, TextureView or PreviewView, picked by
 * CameraVersion at construction) and drives a CameraBase backend bound to that surface. Starting
 * is gated by flags: start() sets startPending, surface callbacks or startWhenShown set
 * surfaceAvailable, and startPreviewIfReady opens the camera only when both are set, the backend
 * reports it is available and previewing is still false. After opening it caches the device and
 * preview sizes, which computePreviewRect scales a region with, until release() clears them. Most
 * other public methods forward to cameraBase, several of them only while previewing is true.
 */
package com.pelvaren.camera.widget.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;

import com.pelvaren.camera.aspect.AspectSurfaceView;
import com.pelvaren.camera.aspect.AspectTextureView;
import com.pelvaren.camera.base.CameraBase;
import com.pelvaren.camera.callback.ICameraInterfaceCallBack;
import com.pelvaren.camera.callback.ICameraPreviewCallback;
import com.pelvaren.camera.callback.IFocusCallback;
import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.callback.IVideoRecordCallBack;
import com.pelvaren.camera.camerav1.CameraV1;
import com.pelvaren.camera.camerav2.CameraV2;
import com.pelvaren.camera.camerax.CameraX;
import com.pelvaren.camera.entity.PreviewSizeMode;
import com.pelvaren.camera.entity.Size;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.CompatUtils;

public class CameraPreview extends ViewGroup {
    public static final String TAG = CameraPreview.class.getSimpleName();
    public TextureView textureView;
    public SurfaceView surfaceView;
    public PreviewView previewView;
    /**
     * Stays null when the chosen version needs API 21 and the device is older, which is why most
     * forwarding methods check it first.
     */
    public CameraBase cameraBase;
    /**
     * Kept as CAMERAV1 whenever a constructor passes a null version.
     */
    public CameraVersion cameraVersion = CameraVersion.CAMERAV1;
    /**
     * Read from the backend by startPreviewIfReady after opening; cleared by release.
     */
    public Point cameraDeviceSize;
    public Size previewSize;

    /**
     * Set by start() and by onSurfaceTextureDestroyed while previewing; cleared only once
     * startPreviewIfReady actually opens the camera.
     */
    public boolean startPending;
    /**
     * Set by the surface callbacks or startWhenShown, cleared when the surface or texture is
     * destroyed.
     */
    public boolean surfaceAvailable;

    /**
     * Cache for computePreviewRect; cleared by invalidateRect and release.
     */
    public Rect previewRect;
    /**
     * True after either open path (startPreviewIfReady or openCamera); false after release or
     * stopCamera.
     */
    public boolean previewing;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null);
    }

    /**
     * Every other constructor ends here, so init runs exactly once per instance.
     */
    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr, CameraVersion cameraVersion) {
        super(context, attrs, defStyleAttr);
        this.init(context, cameraVersion);
    }

    public CameraPreview(CameraVersion cameraVersion, Context context) {
        this(context, null, 0, cameraVersion);
    }

    public final void init(Context context, CameraVersion cameraVersion) {
        if (null != cameraVersion) {
            this.cameraVersion = cameraVersion;
        }
        startPending = false;
        surfaceAvailable = false;
        // The backend receives the application context when given an Activity, while the child
        // views are still built with the original context.
        Context parentContext = context instanceof Activity ? context.getApplicationContext() : context;
        switch (this.cameraVersion) {
            case CAMERAV1:
                surfaceView = new MySurfaceView(context);
                addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                this.cameraBase = new CameraV1(parentContext, surfaceView, null);
                break;
            case CAMERAV2:
                textureView = new MyTextureView(context);
                addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                // Below API 21 the TextureView is still added but cameraBase stays null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.cameraBase = new CameraV2(parentContext, textureView, null);
                }
                break;
            case CAMERAX:
                // Below API 21 no child view is added at all for CAMERAX and cameraBase stays
                // null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Null is passed to CameraX when the context is not a FragmentActivity.
                    FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                    previewView = new PreviewView(context);
                    addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    this.cameraBase = new CameraX(parentContext, fragmentActivity, previewView, null);
                    // No surface callback is attached to PreviewView; instead startWhenShown runs
                    // from a post to that view and marks the surface available if the view is
                    // shown by then.
                    UiUtils.post(previewView, this::startWhenShown);
                }
                break;
        }
    }

    private void startWhenShown() {
        // If the view is not shown at that moment the flag is left unchanged and no start is
        // attempted.
        if (previewView.isShown()) {
            surfaceAvailable = true;
            try {
                startPreviewIfReady();
            } catch (IllegalStateException e) {
                Log.e(TAG, "Camera open failed", e);
            }
        }
    }

    /**
     * Returns silently unless not yet previewing, a start was requested, a surface exists and the
     * backend says the camera is available; exceptions from openCamera propagate to the caller.
     */
    public final void startPreviewIfReady() throws IllegalStateException {
        if (previewing) {
            return;
        }

        if (!startPending || !surfaceAvailable) {
            return;
        }

        // Returning here leaves startPending true, so a later surface callback or start() call can
        // retry.
        if (!cameraBase.isCameraAvailable()) return;

        cameraBase.openCamera();
        // Sizes are read only after opening and kept for computePreviewRect and
        // getCameraDeviceSize.
        cameraDeviceSize = cameraBase.getCameraDeviceSize();
        previewSize = cameraBase.getPreviewSize();
        // Clearing the request and marking previewing together keeps repeated surface callbacks
        // from opening the camera twice.
        startPending = false;
        previewing = true;
        // Requests a new layout pass now that a preview is running.
        requestLayout();
    }

    // Maps a rect in camera device coordinates to preview size coordinates; the result is cached.
    public Rect computePreviewRect(int l, int t, int r, int b) {
        Point cameraDeviceSize = this.cameraDeviceSize;
        Size previewSize = this.previewSize;
        // Once cached, later calls return the same rect whatever l, t, r, b are passed;
        // invalidateRect or release is needed to recompute.
        if (previewRect == null) {
            if (null == previewSize || null == cameraDeviceSize) {
                // Without sizes an empty rect is returned and nothing is cached, so the next call
                // tries again.
                return new Rect(0, 0, 0, 0);
            }
            Rect rect = new Rect(l, t, r, b);
            final int maxSize = Math.max(previewSize.getWidth(), previewSize.getHeight());
            final int minSize = Math.min(previewSize.getWidth(), previewSize.getHeight());
            // x is scaled by the shorter preview side and y by the longer, with integer
            // truncation; e.g. device 720x1280, preview 1920x1080 and rect (0,0,720,640) give
            // right 720*1080/720=1080 and bottom 640*1920/1280=960.
            rect.left = (rect.left * minSize / cameraDeviceSize.x);
            rect.right = (rect.right * minSize / cameraDeviceSize.x);
            rect.top = (rect.top * maxSize / cameraDeviceSize.y);
            rect.bottom = (rect.bottom * maxSize / cameraDeviceSize.y);
            previewRect = rect;
        }

        return previewRect;
    }

    /**
     * Stops and closes the backend, then drops cached sizes and the rect; startPending is left as
     * it is.
     */
    public void release() {
        if (cameraBase != null) {
            cameraBase.stopCamera();
            cameraBase.closeCamera();
        }
        cameraDeviceSize = null;
        previewSize = null;
        previewRect = null;
        previewing = false;
    }

    public boolean isRecording() {
        if (!previewing) return false;
        return cameraBase != null ? cameraBase.isRecording() : false;
    }

    /**
     * The cameraBase check happens now, but focus itself runs later through
     * CompatUtils.runOnUiThread.
     */
    public void focusOnPoint(float x, float y, IFocusCallback focusCallback) {
        if (cameraBase != null) {
            CompatUtils.runOnUiThread(() -> focus(x, y, focusCallback));
        }
    }

    private void focus(float x, float y, IFocusCallback focusCallback) {
        cameraBase.focus(x, y, focusCallback);
    }

    public void invalidateRect() {
        previewRect = null;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;
        switch (cameraVersion) {
            case CAMERAV1:
            case CAMERAV2:
                // Both fields are checked because only one of them is created for a given version.
                if (surfaceView != null) {
                    surfaceView.layout(0, 0, surfaceView.getMeasuredWidth(), surfaceView.getMeasuredHeight());
                }
                if (textureView != null) {
                    textureView.layout(0, 0, textureView.getMeasuredWidth(), textureView.getMeasuredHeight());
                }
                break;
            case CAMERAX:
                if (null != previewView) {
                    previewView.layout(0, 0, width, height);

                }
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get the same specs, and this view takes the spec sizes as-is whatever the
        // measure mode.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * If the surface is not ready yet, the flag set here lets the surface callback finish the
     * start later.
     */
    public void start() throws IllegalStateException {
        if (cameraBase != null) {
            startPending = true;
            startPreviewIfReady();
        }
    }

    /**
     * Opens directly, bypassing the pending and surface checks, and does not refresh
     * cameraDeviceSize or previewSize.
     */
    public void openCamera() {
        if (null != cameraBase) {
            cameraBase.openCamera();
            previewing = true;
        }
    }

    public void startRecording(IVideoRecordCallBack iVideoRecordCallBack) {
        // Ignored without a running preview or a callback; the callback is set on the backend
        // before recording starts.
        if (null != cameraBase && previewing && null != iVideoRecordCallBack) {
            cameraBase.setVideoRecordCallBack(iVideoRecordCallBack);
            cameraBase.startRecording();
        }
    }

    /**
     * Unlike release, this keeps the camera open and keeps cached sizes and the rect.
     */
    public void stopCamera() {
        if (null != cameraBase) {
            cameraBase.stopCamera();
            previewing = false;
        }
    }

    public void setCameraInterfaceCallBack(ICameraInterfaceCallBack callBack) {
        if (null != cameraBase) {
            cameraBase.setCameraInterfaceCallBack(callBack);
        }
    }

    public void setCameraPreviewCallback(ICameraPreviewCallback callback) {
        if (null != cameraBase) {
            cameraBase.setCameraPreviewCallback(callback);
        }
    }

    public void setFlashMode(boolean isOpen) {
        if (!previewing) return;
        if (null != cameraBase) {
            cameraBase.setFlashMode(isOpen);
        }
    }

    public void setZoom(float zoomLevel) {
        // Values under 1 are raised to 1, e.g. 0.5 becomes 1; no upper bound is applied here and
        // the call is not gated on previewing.
        if (zoomLevel < 1) {
            zoomLevel = 1;
        }
        if (null != cameraBase) {
            cameraBase.setZoom(zoomLevel);
        }
    }

    public void resumeRecording() {
        if (null != cameraBase) {
            cameraBase.resumeRecording();
        }
    }

    public void stopRecording() {
        if (!previewing) return;
        if (null != cameraBase) {
            cameraBase.stopRecording();
        }
    }

    public void takePictureThenPreview(ITakePictureCallBack iTakePictureCallBack) {
        if (!previewing) return;
        if (null != cameraBase) {
            cameraBase.takePicture(iTakePictureCallBack);
        }
    }

    public void takePictureImmediatelyThenPreview(ITakePictureCallBack iTakePictureCallBack) {
        if (!previewing) return;
        if (null != cameraBase) {
            cameraBase.takePictureImmediately(iTakePictureCallBack);
        }
    }

    public void setSizeMode(int sizeMode) {
        if (null != cameraBase) {
            // The int is converted through PreviewSizeMode.modeOf before reaching the backend.
            cameraBase.setPreviewSizeMode(PreviewSizeMode.modeOf(sizeMode));
        }
    }

    /**
     * Chooses both the child surface type and the backend class in init.
     */
    public enum CameraVersion {
        CAMERAV1, CAMERAV2, CAMERAX
    }

    /**
     * Inner class so its callback can update the enclosing preview's flags and call release.
     */
    public class MySurfaceView extends AspectSurfaceView {

        public MySurfaceView(Context context) {
            super(context);
            // Field initializers run right after super(), so surfaceCallback is already assigned
            // when it is registered here.
            this.getHolder().addCallback(surfaceCallback);
        }

        public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                // Only leads to opening the camera if start() has already set startPending.
                surfaceAvailable = true;
                try {
                    tryStartPreview(CameraPreview.this);
                } catch (IllegalStateException e) {
                    Log.e(TAG, "Camera open failed", e);
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                holder.getSurface();
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // Unlike the texture path, startPending is not set again, so a new surface will
                // not restart the preview unless start() is called.
                surfaceAvailable = false;
                release();
                if (holder.getSurface() != null) {
                    holder.getSurface().release();
                }
            }
        };
    }

    public class MyTextureView extends AspectTextureView {

        public MyTextureView(@NonNull Context context) {
            super(context);
            if (isAvailable() && getSurfaceTexture() != null) {
                // If the texture is available, we can initialize.
                surfaceListener.onSurfaceTextureAvailable(this.getSurfaceTexture(), this.getWidth(), this.getHeight());
            } else {
                // If the texture is not available, we should set the listener so that we know when it becomes available.
                this.setSurfaceTextureListener(surfaceListener);
            }
        }

        /**
         * Builds a transform from the backend's preview size and display rotation: for rotation
         * values 1 and 3 it maps the view onto a width/height-swapped buffer, scales to cover,
         * then rotates by 90*(rotation-2), i.e. -90 or 90; for 2 it rotates 180; any other value
         * leaves the identity matrix.
         */
        public final void updateTransform(int width, int height) {
            if (null == cameraBase) return;
            Size size = cameraBase.getPreviewSize();
            if (null == size) return;
            Matrix matrix = new Matrix();
            RectF viewRect = new RectF(0, 0, width, height);
            // Width and height are swapped here, so a 1920x1080 preview gives a 1080x1920 buffer
            // rect.
            RectF bufferRect = new RectF(0, 0, cameraBase.getPreviewSize().getHeight(),
                    cameraBase.getPreviewSize().getWidth());
            float centerX = viewRect.centerX();
            float centerY = viewRect.centerY();

            if (1 == cameraBase.getDisplayRotation() ||
                    3 == cameraBase.getDisplayRotation()) {
                bufferRect.offset(centerX - bufferRect.centerX(),
                        centerY - bufferRect.centerY());
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
                // Example: view 1920x1080 with preview 1920x1080 gives max(1080/1080,
                // 1920/1920)=1, so only the rotation changes the image.
                float scale = Math.max(
                        (float) height / cameraBase.getPreviewSize().getHeight(),
                        (float) width / cameraBase.getPreviewSize().getWidth());
                matrix.postScale(scale, scale, centerX, centerY);
                matrix.postRotate(90 * (cameraBase.getDisplayRotation() - 2) % 360, centerX, centerY);
            } else if (2 == cameraBase.getDisplayRotation()) {
                matrix.postRotate(180, centerX, centerY);
            }

            this.setTransform(matrix);
        }

        public final SurfaceTextureListener surfaceListener = new SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // Only leads to opening the camera if start() has already set startPending.
                surfaceAvailable = true;
                try {
                    tryStartPreview(CameraPreview.this);
                } catch (IllegalStateException e) {
                    Log.e(TAG, "Camera open failed", e);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            // The availability flag and the texture are dropped here. A running preview is
            // released and marked pending so a new texture restarts it.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                surfaceAvailable = false;
                if (previewing) {
                    release();
                    startPending = true;
                }
                surface.release();
                // Returning true tells TextureView that no rendering should happen in this texture
                // afterwards.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        };
    }

    /**
     * Shared by both surface listeners; any IllegalStateException is left for them to log.
     */
    private static void tryStartPreview(CameraPreview preview) throws IllegalStateException {
        preview.startPreviewIfReady();
    }

    /**
     * Null before a preview has started and after release.
     */
    @Nullable
    public Point getCameraDeviceSize() {
        return cameraDeviceSize;
    }

    /**
     * Fixed at construction, so it can be compared without checking the backend.
     */
    public CameraVersion getCameraVersion() {
        return cameraVersion;
    }
}
