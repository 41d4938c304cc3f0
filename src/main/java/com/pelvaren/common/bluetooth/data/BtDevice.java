package com.pelvaren.common.bluetooth.data;

/**
 * A device found by a Bluetooth scan or among the paired ones. Two entries for the same MAC
 * address are equal.
 */
public class BtDevice extends BtBaseDevice {

    public BtDevice(String name, String address, int type) {
        super(name, address, type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BtDevice)) {
            return false;
        }
        String address = getAddress();
        return address != null ? address.equals(((BtDevice) o).getAddress()) : ((BtDevice) o).getAddress() == null;
    }

    @Override
    public int hashCode() {
        return getAddress() != null ? getAddress().hashCode() : 0;
    }
}
