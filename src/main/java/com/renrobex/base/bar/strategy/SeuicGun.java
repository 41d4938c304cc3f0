/*
 * Drives a scanner either through the vendor SDK or through broadcasts. On the models listed in
 * isSupportedDevice, register opens the SDK Scanner and registers a key callback that starts a
 * scan on key down and stops it on key up. On other models, or once openScanner has failed and set
 * initFailed, register builds a broadcast receiver, asks the scanner service to emit results as
 * broadcasts, and listens for several vendor actions. setQrEnabled and setSaveImage push their
 * settings as broadcasts in either mode, and unRegister tears down whichever pieces exist so a
 * later register can rebuild them.
 */
package com.renrobex.base.bar.strategy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.seuic.scankey.IKeyEventCallback;
import com.seuic.scankey.ScanKeyService;
import com.seuic.scanner.DecodeInfo;
import com.seuic.scanner.DecodeInfoCallBack;
import com.seuic.scanner.Scanner;
import com.seuic.scanner.ScannerFactory;
import com.renrobex.base.bar.base.BarBaseGun;
import com.renrobex.base.bar.interfaces.ScanResultListener;
import com.renrobex.base.barrunner.BarResult;
import com.renrobex.base.bgunutils.StringUtils;
import com.pelvaren.custom.common.utilcode.Utils;

/**
 * Seuic扫码器：支持的机型使用SDK方式，其余机型使用广播方式
 */
public class SeuicGun extends BarBaseGun {
    public static final String SCANNER_DATA_EXTRA = "scannerdata";
    public static final String SCANNER_SERVICE_ACTION = "com.android.server.scannerservice.broadcast";
    public static final String SCAN_RECEIVE_ACTION = "com.jt.jitu.scan_receive_scan_action";
    public static final String PDA_INFO_ACTION = "com.jt.jitu.scan_receive_pda_info";
    public static final String KUAIBAO_SCAN_ACTION = "com.kuaibao.seuic.scan";
    public static final String SCANNER_DATA_KEY = "scanner_data";
    public static final String SCANKEY_ACTION = "com.seuic.scanner.scankey";//扫描侧按键action
    public static final String SYSTEM_SETTINGS_ACTION = "com.jt.jitu.system_settings_action";
    public static final String TAKE_PHOTO_EXTRA = "JT_JITU_SCANNER_TAKEPHOTO";//是否需要拍照
    public static final String SEND_TYPE_EXTRA = "JT_JITU_SCANNER_SENDTYPE";//设置扫描结果返回类型：广播
    public static final String SCAN_SETTINGS_ACTION = "com.jt.jitu.scan_settings_action";
    public static final String PARAM_SETTINGS_ACTION = "com.seuic.scanner.action.PARAM_SETTINGS";
    public Scanner scanner;
    public IKeyEventCallback keyEventCallback;
    public ScanKeyService scanKeyService;
    public BroadcastReceiver scanReceiver;
    /**
     * Once true, register stops trying the SDK and uses the broadcast path; nothing in this class
     * resets it.
     */
    public boolean initFailed = false;

    public static void onDecodeInfo(DecodeInfo info) {
    }

