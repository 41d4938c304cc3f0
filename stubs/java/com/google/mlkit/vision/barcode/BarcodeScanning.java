/*
 * Stand-in for ML Kit barcode-scanning 17.x (com.google.mlkit:barcode-scanning): the served 17.3.0
 * needs androidx.core 1.9.0 and com.google.mlkit:common 18.0.0, which Maven Central does not serve.
 * Written from the library's documented public API; only what this app calls. Decoding is done by
 * ZXing (com.google.zxing:core).
 */
package com.google.mlkit.vision.barcode;

import androidx.annotation.NonNull;

/**
 * Entry point of barcode scanning.
 */
public final class BarcodeScanning {

    private BarcodeScanning() {
    }

    /** A scanner for all supported formats. */
    @NonNull
    public static BarcodeScanner getClient() {
        return new ZxingBarcodeScanner();
    }
}
