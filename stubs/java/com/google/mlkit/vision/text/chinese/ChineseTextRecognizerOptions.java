/*
 * Stand-in for ML Kit text recognition v2 (com.google.mlkit:text-recognition 16.x and
 * text-recognition-chinese): the first is served only in a version needing androidx.core 1.9.0, the
 * second not at all. Written from the library's documented public API; only what this app calls. No
 * recognition model is available here, so every recognition fails through its Task.
 */
package com.google.mlkit.vision.text.chinese;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/**
 * Options of the Chinese (and Latin) script model.
 */
public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private ChineseTextRecognizerOptions() {
    }

    public static class Builder {

        @NonNull
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
