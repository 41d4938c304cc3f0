/*
 * Stand-in for ML Kit text recognition v2 (com.google.mlkit:text-recognition 16.x and
 * text-recognition-chinese): the first is served only in a version needing androidx.core 1.9.0, the
 * second not at all. Written from the library's documented public API; only what this app calls. No
 * recognition model is available here, so every recognition fails through its Task.
 */
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

/**
 * Entry point of text recognition.
 */
public final class TextRecognition {

    private TextRecognition() {
    }

    /**
     * A recognizer for the model of the options. The model cannot be had on this device, so its
     * tasks fail with "Text recognition is not available on this device".
     */
    @NonNull
    public static TextRecognizer getClient(@NonNull TextRecognizerOptionsInterface options) {
        return new TextRecognizer() {
            @NonNull
            @Override
            public Task<Text> process(@NonNull InputImage image) {
                return Tasks.forException(
                        new UnsupportedOperationException("Text recognition is not available on this device"));
            }

            @Override
            public void close() {
            }
        };
    }
}
