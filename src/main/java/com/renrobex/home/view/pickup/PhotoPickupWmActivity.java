/*
 * Runs the photo pickup screen, which has two modes persisted in storage: a scan-and-input mode,
 * where the camera reads mobile or virtual numbers and the user can also type or speak a number,
 * and an AI mode, where scanning is off and the user takes photos. Scanned, typed or spoken input
 * goes to the view model through submitInput, and four view model streams bound in bindViewModel
 * drive the scan delay, the capture panel, the photo list and the result banner. A photo comes
 * either from the in-view camera (onPictureData) or from the capture page (cameraLauncher), and
 * then goes through startUploadPhoto, which asks for an upload config before uploading and adding
 * a thumbnail. Helper classes in another package reach private methods only through the static
 * dispatch methods, so those must keep their signatures. initView must set mealMode, the managers
 * and the launchers before onResume restarts the camera with getScanType.
 */
package com.renrobex.home.view.pickup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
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
import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.entity.config.OssAuthEntity;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.router.service.HomeService;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.ImageViewerUtils;
import com.renrobex.base.utils.LogUtils;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.SoundPoolUtil;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.base.widget.PhotoManageView;
import com.renrobex.base.widget.SwipeShapeLayout;
import com.renrobex.callhelper.PhotoPickupWmListener;
import com.renrobex.callhelper.PhotoPickupWmPermissionCallback;
import com.renrobex.callhelper.PhotoPickupWmCallback;
import com.renrobex.callhelper.PhotoPickupWmSpeechListener;
import com.renrobex.callhelper.PhotoPickupWmDetectorCallback;
import com.renrobex.callhelper.PhotoPickupWmPermissionCallback2;
import com.renrobex.callhelper.PhotoPickupWmPermissionCallbackB;
import com.renrobex.callhelper.PhotoPickupWmPermissionCallbackC;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPhotoPickupWmBinding;
import com.renrobex.home.viewmodel.pickup.PickMealViewModel;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.camera.widget.camera.CameraAreaView;
import com.pelvaren.common.bean.ImageData;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.manager.PowerWakeManager;
import com.pelvaren.custom.manager.TextToSpeechManager;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.AppUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.iflytek.SpeechRecognizerManager;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;
import com.xuexiang.xupdate.utils.ColorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 拍照取餐
 * </pre>
 */

@Route(path = "/home/pickup/photoWm")
public class PhotoPickupWmActivity extends BaseActivity<ActivityPhotoPickupWmBinding, PickMealViewModel> {

    /**
     * Created in initView and passed to cameraView.takePicture by captureImage; a capture tap
     * before initView has run would pass null.
     */
    public ITakePictureCallBack takePictureCallBack;
    public TextToSpeechManager ttsManager;
    public PowerWakeManager powerWakeManager;
    public SpeechRecognizerManager speechRecognizerManager;
    /**
     * Registered in initView; both launchCameraPage and launchCameraContinue depend on it, and
     * onCameraResult receives what it returns.
     */
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ImageDownloadManager imageDownloadManager;

    /**
     * Null until initView reads it from StorageUtils; switchMode changes it and saves it back, and
     * most handlers return early when it is AI.
     */
    public Enums.PhotoPickMealMode mealMode;

    /**
     * Stays 0 until initView resolves the theme colour; every dialog on this screen passes it as
     * the highlight, including the first-run tip shown at the end of initView.
     */
    public int highlightColor = 0;

    @Override
    public int getLayoutId() {

        return R.layout.activity_photo_pickup_wm;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst keeps the first tap and drops further taps for 800 ms, so a double tap
        // finishes or opens a page only once; bindLifecycle ends the subscription with the
        // activity.
        RxView.clicks(binding.ivBack)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> onBackClick(o));

