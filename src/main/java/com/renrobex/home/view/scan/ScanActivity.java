/*
 * Hosts a camera barcode scanner that returns the first non-empty barcode to the caller as the
 * activity result under "INTENT_KEY_BARCODE". initView reads the mode extra, installs the detector
 * callback and requests camera permission. onResume starts barcode scanning whenever permission is
 * held and onPause releases the camera, so scanning restarts each time the screen returns to the
 * foreground. In upload mode the matching NV21 frame is also handed to OssImageHelper before the
 * screen closes. The toolbar's right icon toggles the torch and its image changes to match.
 */
package com.renrobex.home.view.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.callhelper.ScanPermissionCallback;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityScanBinding;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;
import com.pelvaren.camera.widget.camera.CameraAreaView;
import com.pelvaren.custom.manager.PowerWakeManager;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.AppUtils;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

import java.util.concurrent.TimeUnit;

@Route(path = "/home/common/scan")
public class ScanActivity extends BaseActivity<ActivityScanBinding, NoneViewModel> {

    // 默认模式
    public static final int MODE_NORMAL = 0;
    // 上传模式，识别成功后同时上传当前画面
    public static final int MODE_UPLOAD = 1;

    /**
     * The result callback treats this like MODE_NORMAL, but unlike MODE_NORMAL it does not cause
     * updateScanArea to run.
     */
    public static final int MODE_OTHER = 2;

    /**
     * Set in initView from the "INTENT_KEY_SCAN_MODE" extra, defaulting to MODE_NORMAL; it is read
     * in the detector callback and to decide whether to draw the scan frame.
     */
    public int scanMode = MODE_NORMAL;
    // 保活管理
    public PowerWakeManager wakeManager;
    public ScanType scanType;

    /**
     * Reads the torch state from scanView and sets the opposite, then shows the icon for what the
     * next tap will do: the "on" icon while the torch is off. The argument is the RxView click
     * event and is ignored.
     */
    private void toggleFlash(Object aObject) throws Exception {
        if (binding.scanView.isFlashOn()) {
            binding.scanView.setFlashMode(false);
            binding.toolbar.rightIcon.setBackgroundResource(R.drawable.icon_flash_light_on);
        } else {
            binding.scanView.setFlashMode(true);
            binding.toolbar.rightIcon.setBackgroundResource(R.drawable.icon_flash_light_off);
        }
    }

    /**
     * Rect takes right and bottom edges, not width and height, so each is computed as start plus
     * size minus both insets. For example, left 0, top 100, width 1080, height 800 and inset 30
     * give Rect(30, 130, 1050, 870). Before layout the size reads as 0, which is why initView
     * posts this call instead of running it directly.
     */
    private void updateScanArea() {
        int inset = (int) getResources().getDimension(R.dimen.m_dp_10);
        int layoutWidth = binding.contentLayout.getWidth();
        int layoutHeight = binding.contentLayout.getHeight();

        int rectLeft = binding.contentLayout.getLeft() + inset;
        int rectTop = binding.contentLayout.getTop() + inset;
        int rect2Width = layoutWidth + rectLeft - inset * 2;
        int rect2Height = layoutHeight + rectTop - inset * 2;

        Rect rect = new Rect(rectLeft, rectTop, rect2Width, rect2Height);
        CameraAreaView.CameraAreaConfig config = new CameraAreaView.CameraAreaConfig();
        config.setShowBorder(true);
        config.setShowCorner(true);
        // A mask alpha of 0 leaves the camera image outside the frame undimmed.
        config.setMaskAlpha(0.0F);

        binding.scanView.setCameraArea(rect, config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst keeps only the first tap in each 800 ms window, so a double tap cannot
        // trigger the action twice.
        RxView.clicks(binding.toolbar.backView).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onCloseClicked);

        RxView.clicks(binding.toolbar.rightIcon).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::toggleFlash);
    }

    @Override
    public void initView() {
        super.initView();
        wakeManager = new PowerWakeManager(BaseApplication.getInstance(), this);
        scanMode = getIntent().getIntExtra("INTENT_KEY_SCAN_MODE", MODE_NORMAL);
        binding.toolbar.titleView.setText("扫描");
        binding.toolbar.rightIcon.setVisibility(View.VISIBLE);
        // Matches toggleFlash's convention of showing the "on" icon while the torch is off.
        binding.toolbar.rightIcon.setBackgroundResource(R.drawable.icon_flash_light_on);

        binding.scanView.setDetectorCallback(new DetectorCallback() {
            @Override
            public void onDetectorStatus(boolean succeed, String errStr) {
                // The error text is ignored; every error shows the same message.
                if (!succeed) {
                    ToasterHelper.showErrorToast("初始化失败");
                }
            }

            @Override
            public void onDetectorResult(@NonNull DetectorResultEntity entity) {
                // An empty barcode leaves scanning running in both branches, so the callback keeps
                // receiving frames until a code is read.
                if (scanMode == ScanActivity.MODE_UPLOAD) {
                    String barcode = entity.getBarcode();
                    if (!TextUtils.isEmpty(barcode)) {
                        // Scanning is switched off before the result is returned, so the same code
                        // is not handled a second time while the screen closes.
                        binding.scanView.setScanEnable(false);
                        OssImageHelper.saveNv21Frame(ScanActivity.this, entity.getImageData(),
                                entity.getWidth(), entity.getHeight());
                        finishWithResult("INTENT_KEY_BARCODE", barcode);
                    }
                } else {
                    // 条码逻辑识别
                    String barcode = entity.getBarcode();
                    if (!TextUtils.isEmpty(barcode)) {
                        binding.scanView.setScanEnable(false);
                        finishWithResult("INTENT_KEY_BARCODE", barcode);
                    }
                }
            }
        });

        // ScanPermissionCallback receives the outcome of this request. onResume does not request
        // permission itself; it only checks for it.
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new ScanPermissionCallback(this));

        // Only normal mode draws the frame. The call is posted through contentLayout so that its
        // size is read after layout.
        if (scanMode == MODE_NORMAL) {
            UiUtils.post(binding.contentLayout, this::updateScanArea);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here and starting in onResume ties camera use to the foreground period.
        binding.scanView.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            binding.scanView.start(ScanType.BARCODE);
        }
    }

    /**
     * Static entry point that lets other classes holding the activity start barcode scanning
     * through the private startBarcodeScan.
     */
    public static void startScan(ScanActivity activity) {
        activity.startBarcodeScan();
    }

    private void onCloseClicked(Object aObject) throws Exception {
        finish();
    }

    // 开始条码扫描
    private void startBarcodeScan() {
        binding.scanView.start(ScanType.BARCODE);
    }

    /**
     * Returns value under key with RESULT_OK and closes the screen.
     */
    public void finishWithResult(String key, String value) {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        setResult(RESULT_OK, intent);
        finish();
    }
}
