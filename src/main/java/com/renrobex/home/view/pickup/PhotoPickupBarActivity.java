/*
 * Runs a pickup screen that reads a waybill code and attaches parcel photos to it. The code comes
 * from the camera preview's detector or from a barcode gun, depending on the scan device stored in
 * settings. Codes reach onScanCode through the view model's input-text stream, and onScanCode
 * either opens the capture page or uploads an image the view model already holds.
 * requestUploadConfig then sends the user to a confirm page or asks the view model for an upload
 * config, and onUploadConfigResult uploads the images and adds the result to the photo list.
 * Callback objects in another package call back into the activity through the static call*
 * methods; scanDevice and hasTagText are shared between these steps.
 */
package com.renrobex.home.view.pickup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.RxJavaHelper;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.bar.BarManager;
import com.renrobex.base.bar.bean.BarcodeResult;
import com.renrobex.base.bgunutils.original.view.GunAreaView;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.entity.config.OssAuthEntity;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.pickup.TagEntity;
import com.renrobex.base.router.service.HomeService;
import com.renrobex.base.router.service.MainService;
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
import com.renrobex.callhelper.PhotoPickupPermissionCallback;
import com.renrobex.callhelper.PhotoPickupManagerListener;
import com.renrobex.callhelper.PhotoPickupFlagPermissionCallback;
import com.renrobex.callhelper.PhotoPickupAltPermissionCallback;
import com.renrobex.callhelper.PhotoPickupTakePictureCallback;
import com.renrobex.callhelper.PhotoPickupBarScanResult;
import com.renrobex.callhelper.PickupBarPermissionCallback;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPhotoPickupBarBinding;
import com.renrobex.home.dialog.InputWaybillNoDialog;
import com.renrobex.home.viewmodel.pickup.PickupViewModel;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.camera.widget.camera.CameraAreaView;
import com.pelvaren.common.bean.ImageData;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.common.utilcode.Utils;
import com.pelvaren.custom.common.utils.FileUtils;
import com.pelvaren.custom.manager.PowerWakeManager;
import com.pelvaren.custom.manager.TextToSpeechManager;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The route path is how the router finds and opens this screen; the activity is bound to its
 * generated layout binding and a PickupViewModel.
 */
