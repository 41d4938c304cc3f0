package com.pelvaren.scan.intenal;

/**
 * What a scan looks for; decides which detectors run and how their results are filtered.
 */
public enum ScanType {
    /** Nothing is detected. */
    NONE,
    /** Barcodes, validated strictly; QR codes are ignored. */
    BARCODE,
    /** Barcodes without validation; QR codes are ignored. */
    BARCODE_ALL,
    /** QR codes only. */
    QRCODE,
    /** Mobile numbers. */
    MOBILE,
    /** A mobile number or a masked (privacy) one. */
    MOBILE_OR_PRIVACY,
    /** A mobile number or a virtual one (mobile plus extension). */
    MOBILE_OR_VIRTUAL,
    BARCODE_OR_MOBILE,
    BARCODE_MOBILE_BOTH,
    BARCODE_MOBILE_MIXED,
    /** A barcode together with a mobile or masked number. */
    BARCODE_AND_MOBILE_OR_PRIVACY,
    /** Chinese text such as a name. */
    NAME
}
