/*
 * ML Kit text-recognition detector whose recognizer comes from the subclass through
 * createRecognizer, called once by init. The NV21 crop, NV21 full-frame and bitmap entry points
 * each build an InputImage and pass it to recognizeImage. recognizeImage runs the recognizer under
 * a one-permit semaphore, blocks for the result and converts it with toEntities, which emits one
 * entity per recognized element, filtered by length unless keepShortText is set. release clears
 * ready, stops the listener executor and closes the recognizer only after taking the semaphore.
 */
package com.pelvaren.scan.intenal.detecter.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;
import com.pelvaren.camera.enums.YuvTargetFormat;
import com.pelvaren.camera.utils.YuvImageUtil;
import com.pelvaren.scan.executor.ScopedExecutor;
import com.pelvaren.scan.intenal.DetectorType;
import com.pelvaren.scan.intenal.callback.DetectorInitCallback;
import com.pelvaren.scan.intenal.detecter.base.DetectorBase;
import com.pelvaren.scan.intenal.entity.DetectorDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * MLKit 文字识别（延迟 init、支持 bitmap/YUV 裁剪与整图）。
 * <p>
 * 具体模型由子类指定：{@link DetectorMlkitText}（默认）、{@link DetectorMlkitTextZh}（中文）。
 */
abstract class DetectorMlkitTextBase extends DetectorBase<Text> {
    public static final String TAG5 = "DetectorMlkitTextBase";
    /**
     * Single-thread executor for task listeners, shut down by release.
     */
    public final ScopedExecutor executor;
    /**
     * Serializes recognizer.process calls and makes release wait for one in progress.
     */
    public final Semaphore semaphore = new Semaphore(1);
    /**
     * Whether to keep text with length less than MIN_RESULT_LENGTH
     */
    public final boolean keepShortText;

    /**
     * Walks blocks, lines and elements, formatting each element's text, box and box centre into
     * strings; a null result is ignored.
     */
    public static void logText(Text visionText) {
        if (visionText == null) {
            return;
        }
        int size = visionText.getTextBlocks().size();
        for (int j = 0; j < visionText.getTextBlocks().size(); j++) {
            Text.TextBlock block = visionText.getTextBlocks().get(j);
            List<Text.Line> lines = block.getLines();
            for (int k = 0; k < lines.size(); k++) {
                Text.Line line = lines.get(k);
                List<Text.Element> elements = line.getElements();
                String.format("Detected text line %d has %d elements", k, elements.size());
                for (int l = 0; l < elements.size(); l++) {
                    Text.Element element = elements.get(l);
                    String.format("Detected text element %d says: %s", l, element.getText());
                    String.format("Detected text element %d has a bounding box: %s", l, element.getBoundingBox().flattenToString());
                    String.format("Detected text element %d has a bounding box centerY: %s", l, element.getBoundingBox().centerY());
                }
            }

        }
    }

    /**
     * Set by init from createRecognizer and set to null by release.
     */
    public TextRecognizer recognizer;

    public DetectorMlkitTextBase(Context context, boolean keepShortText) {
        super(context);
        this.keepShortText = keepShortText;
        executor = new ScopedExecutor(Executors.newFixedThreadPool(1));
        // Text detectors report DetectorType.MOBILE, the same type DetectorPaddle uses.
        type = DetectorType.MOBILE;
    }

    @Override
    public synchronized void release() {
        // Cleared before waiting so new scans return empty rather than block on the semaphore.
        ready = false;
        try {
            if (null != executor) {
                executor.shutdown();
            }
            // Blocks until a recognizeImage call holding the permit finishes, then closes the
            // recognizer.
            semaphore.acquire();
            if (null != recognizer) {
                recognizer.close();
                recognizer = null;
            }
        } catch (Exception e) {
        } finally {
            semaphore.release();
        }
    }

