/*
 * A FrameLayout that stacks a CameraPreview under a CameraAreaView and forwards camera operations
 * to the preview. The backend comes from the CameraType XML attribute, and a region set through
 * setCameraArea is turned by getPreviewArea into preview coordinates via the preview's cached
 * computePreviewRect. Picture requests wrap the caller's callback; the static notify methods then
 * deliver the picture and post a stop-then-open of the preview. Setting the graphic overlay is
 * also what calls start() on the preview.
 */
package com.pelvaren.camera.widget.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.callhelper.CameraViewTakePictureCallback;
import com.renrobex.callhelper.TakePictureCallbackWrapper;
import com.pelvaren.camera.callback.ICameraInterfaceCallBack;
import com.pelvaren.camera.callback.ICameraPreviewCallback;
import com.pelvaren.camera.callback.IFocusCallback;
import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.callback.IVideoRecordCallBack;
import com.pelvaren.camera.overlay.GraphicOverlay;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.library.R;

public class CameraView extends FrameLayout {

    public interface OnViewTouchListener {
        void onTouchState(boolean start);

        void onTouchPosition(float x, float y);
    }

    public GraphicOverlay graphicOverlay;
    /**
     * In camera device coordinates, since getPreviewArea passes it straight to computePreviewRect;
     * null means the whole device size.
     */
    public Rect cameraAreaRect;
    public CameraAreaView cameraAreaView;
    public OnViewTouchListener touchListener;
    public CameraPreview cameraPreview;
    public int cameraType;
    /**
     * Empty rect handed out by getPreviewArea while no device size is known; the same instance is
     * returned each time.
     */
    public final Rect defaultArea = new Rect();
    public float zoomLevel = 1;
    /**
     * Scratch rect overwritten on every getPreviewArea call.
     */
    public final Rect tempRect = new Rect();

    public CameraView(@NonNull Context context) {
        this(context, null);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In edit mode no children are created, so cameraPreview and cameraAreaView stay null.
        if (!isInEditMode()) {
            // The preview is added first and the area view second, so FrameLayout draws the area
            // view on top.
            initAttributes(context, attrs);
            initAreaView(context, attrs);
        }
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // CompatUtils receives a lambda that gets the TypedArray and builds the preview from it.
        CompatUtils.obtainStyledAttributes(context, attrs, R.styleable.CameraView, ta -> initCameraPreview(context, ta));
    }

