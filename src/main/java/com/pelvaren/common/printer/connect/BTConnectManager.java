package com.pelvaren.common.printer.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvaren.common.printer.listener.ConnectorListener;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps one classic Bluetooth (SPP) connection to a printer and writes print data to it.
 * Connecting and writing run on a background thread; results come back on the main thread.
 */
public class BTConnectManager {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static volatile BTConnectManager instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile BluetoothSocket socket;
    private volatile OutputStream outputStream;

    private BTConnectManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static BTConnectManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BTConnectManager.class) {
                if (instance == null) {
                    instance = new BTConnectManager(context);
                }
            }
        }
        return instance;
    }

    public boolean isConnected() {
        BluetoothSocket current = socket;
        return current != null && current.isConnected();
    }

    /**
     * Connects to the printer at address, closing any earlier connection first.
     *
     * @param type device type from {@link BluetoothDevice#getType()}; a BLE-only device has no
     *             SPP socket and is refused
     */
    public void connect(String address, String name, int type, ConnectorListener listener) {
        executor.execute(() -> {
            if (listener != null) {
                mainHandler.post(() -> listener.onConnecting(address));
            }
            // A new connection replaces the earlier one, which is reported as disconnected.
            BluetoothSocket previous = socket;
            boolean wasConnected = isConnected();
            String error = openSocket(address, name, type);
            if (listener != null) {
                if (wasConnected && socket != previous) {
                    mainHandler.post(listener::onDisconnected);
                }
                mainHandler.post(() -> listener.onConnectResult(error == null, error == null ? "连接成功" : error));
            }
        });
    }

    /**
     * Closes the current connection, if any.
     */
    public void disconnect() {
        executor.execute(this::closeSocket);
    }

    /**
     * Sends data to the connected printer; without a connection nothing is sent.
     */
    public void write(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        executor.execute(() -> {
            OutputStream out = outputStream;
            if (out == null) {
                return;
            }
            try {
                out.write(data);
                out.flush();
            } catch (IOException e) {
                closeSocket();
            }
        });
    }

    /**
     * @return null on success, else the reason for the user
     */
    private String openSocket(String address, String name, int type) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            return "当前设备不支持蓝牙";
        }
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return "打印机地址无效";
        }
        if (type == BluetoothDevice.DEVICE_TYPE_LE) {
            return "不支持该打印机的连接方式";
        }
        closeSocket();
        BluetoothSocket newSocket = null;
        try {
            if (!adapter.isEnabled()) {
                return "蓝牙没有开启";
            }
            BluetoothDevice device = adapter.getRemoteDevice(address);
            newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            newSocket.connect();
            outputStream = newSocket.getOutputStream();
            socket = newSocket;
            return null;
        } catch (IOException | SecurityException e) {
            if (newSocket != null) {
                try {
                    newSocket.close();
                } catch (IOException ignored) {
                    // already failed
                }
            }
            return "连接打印机" + (name != null ? name : address) + "失败";
        }
    }

    private void closeSocket() {
        BluetoothSocket current = socket;
        socket = null;
        outputStream = null;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
                // nothing left to release
            }
        }
    }
}
