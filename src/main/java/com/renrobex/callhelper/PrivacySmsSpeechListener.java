/*
 * Speech recognizer listener that hands recognized text to onSpeechResult on the stored
 * PrivacySmsBarActivity; on cancel it passes itself to
 * SpeechRecognizerListenerUtils2.unregisterSpeechListener.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.privactsms.PrivacySmsBarActivity;
import com.pelvaren.iflytek.SpeechRecognizerManager;

public final class PrivacySmsSpeechListener implements SpeechRecognizerManager.OnSpeechRecognizerListener {

    public final PrivacySmsBarActivity activity;

    public PrivacySmsSpeechListener(PrivacySmsBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String text) {
        activity.onSpeechResult(text);
    }

    @Override
    public void onCancel() {
        SpeechRecognizerListenerUtils2.unregisterSpeechListener(this);
    }
}
