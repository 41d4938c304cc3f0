/*
 * Speech listener for ScanDialActivity. Recognised text goes to fillPhoneNumber. A cancel goes to
 * SpeechRecognizerListenerUtils2.unregisterSpeechListener with this listener as the receiver.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.scandial.ScanDialActivity;
import com.pelvaren.iflytek.SpeechRecognizerManager;

public final class ScanDialSpeechListener implements SpeechRecognizerManager.OnSpeechRecognizerListener {
    public final ScanDialActivity activity;

    public ScanDialSpeechListener(ScanDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.fillPhoneNumber(result);
    }

    @Override
    public void onCancel() {
        SpeechRecognizerListenerUtils2.unregisterSpeechListener(this);
    }
}
