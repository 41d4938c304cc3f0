package com.pelvaren.ocr.entity;

/**
 * Pixel layout of the image data given to OCR.
 */
public enum DataFormat {
    NV21
}
