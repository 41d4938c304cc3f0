/*
 * Runs camera-frame detection for one scan type on a single background thread. The constructor
 * picks the detectors and result filter for the scan type, and init sets them up on the worker.
 * scanFrame rotates each NV21 frame by 90 degrees into a shared buffer, checks the crop against
 * the rotated size and posts one scan task at a time. Each task filters its detector output and
 * sends the result to resultCallback, while previewCallback sees the rects. Delivery is gated by
 * resultsEnabled, or in continuous mode by a one-shot readyToEmit latch that reset or a delayed
 * main-thread MSG_RESET re-arms.
 */
package com.pelvaren.scan.intenal.detecter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.common.base.Joiner;
import com.pelvaren.camera.enums.YuvTargetFormat;
import com.pelvaren.camera.jni.LibyuvUtils;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.scan.entity.ResultEntity;
import com.pelvaren.scan.executor.ScopedExecutor;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.callback.DetectorInitCallback;
import com.pelvaren.scan.intenal.detecter.base.DetectorBase;
import com.pelvaren.scan.intenal.detecter.impl.DetectorMlkitBarcode;
import com.pelvaren.scan.intenal.detecter.impl.DetectorMlkitText;
import com.pelvaren.scan.intenal.detecter.impl.DetectorMlkitTextZh;
import com.pelvaren.scan.intenal.detecter.impl.DetectorPaddle;
import com.pelvaren.scan.intenal.detecter.impl.MLKitTrickery;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;
import com.pelvaren.scan.intenal.filter.ResultFilerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DetectorManager {
    /**
     * Message code that the main-thread handler treats as a request to call reset().
     */
    public static final int MSG_RESET = 17;

    public ScanType scanType = ScanType.NONE;

    public volatile boolean initialized = false;
    /**
     * Set by postTask before queuing and cleared in runTask's finally block; while it is true,
     * scanInternal drops incoming frames.
     */
    public final AtomicBoolean processing = new AtomicBoolean(false);
    /**
     * Kept so a later init or shutdown can cancel, with interruption, a setup that is still
     * running.
     */
    public volatile Future<?> initFuture;

    public DetectorBase<?> barcodeDetector = null;
    public DetectorBase<?> textDetector = null;
    public DetectorBase<?> nameDetector = null;

    public final List<DetectorBase<?>> detectors = new ArrayList<>(2);
    public ResultFilerManager resultFilter;
    /**
     * Holds the rotated frame. It is allocated on the first accepted frame with that frame's
     * length, reused afterwards, and passed to preview and result entities as their image data.
     */
    public byte[] rotatedBuffer;
    public DetectorCallback resultCallback;
    public DetectorCallback previewCallback;
    public final Rect fullRect;

    /**
     * Continuous-mode latch: it starts armed, shouldDeliver disarms it when a result goes out, and
     * reset re-arms it.
     */
    public final AtomicBoolean readyToEmit = new AtomicBoolean(true);
    public final boolean continuousMode;
    /**
     * Gate for non-continuous mode. It defaults to true there and to false in continuous mode,
     * where scanInternal and shouldDeliver ignore it.
     */
    public volatile boolean resultsEnabled = true;

    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    public final ScopedExecutor scopedExecutor;
    /**
     * Bound to the main looper, so delayed resets run reset() on the main thread; shutdown nulls
     * it, which turns later reset scheduling and cancelling into no-ops.
     */
    public Handler handler;

    public DetectorManager(Context context, ScanType scanType) {
        this(context, scanType, false);
    }

    public DetectorManager(Context context,
                           ScanType scanType,
                           boolean continuousMode) {
        this.scanType = scanType;
        this.continuousMode = continuousMode;
        this.resultsEnabled = !continuousMode;
        scopedExecutor = new ScopedExecutor(executor);

        handler = new Handler(Looper.getMainLooper(), this::handleMessage);
        MLKitTrickery.init();
        createDetectors(context, scanType);

        fullRect = new Rect();
    }

    public ScanType getScanType() {
        return scanType;
    }

    public boolean isReady() {
        return readyToEmit.get();
    }

    public boolean isResultsEnabled() {
        return resultsEnabled;
    }

    public boolean isContinuousMode() {
        return continuousMode;
    }

    public void setResultCallback(DetectorCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setResultsEnabled(boolean enabled) {
        this.resultsEnabled = enabled;
    }

    public void setPreviewCallback(DetectorCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    private void releaseDetectors() {
        for (DetectorBase<?> detector : detectors) {
            detector.release();
        }
        detectors.clear();
        rotatedBuffer = null;
        resultFilter = null;
    }

    /**
     * Swallows any exception from the scan so the busy flag is always cleared and later frames are
     * not blocked.
     */
    private void runTask(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception ignored) {

        } finally {
            processing.set(false);
        }
    }

    /**
     * The flag is set before submission, so a frame arriving before the task starts is already
     * rejected.
     */
    public final void postTask(Runnable runnable) {
        processing.set(true);
        scopedExecutor.execute(() -> runTask(runnable));
    }

    private void scanTextRotated(int width, int height,
                                 int left, int top,
                                 int dWidth, int dHeight,
                                 YuvTargetFormat targetFormat) {
        // Height and width are passed swapped because rotatedBuffer holds the 90-degree-rotated
        // frame. The crop goes to the detector as offsets and size, and this path sends no preview
        // and attaches no frame or crop rect to the result.
        List textDetectorResults = textDetector.scanYuvCropped(rotatedBuffer, height, width, left, top, dWidth, dHeight, 0, targetFormat);
        resultFilter.filterMobile(textDetectorResults);
        DetectorResultEntity detectorResult = resultFilter.getResult();
        if (detectorResult != null && shouldDeliver()) {
            deliverResult(detectorResult, width, height);
        }
    }

    private void scanBarcode(int left, int top,
                             int dWidth, int dHeight,
                             int width, int height,
                             YuvTargetFormat targetFormat) {
        // Barcode mode ignores the override region and uses the passed crop, with odd sizes made
        // even.
        Rect roi = evenRect(left, top, dWidth, dHeight, null);
        // This empty rect is what the preview and the result receive as their crop rect, while the
        // roi is their frame rect.
        fullRect.set(0, 0, 0, 0);
        notifyPreview(width, height, roi, fullRect);

        List barcodeDetectorResults = barcodeDetector.scanYuvRect(rotatedBuffer, height, width, roi, 0, targetFormat);
        resultFilter.filterBarcode(barcodeDetectorResults);
        DetectorResultEntity detectorResult = resultFilter.getResult();
        if (detectorResult != null && shouldDeliver()) {
            detectorResult.setFrameRect(roi);
            detectorResult.setCropRect(fullRect);
            deliverResult(detectorResult, width, height);
        }
    }

    private void scanBarcodeAndText(int left, int top,
                                    int dWidth, int dHeight,
                                    Rect region,
                                    int width, int height,
                                    byte[] frame,
                                    YuvTargetFormat targetFormat) {

        Rect roi = evenRect(left, top, dWidth, dHeight, region);
        // fullRect is the rotated frame's bounds, so a 1280x720 source gives (0,0,720,1280).
        fullRect.set(0, 0, height, width);
        notifyPreview(width, height, fullRect, roi);

        // The barcode detector reads the original unrotated frame, with 90 passed where the
        // rotated-buffer scans pass 0. Text is read from the roi of the rotated buffer, and the
        // filter then combines both lists.
        List barcodeDetectorResults = barcodeDetector.scanYuv(frame, width, height, 90, targetFormat);

        List textDetectorResults = textDetector.scanYuvRect(rotatedBuffer, height, width, roi, 0, targetFormat);

        resultFilter.filterBoth(barcodeDetectorResults, textDetectorResults);
        DetectorResultEntity detectorResult = resultFilter.getResult();
        if (detectorResult != null && shouldDeliver()) {
            detectorResult.setFrameRect(fullRect);
            detectorResult.setCropRect(roi);
            deliverResult(detectorResult, width, height);
        }
    }

    private void scanText(int left, int top,
                          int dWidth, int dHeight,
                          Rect region,
                          int width, int height,
                          YuvTargetFormat targetFormat) {

        Rect roi = evenRect(left, top, dWidth, dHeight, region);
        fullRect.set(0, 0, height, width);
        // notifyPreview makes its first rect the frame rect and its second the crop rect, so here
        // the preview gets the whole rotated frame as frame and the roi as crop, matching the
        // result.
        notifyPreview(width, height, fullRect, roi);

        List textDetectorResults = textDetector.scanYuvRect(rotatedBuffer, height, width, roi, 0, targetFormat);
        resultFilter.filterMobile(textDetectorResults);
        DetectorResultEntity detectorResult = resultFilter.getResult();
        if (detectorResult != null && shouldDeliver()) {
            detectorResult.setFrameRect(fullRect);
            detectorResult.setCropRect(roi);
            deliverResult(detectorResult, width, height);
        }
    }

    private void scanName(int left, int top, int dWidth, int dHeight,
                          Rect region,
                          int width, int height,
                          YuvTargetFormat targetFormat) {

        // A non-empty region overrides the crop passed from scanInternal; otherwise the even-sized
        // crop is used.
        Rect roi = evenRect(left, top, dWidth, dHeight, region);
        fullRect.set(0, 0, height, width);
        notifyPreview(width, height, fullRect, roi);

        List textDetectorResults = nameDetector.scanYuvRect(rotatedBuffer, height, width, roi, 0, targetFormat);
        resultFilter.filterMobile(textDetectorResults);
        DetectorResultEntity detectorResult = resultFilter.getResult();
        if (detectorResult != null && shouldDeliver()) {
            detectorResult.setFrameRect(fullRect);
            detectorResult.setCropRect(roi);
            deliverResult(detectorResult, width, height);
        }
    }

    /**
     * Drops any queued delayed reset first, then re-arms the latch; if the latch is already armed,
     * only the queue is cleared.
     */
    public void reset() {
        cancelPending();
        readyToEmit.compareAndSet(false, true);
    }

    /**
     * Negative delays are ignored, and a reset is queued only while the latch is disarmed.
     */
    public void scheduleReset(long delayMs) {
        if (delayMs < 0) {
            return;
        }

        if (!readyToEmit.get()) {
            sendDelayedReset(delayMs);
        }
    }

    /**
     * Clearing initialized and the callbacks first makes new frames return early and lets running
     * tasks skip resultCallback at its null check. Pending resets are removed and the handler is
     * dropped.
     */
    public void shutdown() {
        initialized = false;
        resultCallback = null;
        previewCallback = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (initFuture != null && !initFuture.isDone()) {
            initFuture.cancel(true);
            initFuture = null;
        }
        if (scopedExecutor != null) {
            scopedExecutor.shutdown();
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        // Waits on a background thread for the worker to terminate before releasing detectors, so
        // a running scan still has them. If the wait is interrupted, they are not released.
        AppExecutors.getInstance().runOnBackground(() -> {
            try {
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            releaseDetectors();
        });
    }

    /**
     * Setup is submitted straight to the executor so its Future can be cancelled. A running
     * earlier setup is cancelled with interruption first, and the interrupt checks in
     * initDetectors then report it as cancelled.
     */
    public void init(DetectorInitCallback initCallback) {
        if (initialized) {
            return;
        }

        if (initFuture != null && !initFuture.isDone()) {
            initFuture.cancel(true);
            initFuture = null;
        }

        initFuture = executor.submit(() -> initDetectors(initCallback));
    }

    /**
     * A region that is non-empty in both dimensions overrides left, top and size, and then width
     * and height are rounded down to even. E.g. region (10,20,111,221) is 101x201 and gives
     * Rect(10,20,110,220); left and top stay as given.
     */
    public final Rect evenRect(int left, int top, int width, int height, Rect region) {
        int w = width;
        int h = height;
        int l = left;
        int t = top;

        if (region != null && region.width() != 0 && region.height() != 0) {
            l = region.left;
            t = region.top;
            w = region.width();
            h = region.height();
        }

        if (w % 2 == 1) {
            w -= 1;
        }

        if (h % 2 == 1) {
            h -= 1;
        }

        Rect rect = new Rect(l, t, l + w, t + h);
        return rect;
    }

    /**
     * Synchronized entry for camera frames, and a null or empty region skips the frame. region
     * supplies the crop that is checked against the bounds, and region2 is forwarded as the
     * override evenRect uses in the name, text and combined modes.
     */
    public synchronized ResultEntity scanFrame(@NonNull byte[] frame,
                                               int width, int height,
                                               Rect region,
                                               Rect region2,
                                               YuvTargetFormat targetFormat) {

        if (region == null || region.width() == 0 || region.height() == 0) {
            return null;
        }

        return scanInternal(frame, width, height,
                region.left, region.top,
                region.width(), region.height(),
                region2, targetFormat);
    }

    /**
     * Always returns null, since results arrive through resultCallback from the worker. A frame is
     * dropped, not queued, when setup is unfinished, a task is running, results are disabled, the
     * latch is disarmed, or no detector, filter or result callback exists.
     */
    public final ResultEntity scanInternal(@NonNull byte[] frame,
                                      int width, int height,
                                      int left, int top,
                                      int dWidth, int dHeight,
                                      Rect region,
                                      YuvTargetFormat targetFormat) {

        if (!initialized || processing.get()) {
            return null;
        }

        if (!continuousMode && !resultsEnabled) {
            return null;
        }

        if (continuousMode && !readyToEmit.get()) {
            return null;
        }

        if (detectors.isEmpty() || resultFilter == null || resultCallback == null) {
            return null;
        }

        if (rotatedBuffer == null) {
            rotatedBuffer = new byte[frame.length];
        }

        // Crop sizes are rounded down to even values for NV21
        int dWidthNew = dWidth % 2 == 1 ? dWidth - 1 : dWidth;
        int dHeightNew = dHeight % 2 == 1 ? dHeight - 1 : dHeight;

        // Rotation runs on the caller's thread into the shared buffer, and the rotated image is
        // height wide and width tall.
        LibyuvUtils.rotateNV21(frame, rotatedBuffer, width, height, 90);

        // The crop region is given in the rotated frame's coordinates
        boolean exceedBounds = (dWidthNew + left > height) || (dHeightNew + top > width);
        // Checked again because shutdown can clear it from another thread while the rotation runs;
        // in that case no task is posted.
        if (!initialized) {
            return null;
        }

        // A frame whose crop leaves the rotated image is skipped. E.g. for a 1280x720 source the
        // rotated width is 720, so left 100 plus crop width 640 reaches 740 and nothing is posted.
        // NONE and a missing detector also post nothing.
        switch (scanType) {
            case NAME:
                if (nameDetector != null && !exceedBounds) {
                    postTask(() -> scanName(left, top, dWidthNew, dHeightNew, region, width, height, targetFormat));
                }
                break;

            case MOBILE:
                if (textDetector != null && !exceedBounds) {
                    postTask(() -> scanTextRotated(width, height, left, top, dWidthNew, dHeightNew, targetFormat));
                }
                break;

            case MOBILE_OR_VIRTUAL:
                if (textDetector != null && !exceedBounds) {
                    postTask(() -> scanText(left, top, dWidthNew, dHeightNew, region, width, height, targetFormat));
                }
                break;

            case BARCODE:
            case BARCODE_ALL:
                if (barcodeDetector != null && !exceedBounds) {
                    postTask(() -> scanBarcode(left, top, dWidthNew, dHeightNew, width, height, targetFormat));
                }
                break;

            case BARCODE_AND_MOBILE_OR_PRIVACY:
                if (barcodeDetector != null && textDetector != null && !exceedBounds) {
                    postTask(() -> scanBarcodeAndText(left, top, dWidthNew, dHeightNew, region, width, height, frame, targetFormat));
                }
                break;

            case NONE:
                break;
        }

        return null;
    }

    /**
     * Returning true marks every message as handled; only MSG_RESET has an effect.
     */
    private boolean handleMessage(Message msg) {
        if (MSG_RESET == msg.what) {
            reset();
        }
        return true;
    }

    /**
     * Does nothing once shutdown has nulled the handler.
     */
    public final void sendDelayedReset(long delayMs) {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_RESET), delayMs);
        }
    }

    /**
     * NONE, or any type without a case here, leaves the list empty. Then resultFilter stays null
     * and scanInternal rejects every frame.
     */
    public final void createDetectors(Context context, ScanType scanType) {
        switch (scanType) {
            case BARCODE:
            case BARCODE_ALL:
                barcodeDetector = new DetectorMlkitBarcode(context, scanType);
                detectors.add(barcodeDetector);
                break;

            case MOBILE:
                textDetector = new DetectorMlkitText(context);
                detectors.add(textDetector);
                break;

            case BARCODE_AND_MOBILE_OR_PRIVACY:
                barcodeDetector = new DetectorMlkitBarcode(context, scanType);
                detectors.add(barcodeDetector);
                textDetector = new DetectorMlkitText(context);
                detectors.add(textDetector);
                break;

            case MOBILE_OR_VIRTUAL:
                textDetector = new DetectorPaddle(context, scanType);
                detectors.add(textDetector);
                break;

            case NAME:
                nameDetector = new DetectorMlkitTextZh(context);
                detectors.add(nameDetector);
                break;

            case NONE:
                break;
        }

        if (!detectors.isEmpty()) {
            resultFilter = new ResultFilerManager(scanType);
        }
    }

    /**
     * Runs on the worker before detection. The preview entity carries the rotated buffer itself as
     * image data, with the first rect as frame rect and the second as crop rect.
     */
    public final void notifyPreview(int width, int height, Rect roi, Rect fullRect) {
        if (previewCallback != null) {
            DetectorResultEntity previewFrame = new DetectorResultEntity();
            previewFrame.setHeight(height);
            previewFrame.setWidth(width);
            previewFrame.setFrameRect(roi);
            previewFrame.setCropRect(fullRect);
            previewFrame.setImageData(rotatedBuffer);
            previewCallback.onDetectorResult(previewFrame);
        }
    }

    /**
     * Cancels any queued delayed reset before calling back, so a reset queued earlier cannot
     * re-arm the latch right after this delivery.
     */
    public final void deliverResult(@NonNull DetectorResultEntity result,
                               int resultWidth, int resultHeight) {
        result.setHeight(resultHeight);
        result.setWidth(resultWidth);
        result.setImageData(rotatedBuffer);
        cancelPending();
        if (resultCallback != null) {
            resultCallback.onDetectorResult(result);
        }
    }

    /**
     * Checks for interruption before and after each detector's init, so a cancelled Future reports
     * a cancellation error instead of marking the manager ready. Otherwise the loop stops at the
     * first init returning false and joins the collected failure messages with commas. Any thrown
     * exception goes to notifyError.
     */
    private void initDetectors(DetectorInitCallback initCallback) {
        try {
            boolean error = false;
            List<String> msgList = new ArrayList<>();

            for (DetectorBase<?> detector : detectors) {
                if (Thread.currentThread().isInterrupted()) {
                    notifyError(initCallback, new IllegalStateException("Initialization was cancelled"));
                    return;
                }

                error = !detector.init(new DetectorInitCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(Exception e) {
                        msgList.add(e.getMessage());
                    }
                });

                if (error || Thread.currentThread().isInterrupted()) {
                    break;
                }
            }

            if (Thread.currentThread().isInterrupted()) {
                notifyError(initCallback, new IllegalStateException("Initialization was cancelled"));
                return;
            }

            if (error) {
                notifyError(initCallback,
                        new IllegalStateException(Joiner.on(",").join(msgList)));
            } else {
                initialized = true;
                if (initCallback != null) {
                    initCallback.onSuccess();
                }
            }
        } catch (Exception e) {
            notifyError(initCallback, e);
        }
    }

    public final void notifyError(DetectorInitCallback initCallback, Exception e) {
        if (initCallback != null) {
            initCallback.onFailure(e);
        }
    }

    /**
     * In continuous mode the compare-and-set lets at most one result through per arming, even when
     * tasks race; otherwise delivery follows resultsEnabled.
     */
    public final boolean shouldDeliver() {
        if (continuousMode) {
            return readyToEmit.compareAndSet(true, false);
        }
        return resultsEnabled;
    }

    /**
     * Removes all pending messages, queued resets included; does nothing after shutdown.
     */
    public final void cancelPending() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
