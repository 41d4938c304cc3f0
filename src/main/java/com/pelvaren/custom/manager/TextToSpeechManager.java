package com.pelvaren.custom.manager;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads texts aloud with the system text-to-speech engine, in Chinese. The engine lives as long
 * as the owner: it starts with the manager and is shut down when the owner is destroyed. Texts
 * asked for before the engine is ready are spoken once it is.
 */
public class TextToSpeechManager implements DefaultLifecycleObserver {

    private final TextToSpeech textToSpeech;
    private final List<String> pending = new ArrayList<>();
    private boolean ready;
    private boolean released;

    public TextToSpeechManager(@NonNull Context context, @NonNull LifecycleOwner owner) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), this::onInit);
        owner.getLifecycle().addObserver(this);
    }

    private void onInit(int status) {
        if (released) {
            return;
        }
        if (status != TextToSpeech.SUCCESS) {
            pending.clear();
            return;
        }
        textToSpeech.setLanguage(Locale.CHINA);
        ready = true;
        for (String text : pending) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
        pending.clear();
    }

    /**
     * Speaks text at once, cutting off whatever is being spoken.
     */
    public void speak(@Nullable String text) {
        enqueue(text, true);
    }

    /**
     * Speaks a phone number digit by digit, followed by its extension when there is one
     * (number "转" extension), cutting off whatever is being spoken.
     */
    public void speak(@Nullable String number, @Nullable String extension) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        String text = spellDigits(number);
        if (!TextUtils.isEmpty(extension)) {
            text = text + "转" + spellDigits(extension);
        }
        enqueue(text, true);
    }

    /**
     * Speaks text after whatever is being spoken.
     */
    public void speakAppend(@Nullable String text) {
        enqueue(text, false);
    }

    /**
     * Speaks a number digit by digit (as a phone number is read), cutting off whatever is being
     * spoken.
     */
    public void speakNumber(@Nullable String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        enqueue(spellDigits(number), true);
    }

    private void enqueue(@Nullable String text, boolean flush) {
        if (TextUtils.isEmpty(text) || released) {
            return;
        }
        if (!ready) {
            if (flush) {
                pending.clear();
            }
            pending.add(text);
            return;
        }
        textToSpeech.speak(text, flush ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, null);
    }

    /**
     * Separates the digits so the engine reads each one instead of a whole number; 1 is read as
     * "幺", as in phone numbers.
     */
    @NonNull
    static String spellDigits(@NonNull String number) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(c == '1' ? '幺' : c);
        }
        return builder.toString();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        released = true;
        pending.clear();
        textToSpeech.stop();
        textToSpeech.shutdown();
    }
}
