package com.pelvaren.common.printer.types;

/**
 * Code printed on a label.
 */
public enum BarCodeType {
    /** A one-dimensional Code 128 barcode. */
    BARCODE
}
