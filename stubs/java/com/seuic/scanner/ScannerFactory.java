/*
 * Stand-in for the Seuic PDA scanner SDK (vendor jar, not served by any registry): only the
 * members SeuicGun calls. This JVM has no scan head, so nothing is ever decoded here.
 */
package com.seuic.scanner;

import android.content.Context;

public final class ScannerFactory {
    private static Scanner scanner;

    private ScannerFactory() {
    }

    /** The device's one scan head. */
    public static synchronized Scanner getScanner(Context context) {
        if (scanner == null) {
            scanner = new Scanner();
        }
        return scanner;
    }
}
