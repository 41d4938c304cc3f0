package com.pelvaren.common.bluetooth.listener;

import androidx.annotation.NonNull;

import com.pelvaren.common.bluetooth.data.BtDevice;

/**
 * Progress of a Bluetooth device scan, on the main thread.
 */
public interface DiscoveryListener {

    void onDiscoveryStarted();

    void onDiscoveryFinished();

    /**
     * @param rssi signal strength in dBm, Short.MIN_VALUE when unknown
     */
    void onDeviceFound(@NonNull BtDevice device, int rssi);

    void onDiscoveryError(int code, String message);
}
