/*
 * Receives a detector status flag and message for a callback and discards them, because the body
 * is empty.
 */
package com.renrobex.callhelper;

import com.pelvaren.scan.intenal.callback.DetectorCallback;

public final class DetectorCallbackHelper {
    public static void notifyDetectorStatus(DetectorCallback callback, boolean status, String msg) {
    }
}
