/*
 * Hosts a camera screen that scans for a barcode or a phone number and returns the first one found
 * under "INTENT_KEY_SCAN_MOBILE". Detection results go to ScanMobileDetectorCallback and the
 * permission outcome to ScanMobilePermissionCallback, both built with this activity. The static
 * onScanResult and startScan methods are their way back into the activity. onResume starts
 * MOBILE_OR_VIRTUAL scanning when camera permission is held, and onPause releases the camera. A
 * barcode takes priority over a phone number.
 */
package com.renrobex.home.view.scan;

import android.Manifest;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.callhelper.ScanMobileDetectorCallback;
import com.renrobex.callhelper.ScanMobilePermissionCallback;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityScanMobileBinding;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;
import com.pelvaren.camera.widget.camera.CameraAreaView;
import com.pelvaren.custom.manager.PowerWakeManager;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.AppUtils;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

import java.util.concurrent.TimeUnit;

@Route(path = "/home/common/scanMobile")
public class ScanMobileActivity extends BaseActivity<ActivityScanMobileBinding, NoneViewModel> {

    // 保活管理
    public PowerWakeManager wakeManager;

    /**
     * Flips the torch and shows the icon for the next action, as in the barcode screen; the click
     * event argument is ignored.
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
     * Frames overlayLayout with a 1-pixel inset, using Rect's right and bottom edges. For example,
     * left 0, top 200, width 1000 and height 600 give Rect(1, 201, 999, 799).
     */
    private void updateScanArea() {
        int layoutWidth = binding.overlayLayout.getWidth();
        int layoutHeight = binding.overlayLayout.getHeight();
        int inset = 1;

        int rectLeft = binding.overlayLayout.getLeft() + inset;
        int rectTop = binding.overlayLayout.getTop() + inset;
        int rect2Width = layoutWidth + rectLeft - inset * 2;
        int rect2Height = layoutHeight + rectTop - inset * 2;

        Rect rect = new Rect(rectLeft, rectTop, rect2Width, rect2Height);
        CameraAreaView.CameraAreaConfig config = new CameraAreaView.CameraAreaConfig();
        config.setShowBorder(true);
        config.setShowCorner(true);
        config.setBorderColor(16711680);
        config.setBorderWidth(2.0f);
        // Dims the area outside the frame by half, unlike the barcode screen's mask alpha of 0.
        config.setMaskAlpha(0.5f);

        binding.scanView.setCameraArea(rect, config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_mobile;
    }

    @Override
    public void initListener() {
        super.initListener();

        RxView.clicks(binding.toolbar.backView).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onCloseClicked);

        RxView.clicks(binding.toolbar.rightIcon).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::toggleFlash);
    }

    @Override
    public void initView() {
        super.initView();
        wakeManager = new PowerWakeManager(BaseApplication.getInstance(), this);
        binding.toolbar.titleView.setText("扫描");
        binding.toolbar.rightIcon.setVisibility(View.VISIBLE);
        binding.toolbar.rightIcon.setBackgroundResource(R.drawable.icon_flash_light_on);

        // Posted through overlayLayout so the frame is computed from its laid-out size rather than
        // from zero.
        UiUtils.post(binding.overlayLayout, this::updateScanArea);

        binding.scanView.setDetectorCallback(new ScanMobileDetectorCallback(this));
        // 请求权限
        AppHelper.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, new ScanMobilePermissionCallback(this));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.scanView.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning starts here only if permission is already held; a grant that arrives later is
        // handled by the permission callback.
        if (AppUtils.hasPermissions(this, new String[] {Manifest.permission.CAMERA})) {
            binding.scanView.start(ScanType.MOBILE_OR_VIRTUAL);
        }
    }

    /**
     * Forwards a detector result to handleScanResult for code outside the class, such as the
     * detector callback built in initView.
     */
    public static void onScanResult(ScanMobileActivity activity, DetectorResultEntity entity) {
        activity.handleScanResult(entity);
    }

    public static void startScan(ScanMobileActivity activity) {
        activity.startMobileScan();
    }

    private void onCloseClicked(Object aObject) throws Exception {
        finish();
    }

    private void startMobileScan() {
        binding.scanView.start(ScanType.MOBILE_OR_VIRTUAL);
    }


    // 处理识别结果，都为空时延迟后继续识别
    public final void handleScanResult(DetectorResultEntity entity) {
        // The barcode is checked first. An entity holding both barcode "X" and mobile "Y" returns
        // "X", and the mobile is read only when the barcode is empty.
        String qrcode = entity.getBarcode();
        if (!TextUtils.isEmpty(qrcode)) {
            finishWithResult("INTENT_KEY_SCAN_MOBILE", qrcode);
        } else {
            String mobile = entity.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                finishWithResult("INTENT_KEY_SCAN_MOBILE", mobile);
            } else {
                // Nothing is returned in this case and the activity stays open.
                binding.scanView.setDelay(500L);
            }
        }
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
