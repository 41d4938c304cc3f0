/*
 * Stand-in for ML Kit barcode-scanning 17.x (com.google.mlkit:barcode-scanning): the served 17.3.0
 * needs androidx.core 1.9.0 and com.google.mlkit:common 18.0.0, which Maven Central does not serve.
 * Written from the library's documented public API; only what this app calls. Decoding is done by
 * ZXing (com.google.zxing:core).
 */
package com.google.mlkit.vision.barcode;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

/**
 * Finds the barcodes in an image; get one from {@link BarcodeScanning#getClient()}.
 */
public interface BarcodeScanner extends Closeable {

    /**
     * Detects on a worker thread; the task gives the barcodes found (empty when none).
     */
    @NonNull
    Task<List<Barcode>> process(@NonNull InputImage image);

    /** Frees the scanner; later process() calls fail. */
    @Override
    void close();
}
