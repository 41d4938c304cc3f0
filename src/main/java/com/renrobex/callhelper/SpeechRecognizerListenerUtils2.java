/*
 * Static method taking a recognizer manager listener, called on cancel; its body is empty, so a
 * call has no effect.
 */
package com.renrobex.callhelper;

import com.pelvaren.iflytek.SpeechRecognizerManager;

public final class SpeechRecognizerListenerUtils2 {
    public static void unregisterSpeechListener(SpeechRecognizerManager.OnSpeechRecognizerListener listener) {}
}