        RxView.clicks(binding.ivSetting)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> openCallSetting(o));
        RxView.clicks(binding.ivFlash)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> toggleFlash(o));
        RxUtils.subscribeClicks(this, binding.ivTip, o -> showTipDialog(o));
        RxView.clicks(binding.ivVoice)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> onVoiceClick(o));
        // Each edit of the phone field re-checks the number so the submit button and voice button
        // swap as soon as the text becomes valid or stops being valid.
        RxTextView.textChanges(binding.etPhone)
                .as(bindLifecycle())
                .subscribe(text -> updatePhoneInputState(text));
        // Pasted text passes through filterPastedPhone first, which may also move trailing digits
        // into the code field.
        binding.etPhone.setPasteFilter(sourceText -> filterPastedPhone(sourceText));
        // The code field has no submit button of its own: every change re-checks both fields, and
        // submitPhoneWithCode submits once a valid number and a 4-character code are present.
        RxTextView.textChanges(binding.etCode)
                .as(bindLifecycle())
                .subscribe(text -> submitPhoneWithCode(text));
        RxUtils.subscribeClicks(this, binding.tvSubmit, o -> submitManualInput(o));
        RxUtils.subscribeClicks(this, binding.ivRefresh, o -> onRefreshClick(o));
        RxUtils.subscribeClicks(this, binding.tvScanMode, o -> onScanModeClick(o));
        RxUtils.subscribeClicks(this, binding.tvAiMode, o -> onAiModeClick(o));
        RxUtils.subscribeClicks(this, binding.llPhotoCount, o -> openPhotoStorage(o));
        RxUtils.subscribeClicks(this, binding.llBalance, o -> openRecharge(o));

        RxUtils.subscribeClicks(this, binding.tvHelp, o -> openHelpPage(o));
        RxUtils.subscribeClicks(this, binding.tvPickRecord, o -> openPickHistory(o));
        RxView.clicks(binding.ivCapture)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> captureImage(o));

        binding.photoManageView.setPhotoManagerListener(new PhotoPickupWmListener(this));
        // Swiping up shows the preview strip and swiping down hides it; refreshModeView also sets
        // it, so a mode change overrides the last swipe.
        binding.swipeLayout.setOnSwipeListener(new SwipeShapeLayout.OnSwipeListener() {
            @Override
            public void onSwipeUp() {
                setPreviewVisible(true);
            }

            @Override
            public void onSwipeDown() {
                setPreviewVisible(false);
            }
        });
        binding.photoManageView.setPhotoManagerListener(new PhotoManageView.PhotoManagerListener() {
            @Override
            public void onItemClick(@NonNull PhotoManageView.PImageData photoData) {
                // Type 0 is an existing image shown in the viewer with the full list, type 1 asks
                // for the camera, and type 2 opens the photo record list.
                if (photoData.getType() == 0) {
                    ImageViewerUtils.showImageAt(PhotoPickupWmActivity.this, photoData,
                            binding.photoManageView.getImageList(), imageDownloadManager);
                } else if (photoData.getType() == 1) {
                    requestCameraPermission();
                } else if (photoData.getType() == 2) {
                    // 记录
                    HomeService.openPhotoRecord(PhotoPickupWmActivity.this, Enums.PhotoRecodeType.PHOTO);
                }
            }

            @Override
            public void onDeleteClick(@NonNull PhotoManageView.PImageData photoData, int pos) {
            }

            @Override
            public void onCameraClick() {
                requestCameraPermission();
            }
        });

        // Events are received on the main thread so handlers can touch views, and the subscription
        // ends at destroy rather than at pause, so events sent while another page is on top, such
        // as the one posted after recharge, still arrive.
        RxBus.getDefault().with(this)
                .ofType(AppEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(bindLifecycleToDestroy())
                .subscribe(event -> onAppEvent(event), throwable -> handleError(throwable));

        bindViewModel();
    }

    @SuppressLint("SetTextI18n")
    public final void bindViewModel() {
        // The view model emits a delay: a negative value is ignored, 0 pauses scanning, and a
        // positive value becomes the camera's scan delay (see updatePickCount).
        getViewModel().getScanDelayTrigger()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(i -> updatePickCount(i));
        // A true value hides the capture panel in scan mode.
        getViewModel().getScanEnabled()
                .compose(RxJavaHelper::computationToMainSafe)
                .as(bindLifecycle())
                .subscribe(scan -> hideScanTip(scan));
        // A true value clears and hides the photo list, which is what switchMode does locally.
        getViewModel().getInputCleared()
                .compose(RxJavaHelper::computationToMainSafe)
                .as(bindLifecycle())
                .subscribe(clear -> clearPhotoList(clear));
        // The current scanned or entered number fills the result banner and may be spoken aloud.
        getViewModel().getInputText()
                .compose(RxJavaHelper::computationToMainSafe)
                .as(bindLifecycle())
                .subscribe(value -> showScannedCode(value));
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();
        binding.tvTitle.setText("拍照取餐");
        binding.ivTip.setVisibility(View.VISIBLE);
        binding.ivSetting.setVisibility(View.VISIBLE);
        // The setting icon is resized in code to the 18dp dimension before its white image is set.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivSetting.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.m_dp_18);
        layoutParams.height = (int) getResources().getDimension(R.dimen.m_dp_18);
        binding.ivSetting.setLayoutParams(layoutParams);
        binding.ivSetting.setImageResource(R.drawable.icon_setting_white);
        binding.ivFlash.setVisibility(View.VISIBLE);
        binding.ivFlash.setImageResource(R.drawable.icon_flash_light_on);

        // These managers are built before anything that speaks or listens can run; onDestroy
        // releases the references again.
        ttsManager = new TextToSpeechManager(BaseApplication.getInstance(), this);
        powerWakeManager = new PowerWakeManager(BaseApplication.getInstance(), this);
        imageDownloadManager = new ImageDownloadManager(this, "xnhzs");


        // The detector callback reports scan results back through dispatchDetectorResult into
        // handleDetectorResult.
        binding.cameraView.setDetectorCallback(new PhotoPickupWmDetectorCallback(this));


        // mealMode has to be loaded before refreshModeView below and before onResume calls
        // getScanType, because both branch on it.
        mealMode = StorageUtils.getPhotoPickMealMode();

        // Camera permission is requested at start-up; the callback class decides what happens once
        // it is granted.
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                new PhotoPickupWmPermissionCallbackB(this));

        speechRecognizerManager = new SpeechRecognizerManager(this, new PhotoPickupWmSpeechListener(this));

        refreshModeView();
        refreshUserInfo();

        // AndroidX only accepts registerForActivityResult before the activity is started, so this
        // launcher cannot be created lazily when the capture page is first needed.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onCameraResult(result));
        takePictureCallBack = new PhotoPickupWmCallback(this);

        // Enlarges the refresh icon's touch target by 10 so the small icon is easier to hit.
        CommonHelper.expandTouchArea(binding.ivRefresh, 10);

        highlightColor = ColorUtils.getColor(this, R.color.yellow_F7711A);
        // The first-run tip appears until the user confirms it once; its confirm action calls
        // dismissTipForever, which sets the flag checked here.
        if (!StorageUtils.isPickMealDialog()) {
            DialogUtils.showDialogWithColor(this, "温馨提示", ConfigUtils.getShootPickMealTip(),
                    null, "我知道了", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> dismissTipForever(), null, false, highlightColor);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 96 is the one openRecharge and openRechargePage use; after a successful
        // return an AppEvent with flag 64 is broadcast on RxBus.
        if (RESULT_OK == resultCode && requestCode == 96) {
            RxBus.getDefault().post(new AppEvent(64));
        }
        // Request code 128 carries an ImageData extra; it is handled on the UI thread through
        // onImageResult, which adds the image and redraws the mode.
        if (requestCode == 128
                && RESULT_OK == resultCode && null != data) {
            runOnUiThread(() -> onImageResult(data));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the scan upload cache and drops the manager references so they are not kept past
        // the screen's life.
        OssImageHelper.clearScanCache(this);

        ttsManager = null;
        speechRecognizerManager = null;
        powerWakeManager = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The preview stops whenever the screen is hidden; onResume starts it again.
        binding.cameraView.stopPreview();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Balance and photo count may have changed on a page opened from here, so they are
        // reloaded from storage on return.
        refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 重启扫描
        if (AppUtils.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            // The scan restarts only when camera permission is already granted, using the type for
            // the current mode (NONE in AI mode, MOBILE_OR_VIRTUAL otherwise).
            binding.cameraView.start(getScanType());
        }
    }

    public static void handleError(Throwable throwable) throws Exception {

    }

    /**
     * Stores the flag that initView checks, so the first-run tip is not shown automatically again;
     * the tip icon still opens it through showTipDialog.
     */
    public static void dismissTipForever() {

        StorageUtils.setPickMealDialog(true);
    }

    // Entry points used by the callbacks in com.renrobex.callhelper
    public static void dispatchSpeechResult(PhotoPickupWmActivity activity, String text) {
        activity.onSpeechResult(text);
    }

    public static void dispatchDetectorResult(PhotoPickupWmActivity activity, DetectorResultEntity result) {
        activity.handleDetectorResult(result);
    }

    public static void dispatchResumeScan(PhotoPickupWmActivity activity) {
        activity.resumeCameraScan();
    }

    public static void dispatchPhotoItemClick(PhotoPickupWmActivity activity, PhotoManageView.PImageData item) {
        activity.onPhotoItemClick(item);
    }

    public static void dispatchPictureData(PhotoPickupWmActivity activity, byte[] bytes, int rotationDegrees,
                                           int width, int height) {
        activity.onPictureData(bytes, rotationDegrees, width, height);
    }

    public static void dispatchLaunchCamera(PhotoPickupWmActivity activity) {
        activity.launchCameraPage();
    }

    public static void dispatchStartSpeech(PhotoPickupWmActivity activity) {
        activity.startSpeechRecognition();
    }

    public static void dispatchLaunchCameraContinue(PhotoPickupWmActivity activity, boolean hasPhoto) {
        activity.launchCameraContinue(hasPhoto);
    }

    private void showTipDialog(Object o) throws Exception {
        DialogUtils.showDialogWithColor(this, "温馨提示", ConfigUtils.getShootPickMealTip(),
                null, "我知道了", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, null, null, false, highlightColor);
    }

    /**
     * Brings every mode-dependent view in line with mealMode: AI mode shows the AI panel and
     * capture panel and hides the scan frame, input row, scan tip and preview strip, while scan
     * mode does the reverse; entering AI mode also resets the view model with false.
     */
    public final void refreshModeView() {
        boolean aiMode = mealMode == Enums.PhotoPickMealMode.AI;
        if (aiMode) {
            getViewModel().reset(false);
        }
        binding.tvScanMode.setSelected(!aiMode);
        binding.tvAiMode.setSelected(aiMode);

        // The scan frame's position and size are only known after layout, so the camera area is
        // computed after the frame has been laid out and not straight away.
        UiUtils.runAfterLayout(binding.viewScanArea, () -> updateCameraArea(aiMode));

        setPreviewVisible(!aiMode);
        binding.viewScanArea.setVisibility(aiMode ? View.GONE : View.VISIBLE);
        binding.llAiMode.setVisibility(aiMode ? View.VISIBLE : View.GONE);
        binding.llInput.setVisibility(aiMode ? View.GONE : View.VISIBLE);
        binding.tvScanTip.setVisibility(aiMode ? View.GONE : View.VISIBLE);
        binding.llCapture.setVisibility(aiMode ? View.VISIBLE : View.GONE);
    }

    private void resumeCameraScan() {
        binding.cameraView.start(getScanType());
    }

    private void onVoiceClick(Object o) throws Exception {
        requestAudioPermission();
    }

    private void onRefreshClick(Object o) throws Exception {
        getViewModel().reset(true);
    }

    private void onScanModeClick(Object o) throws Exception {
        switchMode(false);
    }

    private void onAiModeClick(Object o) throws Exception {
        switchMode(true);
    }

    /**
     * The mode changes only if the camera accepts the new scan type; when switchScanType returns
     * false, mealMode, storage and the views all stay as they were.
     */
    public final void switchMode(boolean aiMode) {
        ScanType scanType = aiMode ? ScanType.NONE : ScanType.MOBILE_OR_VIRTUAL;
        if (binding.cameraView.switchScanType(scanType)) {
            mealMode = aiMode ? Enums.PhotoPickMealMode.AI : Enums.PhotoPickMealMode.SCAN_INPUT;
            StorageUtils.savePhotoPickMealMode(mealMode);
            refreshModeView();
            // Photos taken in one mode are dropped when the mode changes, and the list is hidden
            // until a new image is added.
            binding.photoManageView.resetData();
            binding.photoManageView.setVisibility(View.GONE);
        }
    }

    private void openHelpPage(Object o) throws Exception {
        MineService.openWebPage(this, "https://pickup-help.example/pick_meal_help.html", "使用帮助");
    }

    private void openPickHistory(Object o) throws Exception {
        HomeService.openPhotoRecord(this, Enums.PhotoRecodeType.PICK_MEAL);
    }

    /**
     * Opens photo storage with request code 120; onActivityResult does not handle this code, and
     * onRestart reloads the counts on return.
     */
    private void openPhotoStorage(Object o) throws Exception {
        XbdRouter.build("/home/photo/storage")
                .navigationForResult(this, 120);
    }

    private void openRecharge(Object o) throws Exception {
        XbdRouter.build("/mine/recharge/main")
                .navigationForResult(this, 96);
    }

    /**
     * Opens the call settings page with setting type 5 and request code 112.
     */
    private void openCallSetting(Object o) throws Exception {
        XbdBundle xbdBundle = new XbdBundle()
                .putInt("INTENT_KEY_SETTING_TYPE", 5);
        XbdRouter.build("/home/call/setting")
                .with(xbdBundle)
                .navigationForResult(this, 112);
    }

    private void captureImage(Object o) throws Exception {
        binding.cameraView.takePicture(takePictureCallBack);
    }

    /**
     * In AI mode scanning is off, so delays are ignored; otherwise, for example, a value of 1500
     * becomes setDelay(1500) and a value of 0 pauses the scanner until another trigger arrives.
     */
    private void updatePickCount(Long value) throws Exception {
        if (mealMode == Enums.PhotoPickMealMode.AI) {
            return;
        }
        if (value < 0) {
            return;
        }
        if (value == 0) {
            binding.cameraView.pauseScan();
        } else {
            binding.cameraView.setDelay(value);
        }
    }

    /**
     * Only a true value in scan mode acts: the capture panel is hidden, while false leaves it as
     * it is.
     */
    private void hideScanTip(Boolean scanEnabled) throws Exception {
        if (mealMode == Enums.PhotoPickMealMode.AI) {
            return;
        }
        if (Boolean.TRUE.equals(scanEnabled)) {
            binding.llCapture.setVisibility(View.GONE);
        }
    }

    private void clearPhotoList(Boolean clear) throws Exception {
        if (Boolean.TRUE.equals(clear)) {
            binding.photoManageView.resetData();
            binding.photoManageView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty value hides the banner, and in scan mode the capture panel is shown only while a
     * value is present; AI mode leaves the capture panel alone.
     */
    private void showScannedCode(String value) throws Exception {
        boolean hasValue = !TextUtils.isEmpty(value);
        binding.tvScanResult.setText(value);
        binding.llScanResult.setVisibility(hasValue ? View.VISIBLE : View.GONE);
        if (mealMode == Enums.PhotoPickMealMode.SCAN_INPUT) {
            binding.llCapture.setVisibility(hasValue ? View.VISIBLE : View.GONE);
        }
        if (hasValue) {
            // Voice mode 2 plays a fixed scan sound, mode 3 stays silent, and any other mode reads
            // the number aloud.
            int shootPickMealVoiceMode = ConfigUtils.getShootPickMealVoiceMode();
            if (shootPickMealVoiceMode == 2) {
                SoundPoolUtil.playResource(R.raw.voice_scan, false);
            } else if (shootPickMealVoiceMode != 3) {
                // The pattern accepts an 11-digit number starting with 1 and a second digit of 3
                // to 9, exactly four digits, or 700 followed by twelve digits; any value longer
                // than 11 characters is spoken as well.
                if (RegexUtils.matches("^(?:[1][3-9][0-9]{9}|\\d{4}|700\\d{12})$", value) || value.length() > 11) {
                    ttsManager.speakNumber(value);
                }
            }
        }
    }

    /**
     * The icon shows the action the next tap will take: with the flash on it shows the switch-off
     * image, and with it off it shows the switch-on image.
     */
    private void toggleFlash(Object o) throws Exception {
        if (binding.cameraView.isFlashOn()) {
            binding.cameraView.setFlashMode(false);
            binding.ivFlash.setImageResource(R.drawable.icon_flash_light_on);
        } else {
            binding.cameraView.setFlashMode(true);
            binding.ivFlash.setImageResource(R.drawable.icon_flash_light_off);
        }
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    /**
     * Microphone permission is required before speech recognition starts; the callback routes
     * through dispatchStartSpeech once it is granted.
     */
    public final void requestAudioPermission() {
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                new PhotoPickupWmPermissionCallback2(this));
    }

    public void requestCameraPermission() {
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                new PhotoPickupWmPermissionCallback(this));
    }

    /**
     * Unlike requestCameraPermission, this callback carries hasPhoto so that the capture page can
     * be opened in continue mode through dispatchLaunchCameraContinue.
     */
    public void requestCameraForPhoto(boolean hasPhoto) {
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                new PhotoPickupWmPermissionCallbackC(this, hasPhoto));
    }

    private void startSpeechRecognition() {
        speechRecognizerManager.startListening();
    }

    private void onSpeechResult(String text) {
        // Speech may add an extension after the number, joined by 转, 专, 杠 or a hyphen and followed
        // by 3 to 6 digits, so "13812345678转1234" is accepted; only a match stops listening and
        // submits with no code.
        if (RegexUtils.matches("^(?:[1][3-9][0-9]{9}(?:[转专杠-]\\d{3,6})?|\\d{4}|700\\d{12})$", text)) {
            speechRecognizerManager.stopListening();
            getViewModel().submitInput(text, null, Enums.INPUT_MODE.VOICE);
        } else {
            ToasterHelper.showInfoToast("请读出手机号");
        }
    }

    /**
     * A mobile number takes priority over a virtual number; when the detector finds neither, the
     * view model is asked to schedule another scan, so scanning continues.
     */
    public final void handleDetectorResult(DetectorResultEntity result) {
        if (mealMode == Enums.PhotoPickMealMode.AI) {
            return;
        }
        if (!TextUtils.isEmpty(result.getMobile())) {
            getViewModel().submitInput(result.getMobile(), null, Enums.INPUT_MODE.SCAN);
        } else if (!TextUtils.isEmpty(result.getVirtual())) {
            getViewModel().submitInput(result.getVirtual(), null, Enums.INPUT_MODE.SCAN);
        } else {
            getViewModel().scheduleScan();
        }
    }

    /**
     * Must stay in step with switchMode, which maps the two modes to the same scan types.
     */
    public final ScanType getScanType() {
        return mealMode == Enums.PhotoPickMealMode.AI ? ScanType.NONE : ScanType.MOBILE_OR_VIRTUAL;
    }

    /**
     * This click path only handles types 0 and 1, and type 1 opens the capture page with hasPhoto
     * set to true.
     */
    private void onPhotoItemClick(PhotoManageView.PImageData item) {
        if (item.getType() == 0) {
            ImageViewerUtils.showImageAt(this, item,
                    binding.photoManageView.getImageList(), imageDownloadManager);
        } else if (item.getType() == 1) {
            requestCameraForPhoto(true);
        }
    }

    private String filterPastedPhone(String sourceText) {
        // 拆分为纯数值，去除空格及特殊字符
        String rText = sourceText.replaceAll("[^0-9]", "");
        boolean phoneOk = false, virtualNumber = false;
        // Assigns and tests at once: the flag first means the text is longer than 11 digits and is
        // then replaced by the 700-prefix check; for "138123456781234" it ends false and "1234",
        // the digits after the eleventh, goes into the code field.
        if (virtualNumber = rText.length() > 11) {
            virtualNumber = RegexUtils.matches("^700\\d{12}$", rText);
            if (!virtualNumber) {
                binding.etCode.setText(rText.substring(11));
            }
        }
        // 无论真假，先隐藏一次键盘
        CommonHelper.toggleKeyboard(binding.etPhone, false);
        // A non-virtual number of 11 or more digits is cut to its first 11, so the example returns
        // "13812345678"; a 15-digit 700 number is returned whole, and shorter input is returned as
        // digits only.
        if (!virtualNumber && rText.length() >= 11) {
            phoneOk = true;
        }
        if (phoneOk) {
            rText = rText.substring(0, 11);
        }
        return rText;
    }

    /**
     * Shows the submit button and hides the voice button while the text matches the phone pattern,
     * and the reverse otherwise; the visibility checks keep repeated edits from setting the same
     * state again.
     */
    private void updatePhoneInputState(CharSequence phoneNum) throws Exception {
        boolean isMatched = RegexUtils.matches("^(?:[1][3-9][0-9]{9}|\\d{4}|700\\d{12})$", phoneNum.toString());
        if (isMatched) {
            if (binding.tvSubmit.getVisibility() != View.VISIBLE) {
                binding.tvSubmit.setVisibility(View.VISIBLE);
                binding.ivVoice.setVisibility(View.GONE);
            }
        } else {
            if (binding.tvSubmit.getVisibility() != View.GONE) {
                binding.tvSubmit.setVisibility(View.GONE);
                binding.ivVoice.setVisibility(View.VISIBLE);
            }
        }
    }

    private void submitPhoneWithCode(CharSequence phoneCode) throws Exception {
        String mobile = AppHelper.getTrimmedText(binding.etPhone);
        String code = AppHelper.getTrimmedText(binding.etCode);

        // Example: phone "13812345678" and code "1234" submit, but code "123" waits for another
        // digit.
        boolean canSubmit = RegexUtils.matches("^(?:[1][3-9][0-9]{9}|\\d{4}|700\\d{12})$", mobile)
                && !TextUtils.isEmpty(code) && code.length() == 4;
        if (canSubmit) {
            CommonHelper.toggleKeyboard(binding.etCode, false);
            // Clearing the code field triggers this handler again, but with an empty code
            // canSubmit is false, so one entry is not submitted twice.
            binding.etPhone.setText("");
            binding.etCode.setText("");
            getViewModel().submitInput(mobile, code, Enums.INPUT_MODE.INPUT);
        }
    }

    /**
     * Unlike the auto-submit from the code field, the button accepts an empty code, sent as null,
     * or a code of at least three characters.
     */
    private void submitManualInput(Object o) throws Exception {
        // 验证手机号及尾号
        String mobile = AppHelper.getTrimmedText(binding.etPhone);
        String code = AppHelper.getTrimmedText(binding.etCode);
        if (!RegexUtils.matches("^(?:[1][3-9][0-9]{9}|\\d{4}|700\\d{12})$", mobile)) {
            return;
        }
        if (!TextUtils.isEmpty(code) && code.length() < 3) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            getViewModel().submitInput(mobile, null, Enums.INPUT_MODE.INPUT);
        } else {
            getViewModel().submitInput(mobile, code, Enums.INPUT_MODE.INPUT);
        }
        binding.tvSubmit.setVisibility(View.GONE);
        binding.ivVoice.setVisibility(View.VISIBLE);
        binding.etPhone.setText("");
        binding.etCode.setText("");
    }

    /**
     * In scan mode the current scanned or entered number goes along with the request; in AI mode
     * an empty mobile is sent, and the config callback carries photoPath into onUploadConfig.
     */
    public final void startUploadPhoto(@NonNull String photoPath) {
        if (TextUtils.isEmpty(photoPath)) return;
        String mobile = "";
        if (mealMode == Enums.PhotoPickMealMode.SCAN_INPUT) {
            mobile = getViewModel().getInputText().getValue();
        }
        LogUtils.logMessage("获取配置上传", Enums.LogType.UPLOAD);
        getViewModel().requestUploadConfig(mobile, resolveRequestType(),
                binding.photoManageView.getTargetImageName(), (isOk, response) ->
                        onUploadConfig(photoPath, isOk, response));
    }

    /**
     * Request type depends on mode and on whether the photo view already has a target image name:
     * AI mode with no name gives 2, scan mode with no name gives 1, and any existing name gives 3.
     */
    public final int resolveRequestType() {
        boolean emptyImage = TextUtils.isEmpty(binding.photoManageView.getTargetImageName());
        if (mealMode == Enums.PhotoPickMealMode.AI) {
            return emptyImage ? 2 : 3;
        }
        return emptyImage ? 1 : 3;
    }

    /**
     * Only the first returned path is uploaded, even if the capture page returned several.
     */
    private void onPhotoPaths(String[] paths) {
        String folderPath = paths[0];

        startUploadPhoto(folderPath);
    }

    private void restartCameraPreview() {
        binding.cameraView.stopPreview();
        binding.cameraView.openCamera();
    }

    /**
     * AI mode disables the capture area with an empty Rect; scan mode limits the area to the
     * on-screen scan frame and draws a half-transparent 2-pixel border around it.
     */
    private void updateCameraArea(boolean aiMode) {
        CameraAreaView.CameraAreaConfig areaConfig = new CameraAreaView.CameraAreaConfig();
        if (aiMode) {
            areaConfig.setAreaEnabled(false);
            binding.cameraView.setCameraArea(new Rect(), areaConfig);
        } else {
            int width = binding.viewScanArea.getWidth();
            int height = binding.viewScanArea.getHeight();
            // The area is inset by one pixel on each side: a frame at left 40, top 100, sized 600
            // by 300 gives Rect(41, 101, 639, 399).
            int left = binding.viewScanArea.getLeft() + 1;
            int top = binding.viewScanArea.getTop() + 1;
            areaConfig.setAreaEnabled(true);
            areaConfig.setShowBorder(true);
            areaConfig.setMaskEnabled(false);
            areaConfig.setBorderColor(0xFF0000);
            areaConfig.setBorderWidth(2f);
            areaConfig.setBorderAlpha(0.5f);
            Rect rect = new Rect(left, top, left + width - 2, top + height - 2);
            binding.cameraView.setCameraArea(rect, areaConfig);
        }
    }

    /**
     * Only an OK result with a non-empty photo array goes on to upload, and that work runs on a
     * background executor and not on the main thread.
     */
    private void onCameraResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent intent = result.getData();
            if (intent == null) return;
            LogUtils.logMessage("拍照返回", Enums.LogType.UPLOAD);
            String[] paths = intent.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
            if (paths != null && paths.length != 0) {
                AppExecutors.getInstance().runOnBackground(() -> onPhotoPaths(paths));
            }
        }
    }

    /**
     * The image is added when the extra is present, but the mode views are redrawn even if it is
     * missing.
     */
    private void onImageResult(@NonNull Intent data) {
        ImageData original = CompatUtils.getParcelableExtra(data, "INTENT_KEY_IMAGE_DATA", ImageData.class);
        if (original != null) {
            addImageAsync(original);
        }
        refreshModeView();
    }

    /**
     * Flag 65 triggers a redraw of the mode views; other flags are ignored here.
     */
    private void onAppEvent(AppEvent event) throws Exception {
        if (event.getFlag() == 65) {
            refreshModeView();
        }
    }

    /**
     * Can be called from any thread, since the list update is sent to the UI thread.
     */
    public final void addImageAsync(@NonNull ImageData image) {
        runOnUiThread(() -> showImageItem(image));
    }

    /**
     * The capture page is asked for a single photo; its result comes back to onCameraResult
     * through cameraLauncher.
     */
    private void launchCameraPage() {
        LogUtils.logMessage("跳转相机", Enums.LogType.UPLOAD);
        Intent intent = MainService.createCapturePreviewIntent(this);
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        cameraLauncher.launch(intent);
    }

    private void launchCameraContinue(boolean hasPhoto) {
        LogUtils.logMessage("跳转相机", Enums.LogType.UPLOAD);
        Intent intent = MainService.createCapturePreviewIntent(this);
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        intent.putExtra("INTENT_KEY_IS_CONTINUE", hasPhoto);
        cameraLauncher.launch(intent);
    }

    /**
     * The photo is saved with its rotation, the existing list is cleared, and the "拍照成功" (photo
     * taken) prompt is spoken before the upload starts.
     */
    private void onPhotoTaken(byte[] bytes, int orientation) {
        String filePath = AndroidImageUtils.saveImage(this, bytes, orientation,
                "takePhoto", false);
        binding.photoManageView.resetData();
        ttsManager.speak("拍照成功");
        startUploadPhoto(filePath);
    }

    private void openPhotoStorageNow() {
        XbdRouter.build("/home/photo/storage")
                .navigationForResult(this, 120);
    }

    private void openRechargePage() {
        XbdRouter.build("/mine/recharge/main")
                .navigationForResult(this, 96);
    }

    /**
     * The preview restart is posted to the camera view's queue, and the photo handling runs on the
     * UI thread; width and height are not passed on.
     */
    private void onPictureData(byte[] bytes, int rotationDegrees, int width, int height) {
        binding.cameraView.post(() -> restartCameraPreview());
        runOnUiThread(() -> onPhotoTaken(bytes, rotationDegrees));
    }

    public final void setPreviewVisible(boolean enabled) {
        binding.llPreview.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the remaining photo count with the 次 suffix and the balance with the 元 suffix; nothing
     * changes when no user info is stored.
     */
    public final void refreshUserInfo() {
        UserInfoEntity infoEntity = StorageUtils.getUserInfo();
        if (infoEntity != null) {
            String pictureNum = String.format("%d次", infoEntity.getPicture());
            binding.tvPhotoCount.setText(pictureNum);
            String accountAmount = AppHelper.formatDecimal(infoEntity.getAmount()) + "元";
            binding.tvBalance.setText(accountAmount);
        }
    }


    private void showImageItem(ImageData image) {
        binding.photoManageView.addImage(image);
        refreshUserInfo();
    }

    /**
     * On success with a config, the single photo is uploaded under a timestamp key and the cache
     * path is built from the config's file name; a success without data or config does nothing.
     */
    private void onUploadConfig(String photoPath, boolean success, HttpResult<UploadConfigEntity> result) {
        if (success) {
            if (result.getData() != null) {
                OssAuthEntity oss = result.getData().getConfig();
                if (oss != null) {
                    String cacheFileName = AndroidFileUtils.getFilePath(this, "uploading", oss.getName(), false);
                    List<String> paths = new ArrayList<>();
                    paths.add(photoPath);
                    OssImageHelper.uploadListWithValue(
                            this,
                            Enums.ImageSource.PHOTO_PICK_MEAL,
                            paths,
                            System.currentTimeMillis() + "",
                            oss,
                            url -> onUploadDone(cacheFileName, oss, url));
                }
            }
            return;
        }
        // When the request fails because no photo uses are left, the dialog leads to photo
        // storage; when the balance is empty it leads to recharge; any other failure shows the
        // server message as a toast.
        if (result.isNoPicture()) {
            DialogUtils.showDialogWithColor(this, "温馨提示", "拍照次数已用完，请充值套餐后再继续使用。",
                    "取消", "购买套餐", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> openPhotoStorageNow(),
                    null, false, highlightColor);
        } else if (result.isBalanceEmpty()) {
            DialogUtils.showDialogWithColor(this, "温馨提示", "你的当前钱包余额不足，请及时充值，充值后继续使用。",
                    "取消", "去充值", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> openRechargePage(),
                    null, false, highlightColor);
        } else {
            ToasterHelper.showErrorToast(result.getMsg());
        }
    }

    /**
     * Scanning is enabled again and the uploaded image is added using the cache path and the
     * config's URL, which also reloads the user counts.
     */
    private void onUploadDone(String cacheFileName, OssAuthEntity oss, String url) {
        getViewModel().enableScanMode();
        addImageAsync(new ImageData(cacheFileName, oss.getUrl()));
    }
}
