package com.pelvaren.iflytek;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.pelvaren.iflytek.utils.ParseUtils;

import java.io.File;

/**
 * Continuous dictation without UI on the iFlytek recognizer: once started it listens again after
 * each utterance until stopped or cancelled, and hands every recognised text to the listener.
 * Nothing is heard without the RECORD_AUDIO permission.
 */
public class SpeechRecognizerManager {

    /**
     * Receives the dictated text on the main thread.
     */
    public interface OnSpeechRecognizerListener {
        void onResult(String result);

        /**
         * Listening was cancelled.
         */
        default void onCancel() {
        }
    }

    private final Context context;
    private final OnSpeechRecognizerListener listener;
    private SpeechRecognizer recognizer;
    private boolean active;
    private boolean cancelled;

    private final RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
            // Listen again for the next utterance while still active.
            if (active) {
                listen();
            }
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            if (cancelled) {
                return;
            }
            String text = ParseUtils.parseResult(results, null);
            if (listener != null && !TextUtils.isEmpty(text)) {
                listener.onResult(text);
            }
        }

        @Override
        public void onError(SpeechError error) {
            if (active) {
                Toast.makeText(context, error.getPlainDescription(false), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }
    };

    public SpeechRecognizerManager(Context context, OnSpeechRecognizerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Starts listening; does nothing without the RECORD_AUDIO permission or while listening.
     */
    public void startListening() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        active = true;
        cancelled = false;
        listen();
    }

    /**
     * Stops listening; speech already heard is still recognised.
     */
    public void stopListening() {
        active = false;
        if (recognizer != null && recognizer.isListening()) {
            recognizer.stopListening();
        }
    }

    /**
     * Stops listening and drops speech not yet recognised; the listener's onCancel is called.
     */
    public void cancelListening() {
        active = false;
        cancelled = true;
        if (recognizer != null) {
            recognizer.cancel();
        }
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void listen() {
        if (recognizer == null) {
            recognizer = createRecognizer();
        }
        if (recognizer == null) {
            active = false;
            Toast.makeText(context, "听写失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (recognizer.isListening()) {
            return;
        }
        int code = recognizer.startListening(recognizerListener);
        if (code != 0) {
            active = false;
            Toast.makeText(context, "听写失败(" + code + ")", Toast.LENGTH_SHORT).show();
        }
    }

    private SpeechRecognizer createRecognizer() {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SpeechRecognizer created = SpeechRecognizer.createRecognizer(appContext, code -> {
            if (code != 0) {
                Toast.makeText(context, "初始化失败(" + code + ")", Toast.LENGTH_LONG).show();
            }
        });
        if (created == null) {
            return null;
        }
        created.setParameter("params", null);
        created.setParameter("engine_type", "cloud");
        created.setParameter("result_type", "json");
        created.setParameter("language", "zh_cn");
        created.setParameter("accent", "mandarin");
        created.setParameter("vad_bos", "4000");
        created.setParameter("vad_eos", "2500");
        created.setParameter("asr_ptt", "0");
        File extDir = appContext.getExternalFilesDir("msc");
        if (extDir != null) {
            created.setParameter("audio_format", "wav");
            created.setParameter("asr_audio_path", extDir.getAbsolutePath() + "/iat.wav");
        }
        return created;
    }
}
