/*
 * Runs a scan-to-dial screen: the camera scan view reports detected numbers through a
 * ScanDialDetectorCallback into handleDetectResult. That method fills the number and extension
 * inputs, splitting the scanned text on "转", keeps the scan bitmap in the view model, optionally
 * speaks or auto-dials, and starts a countdown. Use is gated by membership state, taken first from
 * a locally saved entity and then from the view model, and by a daily free-use counter that the
 * view model refreshes when a scanned number is actually called. Calls go through the CALL_PHONE
 * permission, then dial with the extension. Photos, either the scan bitmap or pictures from the
 * capture page, are uploaded after an upload-config request and appended to the photo view, while
 * the view model's countdown and refresh streams pause scanning and trigger automatic uploads.
 */
package com.renrobex.home.view.scandial;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.RxJavaHelper;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Constant;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.entity.config.OssAuthEntity;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.scandial.ScanDialSaveFreeEntity;
import com.renrobex.base.request.entity.scandial.ScanDialVipEntity;
import com.renrobex.base.router.service.HomeService;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.base.utils.AppUtils;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.ImageViewerUtils;
import com.renrobex.base.utils.LogUtils;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.widget.PhotoManageView;
import com.renrobex.home.BR;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityScanDialBinding;
import com.renrobex.home.utils.ScanDialUtil;
import com.renrobex.home.viewmodel.scandial.ScanDialViewModel;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.camera.widget.camera.CameraAreaView;
import com.pelvaren.common.bean.ImageData;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.common.net.NetWorkMonitorManager;
import com.pelvaren.common.net.NetWorkState;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.manager.PowerWakeManager;
import com.pelvaren.custom.manager.TextToSpeechManager;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.iflytek.SpeechRecognizerManager;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;
import com.renrobex.callhelper.ScanDialDetectorCallback;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Desc 扫描拨打电话
 */
@Route(path = "/home/dial/scan")
public class ScanDialActivity extends BaseActivity<ActivityScanDialBinding, ScanDialViewModel> {

    /**
     * Created in initView; onDestroy sets this and the next two managers to null, so any call
     * reaching them after destroy would hit null.
     */
    public TextToSpeechManager ttsManager;
    public SpeechRecognizerManager speechRecognizerManager;
    public PowerWakeManager powerWakeManager;
    public ImageDownloadManager imageDownloadManager;
    /**
     * Registered in initView; openCameraPage launches the capture page through it and
     * onPhotoResult receives the photos.
     */
    public ActivityResultLauncher<Intent> cameraLauncher;

    // 当前扫描会员信息
    public ScanDialVipEntity vipEntity;
    /**
     * Last scanned text accepted by handleDetectResult, extension included; an identical detection
     * is ignored until clearInput resets this, so the same number seen in consecutive frames is
     * handled once.
     */
    public String lastScanResult;
    /**
     * True only while offline and without a valid membership; while set, handleDetectResult
     * ignores every detection.
     */
    public boolean noNetwork;
    /**
     * Marks that the current input came from a scan that has not been charged yet; onCallNumber
     * consumes it so one scan triggers at most one loadFreeSaveInfo, and voice input and
     * clearInput reset it.
     */
    public boolean scanPending;

    /**
     * Remaining free uses today; replaced with a new instance whenever membership or free-save
     * results arrive, and copied into vipEntity by refreshFreeTimesText.
     */
    public AtomicInteger restFreeTimes;
    /**
     * Daily free quota shown in the subtitle; starts at 20 and is updated from free-save results.
     */
    public int freeTimesDaily;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_dial;
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        // A default of 20 out of 20 is shown at once; a locally saved entity then overrides it
        // with isEntryState true, so the "used up" dialog never appears just from entering the
        // screen.
        super.initData();
        restFreeTimes = new AtomicInteger(20);
        freeTimesDaily = 20;
        refreshFreeTimesText();

