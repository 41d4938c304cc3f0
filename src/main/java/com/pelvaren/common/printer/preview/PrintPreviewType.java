package com.pelvaren.common.printer.preview;

/**
 * Layout of a pickup label.
 */
public enum PrintPreviewType {
    /** Pickup code, waybill barcode and optional lines below. */
    SimpleCommon
}
