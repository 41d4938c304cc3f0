/*
 * Receives scan broadcasts from the device's scanner service and turns them into BarResult objects
 * for the listener held by the base class. register builds a main-looper handler and registers one
 * receiver for six actions. It can also ask the device, through setprop broadcasts, to save scan
 * images, and it then sends scanner configuration; unRegister drops the receiver and the view
 * listener. Incoming intents pass shouldFilterIntent, then onReceive routes them by action to
 * onScannerResult or onScanDataBroadcast. These record scanCode and recognizeTime, drop codes with
 * a colon but no dot, and then dispatch directly, fall back to deliverFromIntent, or call
 * finishScan.
 */
package com.renrobex.base.bar.strategy;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.renrobex.base.bar.base.BarBaseGun;
import com.renrobex.base.bar.interfaces.ScanResultListener;
import com.renrobex.base.barrunner.BarResult;
import com.renrobex.base.bgunutils.GunCommonHelper;
import com.renrobex.base.bgunutils.StringUtils;
import com.renrobex.base.bgunutils.original.view.GunScanResult;
import com.pelvaren.custom.common.utilcode.Utils;

public class ZLTDTGun extends BarBaseGun {
    public static final String TAG = "ZLTDTGun";
    public static final String ACTION_SCANNER_RESULT = "nlscan.action.SCANNER_RESULT";
    public static final String EXTRA_SCAN_BARCODE1 = "SCAN_BARCODE1";
    public static final String EXTRA_SCAN_RESULT_BYTES = "scan_result_one_bytes";
    public static final String ACTION_STATE_CHANGED = "android.intent.action.RECEIVE_SCANDATA_BROADCAST";
    public static final String EXTRA_SCAN_STATE_DATA = "android.intent.extra.SCAN_BROADCAST_DATA";
    public static final String ACTION_BARCODE_CONFIG = "ACTION_BARCODE_CFG";
    public static final String ACTION_OCR_CONFIG = "com.zltd.action.ocr_config";
    public static final String ACTION_SCAN_IMG_CONFIG = "com.zltd.action.scan_img_config";
    public static final String ACTION_OCR_RESULT = "com.zltd.ocrresultaction";
    public static final String ACTION_START_SCAN = "com.android.zto.pda.action.rec.start_scan";
    public static final String ACTION_GET_SCANDATA = "com.yto.action.GET_SCANDATA";
    //获取图片Action
    public static final String ACTION_LAST_SCAN_IMAGE = "com.yto.action.LAST_SCAN_IMAGE";

    public Handler handler;
    public int scanCounter;
    /**
     * Read by finishScan to choose the message delay: below 3 gives 200 ms, otherwise 0.
     */
    public int retryCount;
    public int delayCount;
    /**
     * Consumed only by finishScan's cache path, which rewrites its code and image and then clears
     * it, so each cached result is delivered at most once.
     */
    public BarResult lastResult;
    public BroadcastReceiver broadcastReceiver;
    public GunScanResult viewListener;
    /**
     * Chooses finishScan's path: true uses lastResult, and only on the matched display build;
     * false posts a delayed handler message.
     */
    public boolean cacheEnabled;
    /**
     * Last code text taken from a broadcast, set before the colon check, so it also holds codes
     * that are then dropped; finishScan copies it into lastResult.
     */
    public String scanCode = "";
    public long recognizeTime;
    public final String scanResultTag = "scanResult";

