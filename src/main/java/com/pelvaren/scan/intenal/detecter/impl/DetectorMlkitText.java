/*
 * Text detector using ML Kit's default Latin recognizer; scanning, locking and filtering all come
 * from DetectorMlkitTextBase, and keepShortText defaults to false, so elements shorter than
 * MIN_RESULT_LENGTH are dropped.
 */
package com.pelvaren.scan.intenal.detecter.impl;

import android.content.Context;

import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/**
 * MLKit 文字识别（默认 Latin 模型）。
 */
public class DetectorMlkitText extends DetectorMlkitTextBase {

    public DetectorMlkitText(Context context) {
        this(context, false);
    }

    public DetectorMlkitText(Context context, boolean keepShortText) {
        super(context, keepShortText);
    }

    @Override
    public TextRecognizer createRecognizer() {
        return TextRecognition.getClient(
                new TextRecognizerOptions.Builder().build());
    }
}
