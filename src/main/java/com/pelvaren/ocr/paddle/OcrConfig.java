package com.pelvaren.ocr.paddle;

/**
 * Settings for loading the Paddle OCR models.
 */
public class OcrConfig {

    /** Asset folder holding the detection, classification and recognition models. */
    public String modelPath = "models/ocr";
    public int cpuThreadNum = 2;
}
