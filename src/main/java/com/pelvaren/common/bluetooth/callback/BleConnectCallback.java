package com.pelvaren.common.bluetooth.callback;

/**
 * Connection events of a BLE device.
 */
public interface BleConnectCallback {
}
