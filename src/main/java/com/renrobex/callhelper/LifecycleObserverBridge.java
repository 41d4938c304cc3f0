/*
 * Provides static versions of all six DefaultLifecycleObserver callbacks, from create through
 * destroy. Each one receives the observer and the lifecycle owner and has an empty body. An
 * observer routed here therefore reacts to no lifecycle event at all.
 */
package com.renrobex.callhelper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverBridge {
    public static void onCreate(DefaultLifecycleObserver receiver, @NonNull LifecycleOwner owner) {
    }

    public static void onStart(DefaultLifecycleObserver receiver, @NonNull LifecycleOwner owner) {
    }

    public static void onResume(DefaultLifecycleObserver receiver, @NonNull LifecycleOwner owner) {
    }

    public static void onPause(DefaultLifecycleObserver receiver, @NonNull LifecycleOwner owner) {
    }

    public static void onStop(DefaultLifecycleObserver receiver, @NonNull LifecycleOwner owner) {
    }

    public static void onDestroy(DefaultLifecycleObserver receiver, @NonNull LifecycleOwner owner) {
    }
}
