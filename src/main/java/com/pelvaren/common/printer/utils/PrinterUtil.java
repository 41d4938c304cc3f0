package com.pelvaren.common.printer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelvaren.common.bluetooth.data.BtBaseDevice;

/**
 * Remembers the label printer the user connected last.
 */
public final class PrinterUtil {

    private static final String PREFS = "pelvaren_printer";
    private static final String KEY_NAME = "name";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_TYPE = "type";

    private PrinterUtil() {
    }

    /**
     * @param type device type from BluetoothDevice.getType()
     */
    public static void savePrinter(Context context, String name, String address, int type) {
        prefs(context).edit()
                .putString(KEY_NAME, name)
                .putString(KEY_ADDRESS, address)
                .putInt(KEY_TYPE, type)
                .apply();
    }

    /**
     * The saved printer's name (its address when it has none), or "" when none is saved.
     */
    public static String getPrinterName(Context context) {
        SharedPreferences prefs = prefs(context);
        String name = prefs.getString(KEY_NAME, null);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        String address = prefs.getString(KEY_ADDRESS, null);
        return address == null ? "" : address;
    }

    /**
     * The saved printer, or null when none is saved.
     */
    public static BtBaseDevice getPrinterDevice(Context context) {
        SharedPreferences prefs = prefs(context);
        String address = prefs.getString(KEY_ADDRESS, null);
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        return new BtBaseDevice(prefs.getString(KEY_NAME, null), address, prefs.getInt(KEY_TYPE, 0));
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
