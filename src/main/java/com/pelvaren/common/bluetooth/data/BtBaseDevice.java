package com.pelvaren.common.bluetooth.data;

/**
 * A Bluetooth device as the printer code keeps it: name, MAC address and the device type of
 * {@link android.bluetooth.BluetoothDevice#getType()}.
 */
public class BtBaseDevice {
    private final String name;
    private final String address;
    private final int type;

    public BtBaseDevice(String name, String address, int type) {
        this.name = name;
        this.address = address;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }
}