    /**
     * True only for non-empty text with a colon and no dot: "A:1" gives true, while "1.2:3" and
     * "123" give false; callers drop such codes instead of delivering them.
     */
    public static boolean isColonBarcode(String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            return false;
        }
        if (barcode.contains(".")) {
            return false;
        }
        if (barcode.contains(":")) {
            return true;
        }
        return false;
    }

    /**
     * Exact match of the device model against three fixed strings; configureScanner uses it to
     * pick a 3000 ms rather than 5000 ms scan timeout.
     */
    public boolean isSpecialModel() {
        return StringUtils.areEqual("HHT8CA", Build.MODEL)
                || StringUtils.areEqual("NLS-MT95L", Build.MODEL)
                || StringUtils.areEqual("NLS-MT95", Build.MODEL);
    }

    /**
     * False below API 27 without reading Build.DISPLAY; otherwise a substring match on the display
     * build id, which gates finishScan's cache path.
     */
    public static boolean isCm60Version() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            return Build.DISPLAY.contains("CM60_V1.00.006");
        }
        return false;
    }
    public final class broadcastReceiverCode extends BroadcastReceiver {
        /**
         * Private constructor, so only this class creates receivers; register keeps the one
         * instance so unRegister can remove it by reference.
         */
        private broadcastReceiverCode() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Filtering comes first, so a filtered intent is neither logged nor dispatched.
            if (shouldFilterIntent(intent)) return;
            String action = intent != null ? intent.getAction() : null;
            // With no listener there is no one to take results, so the intent is dropped before
            // any extras are read.
            if (resultListener == null || action == null) {
                return;
            }
            logIntent(intent);
            switch (action) {
                case ACTION_SCANNER_RESULT:
                    onScannerResult(intent);
                    break;
                case ACTION_STATE_CHANGED:
                    onScanDataBroadcast(intent);
                    break;
                case ACTION_LAST_SCAN_IMAGE:
                    onLastScanImage(intent);
                    break;
                case ACTION_START_SCAN:
                    onStartScan(intent);
                    break;
                case ACTION_OCR_RESULT:
                    onOcrResult(intent);
                    break;
                // GET_SCANDATA is in the filter but has no case, so it is only logged.
                default:
                    break;
            }
        }
    }

    public ZLTDTGun() {
    }

    @Override
    public void setSaveImageDir(boolean enabled, String savePath) {
        super.setSaveImageDir(enabled, savePath);
        Intent intent = new Intent(ACTION_SCAN_IMG_CONFIG);
        intent.putExtra("scan_img_switch", enabled);
        intent.putExtra("scan_img_mode", "");
        intent.putExtra("save_img_path", savePath);
        Application application = Utils.getApp();
        if (application != null) {
            application.sendBroadcast(intent);
        }
        Intent i = new Intent("com.yto.action.SAVE_SCAN_IMAGE");
        i.putExtra("enable", enabled);
        if (null != application) {
            i.putExtra("pkg_name", application.getPackageName());
            application.sendBroadcast(i);
        }
    }

    @Override
    public void register() {
        if (getApplication() == null) {
            return;
        }
        // The handler is rebuilt on every call, even when the receiver already exists, so later
        // delayed posts always run on the main looper.
        handler = new Handler(Looper.getMainLooper(), this::handleMessage);
        // A second register call stops here, so the receiver is not registered twice and
        // configuration is not resent.
        if (broadcastReceiver != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SCANNER_RESULT);
        intentFilter.addAction(ACTION_STATE_CHANGED);
        intentFilter.addAction(ACTION_START_SCAN);
        intentFilter.addAction(ACTION_OCR_RESULT);
        intentFilter.addAction(ACTION_GET_SCANDATA);
        intentFilter.addAction(ACTION_LAST_SCAN_IMAGE);
        broadcastReceiver = new broadcastReceiverCode();
        Application application = getApplication();
        if (application != null) {
            // From API 33, a receiver for broadcasts from other apps must state that it is
            // exported; older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                application.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                application.registerReceiver(broadcastReceiver, intentFilter);
            }
        }
        // With global picture saving on, two setprop broadcasts ask the device to turn on image
        // saving and to write images under this app's external files dir, at
        // <dir>/bar_gun/pic/e3_waybills.
        if (GunCommonHelper.isSavePicEnabled()) {
            Intent intent = new Intent("nlscan.action.setprop");
            intent.putExtra("key", "persist.sys.yto.saveImgSwitch");
            intent.putExtra("value", "true");
            if (null != application) {
                application.sendBroadcast(intent);
            }

            String imgPath = application.getExternalFilesDir("bar_gun") + "/pic/e3_waybills";
            Intent intent1 = new Intent("nlscan.action.setprop");
            intent1.putExtra("key", "persist.sys.yto.saveImgPath");
            intent1.putExtra("value", imgPath);
            if (null != application) {
                application.sendBroadcast(intent1);
            }
        }
        // Runs after the handler is set, because configureScanner posts its second broadcast
        // through that handler.
        configureScanner();
    }
    @Override
    public void unRegister( ) {
        // The handler is kept, so delayed posts already queued can still run after unregistering.
        this.viewListener = null;
        if (broadcastReceiver != null) {
            Application application = getApplication();
            if (application != null) {
                application.unregisterReceiver(broadcastReceiver);
            }
            // Cleared so that a later register call passes its null check and registers again.
            broadcastReceiver = null;
        }
    }

    /** Logs each broadcast the gun sends. */
    public final void logIntent(Intent intent) {
        Log.d(TAG, "broadcast " + intent.getAction());
    }

    /**
     * A broadcast whose state is not "ok", or one whose picture is wanted: delivers the code it
     * carries, if any, with its picture saved when pictures are saved.
     */
    public final void deliverFromIntent(Intent intent) {
        String code = StringUtils.getFirstStringExtra(intent, EXTRA_SCAN_BARCODE1, EXTRA_SCAN_STATE_DATA);
        // Empty or colon codes end here, with no result and no image saved.
        if (TextUtils.isEmpty(code) || isColonBarcode(code)) {
            return;
        }
        byte[] imgBytes = intent.getByteArrayExtra(EXTRA_SCAN_RESULT_BYTES);
        // The image is saved only when saveImgEnabled, but the bytes, possibly null, go into the
        // result either way.
        String picPath = saveImgEnabled ? saveImageFile(imgBytes, code, true) : null;
        dispatchResult(new BarResult(code, picPath, imgBytes, System.currentTimeMillis()));
    }

    public final void onStartScan(Intent intent) {
    }

    public final boolean shouldFilterIntent(Intent intent) {
        // Filtering applies only when global picture saving, one exact model and saveImgEnabled
        // all hold; then every action except the last-scan-image one is dropped.
        if (GunCommonHelper.isSavePicEnabled() && StringUtils.areEqual("NT20", Build.MODEL) && saveImgEnabled) {
            return !StringUtils.areEqual(ACTION_LAST_SCAN_IMAGE, intent != null ? intent.getAction() : null);
        }
        return false;
    }

    public final boolean handleMessage(Message msg) {
        return true;
    }

    public final void onOcrResult(Intent intent) {
    }

    /**
     * 扫枪检测到条码后会发送广播(SCANNER_RESULT)
     *
     * @param intent 广播intent
     */
    public final void onScannerResult(Intent intent) {
        String code = intent.getStringExtra(EXTRA_SCAN_BARCODE1);
        String state = intent.getStringExtra("SCAN_STATE");
        byte[] imgBytes = intent.getByteArrayExtra(EXTRA_SCAN_RESULT_BYTES);
        // A state other than "ok" sends the intent to deliverFromIntent, except on one named model
        // where the state is ignored.
        if (!"ok".equals(state) && !"simphone".equals(Build.MODEL)) {
            deliverFromIntent(intent);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Time and code are recorded before the colon check, so a dropped colon code still
        // overwrites scanCode and recognizeTime.
        setRecognizeTime(System.currentTimeMillis());
        setScanCode(code);
        if (isColonBarcode(code)) {
            return;
        }
        String picPath = null;
        // The image is saved whenever bytes are present, whatever saveImgEnabled says, unlike in
        // deliverFromIntent.
        if (!TextUtils.isEmpty(code) && imgBytes != null && imgBytes.length > 0) {
            picPath = saveImageFile(imgBytes, code, true);
        }
        // Uses the recognizeTime set above, so the result's time matches the stored one.
        dispatchResult(new BarResult(code, picPath, imgBytes, recognizeTime));
    }

    /**
     * 接收扫描结果
     */
    public final void onScanDataBroadcast(Intent intent) {
        String code = intent.getStringExtra(EXTRA_SCAN_STATE_DATA);
        String state = intent.getStringExtra("SCAN_STATE");
        // On one named model, any non-empty code goes straight to finishScan, skipping the state
        // check and image handling.
        if (("N5".equals(Build.MODEL)) && code != null && !code.isEmpty()) {
            setRecognizeTime(System.currentTimeMillis());
            setScanCode(code);
            if (isColonBarcode(code)) {
                return;
            }
            finishScan();
            return;
        }
        // Goes on when the state is "ok" or the helper reports ready; either one is enough.
        if (!("ok".equals(state) || GunCommonHelper.isReady())) {
            return;
        }
        // With image saving on, or no code in the data extra, the intent goes to
        // deliverFromIntent, which also reads the barcode extra and so may still find a code.
        if (saveImgEnabled || code == null || code.isEmpty()) {
            deliverFromIntent(intent);
            return;
        }
        setRecognizeTime(System.currentTimeMillis());
        setScanCode(code);
        if (isColonBarcode(code)) {
            return;
        }
        finishScan();
    }

    public final void onLastScanImage(Intent intent) {
    }

    /**
     * 扫描完成发送结果
     */
    public final void finishScan() {
        // The cache path acts only on the matched build and only with a pending lastResult;
        // otherwise scanCode is not delivered from this branch.
        if (cacheEnabled) {
            if (isCm60Version()) {
                BarResult barResult = lastResult;
                if (null != barResult) {
                    barResult.code = scanCode;
                    // Example: a lastResult stamped 150 ms ago loses its image bytes, while one
                    // stamped 80 ms ago, with saving on, has its image saved under the new code.
                    if (System.currentTimeMillis() - barResult.time > 100) {
                        //超出图片时间100ms，则无图片
                        barResult.imageBytes = null;
                    } else if (saveImgEnabled) {
                        String bitmapPath = saveImageFile(barResult.imageBytes, barResult.code, true);
                        barResult.imagePath = bitmapPath;
                    }
                    if (null != resultListener) {
                        resultListener.onScan(barResult);
                    }
                    // Cleared so the same cached result cannot be delivered twice.
                    lastResult = null;
                }
            }
        } else {
            // Message.obtain reuses a pooled message; it is posted after 200 ms while retryCount
            // is below 3, and at once after that.
            Message message = Message.obtain();
            message.obj = scanResultTag;
            if (null != handler) {
                handler.sendMessageDelayed(message, retryCount < 3 ? 200 : 0);
            }
        }
    }

    /**
     * The result carries only the path and no image bytes; notifyImagePath gets the path with 0L
     * even when no listener is set.
     */
    public final void deliverResult(String code, String picPath) {
        if (null != resultListener) {
            resultListener.onScan(new BarResult(code, picPath, null, System.currentTimeMillis()));
        }
        notifyImagePath(picPath, 0L);
    }
    @Override
    public void pause() {
        super.pause();
    }
    public void setScanCode(String code) {
        this.scanCode = code;
    }

    public void setRecognizeTime(long timeData) {
        this.recognizeTime = timeData;
    }
    public final void scheduleImageSave(String orderData) {
        // Acts only on one named model with both picture flags on, and needs register to have run
        // first, since handler and getApplication are used without checks.
        if (GunCommonHelper.isSavePicEnabled() && saveImgEnabled) {
            if (!"FT10".equals(Build.MODEL)) {
                return;
            }
            String code = orderData;
            // Example: code "A1" gives <external files>/bar_gun/pic/e3_waybills/A1.jpg, the
            // directory register asks the device to use; delivery follows 100 ms later.
            String bitPath = getApplication().getExternalFilesDir("bar_gun")
                    + "/pic/e3_waybills/" + code + ".jpg";
            handler.postDelayed(() -> deliverDelayedResult(orderData, bitPath), 100);
        }
    }

    private void deliverDelayedResult(String code, String picPath) {
        deliverResult(code, picPath);
    }

    /**
     * Sends one barcode config broadcast whose CODE_ID names the setting to enable; nothing is
     * sent without an Application.
     */
    public final void enableKb12() {
        Intent intent = new Intent(ACTION_BARCODE_CONFIG);
        intent.putExtra("CODE_ID", "KB12_ENABEL");
        Application application = Utils.getApp();
        if (application != null) {
            application.sendBroadcast(intent);
        }
    }

    public final void enableKb1() {
        Intent intent1 = new Intent(ACTION_BARCODE_CONFIG);
        intent1.putExtra("CODE_ID", "KB1_ENABEL");
        Application application = Utils.getApp();
        if (application != null) {
            application.sendBroadcast(intent1);
        }
    }

    public final void configureScanner() {
        // The scan config goes out at once; the multi-decode config is posted 5000 ms later
        // through handler and is never sent if handler is null.
        Intent scanConfig = new Intent("ACTION_BAR_SCANCFG");
        scanConfig.putExtra("EXTRA_SCAN_MODE", 3);
        scanConfig.putExtra("EXTRA_TRIG_MODE", 0);
        scanConfig.putExtra("SCAN_TIMEOUT", isSpecialModel() ? 3000L : 5000L);
        Intent barcodeConfig = new Intent(ACTION_BARCODE_CONFIG);
        barcodeConfig.putExtra("CODE_ID", "MultiDecode");
        barcodeConfig.putExtra("PROPERTY", "Enable");
        barcodeConfig.putExtra("VALUE", "1");
        barcodeConfig.putExtra("persist.sys.zl.ocrpic.enable", 1);
        Application application = getApplication();
        if (application != null) {
            application.sendBroadcast(scanConfig);
            if (handler != null) {
                handler.postDelayed(() -> sendBroadcastIntent(application, barcodeConfig), 5000);
            }
        }
    }

    /**
     * Target of configureScanner's delayed post; expects a non-null Application.
     */
    public static void sendBroadcastIntent(Application application, Intent intent) {
        application.sendBroadcast(intent);
    }

    @Override
    public void setListener(ScanResultListener listener) {
        super.setListener(listener);
    }

    /**
     * register, unRegister, configureScanner and scheduleImageSave all get the Application here,
     * from the shared Utils holder.
     */
    public final Application getApplication() {
        return Utils.getApp();
    }

    /**
     * Has only a private constructor and no members, so the single instance below carries no
     * state.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion instance = new Companion();
}
