package com.pelvaren.scan.intenal;

/**
 * What a recognised value was classified as.
 */
public enum DetectorDataType {
    BARCODE,
    MOBILE,
    PRIVACY,
    VIRTUAL
}
