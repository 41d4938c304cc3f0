package com.pelvaren.scan.intenal.detecter.impl;

/**
 * Hook the detector managers call once before they create ML Kit detectors.
 */
public final class MLKitTrickery {

    private static volatile boolean initialized;

    private MLKitTrickery() {
    }

    /**
     * Idempotent. The ML Kit clients used here (barcode scanner, text recognizers) set themselves
     * up when first requested, so nothing else has to be prepared in advance.
     */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
