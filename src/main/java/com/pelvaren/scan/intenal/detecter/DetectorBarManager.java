/*
 * Runs text detection on whole bitmaps, such as ones decoded from image files, on a single
 * background thread. The constructor builds one text detector and a result filter for the scan
 * type. init sets the detectors up on the worker and then marks the manager initialized.
 * scanBitmap accepts a bitmap only when initialized and idle, processes it off the caller's
 * thread, and reports through the preview and result callbacks rather than its return value.
 * shutdown stops the worker and releases the detectors once it has terminated.
 */
package com.pelvaren.scan.intenal.detecter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.pelvaren.custom.common.utilcode.Utils;
import com.pelvaren.custom.common.utils.FileUtils;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.scan.entity.ResultEntity;
import com.pelvaren.scan.executor.ScopedExecutor;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.callback.DetectorInitCallback;
import com.pelvaren.scan.intenal.detecter.base.DetectorBase;
import com.pelvaren.scan.intenal.detecter.impl.DetectorMlkitText;
import com.pelvaren.scan.intenal.detecter.impl.MLKitTrickery;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;
import com.pelvaren.scan.intenal.filter.ResultFilerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class DetectorBarManager {
    /**
     * Volatile because initDetectors sets it on the worker thread while scanBitmap reads it on the
     * caller's thread.
     */
    public volatile boolean initialized = false;

    public DetectorBase<?> primaryDetector = null;
    public final List<DetectorBase<?>> detectors = new ArrayList<>(1);

    /**
     * Busy flag: set by scanBitmap before queuing work and cleared in processBitmap's finally
     * block, so at most one bitmap is queued or in progress and further bitmaps are rejected
     * meanwhile.
     */
    public volatile boolean processing = false;
    /**
     * Single worker thread shared by detector setup and bitmap processing; shutdown waits for it
     * to terminate before releasing detectors.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    public final ScopedExecutor scopedExecutor ;
    public ResultFilerManager resultFilter;

    public DetectorCallback resultCallback;
    public DetectorCallback previewCallback;
    /**
     * Reused bounds of the current bitmap; callbacks receive copies, so a later bitmap resetting
     * it does not change rects already delivered.
     */
    public final Rect frameRect;

    public ScanType scanType = ScanType.NAME;

    public DetectorBarManager(Context context, ScanType scanType) {
        this.scanType = scanType;

        scopedExecutor = new ScopedExecutor(executor);

        MLKitTrickery.init();
        primaryDetector = new DetectorMlkitText(context, true);
        detectors.add(primaryDetector);
        resultFilter = new ResultFilerManager(scanType);
        frameRect = new Rect();
    }

    public ScanType getScanType() {
        return scanType;
    }

    public void setResultCallback(DetectorCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setPreviewCallback(DetectorCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    /**
     * Runs only from shutdown's background task after the worker has terminated, so no
     * processBitmap is still using the detectors or filter.
     */
    private void release() {
        for (DetectorBase<?> detector : detectors) {
            detector.release();
        }
        detectors.clear();
        resultFilter = null;
    }

    private void processBitmap(Bitmap bitmap) {
        try {
            // Frame rect covers the whole bitmap, e.g. a 1080x1920 image gives (0,0,1080,1920).
            frameRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The preview gets only the frame bounds, and it gets them before detection starts.
            if (previewCallback != null) {
                DetectorResultEntity previewFrame = new DetectorResultEntity();
                previewFrame.setFrameRect(new Rect(frameRect));
                previewCallback.onDetectorResult(previewFrame);
            }

            List textDetectorResults = primaryDetector.scanBitmap(bitmap, 0);
            // The filter keeps its selection internally; when getResult then yields null, no
            // result callback is made for this bitmap.
            resultFilter.filterMobile(textDetectorResults);
            DetectorResultEntity detectorResult = resultFilter.getResult();
            if (detectorResult != null && resultCallback != null) {
                detectorResult.setFrameRect(new Rect(frameRect));
                resultCallback.onDetectorResult(detectorResult);
            }
        } catch (Exception ignored) {

        } finally {
            // Cleared on success and on any exception, so a failing bitmap does not block later
            // scans.
            processing = false;
        }
    }

    /**
     * Initializes detectors in list order and stops at the first whose init returns false;
     * messages passed to onFailure are joined with commas into the IllegalStateException. With no
     * detectors the loop does nothing and the manager becomes initialized.
     */
    private void initDetectors(DetectorInitCallback initCallback) {
        boolean error = false;
        List<String> msgList = new ArrayList<>();
        for (DetectorBase<?> detector : detectors) {
            error = !detector.init(new DetectorInitCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(Exception e) {
                    msgList.add(e.getMessage());
                }
            });
            if (error) {
                break;
            }
        }
        if (error) {
            if (initCallback != null) {
                initCallback.onFailure(new IllegalStateException(Joiner.on(",").join(msgList)));
            }
        } else {
            initialized = true;
            if (initCallback != null) {
                initCallback.onSuccess();
            }
        }
    }

    /**
     * Returns at once while setup runs on the worker; a second call before setup finishes queues
     * another initDetectors run, since initialized is still false.
     */
    public void init(DetectorInitCallback initCallback) {
        if (initialized) {
            return;
        }
        scopedExecutor.execute(() -> initDetectors(initCallback));
    }

    /**
     * Always returns null because results arrive through resultCallback on the worker thread. A
     * bitmap is dropped, not queued, when setup is unfinished, a scan is in flight, the detectors
     * were released by shutdown, the bitmap is null, or no result callback is set.
     */
    public synchronized ResultEntity scanBitmap(Bitmap bitmap) {
        if (!initialized || processing) {
            return null;
        }

        if (detectors.isEmpty() || resultFilter == null || bitmap == null) {
            return null;
        }
        if (resultCallback == null) {
            return null;
        }

        if (primaryDetector == null) {
            return null;
        }
        processing = true;
        
        scopedExecutor.execute(() -> processBitmap(bitmap));
        
        return null;
    }

    public synchronized ResultEntity scanFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // A missing file, or one BitmapFactory cannot decode, yields null without scanning.
        if (FileUtils.isFileExists(Utils.getApp(), path)) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return null;
            }
            return scanBitmap(bitmap);
        } else {
            return null;
        }
    }

    /**
     * Clearing initialized and both callbacks first makes new scans return early and stops a
     * running processBitmap from reporting once it reaches its callback checks.
     */
    public void shutdown() {
        initialized = false;
        resultCallback = null;
        previewCallback = null;
        if (scopedExecutor != null) {
            scopedExecutor.shutdown();
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        // The wait runs on a background thread so the caller does not block; detectors are
        // released only after the worker terminates, and not at all if the wait is interrupted.
        AppExecutors.getInstance().runOnBackground(() -> {
            try {
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            release();
        });
    }
}
