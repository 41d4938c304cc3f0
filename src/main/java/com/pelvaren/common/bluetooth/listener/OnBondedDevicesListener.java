package com.pelvaren.common.bluetooth.listener;

import com.pelvaren.common.bluetooth.data.BtDevice;

import java.util.List;

/**
 * The paired devices, or why they could not be read.
 */
public interface OnBondedDevicesListener {

    /**
     * @param devices the paired devices when succeed, else null
     * @param message the reason when not succeed
     */
    void onResult(boolean succeed, List<BtDevice> devices, String message);
}