        vipEntity = ScanDialUtil.loadVipEntity(this);
        if (vipEntity != null) {
            updateVipState(vipEntity, true);
        }
        // 监听会员信息变化
        getViewModel().getVipInfo().observe(this, this::onVipInfoChanged);
        getViewModel().getFreeSaveResult().observe(this, this::onFreeTimesChanged);
        // Called after both observers are registered, so the fresh result reaches
        // onVipInfoChanged, which applies it with isEntryState false.
        getViewModel().loadVipInfo();
    }

    @SuppressLint("DefaultLocale")
    public final void refreshFreeTimesText() {
        // Copying the count into vipEntity keeps ScanDialUtil.hasAvailableFreeTimes(vipEntity)
        // consistent with the text, e.g. quota 20 with 7 left renders the daily-20, 7-remaining
        // message.
        if (vipEntity != null) {
            vipEntity.setRestFreeTimes(restFreeTimes.get());
        }
        binding.vipSubTitleText.setText(String.format("每天免费体验%d次，剩余%d次", freeTimesDaily, restFreeTimes.get()));
    }

    /**
     * Valid members get the renew label and a selected layout; permanent members see an unlimited
     * message and no button, and unexpired timed members see their end date. Non-members take
     * their remaining count from the entity, and only outside the entry state does a count of zero
     * open the used-up dialog.
     */
    public final void updateVipState(ScanDialVipEntity entity, boolean isEntryState) {
        if (entity == null) return;
        this.vipEntity = entity;
        if (ScanDialUtil.isVipValid(entity)) {
            binding.vipSubmitText.setText("续费");
            binding.vipInfoLayout.setSelected(true);
            if (entity.getInfo().getIsForever() == 1) {
                binding.vipSubTitleText.setText("您已开通永久会员，可无限次使用此功能");
                binding.vipSubmitText.setVisibility(View.GONE);
            } else {
                if (entity.getInfo().getIsExpired() == 0) {
                    // getVipEndTime is in seconds, so it is multiplied by 1000 before millisecond
                    // formatting.
                    binding.vipSubTitleText.setText(String.format("会员至%s到期", TimeUtils.formatMillis(entity.getInfo().getVipEndTime() * 1000L, "yyyy年MM月dd日")));
                    long expire = entity.getInfo().getVipEndTime() - entity.getInfo().getCurrentTime();
                    long cur = entity.getInfo().getCurrentTime();
                    // expire is the membership time left and openTime is the time from the
                    // entity's current time to the end of that day, both in seconds. At 10:00
                    // openTime is 50400; an end time of 20:00 the same day gives expire 36000,
                    // which is not above 50400, so the expiry dialog opens.
                    long openTime = (TimeUtils.getDayEndMillis(cur * 1000) / 1000) - cur;
                    if (openTime >= expire) {
                        // The dialog's callback does nothing, so closing it leaves the screen as
                        // it is.
                        ScanDialUtil.showExpireDialog(this, () -> {
                        });
                    }
                }
            }
        } else {
            binding.vipInfoLayout.setSelected(false);
            restFreeTimes = new AtomicInteger(entity.getRestFreeTimes());
            refreshFreeTimesText();
            if (restFreeTimes.get() == 0 && !isEntryState) {
                DialogUtils.showContentDialog(this, "今日免费扫描次数已用完，请充值会员", null, "我知道了", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, null, null);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every click stream drops taps within 800 ms of the last accepted one and is disposed
        // with the lifecycle, so a double tap cannot open two pages or place two calls.
        RxView.clicks(binding.toolbarBinding.backView).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onCloseClick);
        RxView.clicks(binding.toolbarBinding.rightIcon).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openCallSettings);  // 打开呼叫设置页面
        RxView.clicks(binding.toolbarBinding.rightSubIcon).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::toggleFlash);  // 切换手电筒
        RxView.clicks(binding.vipSubmitText).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openScanVip);  // 开通会员
        RxView.clicks(binding.descText).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::showScanHelpDialog);  // 扫描说明弹窗
        RxView.clicks(binding.voiceIcon).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::requestRecordAudioPermission);  // 语音录入
        RxView.clicks(binding.deleteIcon).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::clearInput);  // 清空输入
        RxView.clicks(binding.callButton).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onCallButtonClick);  // 拨打

        // Phone text drives the photo area; extension text can reset a changed photo area.
        RxTextView.textChanges(binding.mobileInput).as(bindLifecycle()).subscribe(this::onPhoneTextChanged);
        RxTextView.textChanges(binding.recExtensionInput).as(bindLifecycle()).subscribe(this::onRemarkTextChanged);

        // Pasted text passes through filterPastedPhone before it reaches the number field.
        binding.mobileInput.setPasteFilter(this::filterPastedPhone);
        binding.photoView.setPhotoManagerListener(new PhotoManageView.PhotoManagerListener() {
            @Override
            public void onCameraClick() {
                requestCameraPermission();
            }

            @Override
            public void onItemClick(@NonNull PhotoManageView.PImageData data) {
                // Type 0 opens the viewer over the whole image list, type 1 opens the camera and
                // type 2 opens the photo record page; other types do nothing.
                if (data.getType() == 0) {
                    ImageViewerUtils.showImageAt(ScanDialActivity.this, data, binding.photoView.getImageList(), imageDownloadManager);
                } else if (data.getType() == 1) {
                    requestCameraPermission();
                } else if (data.getType() == 2) {
                    HomeService.openPhotoRecord(ScanDialActivity.this, Enums.PhotoRecodeType.PHOTO);
                }
            }

            @Override
            public void onDeleteClick(PhotoManageView.PImageData entity, int position) {
                // Deletion keeps the interface's default behaviour.
                PhotoManageView.PhotoManagerListener.super.onDeleteClick(entity, position);
            }
        });

        observeViewModel();
    }

    /**
     * Keeps digits only: the first 11 become the number and any overflow goes to the extension
     * field. "138-0013-8000 ext 123" gives digits "13800138000123", number "13800138000" and
     * extension "123". With 11 or fewer digits the extension field is left untouched.
     */
    private String filterPastedPhone(String str) {
        String digits = str.replaceAll("[^0-9]", "");
        if (digits.length() > 11) {
            binding.recExtensionInput.setText(digits.substring(11));
        }
        CommonHelper.toggleKeyboard(binding.mobileInput, false);
        return digits.length() >= 11 ? digits.substring(0, 11) : digits;
    }

    private void onPhoneTextChanged(CharSequence text) throws Exception {
        // Only a strictly valid mobile number shows the camera tile, so photos can be attached
        // only to a valid number.
        if (RegexUtils.isStrictMobile(text)) {
            binding.photoView.showCameraOnly();
        } else {
            binding.photoView.hide();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();
        ttsManager = new TextToSpeechManager(BaseApplication.getInstance(), this);
        powerWakeManager = new PowerWakeManager(BaseApplication.getInstance(), this);
        imageDownloadManager = new ImageDownloadManager(this, "xnhzs");

        // Recognized speech is delivered to fillPhoneNumber.
        speechRecognizerManager = new SpeechRecognizerManager(this,
                this::fillPhoneNumber);

        binding.toolbarBinding.titleView.setText("扫描拨号");
        binding.toolbarBinding.rightIcon.setVisibility(View.VISIBLE);
        // Shrinks the settings icon to the m_dp_18 dimension in both directions.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) binding.toolbarBinding.rightIcon.getLayoutParams();
        linearLayoutParams.width = (int) getResources().getDimension(R.dimen.m_dp_18);
        linearLayoutParams.height = (int) getResources().getDimension(R.dimen.m_dp_18);
        binding.toolbarBinding.rightIcon.setLayoutParams(linearLayoutParams);
        binding.toolbarBinding.rightIcon.setImageResource(R.drawable.icon_setting_white);
        binding.toolbarBinding.rightSubIcon.setVisibility(View.VISIBLE);
        binding.toolbarBinding.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);

        // The callback holds this activity and forwards results to handleDetectResult through
        // handleDetectResultFor.
        binding.scanView.setDetectorCallback(new ScanDialDetectorCallback(this));
        // Deferred until after layout because the overlay's size and position are zero before
        // then.
        UiUtils.runAfterLayout(binding.overlayLayout, this::updateCameraArea);
        // The first scan starts only after camera permission is granted; onResume restarts
        // scanning later only if the permission is already held.
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, this::startScanning);

        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPhotoResult
        );
    }

    private void requestRecordAudioPermission(Object o) throws Exception {
        // The granted callback starts the speech recognizer.
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, this::stopSpeechRecognition);
    }

    /**
     * Builds the scan area 1 px inside each edge of the overlay, in its parent's coordinates. An
     * overlay at left 40, top 200, size 600×400 gives Rect(41, 201, 639, 599).
     */
    private void updateCameraArea() {
        int width = binding.overlayLayout.getWidth();
        int height = binding.overlayLayout.getHeight();
        int left = binding.overlayLayout.getLeft() + 1;
        int top = binding.overlayLayout.getTop() + 1;

        CameraAreaView.CameraAreaConfig config = new CameraAreaView.CameraAreaConfig();
        config.setShowBorder(true);
        config.setShowCorner(true);
        config.setBorderColor(0xFF0000);
        config.setBorderWidth(2.0f);
        config.setMaskAlpha(0.5f);
        binding.scanView.setCameraArea(new Rect(left, top,
                left + width - 2, top + height - 2), config);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and only request 113, the membership page opened by
        // openScanVip, triggers a reload; codes 112 and 120 get no extra handling here.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 113) {
            getViewModel().loadVipInfo();
        }
    }

    // ===== 核心业务 =====

    public void onNetworkStateChanged(NetWorkState netWorkState) {
        // Going offline blocks detections only for non-members. Membership is checked at the
        // moment of the change, so the flag stays as it is until the next network event.
        if (netWorkState == NetWorkState.NONE) {
            noNetwork = !ScanDialUtil.isVipValid(vipEntity);
        } else {
            noNetwork = false;
        }
    }

    /**
     * Entry for ScanDialDetectorCallback, which forwards each detector result here.
     */
    public static void handleDetectResultFor(ScanDialActivity activity, DetectorResultEntity entity) {
        activity.handleDetectResult(entity);
    }

    /**
     * Blocked cases (offline, no membership and no free uses) still start the countdown, while
     * empty or repeated results stop it. An accepted result fills the inputs, stores the bitmap,
     * vibrates for 50 ms, then either auto-dials or optionally speaks the number, and starts the
     * countdown in both cases.
     */
    public final void handleDetectResult(DetectorResultEntity entity) {
        if (noNetwork) {
            getViewModel().startCountdown();
            return;
        }

        boolean isVipMember = ScanDialUtil.isVipValid(vipEntity);
        boolean isFree = ScanDialUtil.hasAvailableFreeTimes(vipEntity);

        if (!isVipMember && !isFree) {
            getViewModel().startCountdown();
            return;
        }

        // A virtual number takes precedence over a plain mobile number when both are present.
        String scannedResult = !TextUtils.isEmpty(entity.getVirtual()) ? entity.getVirtual() : entity.getMobile();

        if (TextUtils.isEmpty(scannedResult)) {
            getViewModel().stopCountdown();
            return;
        }

        if (!TextUtils.isEmpty(lastScanResult) && lastScanResult.equals(scannedResult)) {
            getViewModel().stopCountdown();
            return;
        }

        lastScanResult = scannedResult;
        scanPending = true;
        // "13800138000转123" splits into number and extension. Text without the separator, or with
        // more than one, is handled as a number alone using only the first part. Trailing empty
        // parts are dropped, so "138转" yields one element.
        String[] result = scannedResult.split("转");
        // Field updates are posted to the UI thread, while the rest of this method runs on the
        // caller's thread.
        runOnUiThread(() -> showScanResult(result));
        // The bitmap is kept for onScanStateChanged, which may upload it automatically.
        getViewModel().updateBitmap(OssImageHelper.detectorResultToBitmap(entity));
        CommonHelper.vibrate(this, 50);

        // Auto-dial skips the spoken readout.
        if (ConfigUtils.isScanDialScanPhoneAutoCall()) {
            runOnUiThread(this::requestCallPermission);
            getViewModel().startCountdown();
            return;
        }

        if (ConfigUtils.isVoiceWhenInputPhone()) {
            if (result.length == 2) {
                ttsManager.speak(result[0], result[1]);
            } else {
                ttsManager.speak(result[0], null);
            }
        }
        getViewModel().startCountdown();
    }

    private void showScanResult(String[] result) {
        if (result.length == 2) {
            binding.mobileInput.setText(result[0]);
            binding.recExtensionInput.setText(result[1]);
        } else {
            binding.mobileInput.setText(result[0]);
            binding.recExtensionInput.setText(null);
        }
    }

    public void fillPhoneNumber(String phone) {
        // On a match the recognizer is stopped and scanPending is cleared, so a spoken number is
        // never charged as a scan. For a 15-character match, characters 0–10 become the number,
        // character 11 is dropped and 12–14 become the extension. A 12-character match leaves the
        // extension field unchanged.
        if (RegexUtils.matches(Constant.PHONE_PATTERN_FORMAT, phone)) {
            speechRecognizerManager.stopListening();
            scanPending = false;
            if (phone.length() > 11) {
                binding.mobileInput.setText(phone.substring(0, 11));
                if (phone.length() > 12) {
                    binding.recExtensionInput.setText(phone.substring(12));
                }
            } else {
                binding.mobileInput.setText(phone);
                binding.recExtensionInput.setText(null);
            }
            // The stored scan bitmap is dropped so it is not uploaded under a spoken number.
            getViewModel().resetBitmapSubject();
            binding.photoView.showCameraOnly();
            if (ConfigUtils.isScanDialSpeakPhoneAutoCall()) {
                requestCallPermission();
            }
        } else {
            // The recognizer is not stopped in this branch.
            ToasterHelper.showBlackToast("请读出手机号");
        }
    }

    private void onCloseClick(Object obj) throws Exception {
        finish();
    }

    private void openCallSettings(Object obj) throws Exception {
        // Opens call settings with setting type 1 under request code 112.
        XbdBundle bundle = new XbdBundle().putInt("INTENT_KEY_SETTING_TYPE", 1);
        XbdRouter.build("/home/call/setting")
                .with(bundle)
                .navigationForResult(this, 112);
    }

    private void toggleFlash(Object obj) throws Exception {
        if (binding.scanView.isFlashOn()) {
            binding.scanView.setFlashMode(false);
            binding.toolbarBinding.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);
        } else {
            binding.scanView.setFlashMode(true);
            binding.toolbarBinding.rightSubIcon.setImageResource(R.drawable.icon_flash_light_off);
        }
    }

    private void openScanVip(Object obj) throws Exception {
        XbdBundle xbdBundle = new XbdBundle();
        // The current entity is passed only when known; the page's result returns as request 113.
        if (vipEntity != null) {
            xbdBundle.putSerializable("INTENT_KEY_SCAN_DIAL_VIP_INFO", vipEntity);
        }
        XbdRouter.build("/home/dial/scanVip")
                .with(xbdBundle)
                .navigationForResult(this, 113);
    }

    private void showScanHelpDialog(Object obj) throws Exception {
        DialogUtils.showContentDialog(this, "1.支持普通号码、虚拟号码和分机号扫描。\n2.扫描结果可快速拨打电话且由自己手机卡号拨打。", null, "我知道了", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, null, null);
    }

    private void clearInput(Object obj) throws Exception {
        binding.mobileInput.setText(null);
        binding.recExtensionInput.setText(null);
        // Clearing the last result lets the same number be scanned again.
        lastScanResult = null;
        scanPending = false;
    }

    private void onCallButtonClick(Object obj) throws Exception {
        requestCallPermission();
    }

    /**
     * With a valid number, editing the extension after the photo area changed drops the scan
     * bitmap and resets the photos, since uploads are keyed by number and extension together.
     */
    private void onRemarkTextChanged(CharSequence text) throws Exception {
        String phone = AppHelper.getTrimmedText(binding.mobileInput);
        if (!RegexUtils.isStrictMobile(phone)) return;
        if (binding.photoView.isChanged()) {
            getViewModel().resetBitmapSubject();
            binding.photoView.showCameraOnly();
        }
    }

    public final void requestCallPermission() {
        // Only emptiness is checked here, not number format; an empty field shows a toast and
        // nothing else happens.
        if (!TextUtils.isEmpty(AppHelper.getTrimmedText(binding.mobileInput))) {
            AppHelper.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, this::onCallNumber);
        } else {
            ToasterHelper.showInfoToast("请扫描或输入手机号");
        }
    }

    public void onCallNumber() {
        // A free use is reported only when free uses remain and the number came from an unconsumed
        // scan; the result updates the counters through onFreeTimesChanged. The call itself is
        // placed either way.
        if (ScanDialUtil.hasAvailableFreeTimes(vipEntity) && scanPending) {
            scanPending = false;
            getViewModel().loadFreeSaveInfo();
        }
        AppHelper.callPhoneWithExtension(this, AppHelper.getTrimmedText(binding.mobileInput), AppHelper.getTrimmedText(binding.recExtensionInput));
    }

    // ===== ViewModel =====

    public final void observeViewModel() {
        // Both streams are moved to the main thread by ioToMainSafe and disposed with the
        // lifecycle.
        getViewModel().getCountdownSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::updateScanCountdown);

        getViewModel().getRefreshSubject()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::onScanStateChanged);
    }

    private void updateScanCountdown(Long time) throws Exception {
        // Negative values are ignored, zero pauses scanning, and positive values are shown as the
        // countdown.
        if (time < 0) return;
        if (time == 0) {
            binding.scanView.pauseScan();
        } else {
            binding.scanView.showCountdown(time);
        }
    }

    private void onScanStateChanged(Boolean state) throws Exception {
        // Only true triggers work: with auto-shoot on and a stored bitmap it is uploaded,
        // otherwise the bitmap and photo area are reset.
        if (Boolean.TRUE.equals(state)) {
            if (ConfigUtils.isScanDialAutoShoot() && getViewModel().hasBitmap()) {
                uploadPhotos(true, null);
            } else {
                getViewModel().resetBitmapSubject();
                binding.photoView.showCameraOnly();
            }
        }
    }

    private void onVipInfoChanged(ScanDialVipEntity vipInfo) {
        // Applied first, then saved so the next entry starts from it through loadVipEntity.
        updateVipState(vipInfo, false);
        ScanDialUtil.saveVipEntity(this, vipInfo);
    }

    private void onFreeTimesChanged(ScanDialSaveFreeEntity result) {
        if (result == null) return;
        // A null result leaves the counters unchanged.
        restFreeTimes = new AtomicInteger(result.getRestFreeTimes());
        freeTimesDaily = result.getFreeTimesDaily();
        refreshFreeTimesText();
    }

    // ===== 拍照/上传 =====

    public void requestCameraPermission() {
        // Shared by the camera tile and image items of type 1.
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, this::openCameraPage);
    }

    public void openCameraPage() {
        LogUtils.logMessage("跳转相机", Enums.LogType.UPLOAD);
        Intent imageSwitchIntent = MainService.createCapturePreviewIntent(this);
        // Requests a single photo in preview mode 1; the photos come back in onPhotoResult.
        imageSwitchIntent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        imageSwitchIntent.putExtra("INTENT_KEY_PREVIEW_MODE", 1);
        cameraLauncher.launch(imageSwitchIntent);
    }

    /**
     * Uploads are skipped unless the number is a strict mobile number. The upload key is
     * "number-extension", e.g. "13800138000-123", or just the number when the extension is empty.
     */
    public final void uploadPhotos(boolean useScanBitmap, @Nullable List<String> photoList) {
        String phone = AppHelper.getTrimmedText(binding.mobileInput);
        if (!RegexUtils.isStrictMobile(phone)) {
            return;
        }
        String remark = AppHelper.getTrimmedText(binding.recExtensionInput);
        requestUploadConfig(!TextUtils.isEmpty(remark) ? String.format("%s-%s", phone, remark) : phone, useScanBitmap, photoList);
    }

    private void uploadScannedPhotos(String[] photoList) {
        // Uploads the paths returned by the capture page rather than the scan bitmap.
        uploadPhotos(false, Arrays.asList(photoList));
    }

    public final void requestUploadConfig(String phone, boolean useScanBitmap, @Nullable List<String> photoList) {
        LogUtils.logMessage("获取配置上传", Enums.LogType.UPLOAD);
        // Sends the photo view's target image name; the callback gets a success flag together with
        // the result.
        getViewModel().requestUploadConfig(phone, binding.photoView.getTargetImageName(), (state, httpResult) ->
                onUploadConfigResult(useScanBitmap, phone, photoList, state, httpResult));
    }

    private void onUploadConfigResult(boolean useScanBitmap, String phone, List<String> photoList, boolean state,
                                      HttpResult<UploadConfigEntity> result) {
        // On success with a config, the scan bitmap or the photo list is uploaded. Every other
        // outcome resets the bitmap: a missing picture quota opens a dialog offering the package
        // page under request 120, and any other failure shows the server message.
        if (state) {
            if (result.getData() != null) {
                OssAuthEntity ossAuthEntity = result.getData().getConfig();
                if (ossAuthEntity == null) {
                    getViewModel().resetBitmapSubject();
                    return;
                }
                // The local path under "uploading" is named after the config's name and, paired
                // with the config's URL, is what both upload callbacks add to the photo view.
                String imagePath = AndroidFileUtils.getFilePath(this, "uploading", ossAuthEntity.getName(), false);
                if (useScanBitmap) {
                    OssImageHelper.uploadBitmapWithValue(this, getViewModel().getBitmap(), Enums.ImageSource.SCAN_DIAL, phone, ossAuthEntity,
                            uploadUrl -> onSingleImageUploaded(imagePath, ossAuthEntity, uploadUrl));
                } else {
                    OssImageHelper.uploadListWithValue(this, Enums.ImageSource.SCAN_DIAL, photoList, phone, ossAuthEntity,
                            uploadUrl -> onBatchImageUploaded(imagePath, ossAuthEntity, uploadUrl));
                }
            } else {
                getViewModel().resetBitmapSubject();
            }
            return;
        }
        if (result.isNoPicture()) {
            getViewModel().resetBitmapSubject();
            DialogUtils.showContentDialog(this, "拍照次数已用完，请充值套餐后再继续使用。", "取消", "购买套餐",
                    DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                    new DialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            XbdRouter.build("/home/photo/storage")
                                    .navigationForResult(ScanDialActivity.this, 120);
                        }
                    }, null);
        } else {
            getViewModel().resetBitmapSubject();
            ToasterHelper.showInfoToast(result.getMsg());
        }
    }

    private void onBatchImageUploaded(String imagePath, OssAuthEntity ossAuthEntity, String uploadUrl) {
        // Adds the uploaded image and resets the bitmap so the next scan starts without one.
        addImageOnUiThread(new ImageData(imagePath, ossAuthEntity.getUrl()));
        getViewModel().resetBitmapSubject();
    }

    private void onSingleImageUploaded(String imagePath, OssAuthEntity ossAuthEntity, String uploadUrl) {
        addImageOnUiThread(new ImageData(imagePath, ossAuthEntity.getUrl()));
        getViewModel().resetBitmapSubject();
    }

    public final void addImageOnUiThread(@NonNull ImageData imageData) {
        // Posted to the UI thread because the photo view must be updated there.
        runOnUiThread(() -> showImageInView(imageData));
    }

    private void showImageInView(ImageData imageData) {
        binding.photoView.addImage(imageData);
    }

    private void onPhotoResult(ActivityResult result) {
        // Only a successful result with a non-empty photo array starts an upload, which runs on a
        // background executor.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                LogUtils.logMessage("拍照返回", Enums.LogType.UPLOAD);
                String[] photoList = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
                if (photoList != null && photoList.length != 0) {
                    AppExecutors.getInstance().runOnBackground(() -> uploadScannedPhotos(photoList));
                }
            }
        }
    }

    // ===== 语音识别 =====

    public void stopSpeechRecognition() {
        // Called once RECORD_AUDIO is granted; recognized text then goes to fillPhoneNumber.
        speechRecognizerManager.startListening();
    }

    private void startScanning() {
        // Uses the same scan type as onResume.
        binding.scanView.start(ScanType.MOBILE_OR_VIRTUAL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();
        // Paired with the unregister call in onDestroy.
        NetWorkMonitorManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetWorkMonitorManager.getInstance().unregister(this);
        // Setting these to null makes any later access to them fail.
        ttsManager = null;
        speechRecognizerManager = null;
        powerWakeManager = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause; onResume restarts it only if permission is
        // already held.
        binding.scanView.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            binding.scanView.start(ScanType.MOBILE_OR_VIRTUAL);
        }
    }
}