    private void initCameraPreview(Context context, TypedArray typedArray) {
        // Absent attribute means 1, i.e. CAMERAV2; 0 and any unknown value give CAMERAV1, and
        // below API 21 it is always CAMERAV1.
        int type = typedArray.getInt(R.styleable.CameraView_CameraType, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            switch (type) {
                case 1:
                    cameraPreview = new CameraPreview(CameraPreview.CameraVersion.CAMERAV2, context);
                    break;
                case 2:
                    cameraPreview = new CameraPreview(CameraPreview.CameraVersion.CAMERAX, context);
                    break;
                case 0:
                default:
                    cameraPreview = new CameraPreview(CameraPreview.CameraVersion.CAMERAV1, context);
                    break;
            }
        } else {
            cameraPreview = new CameraPreview(CameraPreview.CameraVersion.CAMERAV1, context);
        }
        addView(cameraPreview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final void initAreaView(Context context, AttributeSet attrs) {
        cameraAreaView = new CameraAreaView(context);
        addView(cameraAreaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void clearGraphicOverlay() {
        setGraphicOverlay(null);
    }

    /**
     * Each call, including clearGraphicOverlay with null, requests a preview start; a failed start
     * is dropped silently.
     */
    public final void setGraphicOverlay(GraphicOverlay graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
        try {
            cameraPreview.start();
        } catch (IllegalStateException ignore) {
        }
    }

    public void releaseCamera() {
        if (cameraPreview != null) {
            cameraPreview.release();
        }
    }

    public boolean isRecording() {
        return cameraPreview != null ? cameraPreview.isRecording() : false;
    }

    public int getLinePosition() {
        if (null == cameraAreaRect) {
            return -1;
        }
        // The ratio is multiplied by the area height only, e.g. 0.5 of a 400-pixel area gives 200,
        // without adding the area's top.
        return (int) (cameraAreaView.getPositionRatioY() * cameraAreaRect.height());
    }

    public Rect getPreviewArea() {
        Point cameraDeviceSize = cameraPreview.getCameraDeviceSize();
        // No device size means no preview has opened yet (or it was released), so the empty
        // default is returned.
        if (cameraDeviceSize == null) return defaultArea;
        if (null == cameraAreaRect) {
            tempRect.set(0, 0, cameraDeviceSize.x, cameraDeviceSize.y);
        } else {
            tempRect.set(cameraAreaRect);
        }

        // Because the preview caches its result, a changed area only takes effect after
        // invalidateRect, which setCameraArea calls.
        return cameraPreview.computePreviewRect(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);
    }

    public final void onFocusPoint(float x, float y) {
    }

    public void setCameraArea(Rect area, CameraAreaView.CameraAreaConfig config) {
        this.cameraAreaRect = area;
        cameraAreaView.setArea(area, config);
        // Any change, a null area included, clears the cached preview rect.
        cameraPreview.invalidateRect();
    }

    public void setDevicePreviewArea(Rect area) {
        // Passes no config to the area view.
        setCameraArea(area, null);
    }

    @Nullable
    public Rect getCameraAreaRect() {
        return cameraAreaRect;
    }

    public void focusAt(float x, float y, IFocusCallback focusCallback) {
        if (cameraPreview != null) {
            cameraPreview.focusOnPoint(x, y, focusCallback);
        }
    }

    public void setCameraInterfaceCallBack(ICameraInterfaceCallBack callBack) {
        if (cameraPreview != null) {
            cameraPreview.setCameraInterfaceCallBack(callBack);
        }
    }

    public void setCameraPreviewCallback(ICameraPreviewCallback callback) {
        if (null != cameraPreview) {
            cameraPreview.setCameraPreviewCallback(callback);
        }
    }

    public void setFlashMode(boolean isOpen) {
        if (null != cameraPreview) {
            cameraPreview.setFlashMode(isOpen);
        }
    }

    public void setFocusPoint(PointF point) {
        // The point is converted in place, so the caller's PointF is modified.
        PointF rootCoordinates = toRootCoordinates(point, CameraView.this);
        onFocusPoint(rootCoordinates.x, rootCoordinates.y);
    }

    public void setZoom(float level) {
        if (null != cameraPreview) {
            cameraPreview.setZoom(level);
        }
    }

    public void openCamera() {
        if (null != cameraPreview) {
            cameraPreview.openCamera();
        }
    }

    public void startRecording(IVideoRecordCallBack iVideoRecordCallBack) {
        if (null != cameraPreview) {
            cameraPreview.startRecording(iVideoRecordCallBack);
        }
    }

    public void stopPreview() {
        if (null != cameraPreview) {
            cameraPreview.stopCamera();
        }
    }

    public void resumeRecording() {
        if (null != cameraPreview) {
            cameraPreview.resumeRecording();
        }
    }

    public void stopRecording() {
        if (null != cameraPreview) {
            cameraPreview.stopRecording();
        }
    }

    public void takePicture(ITakePictureCallBack iTakePictureCallBack) {
        if (null != cameraPreview) {
            cameraPreview.takePictureThenPreview(iTakePictureCallBack);
        }
    }

    /**
     * Needs at least two pointers in the event; e.g. pointers at (0,0) and (3,4) give 5.
     */
    public final float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Keep
    public void takePictureThenPreview(ITakePictureCallBack iTakePictureCallBack) {
        // A null callback is silently ignored, unlike takePicture, which passes it through
        // unwrapped.
        if (null != cameraPreview && null != iTakePictureCallBack) {
            cameraPreview.takePictureThenPreview(new CameraViewTakePictureCallback(this, iTakePictureCallBack));
        }
    }

    /**
     * Static entry for the callback wrapper: delivers the picture, then schedules a preview
     * restart.
     */
    public static void notifyPictureThenPreview(CameraView cameraView, ITakePictureCallBack iTakePictureCallBack, byte[] bytes, int width, int height, int zoom) {
        cameraView.handlePictureThenPreview(iTakePictureCallBack, bytes, width, height, zoom);
    }

    /**
     * Reopens through CameraPreview.openCamera, which does not refresh the cached sizes or rect.
     */
    private void restartPreviewOnPost() {
        cameraPreview.stopCamera();
        cameraPreview.openCamera();
    }

    private void handlePictureThenPreview(ITakePictureCallBack iTakePictureCallBack, byte[] bytes, int width, int height, int zoom) {
        // The caller's callback runs first on the current thread; the restart is posted to the
        // preview's queue so it runs afterwards on the UI thread.
        iTakePictureCallBack.onPictureTaken(bytes, width, height, zoom);
        cameraPreview.post(this::restartPreviewOnPost);
    }

    @Keep
    public void takePictureImmediatelyThenPreview(ITakePictureCallBack iTakePictureCallBack) {
        if (null != cameraPreview && null != iTakePictureCallBack) {
            cameraPreview.takePictureImmediatelyThenPreview(new TakePictureCallbackWrapper(this, iTakePictureCallBack));
        }
    }

    /**
     * Static entry for the immediate-picture wrapper, with the same deliver-then-restart order.
     */
    public static void notifyPictureImmediately(CameraView cameraView, ITakePictureCallBack iTakePictureCallBack, byte[] bytes, int width, int height, int zoom) {
        cameraView.handlePictureImmediately(iTakePictureCallBack, bytes, width, height, zoom);
    }

    private void handlePictureImmediately(ITakePictureCallBack iTakePictureCallBack, byte[] bytes, int width, int height, int zoom) {
        iTakePictureCallBack.onPictureTaken(bytes, width, height, zoom);
        cameraPreview.post(this::restartPreview);
    }

    /**
     * Same stop-then-open sequence as restartPreviewOnPost.
     */
    private void restartPreview() {
        cameraPreview.stopCamera();
        cameraPreview.openCamera();
    }

    /**
     * Subtracts the view's getX/getY and then, recursively, each ancestor's that is a View; e.g. a
     * view at x=10 inside a parent at x=20 turns x=100 into 70.
     */
    public final PointF toRootCoordinates(PointF pointF, View view) {
        pointF.x -= view.getX();
        pointF.y -= view.getY();
        ViewParent localParent = view.getParent();
        if (localParent instanceof View) {
            toRootCoordinates(pointF, (View) localParent);
        }
        return pointF;
    }

    public void invalidateArea() {
        // postInvalidate lets this be called from a non-UI thread.
        cameraAreaView.postInvalidate();
    }

    /**
     * False when the preview was never created, as in edit mode.
     */
    @Keep
    public boolean isCamera() {
        return cameraPreview != null && cameraPreview.getCameraVersion() == CameraPreview.CameraVersion.CAMERAV1;
    }

    @Keep
    public boolean isCamera2() {
        return cameraPreview != null && cameraPreview.getCameraVersion() == CameraPreview.CameraVersion.CAMERAV2;
    }

    @Keep
    public boolean isCameraX() {
        return cameraPreview != null && cameraPreview.getCameraVersion() == CameraPreview.CameraVersion.CAMERAX;
    }

    public void setPortraitRoiInnerAreaHeight(int height) {
        cameraAreaView.setInnerAreaHeight(height);
    }

    public void setHasPromptDefaultOverlayInner(boolean hasPrompt) {
        cameraAreaView.setHasPromptDefaultOverlayInner(hasPrompt);
    }

    public void setSizeMode(int sizeMode) {
        cameraPreview.setSizeMode(sizeMode);
    }
}
