/*
 * Drives a scanner through ScanManager and receives decoded barcodes and optional captured images
 * as broadcasts. register opens the scanner, reads the broadcast action from a scanner parameter,
 * and registers a receiver for that action and for the image-capture result. A scan broadcast
 * records the barcode and time, then either dispatches at once in barcode-only mode or requests an
 * image capture. The capture result pairs the stored barcode with the image bytes, saves the image
 * for barcode-like values, dispatches through onResult and may pass a phone number or the image to
 * phone recognition. Companion holds a shared brand list and a device check.
 */
package com.renrobex.base.bar.strategy;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.device.scanner.configuration.Symbology;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import android.device.ScanManager;
import android.device.scanner.configuration.Symbology;
import androidx.annotation.NonNull;

import com.renrobex.base.bar.base.BarBaseGun;
import com.renrobex.base.barrunner.BarResult;
import com.renrobex.base.bgunutils.GunCommonHelper;
import com.renrobex.base.bgunutils.StringUtils;
import com.pelvaren.custom.common.utilcode.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class UBXGun extends BarBaseGun {

    public static final Companion Companion = new Companion();

    /**
     * Set on each scan broadcast; the capture-result handler compares against it to discard
     * incomplete results that arrive late.
     */
    public long lastScanTime;
    /**
     * Barcode from the latest scan, kept until onResult clears it so that the capture result can
     * pair it with the image.
     */
    public String scannedData;
    public String phoneNumber;

    public Intent lastIntent;
    public byte[] imageBytes;

    public final int requestCode = 23243;
    public final String CAPTURE_ACTION = "action.scanner_capture_image";
    public final String CAPTURE_RESULT_ACTION = "scanner_capture_image_result";

    public int retryCount;
    public ScanManager scanManager;
    public final String tag = UBXGun.class.getSimpleName();

    /**
     * Default decode action; register replaces it with the scanner's configured action when the
     * scanner reports one.
     */
    public String scanAction = "android.intent.ACTION_DECODE_DATA";

    public UBXGun() {
    }

    /**
     * Double-checked lazy creation: the unlocked read returns an existing handler quickly, and the
     * locked re-check keeps two threads from each creating one.
     */
    public final Handler getHandler() {
        Handler handler = this.mainHandler;
        if (handler != null) {
            return handler;
        }
        synchronized (this) {
            if (this.mainHandler == null) {
                this.mainHandler = new Handler(Looper.getMainLooper());
            }
            return this.mainHandler;
        }
    }

    /**
     * Clearing scannedData after dispatch means a later capture result without its own barcode
     * finds nothing to send and returns early.
     */
    public void onResult(@NonNull BarResult resultBackValue, boolean isUseCodePreview) {
        super.dispatchResult(resultBackValue);
        scannedData = null;
    }

    @Override
    public void submitPhoneNumber(String phoneNumber, long time) {
        super.submitPhoneNumber(phoneNumber, time);
    }

    @Override
    public void setQrEnabled(boolean isScanQR) {
        super.setQrEnabled(isScanQR);

        // Before register has created scanManager, only the base class records the setting.
        if (scanManager != null) {
            scanManager.enableSymbology(Symbology.QRCODE, isScanQR);
        }
    }

    @Override
    public void setSaveImageDir(boolean isSaveImg, String imgDir) {
        super.setSaveImageDir(isSaveImg, imgDir);
        GunCommonHelper.applySaveImage(isSaveImg, imageDir);
    }

    @Override
    public void register() {
        // A non-null receiver means register already ran, so repeated calls neither open a second
        // scanner nor register twice.
        if (receiver != null) {
            return;
        }
        scanManager = new ScanManager();
        scanManager.openScanner();
        scanManager.switchOutputMode(0);

        int[] index = new int[]{200000, 200002};
        String[] value_buf = scanManager.getParameterString(index);
        // The first value, when present and non-empty, becomes the action the receiver listens
        // for; otherwise the default action stays.
        if (value_buf != null && value_buf[0] != null && !StringUtils.areEqual(value_buf[0], "")) {
            scanAction = value_buf[0];
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(scanAction);
        filter.addAction(CAPTURE_RESULT_ACTION);
        receiver = new UBXGunBroadcastReceiver();
        Application app = Utils.getApp();
        if (app != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                app.registerReceiver(receiver, filter);
            }
            Intent intent = new Intent();
            intent.setAction("com.ubx.barcode.broadcast_image");
            // Asks the scanner to send captured images as broadcasts.
            intent.putExtra("enableSendImage", true);
            app.sendBroadcast(intent);
        }
    }

    @Override
    public void unRegister() {
        if (receiver != null) {
            Application app = Utils.getApp();
            if (app != null) {
                app.unregisterReceiver(receiver);
            }
            // Cleared so that the guard at the top of register lets a later call set everything up
            // again.
            receiver = null;
        }

    }

    public final class UBXGunBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // While ignoreScan is set, both scan and capture broadcasts are dropped.
                if (ignoreScan) return;
                if (scanAction.equals(intent != null ? intent.getAction() : null)) {
                    lastScanTime = System.currentTimeMillis();
                    // Clears the previous scan's image before the new barcode is stored.
                    setImageBytes(null);
                    scannedData = StringUtils.getFirstStringExtra(intent, "barcode_string", "data", "scannerdata", "value");
                    phoneNumber = intent.getStringExtra("ocrPhoneNumber");
                    // In barcode-only mode the result goes out straight away and no capture is
                    // requested; the capture branch also returns at once in this mode.
                    if (barcodeOnly) {
                        onResult(new BarResult(scannedData, null, null), false);
                        return;
                    }
                    // With image saving enabled, asks the scanner for an image; the barcode is
                    // dispatched later, when the capture result arrives.
                    if (saveImgEnabled && !Objects.equals(Build.MODEL, null)) {
                        Intent intent1 = new Intent("action.scanner_capture_image");
                        Utils.getApp().sendBroadcast(intent1);
                    }
                    if (ocrPhoneEnabled) {
                        // An 11-character number from the scan broadcast is submitted directly;
                        // otherwise recognition runs on stored image bytes, if there are any.
                        if (phoneNumber != null && phoneNumber.length() == 11) {
                            submitPhoneNumber(phoneNumber, System.currentTimeMillis());
                        } else if (imageBytes != null) {
                            recognizePhone(imageBytes);
                        }
                    }
                } else if ("scanner_capture_image_result".equals(intent != null ? intent.getAction() : null)) {
                    if (barcodeOnly) return;
                    byte[] b = intent.getByteArrayExtra("bitmapBytes");
                    setImageBytes(b);
                    imageReceived = true;
                    String barcode = StringUtils.getFirstStringExtra(intent, "barcode_string", "data", "scannerdata", "value");
                    // Example: after a scan at time t, a capture result at t+2500 ms that lacks
                    // either a barcode or an image is dropped, while the same result at t+1500 ms
                    // is still processed with the barcode stored by the scan.
                    if ((TextUtils.isEmpty(barcode) || b == null || b.length <= 0) && System.currentTimeMillis() - lastScanTime > 2000) {
                        return;
                    }
                    // A barcode carried in the capture result takes precedence over the one stored
                    // from the scan broadcast.
                    if (!TextUtils.isEmpty(barcode)) {
                        scannedData = barcode;
                    }
                    if (TextUtils.isEmpty(scannedData)) return;
                    // An image of zero or one byte counts as no image, and the barcode is sent
                    // without one.
                    if (b == null || b.length <= 1) {
                        onResult(new BarResult(scannedData, null, null), true);
                    } else {
                        String path = null;
                        // Only values of 8 to 25 letters, digits or hyphens get an image file:
                        // "AB12345678" (10 characters) is saved, while "AB-12" (5 characters) or a
                        // value containing a space is not, and the result then has a null path.
                        if (scannedData != null && scannedData.matches("[-A-Za-z0-9]{8,25}")) {
                            path = saveImageFile(b, scannedData, false);
                        }
                        onResult(new BarResult(scannedData, path, b, System.currentTimeMillis()), true);
                        if (ocrPhoneEnabled) {
                            // A phone number in the capture result replaces the one from the scan
                            // broadcast only when it is non-empty.
                            String ocrPhone = StringUtils.getStringExtra(intent, "ocrPhoneNumber");
                            if (!TextUtils.isEmpty(ocrPhone)) {
                                phoneNumber = ocrPhone;
                            }
                            if (phoneNumber != null && phoneNumber.length() == 11) {
                                submitPhoneNumber(phoneNumber, System.currentTimeMillis());
                            } else {
                                recognizePhone(b);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public static final class Companion {
        /**
         * Requires Build.ID to start with "YTO" and the upper-cased model to equal one of the
         * listed names; a null ID becomes "" and a null model becomes "ANDROID", and neither
         * passes.
         */
        public boolean isYtoDevice() {
            String id = Build.ID;
            if (id == null) id = "";
            if (!StringUtils.startsWith(id, "YTO", true)) {
                return false;
            } else {
                String model = Build.MODEL;
                if (model == null) model = "ANDROID";
                String mode = model.toUpperCase(Locale.getDefault());
                return StringUtils.areEqual("DT50", mode) || StringUtils.areEqual("DT30", mode) || StringUtils.areEqual("DT50U", mode) || StringUtils.areEqual("DT50X", mode) || StringUtils.areEqual("DT50S", mode) || StringUtils.areEqual("i6310b".toUpperCase(), mode) || StringUtils.areEqual("i6310hb".toUpperCase(), mode);
            }
        }

        private Companion() {
        }

        /**
         * Reads and writes the static list shared by all instances; setBrandList replaces the
         * list, so the two entries added in the static block are lost unless the new list contains
         * them.
         */
        public List<String> getBrandList() {
            return brandList;
        }

        public final void setBrandList(List<String> list) {
            brandList = list;
        }
    }

    public BroadcastReceiver receiver;

    public final Intent getIntent() {
        return lastIntent;
    }

    public final void setIntent(Intent lastIntent) {
        this.lastIntent = lastIntent;
    }

    public final BroadcastReceiver getReceiver() {
        return receiver;
    }

    /**
     * Seeded by the static block below with two brand names.
     */
    public static List<String> brandList = new ArrayList<>();

    public final int getRequestCode() {
        return requestCode;
    }

    public final ScanManager getScanManager() {
        return scanManager;
    }

    public final void setScanManager(ScanManager scanManager) {
        this.scanManager = scanManager;
    }

    public final String getTag() {
        return tag;
    }

    public final void onCode(String code) {

    }

    public final void onCaptured(String barcode, String imagePath) {

    }

    public final byte[] getImageBytes() {
        return imageBytes;
    }

    public final void setImageBytes(byte[] b) {
        imageBytes = b;
    }

    public final String getScanAction() {
        return scanAction;
    }

    static {
        UBXGun.brandList.add("UBX");
        UBXGun.brandList.add("UROVO");
    }
}