@Route(path = "/home/pickup/photoBar")
public class PhotoPickupBarActivity extends BaseActivity<ActivityPhotoPickupBarBinding, PickupViewModel> {
    /**
     * Built in initView on top of the camera preview with barcode scanning; its results come back
     * through PhotoPickupBarScanResult and callBarcodeResult.
     */
    public BarManager barManager;
    /**
     * Read from storage in applyScanDeviceMode and read again after the settings page returns;
     * onScanCode branches on it to choose the gun flow or the camera flow.
     */
    public Enums.ScanDevice scanDevice;
    public TextToSpeechManager textToSpeechManager;
    /**
     * Recomputed only when requestUploadConfig runs with askBeforeUpload false. A call with
     * askBeforeUpload true reuses the value from the previous call. onUploadConfigResult reads it
     * to decide whether the tag name is appended to the code.
     */
    public boolean hasTagText;
    /**
     * Passed to the image viewer when a stored photo in the list is opened.
     */
    public ImageDownloadManager imageDownloadManager;
    public PowerWakeManager powerWakeManager;
    /**
     * Registered in initView. openCameraPage launches it, and onPhotoResult handles what the
     * capture page returns.
     */
    public ActivityResultLauncher<Intent> photoResultLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_pickup_bar;
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst lets the first tap through and drops any further taps for 800 ms, so a
        // double tap cannot open a page twice. bindLifecycle ends each subscription with the
        // activity.
        RxView.clicks(binding.includeToolbarClear.backView).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onBackClick);
        RxView.clicks(binding.includeToolbarClear.rightIcon).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openCallSetting);
        RxView.clicks(binding.includeToolbarClear.rightSubIcon).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::toggleFlash);
        RxView.clicks(binding.rlPhotoStorage).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openPhotoStorage);
        // The help label is wired to a handler that does nothing.
        RxView.clicks(binding.tvHelp).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(PhotoPickupBarActivity::onNoOpEvent);
        RxView.clicks(binding.tvSubmit).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openHomeRecord);
        RxView.clicks(binding.llManual).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::showInputWaybillDialog);
        // The tag row goes through the shared click helper instead of an RxView chain.
        RxUtils.subscribeClicks(this, binding.llTag, this::openTagManage);

        // Swiping on the bottom layout shows or hides the bottom menu through setOverlayVisible.
        binding.llBottom.setOnSwipeListener(new SwipeShapeLayout.OnSwipeListener() {
            @Override
            public void onSwipeUp() {
                setOverlayVisible(true);
            }

            @Override
            public void onSwipeDown() {
                setOverlayVisible(false);
            }
        });
        // Kept in a field so the photo view's events (photo taps, for example) reach this
        // activity; callPhotoClick leads to handlePhotoData.
        photoManagerListener = new PhotoPickupManagerListener(this);
        binding.pmvPhoto.setPhotoManagerListener(photoManagerListener);

        // Listens for app-wide AppEvents, handles them on the main thread and stops listening at
        // destroy. Errors go to ignoreError, so a failing stream ends without crashing the screen.
        RxBus.getDefault()
                .with(this)
                .ofType(AppEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(bindLifecycleToDestroy())
                .subscribe(this::onAppEvent, PhotoPickupBarActivity::ignoreError);

        // Called last, so the view-model streams are observed only after every click listener is
        // in place.
        bindViewModelObservers();
    }

    @SuppressLint("SetTextI18n")
    public final void bindViewModelObservers() {
        PickupViewModel vm = getViewModel();
        vm.getDelayTrigger()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::setCameraDelay);
        vm.getResetEvent()
                .compose(RxJavaHelper::computationToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::refreshPhotoList);
        vm.getInputText()
                .compose(RxJavaHelper::computationToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::onScanCode);
    }

    /**
     * Error consumer for the event bus subscription; it discards the throwable.
     */
    public static void ignoreError(Throwable e) throws Exception {

    }

    private void onAppEvent(AppEvent event) throws Exception {
        // Only events whose flag equals 65 refresh the picture count; all others are ignored.
        if (event.getFlag() == 65) {
            refreshPictureCount();
        }
    }

    @Override
    public void initView() {
        super.initView();

        // This title is replaced by applyScanDeviceMode whenever the stored device is camera or
        // gun.
        binding.includeToolbarClear.titleView.setText("拍照取件");
        binding.includeToolbarClear.rightIcon.setVisibility(View.VISIBLE);
        // The cast requires the icon's parent to be a LinearLayout, otherwise a ClassCastException
        // is thrown. The icon is then resized to an 18dp square.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.includeToolbarClear.rightIcon.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.m_dp_18);
        layoutParams.height = (int) getResources().getDimension(R.dimen.m_dp_18);
        binding.includeToolbarClear.rightIcon.setLayoutParams(layoutParams);
        binding.includeToolbarClear.rightIcon.setImageResource(R.drawable.icon_setting_white);

        binding.includeToolbarClear.rightSubIcon.setVisibility(View.VISIBLE);
        // Starts with the same image toggleFlash sets when it turns the flash off, so the icon
        // matches a flash that is off at start.
        binding.includeToolbarClear.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);

        textToSpeechManager = new TextToSpeechManager(BaseApplication.getInstance(), this);
        powerWakeManager = new PowerWakeManager(BaseApplication.getInstance(), this);
        imageDownloadManager = new ImageDownloadManager(this, "xnhzs");

        //相机扫描
        binding.cvPreview.setDetectorCallback(new DetectorCallback() {
            @Override
            public void onDetectorResult(@NonNull DetectorResultEntity detectorResultEntity) {
                // A barcode passes only if RegexUtils.isValidAccountId accepts it. Then the view
                // model receives the code together with a bitmap made from the detection.
                // Otherwise another scan is scheduled, so preview scanning keeps going after a
                // rejected read.
                String extracted = detectorResultEntity.getBarcode();
                if (RegexUtils.isValidAccountId(extracted)) {
                    getViewModel().onCodeScanned(extracted, OssImageHelper.detectorResultToBitmap(detectorResultEntity));
                } else {
                    getViewModel().scheduleScan();
                }
            }

            @Override
            public void onDetectorStatus(boolean isSuccess, String reason) {
                // An initialization failure shows only an error toast; nothing here retries.
                if (!isSuccess) {
                    ToasterHelper.showErrorToast("初始化失败");
                }
            }
        });

        //权限申请
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PhotoPickupPermissionCallback(this));

        //巴枪扫描
        barManager = new BarManager(this, this, binding.cvPreview, ScanType.BARCODE, false, true, new PhotoPickupBarScanResult(this));

        // Chooses camera or gun mode after barManager exists. Camera mode also requests permission
        // and sets the scan area.
        applyScanDeviceMode();

        // The count, tag visibility and tag name are filled from stored data so the screen shows
        // saved state at once.
        refreshPictureCount();

        updateCustomTagVisibility();
        refreshTagName();
        // The capture page's result arrives in onPhotoResult.
        photoResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onPhotoResult);
    }

    private void onPhotoResult(ActivityResult result) {
        // Acts only on RESULT_OK with a non-empty "INTENT_KEY_PHOTO_ARRAY". The continue flag
        // becomes askBeforeUpload, and the upload runs on a background thread because it ends in a
        // network request.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                LogUtils.logMessage("拍照返回", Enums.LogType.UPLOAD);
                String[] photoPaths = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
                if (photoPaths != null && photoPaths.length != 0) {
                    boolean isContinue = data.getBooleanExtra("INTENT_KEY_IS_CONTINUE", false);
                    AppExecutors.getInstance().runOnBackground(() -> uploadPhotoPaths(photoPaths, isContinue));
                }
            }
        }
    }

    /**
     * Upload completions may arrive off the main thread, so the list change is posted to the UI
     * thread; runOnUiThread runs it at once when already there.
     */
    public final void addImageOnUiThread(@NonNull ImageData imageData) {
        runOnUiThread(() -> addImage(imageData));
    }

    /**
     * 根据配置隐藏自定义标签区域。
     */
    public final void updateCustomTagVisibility() {
        // Shows the tag row only when the shoot-pickup tag option is on; requestUploadConfig
        // checks the same option.
        binding.llTag.setVisibility(ConfigUtils.isShootPickupTag() ? View.VISIBLE : View.GONE);
    }

    private void openCallSetting(Object event) throws Exception {
        // Opens the settings page with setting type 4 and request code 112. When it returns OK,
        // onActivityResult re-applies tag visibility and scan mode.
        XbdBundle routerBundle = new XbdBundle().putInt("INTENT_KEY_SETTING_TYPE", 4);
        XbdRouter.build("/home/call/setting").with(routerBundle).navigationForResult(this, 112);
    }

    private void toggleFlash(Object event) throws Exception {
        // Reads the preview's flash state each time instead of keeping a local flag. The icon is
        // swapped so it shows the action the next tap will take.
        if (binding.cvPreview.isFlashOn()) {
            binding.cvPreview.setFlashMode(false);
            binding.includeToolbarClear.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);
        } else {
            binding.cvPreview.setFlashMode(true);
            binding.includeToolbarClear.rightSubIcon.setImageResource(R.drawable.icon_flash_light_off);
        }
    }

    private void openPhotoStorage(Object event) throws Exception {
        // Opens the storage page with request code 120; the out-of-pictures dialog opens the same
        // page.
        XbdRouter.build("/home/photo/storage").navigationForResult(this, 120);
    }

    /**
     * A manually typed waybill number must pass RegexUtils.isUsername. A rejected value gets a
     * toast and false, and an accepted one goes to the view model's onCodeChanged.
     */
    private void showInputWaybillDialog(Object event) throws Exception {
        InputWaybillNoDialog inputWaybillNoDialog = new InputWaybillNoDialog(this);
        inputWaybillNoDialog.setListener(new InputWaybillNoDialog.OnInputConfirmListener() {
            @Override
            public boolean validate(String value) {

                if (RegexUtils.isUsername(value)) {
                    return true;
                } else {
                    ToasterHelper.showInfoToast("运单号格式不正确");
                    return false;
                }
            }

            @Override
            public void onConfirm(String value) {
                getViewModel().onCodeChanged(value);
            }
        });
    }

    private void openTagManage(Object event) throws Exception {
        // The current tag id is passed only when a tag is stored, so the tag page opens with
        // nothing preselected otherwise. Request code 121 refreshes the tag name when the page
        // returns OK.
        TagEntity tagEntity = StorageUtils.getTagEntity();
        XbdBundle xbdBundle = new XbdBundle().putBoolean("INTENT_KEY_BOOL_VALUE", true);
        if (tagEntity != null) {
            xbdBundle.putInt("INTENT_KEY_ID_VALUE", tagEntity.getId());
        }
        XbdRouter.build("/home/pickup/tagMange").with(xbdBundle).navigationForResult(PhotoPickupBarActivity.this, 121);
    }

    private void refreshPhotoList(Boolean aBoolean) throws Exception {
        // Boolean.TRUE.equals treats null as false, so only an explicit true clears the photo
        // list.
        if (Boolean.TRUE.equals(aBoolean)) {
            binding.pmvPhoto.resetData();
        }
    }

    private void setCameraDelay(Long delay) throws Exception {
        // A negative delay is ignored, zero pauses preview scanning and a positive value becomes
        // the scan delay. A null value would fail on unboxing.
        if (delay < 0) {
            return;
        }
        if (delay == 0) {
            binding.cvPreview.pauseScan();
        } else {
            binding.cvPreview.setDelay(delay);
        }
    }

    /**
     * Every code that reaches here (from the camera, the gun or manual input) passes through this
     * method. Empty codes are dropped before the scan sound plays.
     */
    private void onScanCode(String code) throws Exception {

        if (TextUtils.isEmpty(code)) {
            return;
        }
        SoundPoolUtil.playOnce(R.raw.voice_scan);
        // Gun mode always goes to the capture page, because the gun supplies only the code and the
        // photo has to be taken separately.
        if (scanDevice == Enums.ScanDevice.BAR_DEVICE) {
            //巴枪-访问相机拍照
            requestCameraPermission(false);
        } else {
            //相机-无延迟-直接上传
            long delay = ConfigUtils.getShootDelayMillis();
            // With zero shoot delay, an image the view model already holds is uploaded straight
            // away as a bitmap (clo true). Without one, the capture page opens.
            if (delay == 0) {
                if (getViewModel().hasImage()) {
                    requestUploadConfig(code, true, null, false);
                } else {
                    //没有拍摄图片,无论是否交互,都调用相机
                    requestCameraPermission(false);
                }
            } else {
                // With a delay, 600 ms is taken off when the preview uses camera2, and the result
                // is floored at zero. For example, 1000 ms becomes 400 ms and 500 ms becomes 0;
                // without camera2, 1000 ms stays 1000.
                long extract = binding.cvPreview.isCamera2() ? 600 : 0;
                extract = Math.max(0, delay - extract);
                AppExecutors.getInstance().executeDelayed(this::scanAfterDelay, extract);
            }
        }

        // Runs for every non-empty code, whichever branch was taken, so scanning resumes
        // afterwards.
        getViewModel().scheduleScan();
    }

    /**
     * Runs after the computed delay and goes through the scan-camera permission callback with
     * askBeforeUpload false.
     */
    private void scanAfterDelay() {
        requestScanCameraPermission(false);
    }

    /**
     * Saves the captured bytes, rotated by degree, as an image file, and plays a shutter sound
     * only on camera2 previews. The file is then uploaded on a background thread as a one-item
     * path list.
     */
    private void onCameraPhotoTaken(boolean askBeforeUpload, byte[] bytes, int degree, int width, int height) {
        String photoFilePath = AndroidImageUtils.saveImage(this, bytes, degree, "scan", true);
        LogUtils.logMessage("当前页拍照返回", Enums.LogType.UPLOAD);
        if (binding.cvPreview.isCamera2()) {
            SoundPoolUtil.playOnce(R.raw.ring_take_photo);
        }
        AppExecutors.getInstance().runOnBackground(() -> uploadSinglePhoto(photoFilePath, askBeforeUpload));
    }

    private void handlePhotoData(PhotoManageView.PImageData photoData) {
        // Type 0 opens the viewer at the tapped image within the full list, and type 1 opens the
        // capture page with askBeforeUpload true. Any other type is ignored.
        if (photoData.getType() == 0) {
            ImageViewerUtils.showImageAt(this, photoData, binding.pmvPhoto.getImageList(), imageDownloadManager);
        } else if (photoData.getType() == 1) {
            requestCameraPermission(true);
        }
    }

    /**
     * 扫码结果
     *
     * @param barcodeResult result
     */
    private void onBarcodeResult(BarcodeResult barcodeResult) {
        // Both branches submit the same code and tag; an empty image path is passed on as null.
        if (!TextUtils.isEmpty(barcodeResult.imagePath)) {
            submitBarcodeImage(barcodeResult.code, barcodeResult.tag, barcodeResult.imagePath);
        } else {
            submitBarcodeImage(barcodeResult.code, barcodeResult.tag, null);
        }
    }

    /**
     * @param image 图片路径
     */
    public void submitBarcodeImage(String checkCode, @Nullable String tag, String image) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(image)) {
            DialogUtils.showContentDialog(this, "当前巴枪获取不到图片，请切换到相机模式使用", null, "我知道了",
                    DialogUtils.DialogStyle.WHITE_BLUE_CENTER, PhotoPickupBarActivity::noOpAction, null);
        } else {
            if (!TextUtils.isEmpty(image) && FileUtils.isFileExists(Utils.getApp(), image)) {
                bitmap = BitmapFactory.decodeFile(image);
            }
        }
        if (bitmap == null) {
            return;
        }
        getViewModel().onCodeScanned(checkCode, bitmap);
    }

    public static void noOpAction() {
    }

    //---相机拍照

    private void takePictureThenPreview(boolean askBeforeUpload) {
        // Takes a picture and keeps the preview running. The callback object carries
        // askBeforeUpload, and callPhotoTaken is the entry that leads to onCameraPhotoTaken.
        binding.cvPreview.takePictureImmediatelyThenPreview(new PhotoPickupTakePictureCallback(this, askBeforeUpload));
    }

    /**
     * The permission callback carries askBeforeUpload; callOpenCameraPage is the static entry that
     * opens the capture page with it.
     */
    public void requestCameraPermission(boolean askBeforeUpload) {
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PhotoPickupFlagPermissionCallback(this, askBeforeUpload));
    }

    private void openHomeRecord(Object event) throws Exception {
        HomeService.openPhotoRecord(this, Enums.PhotoRecodeType.PICKUP);
    }

    private void onBackClick(Object event) throws Exception {
        finish();
    }

    public static void onNoOpEvent(Object event) throws Exception {
    }

    // Entry points for the callback classes in com.renrobex.callhelper
    public static void callOpenCameraPage(PhotoPickupBarActivity activity, boolean ask) {
        // ask is stored in the capture intent as "INTENT_KEY_IS_CONTINUE", the same key
        // onPhotoResult reads.
        activity.openCameraPage(ask);
    }

    public static void callRestartBarcodeScan(PhotoPickupBarActivity activity) {
        activity.restartBarcodeScan();
    }

    public static void callBarcodeResult(PhotoPickupBarActivity activity, BarcodeResult barcodeResult) {
        activity.onBarcodeResult(barcodeResult);
    }

    public static void callStartBarcodeScan(PhotoPickupBarActivity activity) {
        activity.startBarcodeScan();
    }

    public static void callTakePicture(PhotoPickupBarActivity activity, boolean askBeforeUpload) {
        activity.takePictureThenPreview(askBeforeUpload);
    }

    public static void callPhotoTaken(PhotoPickupBarActivity activity, boolean askBeforeUpload, byte[] bytes,
                                      int degree, int width, int height) {
        activity.onCameraPhotoTaken(askBeforeUpload, bytes, degree, width, height);
    }

    public static void callPhotoClick(PhotoPickupBarActivity activity, PhotoManageView.PImageData photoData) {
        activity.handlePhotoData(photoData);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Swipe up shows the bottom menu and swipe down removes it from layout with GONE.
     */
    public final void setOverlayVisible(boolean visible) {
        binding.llBottomMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void openCameraPage(boolean ask) {
        // Asks the capture page for a single photo and passes ask as the continue flag; the result
        // comes back through photoResultLauncher.
        LogUtils.logMessage("跳转相机", Enums.LogType.UPLOAD);
        Intent intent = MainService.createCapturePreviewIntent(this);
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        intent.putExtra("INTENT_KEY_IS_CONTINUE", ask);
        photoResultLauncher.launch(intent);
    }

    /**
     * Same camera permission as requestCameraPermission, with a different callback class;
     * scanAfterDelay uses this one.
     */
    public void requestScanCameraPermission(boolean askBeforeUpload) {
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PhotoPickupAltPermissionCallback(this, askBeforeUpload));
    }

    public void applyScanDeviceMode() {
        // Re-reads the device from storage on each call, so a change made in settings takes effect
        // when request 112 returns. A value that is neither camera nor gun leaves the views
        // unchanged.
        scanDevice = StorageUtils.getScanDevice();

        if (Enums.ScanDevice.CAMERA_DEVICE == scanDevice) {
            binding.includeToolbarClear.titleView.setText("相机模式");

            binding.cvPreview.setVisibility(View.VISIBLE);
            binding.includeToolbarClear.rightSubIcon.setVisibility(View.VISIBLE);
            binding.tvScanTips.setVisibility(View.VISIBLE);

            binding.flGun.setVisibility(View.GONE);
            AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PickupBarPermissionCallback(this));
            // The scan area is computed from clArea's size, which is zero until layout, so the
            // work waits for the layout pass.
            UiUtils.runAfterLayout(binding.clArea, this::updateCameraArea);
        } else if (Enums.ScanDevice.BAR_DEVICE == scanDevice) {
            binding.includeToolbarClear.titleView.setText("巴枪模式");

            binding.cvPreview.setVisibility(View.GONE);
            binding.includeToolbarClear.rightSubIcon.setVisibility(View.GONE);
            binding.tvScanTips.setVisibility(View.GONE);

            binding.flGun.setVisibility(View.VISIBLE);
            // The gun frame is drawn with green 2dp lines and 20dp corners; the preview, flash
            // icon and tips are hidden because the gun does the scanning.
            GunAreaView.AreaConfig areaConfig = new GunAreaView.AreaConfig();
            areaConfig.setLineColor(Color.GREEN);
            areaConfig.setLineWidth(com.pelvaren.custom.utils.Utils.dp2px(this, 2));
            areaConfig.setCornerLength(getResources().getDimension(R.dimen.m_dp_20));
            binding.gunView.setAreaConfig(areaConfig);
        }
    }

    /**
     * Starts barcode scanning on the preview; restartBarcodeScan makes the same call.
     */
    private void startBarcodeScan() {
        binding.cvPreview.start(ScanType.BARCODE);
    }

    private void restartBarcodeScan() {
        binding.cvPreview.start(ScanType.BARCODE);
    }

    public final void refreshTagName() {
        TagEntity tagEntity = StorageUtils.getTagEntity();
        // With no stored tag the text is cleared to null.
        binding.tvTag.setText(tagEntity == null ? null : tagEntity.getName());
    }

    public final void refreshPictureCount() {
        UserInfoEntity userInfoEntity = StorageUtils.getUserInfo();
        if (userInfoEntity != null) {
            // Uses the stored user's picture count, so 12 shows as "12次". If no user is stored,
            // the old text stays.
            String format = String.format("%d次", userInfoEntity.getPicture());
            binding.tvPicture.setText(format);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 112 and 121 are handled only on RESULT_OK.
        if (RESULT_OK == resultCode) {
            if (requestCode == 112) {
                updateCustomTagVisibility();
                runOnUiThread(this::applyScanDeviceMode);
            } else if (requestCode == 121) {
                refreshTagName();
            }
        }
        // Request 128 is the confirm page opened by requestUploadConfig; its returned image data
        // is added to the list.
        if (requestCode == 128 && resultCode == RESULT_OK && data != null) {
            runOnUiThread(() -> handleImageResult(data));
        }
    }

    private void handleImageResult(Intent data) {
        // The picture count is refreshed even when no image data came back.
        ImageData imageData = CompatUtils.getParcelableExtra(data, "INTENT_KEY_IMAGE_DATA", ImageData.class);
        if (imageData != null) {
            addImageOnUiThread(imageData);
        }
        refreshPictureCount();
    }

    private void addImage(ImageData imageData) {
        // The count is refreshed after each image is added.
        binding.pmvPhoto.addImage(imageData);
        refreshPictureCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the scan cache that requestUploadConfig fills before opening the confirm page.
        OssImageHelper.clearScanCache(this);
        textToSpeechManager = null;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refreshes the count when the user comes back from another screen, where pictures may
        // have been used.
        refreshPictureCount();
    }

    private void updateCameraArea() {
        // The scan area is clArea's box in its parent's coordinates, inset by the 10dp padding on
        // every side. For example, left 0, top 100, size 600×400 and padding 20 px give Rect(20,
        // 120, 580, 480).
        int padding = (int) getResources().getDimension(R.dimen.m_dp_10);
        int width = binding.clArea.getWidth();
        int height = binding.clArea.getHeight();
        int left = binding.clArea.getLeft() + padding;
        int top = binding.clArea.getTop() + padding;
        CameraAreaView.CameraAreaConfig config = new CameraAreaView.CameraAreaConfig();
        config.setShowBorder(false);
        config.setShowScanLine(false);
        Rect area = new Rect(left, top, left + width - padding * 2, top + height - padding * 2);
        binding.cvPreview.setCameraArea(area, config);
    }

    /**
     * Created in initListener and handed to the photo view.
     */
    public PhotoManageView.PhotoManagerListener photoManagerListener;

    private void uploadSinglePhoto(String filePath, boolean askBeforeUpload) {
        // A single captured file is wrapped in a one-item list with clo false, so the path-list
        // upload is used.
        uploadCurrentWaybill(false, Collections.singletonList(filePath), askBeforeUpload);
    }

    private void uploadPhotoPaths(String[] paths, boolean askBeforeUpload) {
        uploadCurrentWaybill(false, Arrays.asList(paths), askBeforeUpload);
    }

    public final void uploadCurrentWaybill(boolean clo, @Nullable List<String> imagePaths, boolean askBeforeUpload) {
        // The waybill number is the view model's current input text. If it is empty, nothing is
        // uploaded and the photo paths are dropped.
        String waybillNo = getViewModel().getInputText().getValue();

        if (TextUtils.isEmpty(waybillNo)) {
            return;
        }
        requestUploadConfig(waybillNo, clo, imagePaths, askBeforeUpload);
    }

    public final void requestUploadConfig(String code, boolean clo, @Nullable List<String> imagePaths, boolean askBeforeUpload) {
        // A non-zero confirm mode sends the user to the confirm page before anything is uploaded,
        // unless askBeforeUpload is true.
        int mode = ConfigUtils.getShootPickupConfirmMode();
        if (!askBeforeUpload) {
            hasTagText = false;
            // The tag is used only when the tag option is on and a tag is stored; in every other
            // case the custom text is cleared.
            if (ConfigUtils.isShootPickupTag()) {
                TagEntity tagEntity = StorageUtils.getTagEntity();
                if (tagEntity != null) {
                    hasTagText = true;
                    binding.pmvPhoto.setCustomText(tagEntity.getName());
                }
            }
            if (!hasTagText) {
                binding.pmvPhoto.setCustomText(null);
            }
        }
        if (!askBeforeUpload && mode != 0) {
            //弹窗展示
            if (clo) {
                OssImageHelper.saveBitmapToScan(this, getViewModel().getImage());
            } else {
                OssImageHelper.saveFirstImageToScan(this, imagePaths);
            }
            XbdBundle routerBundle = new XbdBundle().putString("INTENT_KEY_WAYBILL_NO", code);
            XbdRouter.build("/home/pickup/confirm").with(routerBundle).navigationForResult(this, 128);
        } else {
            LogUtils.logMessage("获取配置上传", Enums.LogType.UPLOAD);
            // The view model submits the code with the photo view's target image name. Its
            // callback passes the original arguments on to onUploadConfigResult.
            getViewModel().submitPickup(code, binding.pmvPhoto.getTargetImageName(), (isSuccess, result) ->
                    onUploadConfigResult(code, clo, imagePaths, askBeforeUpload, isSuccess, result));
        }
    }

    private void onUploadConfigResult(String code, boolean clo, @Nullable List<String> imagePaths,
                                      boolean askBeforeUpload, boolean isSuccess, HttpResult<UploadConfigEntity> result) {
        // On success, a missing data object or a missing config clears the held image and uploads
        // nothing.
        if (isSuccess) {
            if (result.getData() == null) {
                getViewModel().clearImage();
                return;
            }
            UploadConfigEntity entity = result.getData();
            OssAuthEntity config = entity.getConfig();
            if (config == null) {
                getViewModel().clearImage();
                return;
            }
            // The custom text is the code alone, or "code##tag" when a tag was applied and is not
            // empty. For example, code "A100" and tag "B" give "A100##B".
            if (hasTagText) {
                String customText = binding.pmvPhoto.getCustomText();
                if (!TextUtils.isEmpty(customText)) {
                    config.setCustomText(code + "##" + customText);
                } else {
                    config.setCustomText(code);
                }
            } else {
                config.setCustomText(code);
            }
            // If the code already has an image, a dialog asks whether to overwrite; its listener
            // calls uploadAfterConfirm. Without a repeat, the success phrase is spoken before
            // uploading, unless askBeforeUpload is set.
            if (entity.getRepeatImage() != null) {
                DialogUtils.showTitledDialog(this, "重复提醒", "此面单已上传，是否覆盖",
                        "否", "我知道了", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> uploadAfterConfirm(code, config, clo, imagePaths, askBeforeUpload), null);
            } else {
                if (!askBeforeUpload) {
                    textToSpeechManager.speak("取件成功");
                }
                uploadImages(code, config, clo, imagePaths);
            }
        } else {
            // When no pictures are left, the view model's state is reset and the dialog can open
            // the storage page with request 120. Any other failure clears the image and toasts the
            // server message.
            if (result.isNoPicture()) {
                //无剩余图片
                getViewModel().resetState();
                DialogUtils.showContentDialog(this, "拍照次数已用完，请充值套餐后再继续使用。",
                        "取消", "购买套餐", DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                        new DialogUtils.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //调整至购买套餐页面
                                XbdRouter.build("/home/photo/storage").navigationForResult(PhotoPickupBarActivity.this, 120);
                            }
                        }, null);
            } else {
                getViewModel().clearImage();
                ToasterHelper.showInfoToast(result.getMsg());
            }
        }
    }

    private void uploadAfterConfirm(String code, OssAuthEntity config, boolean clo,
                                    @Nullable List<String> imagePaths, boolean askBeforeUpload) {
        // Uploads first and then speaks, the reverse of the order used when there is no repeat.
        uploadImages(code, config, clo, imagePaths);
        if (!askBeforeUpload) {
            textToSpeechManager.speak("取件成功");
        }
    }

    public final void uploadImages(String code, OssAuthEntity config, boolean clo, @Nullable List<String> imagePaths) {
        // The key is a file path under "uploading" built from the config's name; it is computed
        // once and reused in the completion callback.
        String uniqueKey = AndroidFileUtils.getFilePath(this, "uploading", config.getName(), false);
        // clo true uploads the view model's bitmap; otherwise the given paths are uploaded. Both
        // completions add an image keyed by uniqueKey with the config's URL.
        if (clo) {
            OssImageHelper.uploadBitmapWithValue(this, getViewModel().getImage(), Enums.ImageSource.PHOTO_PICKUP, code, config,
                    s -> onCameraUploadDone(uniqueKey, config, s));
        } else {
            OssImageHelper.uploadListWithValue(this, Enums.ImageSource.PHOTO_PICKUP, imagePaths, code, config,
                    s -> onGunUploadDone(uniqueKey, config, s));
        }
    }

    private void onCameraUploadDone(String uniqueKey, OssAuthEntity config, String path) {
        // Adds the uploaded image through the UI-thread helper, then clears the view model's image
        // so a later zero-delay scan will not upload it again.
        ImageData imageData = new ImageData(uniqueKey, config.getUrl());
        addImageOnUiThread(imageData);
        getViewModel().clearImage();
    }

    private void onGunUploadDone(String uniqueKey, OssAuthEntity config, String path) {
        // Same steps as the camera path, used for uploads of file paths.
        ImageData imageData = new ImageData(uniqueKey, config.getUrl());
        addImageOnUiThread(imageData);
        getViewModel().clearImage();
    }

}
