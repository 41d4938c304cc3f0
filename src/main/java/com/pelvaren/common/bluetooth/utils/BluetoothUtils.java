package com.pelvaren.common.bluetooth.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.pelvaren.common.bluetooth.listener.OnErrorListener;
import com.pelvaren.common.permission.PermissionUtils;

/**
 * Bluetooth checks and the runtime permissions that scanning for and connecting to devices need.
 */
public class BluetoothUtils {
    private static final int ERROR_NOT_SUPPORTED = 1;

    /**
     * Android 12 and later ask for the nearby-devices permissions; older versions need location
     * to discover devices.
     */
    public static String[] getPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    public static boolean hasPermissions(Context context) {
        for (String permission : getPermissions(context)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the given permissions; a device without Bluetooth is reported to errorListener
     * instead.
     */
    public static void requestPermissions(Context context, String[] permissions,
                                          PermissionUtils.OnPermissionsCallBack callBack,
                                          OnErrorListener errorListener) {
        if (getAdapter(context) == null) {
            if (errorListener != null) {
                errorListener.onError(ERROR_NOT_SUPPORTED, "当前设备不支持蓝牙");
            }
            return;
        }
        PermissionUtils.requestPermissions(context, permissions, callBack);
    }

    private static BluetoothAdapter getAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }
}
