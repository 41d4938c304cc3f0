package com.renrobex.base.bar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.widget.ScanView;
import com.renrobex.base.bar.bean.BarcodeResult;
import com.renrobex.base.bgunutils.GunCommonHelper;
import com.renrobex.base.bgunutils.GunManager;
import com.renrobex.base.bgunutils.original.view.GunScanResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads codes from the scan gun (巴枪) of a PDA while its page is resumed. The device scanner
 * service is told to send each result as a broadcast, which is turned into a BarcodeResult for
 * the listener. Nothing happens unless the user chose the gun as scan device (GunManager.isReady()).
 */
public class BarManager implements LifecycleEventObserver {

    /**
     * Result broadcast of the scanner service, carrying the code in EXTRA_SCANNER_DATA.
     */
    public static final String SCANNER_RESULT_ACTION = "com.android.server.scannerservice.broadcast";
    public static final String EXTRA_SCANNER_DATA = "scannerdata";
    /**
     * Picture taken with the code, sent by scanners that can take one.
     */
    public static final String EXTRA_JPEG_DATA = "jpegData";

    private final Context context;
    @Nullable
    private final ScanView scanView;
    @Nullable
    private final ScanType scanType;
    /**
     * Whether the page wants QR codes too. The generic scanner-service settings have no QR switch,
     * so the scanner's own setting decides what it reads.
     */
    private final boolean qrEnabled;
    /**
     * Whether the picture sent with a code is kept as a file (BarcodeResult.imagePath).
     */
    private final boolean saveImage;
    private final GunScanResult listener;
    private boolean registered;

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onScanBroadcast(intent);
        }
    };

    public BarManager(@NonNull Context context, @NonNull LifecycleOwner owner, boolean qrEnabled, boolean saveImage,
                      @NonNull GunScanResult listener) {
        this(context, owner, null, null, qrEnabled, saveImage, listener);
    }

    /**
     * With a camera scan view: while the gun reads, the camera stops decoding so one code is not
     * reported twice.
     */
    public BarManager(@NonNull Context context, @NonNull LifecycleOwner owner, @Nullable ScanView scanView,
                      @Nullable ScanType scanType, boolean qrEnabled, boolean saveImage,
                      @NonNull GunScanResult listener) {
        this.context = context.getApplicationContext();
        this.scanView = scanView;
        this.scanType = scanType;
        this.qrEnabled = qrEnabled;
        this.saveImage = saveImage;
        this.listener = listener;
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            register();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            unRegister();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            unRegister();
            source.getLifecycle().removeObserver(this);
        }
    }

    private void register() {
        if (registered || !GunManager.isReady()) {
            return;
        }
        IntentFilter filter = new IntentFilter(SCANNER_RESULT_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(scanReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(scanReceiver, filter);
        }
        registered = true;
        sendScanSettings();
        if (scanView != null && scanType != null) {
            scanView.pauseScan();
        }
    }

    private void unRegister() {
        if (!registered) {
            return;
        }
        registered = false;
        try {
            context.unregisterReceiver(scanReceiver);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
    }

    /**
     * Asks the scanner service to send results as broadcasts under EXTRA_SCANNER_DATA.
     */
    private void sendScanSettings() {
        Intent settings = new Intent(GunCommonHelper.SCANNER_SETTINGS_ACTION);
        settings.putExtra("action_barcode_broadcast", SCANNER_RESULT_ACTION);
        settings.putExtra("barcode_send_mode", "BROADCAST");
        settings.putExtra("key_barcode_broadcast", EXTRA_SCANNER_DATA);
        settings.putExtra("filter_prefix_suffix_blank", true);
        context.sendBroadcast(settings);
    }

    private void onScanBroadcast(Intent intent) {
        if (!SCANNER_RESULT_ACTION.equals(intent.getAction())) {
            return;
        }
        String code = intent.getStringExtra(EXTRA_SCANNER_DATA);
        if (TextUtils.isEmpty(code)) {
            return;
        }
        BarcodeResult result = new BarcodeResult(code.trim(), null);
        if (saveImage) {
            result.imagePath = saveJpeg(intent.getByteArrayExtra(EXTRA_JPEG_DATA));
        }
        listener.onBarcodeResult(result);
    }

    /**
     * Writes the picture to the cache folder; null when there is none or it cannot be written.
     */
    @Nullable
    private String saveJpeg(@Nullable byte[] jpeg) {
        if (jpeg == null || jpeg.length == 0) {
            return null;
        }
        File file = new File(context.getCacheDir(), "bar_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
