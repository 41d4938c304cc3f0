package com.renrobex.base.bgunutils.original;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.renrobex.base.bar.base.BarBaseGun;
import com.renrobex.base.bar.interfaces.ScanResultListener;
import com.renrobex.base.barrunner.BarResult;
import com.renrobex.base.bgunutils.StringUtils;

import java.io.File;

public class YGFGun extends BarBaseGun {

    public static final String SCANNER_SETTINGS_ACTION = "com.android.scanner.service_settings";
    public static final String SCANNER_BROADCAST_ACTION = "com.android.server.scannerservice.broadcast";
    public static final String SCANNER_IMAGE_ACTION = "com.ygf.scanner.image";
    public static final String SCANNER_OCR_ACTION = "com.ygf.scanner.ocr";
    public static final String RECEIVE_SCAN_ACTION = "com.android.receive_scan_action";
    public BroadcastReceiver scanReceiver;

    public static final String SHUNFENG_START_ACTION = "com.eastaeon.scandecoderservice.ShunfengControlService.ACTION_START";

    public YGFGun() {
        register();
    }

    public static void applyScannerSettings() {
        Intent settingsIntent = new Intent(SCANNER_SETTINGS_ACTION);
        settingsIntent.putExtra("interval", 0);
        settingsIntent.putExtra("boot_start", true);
        settingsIntent.putExtra("filter_prefix_suffix_blank", true);
        settingsIntent.putExtra("filter_invisible_chars", true);
        settingsIntent.putExtra("endchar", "NONE");
        settingsIntent.putExtra("barcode_send_mode", "BROADCAST");
        settingsIntent.putExtra("action_barcode_broadcast", SCANNER_BROADCAST_ACTION);
        settingsIntent.putExtra("key_barcode_broadcast", "scannerdata");
        settingsIntent.putExtra("suffix", "");
        settingsIntent.putExtra("prefix", "");
        boolean bWithPhoto = com.renrobex.base.bgunutils.GunCommonHelper.isSavePicEnabled();
        settingsIntent.putExtra("save_pic_enabled", bWithPhoto);
        settingsIntent.putExtra("scan_continue", false);
        com.pelvaren.custom.common.utilcode.Utils.getApp().sendBroadcast(settingsIntent);
    }

    public static void setVibrateEnabled(boolean enabled) {
        Intent intent = new Intent(SCANNER_SETTINGS_ACTION);
        intent.putExtra("viberate", enabled);
        com.pelvaren.custom.common.utilcode.Utils.getApp().sendBroadcast(intent);
    }

    public static void setSoundEnabled(boolean enabled) {
        Intent intent = new Intent(SCANNER_SETTINGS_ACTION);
        intent.putExtra("sound_play", enabled);
        com.pelvaren.custom.common.utilcode.Utils.getApp().sendBroadcast(intent);
    }

    public static void setOcrMode(boolean enabled) {
        Intent intent = new Intent(SCANNER_SETTINGS_ACTION);
        intent.putExtra("ocr_mode_control", enabled);
        com.pelvaren.custom.common.utilcode.Utils.getApp().sendBroadcast(intent);
    }

    public final void checkScanPicDir() {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ScanPic";
        File picDir = new File(filePath);
        if (!picDir.exists()) {
        }
    }

    public void applyDefaultSettings() {
        applyScannerSettings();
        setSoundEnabled(true);
        setVibrateEnabled(true);
        setOcrMode(false);
    }

    public void startScannerService() {
        Intent intent = new Intent(SHUNFENG_START_ACTION);
        com.pelvaren.custom.common.utilcode.Utils.getApp().sendBroadcast(intent);
        checkScanPicDir();
    }

    @Override
    public void resume(com.renrobex.base.bar.interfaces.ScanResultListener listener) {
        setListener(listener);
    }

    @Override
    public void pause() {
        resultListener = null;
    }

    @Override
    public void register() {
        if (scanReceiver != null) {
            return;
        }
        startScannerService();
        IntentFilter filter = new IntentFilter();
        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                ScanResultListener listener = resultListener;
                if (null == listener) {
                    return;
                }

                if (com.renrobex.base.bgunutils.original.YGFGun.SCANNER_BROADCAST_ACTION.equals(action)) {
                    String barCode = StringUtils.getStringExtra(intent, "scannerdata");
                    String imagePath = com.renrobex.base.bgunutils.GunCommonHelper.getSystemProperty("yto.saveImgPath", "") + File.separator + barCode + ".jpg";
                    dispatchResult(new BarResult(barCode, null, imagePath));
                    notifyImagePath(imagePath, 100L);
                    return;
                }
                if (com.renrobex.base.bgunutils.original.YGFGun.SCANNER_IMAGE_ACTION.equals(action)) {
                    byte[] byteData = intent.getByteArrayExtra("jpegData");
                    String barCode = StringUtils.getStringExtra(intent, "barcode");
                    if (TextUtils.isEmpty(barCode)) {
                        return;
                    }
                    String imagePath = "";
                    if (saveImgEnabled && isPlainFileName(barCode)) {
                        imagePath = saveImageFile(byteData, barCode, false);
                    }
                    dispatchResult(new BarResult(barCode, imagePath, byteData, System.currentTimeMillis()));
                }
                if (com.renrobex.base.bgunutils.original.YGFGun.SCANNER_OCR_ACTION.equals(action)) {
                    String ocrResult = StringUtils.getStringExtra(intent, "ocr");
                    notifyOcrResult(ocrResult, System.currentTimeMillis());
                    String barcode = StringUtils.getStringExtra(intent, "barCode");
                    if (!TextUtils.isEmpty(barcode) && com.renrobex.base.bgunutils.GunManager.isOcrBarcodeEnabled()) {
                        dispatchResult(new BarResult(barcode, null, null));
                    }
                }
                if (com.renrobex.base.bgunutils.original.YGFGun.RECEIVE_SCAN_ACTION.equals(action)) {
                    String barCode = StringUtils.getFirstStringExtra(intent, "data", "barCode", "scannerdata");
                    String imagePath = com.renrobex.base.bgunutils.GunCommonHelper.getSystemProperty("yto.saveImgPath", "") + File.separator + barCode + ".jpg";
                    dispatchResult(new BarResult(barCode, null, imagePath));
                    notifyImagePath(imagePath, 100L);
                }
            }
        };

        if (com.renrobex.base.bgunutils.GunCommonHelper.isSavePicEnabled()) {
            filter.addAction(SCANNER_BROADCAST_ACTION);
            filter.addAction(RECEIVE_SCAN_ACTION);
        } else {
            filter.addAction(SCANNER_IMAGE_ACTION);
        }

        filter.addAction(SCANNER_OCR_ACTION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.pelvaren.custom.common.utilcode.Utils.getApp().registerReceiver(scanReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            com.pelvaren.custom.common.utilcode.Utils.getApp().registerReceiver(scanReceiver, filter);
        }

        applyDefaultSettings();
    }

    @Override
    public void unRegister() {
        if (scanReceiver != null) {
            com.pelvaren.custom.common.utilcode.Utils.getApp().unregisterReceiver(scanReceiver);
        }
        scanReceiver = null;
    }

    private static boolean isPlainFileName(String name) {
        return !TextUtils.isEmpty(name)
                && !".".equals(name)
                && !"..".equals(name)
                && name.indexOf('\u0000') < 0
                && name.indexOf('/') < 0
                && name.indexOf('\\') < 0
                && new File(name).getName().equals(name);
    }
}
