/*
 * Speech recognizer listener for VirtualCallActivity. Recognized text goes with the stored
 * activity to VirtualCallActivity.callSpeechText, and a cancel hands this listener to
 * SpeechRecognizerListenerUtils2.unregisterSpeechListener.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.virtualcall.VirtualCallActivity;
import com.pelvaren.iflytek.SpeechRecognizerManager;

public final class VirtualCallSpeechListener implements SpeechRecognizerManager.OnSpeechRecognizerListener {

    public final VirtualCallActivity activity;

    public VirtualCallSpeechListener(VirtualCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String text) {
        VirtualCallActivity.callSpeechText(activity, text);
    }

    @Override
    public void onCancel() {
        SpeechRecognizerListenerUtils2.unregisterSpeechListener(this);
    }
}
