package com.pelvaren.common.printer.types;

/**
 * Supported label printers, by maker and command language (CPCL or TSPL).
 */
public enum PrinterType {
    LUDAO_CPCL,
    JIABO_TSPL,
    HANYIN_CPCL,
    HANYIN_TSPL,
    QIRUI_TSPL,
    QIRUI_CPCL
}
