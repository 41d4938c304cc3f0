/*
 * Holds a screen-bright wake lock while the owner is resumed: the constructor creates the lock and
 * observes the owner, onResume acquires it, and onPause and onDestroy release it. When the power
 * service is missing, the lock is null and every callback does nothing.
 */
package com.pelvaren.custom.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps the screen on and bright while the owner is resumed (a scanning screen that the user
 * watches without touching), with a wake lock held from resume to pause.
 */
public class PowerWakeManager implements DefaultLifecycleObserver {

    private static final String TAG = "pelvaren:PowerWakeManager";

    private final PowerManager.WakeLock wakeLock;

    @SuppressWarnings("deprecation")
    public PowerWakeManager(@NonNull Context context, @NonNull LifecycleOwner owner) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP also turns the screen on at acquire, not only keeps it from
        // turning off.
        wakeLock = powerManager == null ? null : powerManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);
        if (wakeLock != null) {
            // Without reference counting, one release drops the lock however often it was
            // acquired; the isHeld checks keep acquire and release paired as well.
            wakeLock.setReferenceCounted(false);
        }
        owner.getLifecycle().addObserver(this);
    }

    @SuppressLint("WakelockTimeout")
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (wakeLock != null && !wakeLock.isHeld()) {
            // No timeout, so the lock stays held until onPause or onDestroy releases it.
            wakeLock.acquire();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        release();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        release();
    }

    private void release() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
