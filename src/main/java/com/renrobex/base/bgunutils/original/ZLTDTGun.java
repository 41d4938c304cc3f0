/*
 * Listens for scanner broadcasts and passes each decoded barcode to the callback inherited from
 * BaseGun. register builds one filter for the result, scan-data, start-scan and OCR-result actions
 * and attaches one receiver to the application context. When picture saving is enabled, it also
 * broadcasts two property-setting intents that switch image saving on and set its path. The
 * receiver ignores the action and asks StringUtils.getFirstStringExtra for the value under
 * SCAN_BARCODE_ACTION, then under SCAN_BROADCAST_DATA_EXTRA. A non-null scanReceiver marks the
 * registered state, and unRegister clears it so register can run again.
 */
package com.renrobex.base.bgunutils.original;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.renrobex.base.bar.bean.BarcodeResult;
import com.renrobex.base.bgunutils.CompileType;
import com.renrobex.base.bgunutils.GunCommonHelper;
import com.renrobex.base.bgunutils.StringUtils;
import com.renrobex.base.bgunutils.strategy.BaseGun;
import com.pelvaren.custom.common.utilcode.Utils;

import java.util.ArrayList;
import java.util.List;

public final class ZLTDTGun extends BaseGun {
    /**
     * Public, mutable and static, so every instance shares the list the static block below fills.
     */
    public static List<String> SUPPORTED_DEVICE_NAMES = new ArrayList<>();
    /**
     * Despite its name, the receiver uses this as an intent extra key, not as a filter action.
     */
    public final String SCAN_BARCODE_ACTION = "SCAN_BARCODE1";
    public final String START_SCAN_ACTION = "com.android.zto.pda.action.rec.start_scan";
    public final String BARCODE_CONFIG_ACTION = "ACTION_BARCODE_CFG";
    public final String LOG_TAG = "ZLTDTGun";
    public final String OCR_CONFIG_ACTION = "com.zltd.action.ocr_config";
    public final String OCR_RESULT_ACTION = "com.zltd.ocrresultaction";
    public final String SCAN_IMG_CONFIG_ACTION = "com.zltd.action.scan_img_config";
    public final String SCANDATA_BROADCAST_ACTION = "android.intent.action.RECEIVE_SCANDATA_BROADCAST";
    public final String SCAN_BROADCAST_DATA_EXTRA = "android.intent.extra.SCAN_BROADCAST_DATA";
    public boolean started;
    public int scanMode;
    public String pendingBarcode = "";
    public BroadcastReceiver scanReceiver;
    public static final String SCANNER_RESULT_ACTION = "nlscan.action.SCANNER_RESULT";

    static {
        SUPPORTED_DEVICE_NAMES.add("NLS-NFT10");
        SUPPORTED_DEVICE_NAMES.add("NFT10");
        SUPPORTED_DEVICE_NAMES.add("FT10");
        SUPPORTED_DEVICE_NAMES.add("承影-1");
        SUPPORTED_DEVICE_NAMES.add("承影-2");
    }

    public ZLTDTGun(Context context) {
        super(context);
    }

    /**
     * Leaves both callback and scanReceiver null; a later register reattaches the receiver, but
     * results are dropped while callback stays null.
     */
    @Override
    public void release() {
        super.release();
        this.callback = null;
        this.unRegister();
    }

    @Override
    public CompileType getType() {
        return CompileType.PHONE_NAME;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void unRegister() {
        if (scanReceiver != null) {
            // Unregistered from the application it was registered with.
            Utils.getApp().unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
    }

    @Override
    public void register() {
        // Repeated calls return here, so this class never registers a second receiver over the
        // first.
        if (scanReceiver != null) {
            return;
        }
        
        IntentFilter filter = new IntentFilter();
        
        filter.addAction(SCANNER_RESULT_ACTION);
        
        filter.addAction(SCANDATA_BROADCAST_ACTION);

        filter.addAction(START_SCAN_ACTION);

        // OCR模式
        filter.addAction(OCR_RESULT_ACTION);

        filter.addAction(SCANDATA_BROADCAST_ACTION);

        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every action in the filter goes through this same extraction, including
                // start-scan and OCR-result broadcasts, which yield a result only if they carry
                // one of these extras.
                String code = StringUtils.getFirstStringExtra(intent, SCAN_BARCODE_ACTION, SCAN_BROADCAST_DATA_EXTRA);
                // The callback is read at delivery time, so a result that arrives after release is
                // dropped; a null or empty code is ignored.
                if (callback != null && !TextUtils.isEmpty(code)) {
                    callback.onBarcodeResult(new BarcodeResult(code, null));
                }
            }
        };
        // From API 33 the receiver is registered as exported so broadcasts from other apps can
        // reach it; apps targeting Android 14 must pass such a flag or the call throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Utils.getApp().registerReceiver(scanReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            Utils.getApp().registerReceiver(scanReceiver, filter);
        }

        // Both property broadcasts go through this.context rather than the application context
        // that holds the receiver, and they are skipped when context is null.
        if (GunCommonHelper.isSavePicEnabled()) {
            // 开启拍照对应南连广播
            final Intent psIntent = new Intent("nlscan.action.setprop");
            psIntent.putExtra("key", "persist.sys.yto.saveImgSwitch");
            psIntent.putExtra("value", "true");
            if (context != null) {
                this.context.sendBroadcast(psIntent);
            }
            
            // 设置拍照对应南连广播
            final Intent psIntent1 = new Intent("nlscan.action.setprop");
            psIntent1.putExtra("key", "persist.sys.yto.saveImgPath");
            psIntent1.putExtra("value", "/pic/e3_waybills");
            if (context != null) {
                this.context.sendBroadcast(psIntent1);
            }
        }
    }
}
