/*
 * Static method taking a speech recognizer listener; its body is empty, so a call has no effect.
 */
package com.renrobex.callhelper;

import com.pelvaren.iflytek.SpeechRecognizer;

public final class SpeechRecognizerListenerUtils {
    public static void registerSpeechListener(SpeechRecognizer.OnSpeechRecognizerListener listener) {}
}
