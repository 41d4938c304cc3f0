package com.pelvaren.ocr.paddle;

import android.content.Context;

import com.pelvaren.ocr.entity.DataFormat;
import com.pelvaren.ocr.entity.Response;

import java.util.List;

/**
 * The recognition engine behind {@link PaddleOcr}.
 */
public interface OcrEngine {

    /**
     * Loads the models.
     *
     * @throws Exception when the engine cannot run here
     */
    void load(Context context, OcrConfig config) throws Exception;

    /**
     * Recognises text inside roi ({left, top, right, bottom}) of the image.
     */
    List<Response> recognize(byte[] data, DataFormat format, int width, int height, int[] roi) throws Exception;

    void release();
}
