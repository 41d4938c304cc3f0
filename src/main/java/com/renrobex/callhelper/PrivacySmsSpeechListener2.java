/*
 * Speech recognizer listener for the privacy SMS screen. Recognized text is handed to the
 * activity's handleRecognizedText. A cancel passes this listener to
 * SpeechRecognizerListenerUtils2.unregisterSpeechListener, whose body is empty.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.privactsms.PrivacySmsActivity;
import com.pelvaren.iflytek.SpeechRecognizerManager;

public final class PrivacySmsSpeechListener2 implements SpeechRecognizerManager.OnSpeechRecognizerListener {
    public final PrivacySmsActivity activity;

    public PrivacySmsSpeechListener2(PrivacySmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        SpeechRecognizerListenerUtils2.unregisterSpeechListener(this);
    }

    @Override
    public void onResult(String text) {
        activity.handleRecognizedText(text);
    }
}
