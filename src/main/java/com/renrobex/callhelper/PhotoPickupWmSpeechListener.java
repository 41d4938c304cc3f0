/*
 * Speech recognizer listener for PhotoPickupWmActivity. Recognized text goes to
 * PhotoPickupWmActivity.dispatchSpeechResult with the stored activity, and a cancel passes this
 * listener to SpeechRecognizerListenerUtils2.unregisterSpeechListener.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.pickup.PhotoPickupWmActivity;
import com.pelvaren.iflytek.SpeechRecognizerManager;

public final class PhotoPickupWmSpeechListener implements SpeechRecognizerManager.OnSpeechRecognizerListener {

    public final PhotoPickupWmActivity activity;

    public PhotoPickupWmSpeechListener(PhotoPickupWmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String text) {
        PhotoPickupWmActivity.dispatchSpeechResult(activity, text);
    }

    @Override
    public void onCancel() {
        SpeechRecognizerListenerUtils2.unregisterSpeechListener(this);
    }
}
