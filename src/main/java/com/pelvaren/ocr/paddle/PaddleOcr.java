package com.pelvaren.ocr.paddle;

import android.content.Context;

import com.pelvaren.ocr.bean.OcrResult;
import com.pelvaren.ocr.callback.OcrInitCallback;
import com.pelvaren.ocr.callback.OcrRunCallback;
import com.pelvaren.ocr.entity.DataFormat;

/**
 * Paddle OCR front: loads the engine and runs recognition on camera frames. Callbacks are called
 * on the calling thread before the method returns.
 */
public class PaddleOcr {

    private final Context context;
    private final OcrConfig config = new OcrConfig();
    private final OcrEngine engine = new UnavailableOcrEngine();
    private volatile boolean loaded;

    public PaddleOcr(Context context) {
        this.context = context;
    }

    public OcrConfig getConfig() {
        return config;
    }

    public void init(OcrConfig config, OcrInitCallback callback) {
        try {
            engine.load(context, config);
            loaded = true;
            callback.onSuccess();
        } catch (Throwable e) {
            loaded = false;
            callback.onError(e);
        }
    }

    /**
     * @param roi {left, top, right, bottom} of the area to read
     */
    public void detect(byte[] data, DataFormat format, int width, int height, int[] roi, OcrRunCallback callback) {
        if (!loaded) {
            callback.onError(new IllegalStateException("OCR engine is not loaded"));
            return;
        }
        try {
            callback.onSuccess(new OcrResult(engine.recognize(data, format, width, height, roi)));
        } catch (Throwable e) {
            callback.onError(e);
        }
    }

    public void release() {
        loaded = false;
        engine.release();
    }
}
