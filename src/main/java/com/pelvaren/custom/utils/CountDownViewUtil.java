package com.pelvaren.custom.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Second-by-second countdown on a button-like TextView, as used after sending an SMS code.
 */
public final class CountDownViewUtil {

    private CountDownViewUtil() {
    }

    /**
     * Receives the seconds left: seconds first, then once a second down to 0.
     */
    public interface OnCountDownListener {
        void onCountDown(int secondsLeft);
    }

    /**
     * Disables view and counts down from seconds to 0 on the main thread, reporting each value to
     * listener; at 0 the view is enabled again. The countdown stops silently when owner is
     * destroyed.
     */
    public static void start(@NonNull LifecycleOwner owner, int seconds, @NonNull TextView view,
                             @NonNull OnCountDownListener listener) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        new Ticker(owner, seconds, view, listener).tick();
    }

    private static final class Ticker implements Runnable, DefaultLifecycleObserver {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final LifecycleOwner owner;
        private final TextView view;
        private final OnCountDownListener listener;
        private int secondsLeft;

        Ticker(LifecycleOwner owner, int seconds, TextView view, OnCountDownListener listener) {
            this.owner = owner;
            this.secondsLeft = Math.max(0, seconds);
            this.view = view;
            this.listener = listener;
            owner.getLifecycle().addObserver(this);
            view.setEnabled(false);
        }

        void tick() {
            listener.onCountDown(secondsLeft);
            if (secondsLeft <= 0) {
                view.setEnabled(true);
                owner.getLifecycle().removeObserver(this);
            } else {
                handler.postDelayed(this, 1000L);
            }
        }

        @Override
        public void run() {
            secondsLeft--;
            tick();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner source) {
            handler.removeCallbacks(this);
            source.getLifecycle().removeObserver(this);
        }
    }
}
