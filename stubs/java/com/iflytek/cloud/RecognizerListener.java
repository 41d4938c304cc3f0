/*
 * Stand-in for the iFlytek MSC speech SDK (vendor Msc.jar with native libmsc.so, no registry serves
 * it). Written from the SDK's documented public API; only what this app calls. The speech service
 * is not here: a recognizer can be made and configured, but listening ends at once with the error
 * ErrorCode.ERROR_COMPONENT_NOT_INSTALLED given to the RecognizerListener.
 */
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Events of a dictation session, on the main thread.
 */
public interface RecognizerListener {

    /**
     * @param volume 0 to 30
     * @param data   the audio just recorded
     */
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    /**
     * @param isLast whether this is the last piece of the session
     */
    void onResult(RecognizerResult results, boolean isLast);

    /** The session ended with an error. */
    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
