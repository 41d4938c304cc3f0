/*
 * Stand-in for the Seuic PDA scanner SDK (vendor jar, not served by any registry): only the
 * members SeuicGun calls. This JVM has no scan head, so nothing is ever decoded here.
 */
package com.seuic.scankey;

import java.util.LinkedHashMap;
import java.util.Map;

/** The device's scan keys: callbacks registered for key codes ("248,249,250"). */
public final class ScanKeyService {
    private static final ScanKeyService INSTANCE = new ScanKeyService();
    private final Map<IKeyEventCallback, String> callbacks = new LinkedHashMap<>();

    private ScanKeyService() {
    }

    public static ScanKeyService getInstance() {
        return INSTANCE;
    }

    public synchronized void registerCallback(IKeyEventCallback callback, String keyCodes) {
        callbacks.put(callback, keyCodes);
    }

    public synchronized void unregisterCallback(IKeyEventCallback callback) {
        callbacks.remove(callback);
    }
}
