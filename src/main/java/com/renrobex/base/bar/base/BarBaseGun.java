package com.renrobex.base.bar.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvaren.custom.common.utilcode.Utils;
import com.pelvaren.scan.helper.BarHelper;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;
import com.renrobex.base.bar.interfaces.ScanResultListener;
import com.renrobex.base.barrunner.BarResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base of the scan-gun strategies: each one listens to its device while registered and hands
 * every code read to the listener, on the main thread.
 */
public abstract class BarBaseGun {

    /** Receives the codes; null while paused. */
    public ScanResultListener resultListener;
    /** Whether the picture taken with a code is saved. */
    public boolean saveImgEnabled;
    /** Folder the pictures are saved in; null for the app's cache folder. */
    public String imageDir;
    /** Whether QR codes are read too. */
    public boolean qrEnabled;
    /** Whether only the code is wanted: no picture and no phone number. */
    public boolean barcodeOnly;
    /** Whether the phone number printed beside the code is read as well. */
    public boolean ocrPhoneEnabled;
    /** While set, what the gun reads is dropped. */
    public boolean ignoreScan;
    /** Whether the picture of the last code has arrived. */
    public boolean imageReceived;
    public Handler mainHandler;
    /** Reads phone numbers from the pictures the gun takes; made on first use. */
    private BarHelper phoneReader;

    /**
     * Sets the listener that receives the codes.
     */
    public void setListener(ScanResultListener listener) {
        bindListener(listener);
    }

    /** Hands the codes to the listener again after a pause. */
    public void resume(ScanResultListener listener) {
        setListener(listener);
    }

    /** Starts listening to the device. */
    public abstract void register();

    /** Stops handing codes to the listener. */
    public void pause() {
        resultListener = null;
    }

    /** Stops listening to the device. */
    public abstract void unRegister();

    public final void bindListener(ScanResultListener listener) {
        this.resultListener = listener;
    }

    public void setQrEnabled(boolean qrEnabled) {
        this.qrEnabled = qrEnabled;
    }

    public void setSaveImage(boolean saveImage) {
        this.saveImgEnabled = saveImage;
    }

    public void setSaveImageDir(boolean saveImage, String dir) {
        this.saveImgEnabled = saveImage;
        this.imageDir = dir;
    }

    /** Hands a code to the listener on the main thread. */
    public void dispatchResult(@NonNull BarResult result) {
        if (TextUtils.isEmpty(result.code)) {
            return;
        }
        post(() -> {
            ScanResultListener listener = resultListener;
            if (listener != null) {
                listener.onScan(result);
            }
        });
    }

    /** Hands a phone number the gun read to the listener on the main thread. */
    public void submitPhoneNumber(String phone, long time) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        post(() -> {
            ScanResultListener listener = resultListener;
            if (listener != null) {
                listener.onPhoneScanned(phone, time);
            }
        });
    }

    /** Text the gun's own OCR read beside the code: the phone number. */
    public void notifyOcrResult(String text, long time) {
        submitPhoneNumber(text, time);
    }

    /** The device writes the picture of the last code to path; it counts as arrived once there. */
    public void notifyImagePath(String path, long delayMillis) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        handler().postDelayed(() -> imageReceived = new File(path).isFile(), delayMillis);
    }

    /** Reads the phone number from a picture the gun took, with the app's text detector. */
    public void recognizePhone(byte[] jpeg) {
        String path = saveImageFile(jpeg, "phone_" + System.currentTimeMillis(), true);
        if (path == null) {
            return;
        }
        if (phoneReader == null) {
            phoneReader = new BarHelper(Utils.getApp());
            phoneReader.setCallback(new DetectorCallback() {
                @Override
                public void onDetectorResult(@NonNull DetectorResultEntity entity) {
                    submitPhoneNumber(entity.getMobile(), System.currentTimeMillis());
                }

                @Override
                public void onDetectorStatus(boolean success, String message) {
                }
            });
            phoneReader.start(ScanType.MOBILE_OR_PRIVACY);
        }
        phoneReader.scanFile(path);
    }

    /**
     * Saves the picture of a code as "code.jpg" in imageDir (or the cache folder); an existing file
     * is kept unless overwrite. Returns its path, or null when there is no picture or it cannot be
     * written.
     */
    public String saveImageFile(byte[] jpeg, String code, boolean overwrite) {
        if (jpeg == null || jpeg.length == 0 || TextUtils.isEmpty(code)) {
            return null;
        }
        File dir = TextUtils.isEmpty(imageDir) ? Utils.getApp().getCacheDir() : new File(imageDir);
        File file = new File(dir, code + ".jpg");
        if (file.exists() && !overwrite) {
            return file.getAbsolutePath();
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private void post(Runnable action) {
        handler().post(action);
    }
}
