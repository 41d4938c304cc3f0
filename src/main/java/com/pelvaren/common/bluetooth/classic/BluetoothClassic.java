/*
 * Wraps the system BluetoothAdapter for listing paired devices and running a discovery. A
 * BroadcastReceiver forwards the adapter's discovery-started, discovery-finished and device-found
 * broadcasts to the current DiscoveryListener once register() has run, while startScan only asks
 * the adapter to begin. Permission problems arrive as SecurityException from the adapter and are
 * turned into error codes, error callbacks or false answers instead of being thrown.
 */
package com.pelvaren.common.bluetooth.classic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.pelvaren.common.bluetooth.data.BtDevice;
import com.pelvaren.common.bluetooth.listener.DiscoveryListener;
import com.pelvaren.common.bluetooth.listener.OnBondedDevicesListener;
import com.pelvaren.common.bluetooth.listener.OnErrorListener;
import com.pelvaren.common.bluetooth.utils.BluetoothUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Classic Bluetooth: paired devices and device discovery. Discovery events reach the listener
 * only between {@link #register()} and {@link #unregister()}.
 */
public class BluetoothClassic {

    /**
     * Codes that startScan passes to OnErrorListener.onError or
     * DiscoveryListener.onDiscoveryError.
     */
    public static final int ERROR_NOT_SUPPORTED = 1;
    public static final int ERROR_DISABLED = 2;
    public static final int ERROR_NO_PERMISSION = 3;
    public static final int ERROR_START_FAILED = 4;

    private final Context context;
    private final BluetoothAdapter adapter;
    private DiscoveryListener discoveryListener;
    /**
     * Guards register and unregister so that repeated calls do nothing; unregisterReceiver on a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the field once so the null check and the calls below use the same listener,
            // even if it is replaced meanwhile.
            DiscoveryListener listener = discoveryListener;
            if (listener == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    listener.onDiscoveryStarted();
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    listener.onDiscoveryFinished();
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        // A found device whose broadcast carries no signal strength is reported
                        // with rssi Short.MIN_VALUE.
                        int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                        listener.onDeviceFound(toBtDevice(device), rssi);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public BluetoothClassic(Context context) {
        this.context = context;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Null when the Bluetooth service is absent, which every check below treats as not
        // supported.
        this.adapter = manager == null ? null : manager.getAdapter();
    }

    /**
     * Null on a device without Bluetooth.
     */
    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    public boolean isSupported() {
        return adapter != null;
    }

    public boolean isEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isScanning() {
        try {
            return adapter != null && adapter.isDiscovering();
        } catch (SecurityException e) {
            return false;
        }
    }

    public void setDiscoveryListener(DiscoveryListener discoveryListener) {
        this.discoveryListener = discoveryListener;
    }

    public void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // Discovery broadcasts reach the listener only after this; without it, startScan succeeds
        // but nothing is reported.
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    public void unregister() {
        if (!registered) {
            return;
        }
        context.unregisterReceiver(receiver);
        registered = false;
    }

    /**
     * Starts a discovery; failures go to errorListener, or without one to the discovery listener.
     */
    public void startScan(OnErrorListener errorListener) {
        // Checks run in this order, so a disabled adapter reports ERROR_DISABLED before
        // permissions are looked at.
        if (adapter == null) {
            reportError(errorListener, ERROR_NOT_SUPPORTED, "当前设备不支持蓝牙");
            return;
        }
        if (!adapter.isEnabled()) {
            reportError(errorListener, ERROR_DISABLED, "蓝牙没有开启");
            return;
        }
        if (!BluetoothUtils.hasPermissions(context)) {
            reportError(errorListener, ERROR_NO_PERMISSION, "缺少蓝牙权限");
            return;
        }
        try {
            // A discovery in progress is cancelled first so the new one starts afresh.
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
            // A false return means the adapter refused to start; true only means it started, and
            // devices arrive later through the receiver.
            if (!adapter.startDiscovery()) {
                reportError(errorListener, ERROR_START_FAILED, "搜索蓝牙设备失败");
            }
        } catch (SecurityException e) {
            reportError(errorListener, ERROR_NO_PERMISSION, "缺少蓝牙权限");
        }
    }

    public void stopScan() {
        try {
            if (adapter != null && adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
        } catch (SecurityException ignored) {
            // without the permission no discovery of ours can be running
        }
    }

    /**
     * Reads the paired devices and answers right away.
     */
    public void getBondedDevices(OnBondedDevicesListener listener) {
        // The listener must not be null; it is called synchronously, with either a device list or
        // an error message.
        if (adapter == null) {
            listener.onResult(false, null, "当前设备不支持蓝牙");
            return;
        }
        try {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            List<BtDevice> devices = new ArrayList<>();
            // Success with no paired devices gives an empty list, not null.
            if (bonded != null) {
                for (BluetoothDevice device : bonded) {
                    devices.add(toBtDevice(device));
                }
            }
            listener.onResult(true, devices, null);
        } catch (SecurityException e) {
            listener.onResult(false, null, "缺少蓝牙权限");
        }
    }

    /**
     * errorListener takes precedence; with neither listener set, the error is dropped.
     */
    private void reportError(OnErrorListener errorListener, int code, String message) {
        if (errorListener != null) {
            errorListener.onError(code, message);
        } else if (discoveryListener != null) {
            discoveryListener.onDiscoveryError(code, message);
        }
    }

    private static BtDevice toBtDevice(BluetoothDevice device) {
        String name;
        int type;
        try {
            // Without the permission the name is null and the type is unknown, but the address is
            // still read.
            name = device.getName();
            type = device.getType();
        } catch (SecurityException e) {
            name = null;
            type = BluetoothDevice.DEVICE_TYPE_UNKNOWN;
        }
        return new BtDevice(name, device.getAddress(), type);
    }
}
