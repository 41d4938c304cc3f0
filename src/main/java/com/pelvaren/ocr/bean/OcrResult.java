package com.pelvaren.ocr.bean;

import com.pelvaren.ocr.entity.Response;

import java.util.List;

/**
 * Result of one OCR run: the recognised text pieces in reading order.
 */
public class OcrResult {

    public List<Response> outputRawResult;

    public OcrResult(List<Response> outputRawResult) {
        this.outputRawResult = outputRawResult;
    }
}