    /**
     * Each object is guarded by a null check, so calls from both register and setListener reuse
     * the same scanner and callbacks, although the key callback is registered with the key service
     * again on every call.
     */
    public final void openScanner() {
        try {
            if (scanner == null) {
                // Created and opened only once; unRegister closes it and sets it to null, so the
                // next call opens a fresh scanner.
                scanner = ScannerFactory.getScanner(Utils.getApp());
                scanner.open();
            }
            if (keyEventCallback == null) {
                keyEventCallback = new IKeyEventCallback.Stub() {
                    @Override
                    public void onKeyDown(int arg0) {
                        // A failure to start or stop a scan from a key event is ignored, so a key
                        // press while the scanner is unusable does nothing.
                        try {
                            scanner.startScan();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onKeyUp(int arg0) {
                        try {
                            scanner.stopScan();
                        } catch (Exception ex) {
                        }
                    }
                };
            }
            if (decodeCallback == null) {
                decodeCallback = SeuicGun::onDecodeInfo;
            }
            // Attached on every call, including when the scanner already existed.
            scanner.setDecodeInfoCallBack(decodeCallback);
            if (scanKeyService == null) {
                scanKeyService = ScanKeyService.getInstance();
            }
            // 第二个参数为扫描键的键值，多个值之间以“，”隔开，当这几个键被按下时，keycallback接口被回调
            scanKeyService.registerCallback(keyEventCallback, "248,249,250");
        } catch (Exception ex) {
            // Any exception during SDK setup, for example from getScanner or open, marks the SDK
            // path as failed, and register falls back to broadcasts on its next call.
            initFailed = true;
        }
    }

    @Override
    public void pause() {
        super.pause();
    }

    public DecodeInfoCallBack decodeCallback;

    @Override
    public void setListener(ScanResultListener scanResultListener) {
        super.setListener(scanResultListener);

        // Unlisted models skip the SDK here and rely on the receiver that register sets up.
        if (isSupportedDevice()) {
            openScanner();
        }
    }

    @Override
    public void setQrEnabled(boolean isScanQR) {
        super.setQrEnabled(isScanQR);

        // 扫描二维码配置
        Intent scanQr = new Intent(PARAM_SETTINGS_ACTION);
        // Sent whether the SDK or broadcast path is active; the parameter number and the boolean
        // go to the scanner's parameter-settings action.
        scanQr.putExtra("number", 545);
        scanQr.putExtra("value", isScanQR);//true:开启二维码,false:禁用二维码
        Utils.getApp().sendBroadcast(scanQr);
    }

    @Override
    public void setSaveImage(boolean isSaveImg) {
        super.setSaveImage(isSaveImg);
        Intent intent = new Intent();
        intent.setAction(SYSTEM_SETTINGS_ACTION);
        // Tells the scanner service whether each scan should also take a photo.
        intent.putExtra(TAKE_PHOTO_EXTRA, isSaveImg);
        Utils.getApp().sendBroadcast(intent);
    }

    @Override
    public void register() {
        // 优先尝试SDK方式
        if (isSupportedDevice() && !initFailed) {
            openScanner();
        } else {
            // Must run before registerReceiver because it creates scanReceiver; it also sends the
            // service settings broadcast.
            setupReceiver();

            IntentFilter filter = new IntentFilter();
            filter.addAction(KUAIBAO_SCAN_ACTION);
            filter.addAction(SCANNER_SERVICE_ACTION);
            filter.addAction(SCANKEY_ACTION);
            filter.addAction("com.android.receive_scan_action");
            filter.addAction("android.intent.action.SCANRESULT");
            filter.addAction(SCAN_RECEIVE_ACTION);
            filter.addAction(PDA_INFO_ACTION);

            if (Build.VERSION.SDK_INT >= 33) {
                Utils.getApp().registerReceiver(scanReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                Utils.getApp().registerReceiver(scanReceiver, filter);
            }

            Intent intent = new Intent();
            intent.setAction(SCAN_SETTINGS_ACTION);
            // Asks the scanner service to return scan results as broadcasts.
            intent.putExtra(SEND_TYPE_EXTRA, true);
            Utils.getApp().sendBroadcast(intent);
        }
    }

    @Override
    public void unRegister() {
        // scanReceiver is set to null only when unregistering succeeds, so a failed attempt leaves
        // it in place for another try.
        if (scanReceiver != null) {
            try {
                Utils.getApp().unregisterReceiver(scanReceiver);
                scanReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closes the SDK scanner, detaches the decode and key callbacks, and clears scanner and
        // keyEventCallback so openScanner builds new ones next time; decodeCallback and
        // scanKeyService are kept and reused.
        if (scanner != null) {
            scanner.close();
            scanner.setDecodeInfoCallBack(null);
            if (scanKeyService != null) {
                scanKeyService.unregisterCallback(keyEventCallback);
            }
            scanner = null;
            keyEventCallback = null;
        }
    }

    /**
     * Matches Build.MODEL exactly and case-sensitively: "CRUISE Ge2" returns true, while "cruise
     * ge2" or an empty model returns false.
     */
    public final boolean isSupportedDevice() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            return false;
        } else {
            switch (model) {
                case "AUTOID 3":
                case "CRUISE Ge":
                case "CRUISE Ge2":
                case "CRUISE GeP":
                case "AUTOID Q9":
                case "AUTOID Q9L":
                case "GE-PDD-D1":
                    return true;
                default:
                    return false;
            }
        }
    }

    public final void setupReceiver() {
        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Nothing is dispatched without a listener, so scans that arrive after pause are
                // dropped.
                if (resultListener != null && !TextUtils.isEmpty(action)) {
                    String result = null;
                    String imgUrl = "";
                    // Read for every action and may be null; it is attached to whichever result
                    // the switch produces.
                    byte[] imgBytes = intent.getByteArrayExtra("jpegData");
                    switch (action) {
                        case KUAIBAO_SCAN_ACTION:
                            result = StringUtils.getStringExtra(intent, SCANNER_DATA_KEY);
                            break;
                        case SCANNER_SERVICE_ACTION:
                            result = StringUtils.getStringExtra(intent, SCANNER_DATA_EXTRA);
                            break;
                        case "com.android.receive_scan_action":
                            result = StringUtils.getStringExtra(intent, "data");
                            // For this action "data" is tried first and "barcode" is used only
                            // when "data" is empty.
                            if (TextUtils.isEmpty(result)) {
                                result = StringUtils.getStringExtra(intent, "barcode");
                            }
                            break;
                        case SCAN_RECEIVE_ACTION:
                            // Read directly from the intent, so a missing image URL leaves imgUrl
                            // null instead of the empty default.
                            result = intent.getStringExtra("JT_JITU_SCANDATA");
                            imgUrl = intent.getStringExtra("JT_JITU_IMAGE_URL");
                            break;
                        case "android.intent.action.SCANRESULT":
                            result = StringUtils.getStringExtra(intent, "value");
                            break;
                        // SCANKEY_ACTION, PDA_INFO_ACTION and any other action leave result null,
                        // so the check below sends nothing.
                        default:
                            break;
                    }
                    if (!TextUtils.isEmpty(result)) {
                        resultListener.onScan(new BarResult(result, imgBytes, imgUrl));
                    }
                }
            }
        };

        sendScanSettings();
    }

    /**
     * 配置扫描服务以广播方式输出扫码结果
     */
    public final void sendScanSettings() {
        Intent scanSettings = new Intent("com.android.scanner.service_settings");
        // The action and key configured here must match SCANNER_SERVICE_ACTION and
        // SCANNER_DATA_EXTRA, which the receiver uses to read results; changing one side alone
        // stops scans from arriving.
        scanSettings.putExtra("action_barcode_broadcast", SCANNER_SERVICE_ACTION);//启用扫码广播
        scanSettings.putExtra("barcode_send_mode", "BROADCAST");//扫码结果发生模式，广播：BROADCAST，模拟键盘：INPUT
        scanSettings.putExtra("key_barcode_broadcast", "scannerdata");//扫码结果广播的key
        scanSettings.putExtra("filter_prefix_suffix_blank", true);
        scanSettings.putExtra("sound_play", true);
        scanSettings.putExtra("viberate", true);
        Utils.getApp().sendBroadcast(scanSettings);
    }
}
