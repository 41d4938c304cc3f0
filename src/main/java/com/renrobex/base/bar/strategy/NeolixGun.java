/*
 * Listens for barcode broadcasts from the device scanner service and passes each non-empty decoded
 * string to the result listener as a BarResult. register builds a filter for the three scan
 * actions and registers one shared receiver on the application context. unRegister removes that
 * receiver, and the receiverRegistered flag ties the two calls together so the receiver is
 * unregistered at most once per registration. pause clears the listener, so incoming scans are
 * dropped until a listener is set again.
 */
package com.renrobex.base.bar.strategy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.renrobex.base.bar.base.BarBaseGun;
import com.renrobex.base.bar.interfaces.ScanResultListener;
import com.renrobex.base.barrunner.BarResult;
import com.renrobex.base.bgunutils.StringUtils;
import com.pelvaren.custom.common.utilcode.Utils;

/**
 * Neolix扫码器
 */
public class NeolixGun extends BarBaseGun {

    public static final String SCANNER_SERVICE_ACTION = "com.android.server.scannerservice.broadcast";
    public static final String DECODE_DATA_ACTION = "android.intent.ACTION_DECODE_DATA";
    public static final String SCAN_RESULT_ACTION = "android.intent.action.SCANRESULT";

    public Handler handler = new Handler(Looper.getMainLooper());
    public int counter = 0;
    public boolean continuous;
    public byte[] imageBytes;
    private boolean receiverRegistered;

    public final void initSettings() {
    }

    public final void notifyResult(BarResult barResult, boolean fromBarcode) {
    }

    @Override
    public void setListener(ScanResultListener scanResultListener) {
        bindListener(scanResultListener);
    }

    @Override
    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SCANNER_SERVICE_ACTION);
        filter.addAction(DECODE_DATA_ACTION);
        filter.addAction(SCAN_RESULT_ACTION);

        // Android 13 (API 33) added the exported/not-exported flag; marking the receiver exported
        // lets broadcasts from the scanner service, which is another app, reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            Utils.getApp().registerReceiver(scanReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            Utils.getApp().registerReceiver(scanReceiver, filter);
        }
        // Set only after registerReceiver returns; unRegister checks it, so a second call, or a
        // call without register, does nothing.
        receiverRegistered = true;
        try {
            initSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        resultListener = null;
    }

    @Override
    public void unRegister() {
        // Both conditions must hold, so unregistering twice never reaches the system call a second
        // time.
        if (scanReceiver != null && receiverRegistered) {
            try {
                Utils.getApp().unregisterReceiver(scanReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared in finally so that a failed unregister does not leave the flag claiming
                // the receiver is still attached.
                receiverRegistered = false;
            }
        }
    }

    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no action becomes an empty string, so the comparisons below cannot
            // throw and simply fail.
            String action = intent.getAction() == null ? "" : intent.getAction();
            if (action.equals(SCANNER_SERVICE_ACTION) || action.equals(DECODE_DATA_ACTION) || action.equals(SCAN_RESULT_ACTION)) {
                String data = StringUtils.getFirstStringExtra(intent, "scannerdata", "barcode_string", "data", "value");
                // Empty or missing data and a null listener, as after pause, both drop the scan
                // without any callback.
                if (!TextUtils.isEmpty(data) && resultListener != null) {
                    if (saveImgEnabled && !continuous) {
                        notifyResult(new BarResult(data, null, ""), true);
                    } else {
                        resultListener.onScan(new BarResult(data, null, ""));
                    }
                }
            }
        }
    };
}
