/*
 * Wraps one DetectorBarManager for scanning image files by path. start builds the manager for a
 * scan type, hands it the stored result and preview callbacks, and marks the helper started.
 * scanFile forwards paths only while started. stop shuts the manager down and clears the flag, so
 * a later start creates a fresh manager. Callbacks set before start wait in fields until the
 * manager is built, and setCallback after start also updates the live manager.
 */
package com.pelvaren.scan.helper;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.detecter.DetectorBarManager;

import java.lang.ref.WeakReference;

public class BarHelper {
    public final Context context;
    public DetectorCallback callback;
    /**
     * Held weakly and read only when the manager is created; once a manager exists,
     * setWeakCallback hands the callback straight to it instead.
     */
    public WeakReference<DetectorCallback> weakCallback;

    public DetectorBarManager barManager;

    public boolean started;

    public BarHelper(Context context) {
        this.context = context;
    }

    public final void destroyManager() {
        if (barManager != null) {
            barManager.shutdown();
            barManager = null;
        }
    }

    public final void createBarManager(ScanType scanType) {
        barManager = new DetectorBarManager(context.getApplicationContext(), scanType);
        // init(null) starts detector setup asynchronously with no completion callback, so the
        // manager returns early from any scanFile made before setup finishes.
        barManager.init(null);

        barManager.setResultCallback(callback);
        if (weakCallback != null && weakCallback.get() != null) {
            barManager.setPreviewCallback(weakCallback.get());
        }
    }

    public void stop() {
        destroyManager();
        started = false;
    }

    public void scanFile(String path) {
        if (started) {
            barManager.scanFile(path);
        }
    }

    public void setCallback(DetectorCallback callback) {
        this.callback = callback;
        if (started && barManager != null) {
            barManager.setResultCallback(callback);
        }
    }

    public void setWeakCallback(DetectorCallback callback) {
        if (barManager != null) {
            barManager.setPreviewCallback(callback);
        } else {
            weakCallback = new WeakReference<>(callback);
        }
    }

    public void start(@NonNull ScanType scanType) {
        // A second start while running is ignored, even with a different scan type; call stop
        // first to switch types.
        if (started) {
            return;
        }
        createBarManager(scanType);
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
