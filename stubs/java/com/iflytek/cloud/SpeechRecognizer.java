/*
 * Stand-in for the iFlytek MSC speech SDK (vendor Msc.jar with native libmsc.so, no registry serves
 * it). Written from the SDK's documented public API; only what this app calls. The speech service
 * is not here: a recognizer can be made and configured, but listening ends at once with the error
 * ErrorCode.ERROR_COMPONENT_NOT_INSTALLED given to the RecognizerListener.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Dictation (听写): records speech and hands the recognised text to a RecognizerListener. There is
 * one recognizer per process, made after SpeechUtility.createUtility.
 */
public class SpeechRecognizer {

    private static SpeechRecognizer recognizer;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean listening;
    /** Counts sessions, so that a cancelled session's pending events are dropped. */
    private int session;

    private SpeechRecognizer() {
    }

    /**
     * Makes (or returns) the recognizer; the listener is told the result of its initialisation.
     *
     * @return null before SpeechUtility.createUtility
     */
    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        if (recognizer == null) {
            recognizer = new SpeechRecognizer();
        }
        if (listener != null) {
            recognizer.mainHandler.post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return recognizer;
    }

    /**
     * Sets a session parameter (engine_type, language, vad_eos...); key "params" with a null value
     * clears them all.
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /**
     * Starts a session. The speech service is missing here, so the session ends at once: the
     * listener gets onError with ErrorCode.ERROR_COMPONENT_NOT_INSTALLED on the main thread.
     *
     * @return ErrorCode.SUCCESS when the session was started
     */
    public int startListening(RecognizerListener listener) {
        if (listener == null) {
            return ErrorCode.ERROR_COMPONENT_NOT_INSTALLED;
        }
        listening = true;
        int current = ++session;
        mainHandler.post(() -> {
            if (current != session) {
                return; // cancelled or replaced in the meantime
            }
            listening = false;
            listener.onError(new SpeechError(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED));
        });
        return ErrorCode.SUCCESS;
    }

    /** Stops recording; speech already heard would still be recognised. */
    public void stopListening() {
        listening = false;
    }

    /** Ends the session without a result or error. */
    public void cancel() {
        listening = false;
        session++;
    }

    public boolean isListening() {
        return listening;
    }

    /** Frees the recognizer; createRecognizer makes a new one. */
    public boolean destroy() {
        listening = false;
        session++;
        mainHandler.removeCallbacksAndMessages(null);
        synchronized (SpeechRecognizer.class) {
            if (recognizer == this) {
                recognizer = null;
            }
        }
        return true;
    }
}
