package com.pelvaren.ocr.callback;

import androidx.annotation.NonNull;

/**
 * Outcome of loading the OCR engine.
 */
public interface OcrInitCallback {

    void onSuccess();

    void onError(@NonNull Throwable throwable);
}
