/*
 * Takes a BleConnectCallback and returns without using it, since the method body is empty.
 */
package com.renrobex.callhelper;

import com.pelvaren.common.bluetooth.callback.BleConnectCallback;

public final class BleConnectCallbackHelper {
    public static void handleBleConnect(BleConnectCallback callback) {
    }
}