    public byte[] buffer;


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
        // NV21 crop size is 1.5 bytes per pixel; for example a 300×100 crop needs 45000 bytes.
        int bufferSize = cropWidth * cropHeight * 3 / 2;
        if (null == buffer || buffer.length != bufferSize) {
            buffer = new byte[bufferSize];
        }
        // Boxes from this path are relative to the crop, since the image below is built from
        // buffer with the crop's size.
        YuvImageUtil.cropYuv(data, buffer, dataWidth, dataHeight, cropLeft, cropTop, cropWidth, cropHeight);
        // Non-NV21 formats yield an empty list; the check comes after the copy above.
        if (format != YuvTargetFormat.NV21) {
            return Collections.emptyList();
        }
        return recognizeImage(InputImage.fromByteArray(buffer, cropWidth, cropHeight, rotation, InputImage.IMAGE_FORMAT_NV21));
    }

    @Override
    public List<DetectorDataEntity> scanBitmap(Bitmap bitmap, int rotated) {
        // Unlike the YUV paths, a bitmap needs no format check; rotated is handed to ML Kit as the
        // rotation in degrees.
        if (!ready || bitmap == null) {
            return Collections.emptyList();
        }
        return recognizeImage(InputImage.fromBitmap(bitmap, rotated));
    }

    @Override
    public synchronized boolean init(DetectorInitCallback callback) {
        // A repeat init while ready fails through the callback with IllegalStateException and
        // returns false.
        if (ready) {
            if (callback != null) {
                callback.onFailure(new IllegalStateException("重复初始化"));
            }
            return false;
        }
        try {
            // The subclass picks the model here; if it throws, ready stays false and the exception
            // goes to the callback, while success never calls onSuccess.
            recognizer = createRecognizer();
            ready = true;
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            return false;
        }
    }

    @Override
    public List<DetectorDataEntity> scanYuv(@NonNull byte[] data, int width, int height, int rotation, YuvTargetFormat resultBitmapFormat) {
        if (!ready) {
            return Collections.emptyList();
        }
        // Whole-frame NV21 path, so boxes are in full-frame coordinates.
        if (resultBitmapFormat != YuvTargetFormat.NV21) {
            return Collections.emptyList();
        }
        return recognizeImage(InputImage.fromByteArray(data, width, height, rotation, InputImage.IMAGE_FORMAT_NV21));
    }

    /**
     * Shared recognition step: takes the permit, waits for the task with Tasks.await and converts
     * the Text. Any exception, including an interruption while waiting for the permit or a call
     * from the main thread, returns an empty list, and the finally block gives the permit back.
     */
    public final List<DetectorDataEntity> recognizeImage(InputImage image) {
        try {
            semaphore.acquire();
            Task<Text> result =
                    recognizer.process(image)
                            .addOnSuccessListener(executor, new OnSuccessListener<Text>() {
                                @Override
                                public void onSuccess(Text text) {
                                }
                            })
                            .addOnFailureListener(executor, new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                }
                            });
            Tasks.await(result);
            return toEntities(result.getResult());
        } catch (Exception e) {
            return Collections.emptyList();
        } finally {
            semaphore.release();
        }
    }

    @Override
    public List<DetectorDataEntity> toEntities(Text visionText) {
        // Null output or no blocks gives an empty list.
        if (visionText == null || visionText.getTextBlocks().isEmpty()) {
            return Collections.emptyList();
        }
        List<DetectorDataEntity> detectorDataList = new ArrayList<>();
        for (Text.TextBlock block : visionText.getTextBlocks()) {
            List<Text.Line> lines = block.getLines();
            for (Text.Line line : lines) {
                List<Text.Element> elements = line.getElements();
                for (Text.Element element : elements) {
                    String text = element.getText();
                    // Without keepShortText, elements shorter than MIN_RESULT_LENGTH are skipped:
                    // an 11-character element such as 12345678901 is kept and a 5-letter word is
                    // not. Filtering is per element, so text split across elements is never
                    // joined.
                    if (!keepShortText && text.length() < MIN_RESULT_LENGTH) {
                        continue;
                    }
                    DetectorDataEntity entity = new DetectorDataEntity(text, element.getBoundingBox());
                    detectorDataList.add(entity);
                }
            }
        }
        return detectorDataList;

    }

    /**
     * Builds the model-specific recognizer; init calls it while holding its lock.
     */
    public abstract TextRecognizer createRecognizer();

}
