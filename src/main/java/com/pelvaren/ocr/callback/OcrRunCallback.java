/*
 * Outcome of one OCR run: onSuccess gets the recognised pieces, onError gets the failure.
 */
package com.pelvaren.ocr.callback;

import androidx.annotation.NonNull;

import com.pelvaren.ocr.bean.OcrResult;

/**
 * Outcome of one OCR run.
 */
public interface OcrRunCallback {

    void onSuccess(@NonNull OcrResult ocrResult);

    void onError(@NonNull Throwable throwable);
}
