/*
 * Feeds camera preview frames to a DetectorManager, tagged with an NV21 target format and limited
 * to a horizontal band around the scan line. startScan or start builds a new manager and installs
 * the frame callback. switchScanType and releaseCamera shut the current manager down through
 * restartPreview. The scanAreaDirty flag, raised when the ROI height changes, makes the next frame
 * recompute scanArea before it is scanned. The view also records the torch state and can show a
 * seconds countdown driven by ticks posted on the view.
 */
package com.pelvaren.scan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.camera.callback.ICameraPreviewCallback;
import com.pelvaren.camera.enums.YuvTargetFormat;
import com.pelvaren.camera.widget.camera.CameraView;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.library.R;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.detecter.DetectorManager;

import java.lang.ref.WeakReference;

public class ScanView extends CameraView {

    /**
     * Band passed to scanFrame with the preview rect; restartPreviewOnPost recomputes it, and sets
     * it to an empty rect when no band can be computed, such as when scanLineHeight is 0.
     */
    public final Rect scanArea = new Rect();

    public DetectorManager detectorManager;

    public DetectorCallback detectorCallback;

    public boolean scanContinuous;

    public int scanLineHeight = 0;

    public boolean started;

    /**
     * Starts true so the first frame with a non-empty preview area computes scanArea.
     */
    public boolean scanAreaDirty = true;

    public ICameraPreviewCallback previewCallback;

    // 测试用
    public WeakReference<DetectorCallback> weakCallback;

    public boolean flashOn;

    public TextView countdownView;

    /**
     * Deadline on the uptime clock, the same clock postDelayed measures against.
     */
    private long countdownEnd;

    /**
     * One Runnable instance is kept so removeCallbacks can cancel exactly the pending tick.
     */
    private final Runnable countdownTick = this::tickCountdown;

    public ScanView(@NonNull Context context) {
        this(context, null);
    }

