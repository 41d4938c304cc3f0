package com.pelvaren.common.bluetooth.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelvaren.common.bluetooth.listener.OnErrorListener;
import com.pelvaren.common.bluetooth.listener.OnNoticeListener;

import java.util.List;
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

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the user to switch Bluetooth on through launcher (its result tells whether it was).
     * From Android 12 the connect permission is asked for first. A device without Bluetooth or a
     * refused permission is reported to noticeListener.
     */
    public static void requestEnable(Context context, ActivityResultLauncher<Intent> launcher,
                                     OnNoticeListener noticeListener) {
        if (getAdapter(context) == null) {
            notice(noticeListener, "当前设备不支持蓝牙", false);
            return;
        }
        PermissionUtils.requestPermissions(context, getConnectPermissions(context), new PermissionUtils.OnPermissionsCallBack() {
            @Override
            public void onGranted() {
                launcher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, String message, boolean isNeverAsk) {
                notice(noticeListener, message, isNeverAsk);
            }
        });
    }

    /**
     * Asks for what connecting to a device needs (nothing before Android 12). Without an adapter
     * errorListener is told instead.
     */
    public static void requestConnectPermission(Context context, BluetoothAdapter adapter,
                                                PermissionUtils.OnPermissionsCallBack callBack,
                                                OnErrorListener errorListener) {
        if (adapter == null) {
            if (errorListener != null) {
                errorListener.onError(ERROR_NOT_SUPPORTED, "当前设备不支持蓝牙");
            }
            return;
        }
        PermissionUtils.requestPermissions(context, getConnectPermissions(context), callBack);
    }

    private static String[] getConnectPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[0];
    }

    private static void notice(OnNoticeListener listener, String content, boolean needToNotify) {
        if (listener != null) {
            listener.onNotice("蓝牙", content, needToNotify);
        }
    }

    private static BluetoothAdapter getAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }
}
