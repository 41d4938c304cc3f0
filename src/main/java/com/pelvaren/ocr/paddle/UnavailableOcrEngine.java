package com.pelvaren.ocr.paddle;

import android.content.Context;

import com.pelvaren.ocr.entity.DataFormat;
import com.pelvaren.ocr.entity.Response;

import java.util.List;

/**
 * Engine for hosts without the Paddle Lite native library (libpaddle_lite_jni.so is built for
 * Android devices only): loading fails, so callers see OCR as not available.
 */
public class UnavailableOcrEngine implements OcrEngine {

    public static final String MESSAGE = "Paddle OCR is not available on this host";

    @Override
    public void load(Context context, OcrConfig config) throws Exception {
        throw new UnsupportedOperationException(MESSAGE);
    }

    @Override
    public List<Response> recognize(byte[] data, DataFormat format, int width, int height, int[] roi) throws Exception {
        throw new UnsupportedOperationException(MESSAGE);
    }

    @Override
    public void release() {
    }
}
