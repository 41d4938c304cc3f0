/*
 * Detector that runs a PaddleOcr engine on NV21 frames. init creates the engine and blocks on a
 * latch until its asynchronous init callback reports success or error, setting ready only on
 * success. scanYuvRect passes the full frame and the crop rectangle to the engine under a
 * one-permit semaphore and converts the result. For the mobile-or-virtual scan type, toEntities
 * first joins split fragments through mergeNumberFragments, then drops short text; release clears
 * ready, shuts down the executor and releases the engine after taking the semaphore.
 */
package com.pelvaren.scan.intenal.detecter.impl;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.pelvaren.camera.enums.YuvTargetFormat;
import com.pelvaren.ocr.bean.OcrResult;
import com.pelvaren.ocr.callback.OcrInitCallback;
import com.pelvaren.ocr.callback.OcrRunCallback;
import com.pelvaren.ocr.entity.DataFormat;
import com.pelvaren.ocr.entity.Response;
import com.pelvaren.ocr.paddle.PaddleOcr;
import com.pelvaren.scan.executor.ScopedExecutor;
import com.pelvaren.scan.intenal.DetectorType;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.callback.DetectorInitCallback;
import com.pelvaren.scan.intenal.detecter.base.DetectorBase;
import com.pelvaren.scan.intenal.entity.DetectorDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class DetectorPaddle extends DetectorBase<OcrResult> {
    public static final String TAG6 = "DetectorPaddle";

    public final Semaphore semaphore = new Semaphore(1);
    public final ScopedExecutor executor;

    /**
     * True only for ScanType.MOBILE_OR_VIRTUAL; turns on the fragment merge in toEntities.
     */
    public final boolean mobileOrVirtual;
    public PaddleOcr ocr;

    /**
     * Created anew by each init call and counted down once by whichever init callback fires.
     */
    public CountDownLatch latch;

    public DetectorPaddle(Context context, ScanType scanType) {
        super(context);
        type = DetectorType.MOBILE;
        executor = new ScopedExecutor(Executors.newFixedThreadPool(1));
        mobileOrVirtual = scanType == ScanType.MOBILE_OR_VIRTUAL;
    }

    @Override
    public synchronized void release() {
        // Cleared first so new scans return empty instead of waiting for the permit.
        ready = false;
        try {
            if (null != executor) {
                executor.shutdown();
            }
            // Waits for a running detect call to give back the permit before the engine is
            // released.
            semaphore.acquire();
            if (null != ocr) {
                ocr.release();
                ocr = null;
            }
        } catch (Exception e) {
        } finally {
            semaphore.release();
        }
    }

    @Override
    public List<DetectorDataEntity> scanYuvRect(@NonNull byte[] data, int dataWidth, int dataHeight, Rect cropRect, int rotation, YuvTargetFormat format) {
        if (!ready) {
            return Collections.emptyList();
        }
        if (cropRect == null || cropRect.width() == 0 || cropRect.height() == 0) {
            return Collections.emptyList();
        }
        int cropLeft = cropRect.left;
        int cropTop = cropRect.top;
        int cropWidth = cropRect.width();
        int cropHeight = cropRect.height();
        if (format == YuvTargetFormat.NV21) {
            try {
                semaphore.acquire();
                // Array holder so the anonymous callback can store the result. It is read right
                // after detect returns, so entities come back only if onSuccess ran before then;
                // otherwise toEntities(null) gives an empty list.
                final OcrResult[] result = {null};
                // The engine gets the whole frame and the crop as {left, top, right, bottom}; a
                // crop at (100, 50) sized 200×80 becomes {100, 50, 300, 130}.
                ocr.detect(data, DataFormat.NV21, dataWidth, dataHeight, new int[]{cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight}, new OcrRunCallback() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(@NonNull OcrResult ocrResult) {
                        result[0] = ocrResult;
                    }
                });
                return toEntities(result[0]);

            } catch (Exception e) {
            } finally {
                semaphore.release();
            }
            return Collections.emptyList();

        } else {

            return Collections.emptyList();
        }
    }

    @Override
    public synchronized boolean init(DetectorInitCallback callback) {
        if (ready) {
            if (callback != null) {
                callback.onFailure(new IllegalStateException("重复初始化"));
            }
            return false;
        }
        // Array holder written from the callbacks and read after the latch opens.
        final boolean[] result = {false};
        latch = new CountDownLatch(1);
        ocr = new PaddleOcr(context);
        // Success sets ready before counting down, so ready is already true when init returns
        // true; an error goes to the callback and leaves ready false.
        ocr.init(ocr.getConfig(), new OcrInitCallback() {
            @Override
            public void onError(@NonNull Throwable throwable) {
                result[0] = false;
                latch.countDown();
                if (callback != null) {
                    callback.onFailure(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
                }

            }

            @Override
            public void onSuccess() {
                ready = true;
                result[0] = true;
                latch.countDown();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
        try {
            // Blocks init, and with it release and the other synchronized methods, until the
            // engine calls back; an interruption ends the wait early and returns whatever
            // result[0] holds at that moment.
            latch.await();
        } catch (InterruptedException ignore) {

        }
        return result[0];


    }

    @Override
    public synchronized List<DetectorDataEntity> scanYuvCropped(@NonNull byte[] data, int width, int height, int rotated, int cropLeft, int cropTop, int cropWidth, int cropHeight, YuvTargetFormat yuvTargetFormat) {
        YuvTargetFormat targetFormat = YuvTargetFormat.NV21;
        return null;
    }

    /**
     * 从 fromIndex 开始找下一个 result 非空的片段索引，跳过空片段。
     */
    public final int findNextNonEmpty(List<Response> outputRawResult, int fromIndex) {
        for (int i = fromIndex; i < outputRawResult.size(); i++) {
            String text = outputRawResult.get(i).result;
            if (text != null && !text.trim().isEmpty()) {
                return i;
            }
        }
        // The list size means no later response has non-blank text, and mergeNumberFragments reads
        // it that way.
        return outputRawResult.size();
    }

    /**
     * 以 base 为坐标框，合并追加 result 片段的 Response。
     */
    public final Response mergeResponse(Response base, String resultSuffix) {
        // Builds a new object, so the input responses stay unchanged; the texts are joined with no
        // separator, and the coordinates and score come only from base.
        Response merged = new Response();
        merged.result = base.result + resultSuffix;
        merged.x1 = base.x1;
        merged.y1 = base.y1;
        merged.x2 = base.x2;
        merged.y2 = base.y2;
        merged.x3 = base.x3;
        merged.y3 = base.y3;
        merged.x4 = base.x4;
        merged.y4 = base.y4;
        merged.score = base.score;
        return merged;
    }

    @Override
    public List<DetectorDataEntity> toEntities(OcrResult visionText) {
        if (visionText == null || visionText.outputRawResult == null || visionText.outputRawResult.isEmpty()) {
            return Collections.emptyList();
        }
        List<Response> outputRawResult = visionText.outputRawResult;
        // Only the mobile-or-virtual scan type merges split number fragments, and it does so
        // before the length filter below.
        if (mobileOrVirtual) {
            outputRawResult = mergeNumberFragments(outputRawResult);
        }
        List<DetectorDataEntity> detectorDataList = new ArrayList<>();
        String text;
        for (Response response : (outputRawResult)) {
            text = response.result;
            // Drops null text and anything under MIN_RESULT_LENGTH; a merged '1380013' plus '8000'
            // has 11 characters and passes, while either part alone would not.
            if (text == null || text.length() < MIN_RESULT_LENGTH) {
                continue;
            }
            DetectorDataEntity entity = new DetectorDataEntity(text, response.getBoundingBox());
            detectorDataList.add(entity);
        }
        return detectorDataList;
    }

    /**
     * 合并被拆成多段的短数字 response（手机号/虚拟号）。
     * <p>
     * 触发条件（需同时满足）：
     * 1) 当前 response.result 非空；
     * 2) 下一个非空 response.result 是短数字（长度 < 5 且全为数字）。
     * 满足后用当前段的坐标框(x1..y4)，将当前识别段与下一识别段拼接为新的 response，并跳过中间空段；
     * 不满足时，非空的当前 response 直接保留。
     */
    public final List<Response> mergeNumberFragments(List<Response> rawResponses) {
        List<Response> merged = new ArrayList<>();
        int i = 0;
        while (i < rawResponses.size()) {
            Response current = rawResponses.get(i);
            String content = current.result == null ? "" : current.result.trim();
            int next = findNextNonEmpty(rawResponses, i + 1);
            // Example: for ['1380013', '', '8000'] at i = 0 the next non-blank entry is index 2,
            // and '8000' is a short number, so one response '13800138000' with the first entry's
            // box is added and i jumps to 3. Entries with blank text are never added.
            if (!content.isEmpty() && next < rawResponses.size() && isShortNumber(rawResponses.get(next).result)) {
                merged.add(mergeResponse(current, rawResponses.get(next).result.trim()));
                // Jumping past next means an appended fragment is never reused as a base, so
                // ['12', '34', '56'] yields '1234' and then '56', not one string.
                i = next + 1;
            } else {
                if (!content.isEmpty()) {
                    merged.add(current);
                }
                i++;
            }
        }
        return merged;
    }

    public final boolean isShortNumber(String text) {
        if (text == null) {
            return false;
        }
        String t = text.trim();
        // Trimmed text of one to four digits: '8000' and ' 42 ' count as short numbers, while
        // '12345', '' and '12a' do not.
        return t.length() < 5 && t.matches("\\d+");
    }
}
