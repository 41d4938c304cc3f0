package com.pelvaren.scan.intenal;

/**
 * Kind of a detector.
 */
public enum DetectorType {
    BARCODE,
    MOBILE
}
