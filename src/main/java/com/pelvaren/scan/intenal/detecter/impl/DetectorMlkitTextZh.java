/*
 * Text detector using ML Kit's Chinese recognizer; everything except the model choice is inherited
 * from DetectorMlkitTextBase, with keepShortText false unless the two-argument constructor sets
 * it.
 */
package com.pelvaren.scan.intenal.detecter.impl;

import android.content.Context;

import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

/**
 * MLKit 中文文字识别（Chinese 模型）。
 */
public class DetectorMlkitTextZh extends DetectorMlkitTextBase {

    public DetectorMlkitTextZh(Context context) {
        this(context, false);
    }

    public DetectorMlkitTextZh(Context context, boolean keepShortText) {
        super(context, keepShortText);
    }

    @Override
    public TextRecognizer createRecognizer() {
        return TextRecognition.getClient(
                new ChineseTextRecognizerOptions.Builder().build());
    }
}