    public ScanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScanAttributes(context, attrs);
    }

    public final void initScanAttributes(Context context, AttributeSet attrs){
        CompatUtils.obtainStyledAttributes(context, attrs, R.styleable.ScanView, this::readAttributes);
    }

    private void readAttributes(TypedArray array){
        setSizeMode(array.getInt(R.styleable.ScanView_PreviewTargetMode, 0));
        // The callback is only created here; startDetector installs it on the camera, so frames
        // arrive only after a scan starts.
        previewCallback = this::onPreviewFrame;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Drops frames until a manager exists and the preview area has a non-zero size, recomputes the
     * band lazily when it is marked dirty, then hands the frame, preview rect and band to the
     * manager.
     */
    private void onPreviewFrame(byte[] data, int width, int height){
        if (detectorManager == null) return;
        Rect preview = getPreviewArea();
        if (preview.width() == 0 || preview.height() == 0) return;

        if (scanAreaDirty) {
            restartPreviewOnPost();
        }
        detectorManager.scanFrame(data, width, height, preview, scanArea, YuvTargetFormat.NV21);
    }

    public final void startDetector(ScanType scanType, boolean scanContinuous){
        this.scanContinuous = scanContinuous;
        // The field is overwritten without shutting down any earlier manager, so callers that may
        // hold one shut it down first, as switchScanType does through restartPreview.
        this.detectorManager = new DetectorManager(getContext().getApplicationContext(), scanType, scanContinuous);
        this.detectorManager.init(null);
        this.detectorManager.setResultCallback(detectorCallback);

        // 测试用
        if (weakCallback != null && weakCallback.get() != null) this.detectorManager.setPreviewCallback(weakCallback.get());

        // The frame callback is installed last, after the manager has its callbacks, so the first
        // frame reaches a configured manager.
        setCameraPreviewCallback(previewCallback);
    }

    public void pauseScan() {
        if (detectorManager != null) detectorManager.reset();
    }

    public void setDelay(long delay) {
        if (detectorManager != null) detectorManager.scheduleReset(delay);
    }

    public void startScan(@NonNull ScanType scanType, boolean scanContinuous){
        // Repeated calls are ignored until releaseCamera clears started.
        if (started) return;

        super.clearGraphicOverlay();
        startDetector(scanType, scanContinuous);
        this.started = true;
    }

    public void start(@NonNull ScanType scanType){
        startScan(scanType, true);
    }

    public boolean switchScanType(ScanType scanType){
        if (!started) return false;
        // Returns false when no scan is running or the type is unchanged; otherwise the old
        // manager is shut down before a new one is built with the same scanContinuous value.
        if (detectorManager!=null && detectorManager.getScanType()==scanType) return false;

        restartPreview();
        startDetector(scanType, scanContinuous);

        return true;
    }

    /**
     * Copies the camera area into the margins and size of the group's params for the three handled
     * param types; other param types are set back unchanged. Example: area (20,100,700,1000) gives
     * leftMargin 20, width 680, topMargin 100, height 900.
     */
    public void fitGroupToCameraArea(ViewGroup viewGroup){
        if (viewGroup==null) return;
        Rect area = getCameraAreaRect();
        if (area==null) return;

        int height = area.bottom - area.top;
        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();

        if(params instanceof LinearLayout.LayoutParams){
            LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) params;
            l.leftMargin = area.left;
            l.width = area.right - l.leftMargin;
            l.topMargin = area.top;
            l.height = height;

        } else if (params instanceof FrameLayout.LayoutParams){
            FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) params;
            l.leftMargin = area.left;
            l.width = area.right - l.leftMargin;
            l.topMargin = area.top;
            l.height = height;

        } else if (params instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) params;
            l.leftMargin = area.left;
            l.width = area.right - l.leftMargin;
            l.topMargin = area.top;
            l.height = height;
        }

        viewGroup.setLayoutParams(params);
    }

    /**
     * Only shuts down and drops the manager; onPreviewFrame then returns early until startDetector
     * runs again.
     */
    public final void restartPreview(){
        if (detectorManager!=null) {
            detectorManager.shutdown();
            detectorManager = null;
        }
    }

    // Recomputes the scan area as a band of scanLineHeight centred on the scan line
    public final void restartPreviewOnPost(){
        // Cleared first, so an empty result also counts as computed until the next height change.
        scanAreaDirty = false;

        Rect preview = getPreviewArea();
        float scanLinePos = getLinePosition();
        if (scanLineHeight==0 || preview.width()==0 || preview.height()==0 || scanLinePos<0) {
            scanArea.set(0, 0, 0, 0);
            return;
        }

        // Example: preview.top 100, line position 300, band 200 gives top 300 and bottom 500, then
        // both are clamped to the preview; a band under 10 pixels collapses to zero height.
        int top = (int) (preview.top + scanLinePos - scanLineHeight / 2f);
        int bottom = (int) (preview.top + scanLinePos + scanLineHeight / 2f);
        if (top < preview.top) top = preview.top;
        if (bottom > preview.bottom) bottom = preview.bottom;
        if (bottom - top < 10) bottom = top;

        scanArea.set(preview.left, top, preview.right, bottom);
    }

    @Override
    public void releaseCamera() {
        // The frame callback is detached before the manager is shut down, so later frames no
        // longer reach onPreviewFrame.
        started = false;
        setCameraPreviewCallback(null);
        restartPreview();
        super.releaseCamera();
    }

    public void setDetectorCallback(DetectorCallback detectorCallback) {
        this.detectorCallback = detectorCallback;
        // The callback is always stored; a running manager gets it now, otherwise the next
        // startDetector applies it.
        if (started && detectorManager!=null) detectorManager.setResultCallback(detectorCallback);
    }

    // 用于接收外部设置的 ROI 中间透明区域的高度
    @Override
    public void setPortraitRoiInnerAreaHeight(int portraitRoiInnerAreaHeight) {
        super.setPortraitRoiInnerAreaHeight(portraitRoiInnerAreaHeight);
        this.scanLineHeight = portraitRoiInnerAreaHeight;
        // Marks the band stale so the next frame recomputes it from the new height.
        scanAreaDirty = true;
    }

    public void setScanEnable(boolean enable){
        if(detectorManager!=null) detectorManager.setResultsEnabled(enable);
    }

    // 测试用
    public void setTestCallback(DetectorCallback detectorCallback){
        // Without a manager the callback is held weakly and applied in startDetector only if still
        // reachable.
        if(detectorManager!=null) detectorManager.setPreviewCallback(detectorCallback);
        else weakCallback = new WeakReference<>(detectorCallback);
    }

    @Nullable
    public DetectorManager getDetectorManager(){
        return detectorManager;
    }

    /**
     * Whether the torch was last switched on through setFlashMode.
     */
    public boolean isFlashOn() {
        return flashOn;
    }

    @Override
    public void setFlashMode(boolean isOpen) {
        super.setFlashMode(isOpen);
        flashOn = isOpen;
    }

    /**
     * Shows the seconds left of a pause of the given milliseconds as a large number over the
     * preview, counting down, and hides it when the pause has run out.
     */
    public void showCountdown(long millis) {
        // The TextView is created once, centred over the view, and reused by later countdowns.
        if (countdownView == null) {
            countdownView = new TextView(getContext());
            countdownView.setTextColor(Color.WHITE);
            countdownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            countdownView.setGravity(Gravity.CENTER);
            addView(countdownView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        countdownEnd = SystemClock.uptimeMillis() + millis;
        countdownView.setVisibility(View.VISIBLE);
        // Keeps the number drawn above the other children of this view.
        countdownView.bringToFront();
        tickCountdown();
    }

    private void tickCountdown() {
        long left = countdownEnd - SystemClock.uptimeMillis();
        if (left <= 0) {
            hideCountdown();
            return;
        }
        // Rounds up to whole seconds: 2500 ms left shows 3.
        countdownView.setText(String.valueOf((left + 999) / 1000));
        // Clearing the pending tick first keeps a second showCountdown call from running two tick
        // chains.
        removeCallbacks(countdownTick);
        // Waits until the next whole-second boundary: 2500 ms left gives (2499 % 1000) + 1 = 500
        // ms, after which 2000 ms left shows 2 and waits 1000 ms.
        postDelayed(countdownTick, (left - 1) % 1000 + 1);
    }

    public void hideCountdown() {
        // Also works before any countdown was shown, since the view is checked for null.
        removeCallbacks(countdownTick);
        if (countdownView != null) {
            countdownView.setVisibility(View.GONE);
        }
    }
}
