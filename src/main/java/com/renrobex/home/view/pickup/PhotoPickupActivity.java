/*
 * Runs the photo pickup screen. The embedded camera view decodes barcodes, and each code that
 * passes the waybill-format check goes to PickupViewModel. The view model's input-text stream
 * drives onScanResult, which uploads the view model's bitmap, takes a photo after a configured
 * delay, or asks for camera permission first. Photos taken on this page or returned from the
 * external capture screen reach uploadWithWaybillNo and then startUpload. startUpload either opens
 * a confirm screen (request code 128) or submits the pickup to the server. handleUploadConfig
 * handles the server reply, sends the images to OSS and posts each result into photoManageView.
 * tagTextEnabled is set in startUpload and read back in handleUploadConfig, and cameraLauncher
 * must be registered in initView before openCamera runs.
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
import com.renrobex.callhelper.PhotoPickupCallback;
import com.renrobex.callhelper.PhotoPickupPermissionCallback2;
import com.renrobex.callhelper.PhotoPickupPermissionCallback3;
import com.renrobex.callhelper.PickupPermissionCallback;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPhotoPickupBinding;
import com.renrobex.home.dialog.InputWaybillNoDialog;
import com.renrobex.home.viewmodel.pickup.PickupViewModel;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.camera.widget.camera.CameraAreaView;
import com.pelvaren.common.bean.ImageData;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.manager.PowerWakeManager;
import com.pelvaren.custom.manager.TextToSpeechManager;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.AppUtils;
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
 * The router opens this screen by this path; the generics bind the generated layout binding and
 * PickupViewModel through BaseActivity.
 */
@Route(path = "/home/pickup/photo")
public class PhotoPickupActivity extends BaseActivity<ActivityPhotoPickupBinding, PickupViewModel> {

    /**
     * Created in initView and set to null in onDestroy; handleUploadConfig and uploadAfterConfirm
     * speak through it when an upload was not manually confirmed.
     */
    public TextToSpeechManager textToSpeechManager;
    public PowerWakeManager powerWakeManager;
    /**
     * Handed to ImageViewerUtils when a type 0 photo tile is tapped.
     */
    public ImageDownloadManager imageDownloadManager;
    /**
     * Set by each startUpload call whose manualConfirmed is false; it is true only when the tag
     * option is on in config and a stored tag exists. handleUploadConfig reads it to decide
     * whether the tag text is joined to the waybill number; a manually confirmed call keeps the
     * value from the previous call.
     */
    public boolean tagTextEnabled;

    /**
     * Registered in initView with onCameraResult as its handler; openCamera launches the capture
     * screen through it.
     */
    public ActivityResultLauncher<Intent> cameraLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_pickup;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        // Lays the content under the status bar, uses a light status-bar font and sets the bar
        // color from the white color resource.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();

        // 标题
        binding.titleBar.titleView.setText("拍照取件");

        // 设置
        binding.titleBar.rightIcon.setVisibility(View.VISIBLE);
        // The cast assumes the icon's parent is a LinearLayout; any other parent type would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.titleBar.rightIcon.getLayoutParams();
        // Width and height come from the same dimension, so the settings icon is forced to a fixed
        // square.
        layoutParams.width = (int) getResources().getDimension(R.dimen.m_dp_18);
        layoutParams.height = (int) getResources().getDimension(R.dimen.m_dp_18);
        binding.titleBar.rightIcon.setLayoutParams(layoutParams);
        binding.titleBar.rightIcon.setImageResource(R.drawable.icon_setting_white);
        // 补光灯
        binding.titleBar.rightSubIcon.setVisibility(View.VISIBLE);
        // Starts with the flash-on drawable; toggleFlash swaps this drawable whenever it changes
        // the flash state.
        binding.titleBar.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);

        // 声音管理器
        textToSpeechManager = new TextToSpeechManager(BaseApplication.getInstance(), this);
        // 电源管理器
        powerWakeManager = new PowerWakeManager(BaseApplication.getInstance(), this);
        // 图片下载器
        imageDownloadManager = new ImageDownloadManager(this, "xnhzs");

        // A barcode that passes isValidAccountId goes to the view model together with a bitmap
        // built from the detector result; any other code only calls scheduleScan, so a wrong
        // barcode produces no upload.
        binding.cameraView.setDetectorCallback(new DetectorCallback() {
            @Override
            public void onDetectorResult(@NonNull DetectorResultEntity result) {
                if (RegexUtils.isValidAccountId(result.getBarcode())) {
                    getViewModel().onCodeScanned(result.getBarcode(), OssImageHelper.detectorResultToBitmap(result));
                } else {
                    getViewModel().scheduleScan();
                }
            }

            @Override
            public void onDetectorStatus(boolean isSucc, String msg) {
                // Only failed initialisation is reported, and it shows a fixed toast; the
                // detector's message is not displayed.
                if (!isSucc) {
                    ToasterHelper.showErrorToast("初始化失败");
                }
            }
        });

        // 权限申请
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PhotoPickupPermissionCallback2(this));

        // The scan area is derived from scanFrame's measured size and position, so it is computed
        // after layout. Before layout, getWidth and getHeight would return zero.
        UiUtils.runAfterLayout(binding.scanFrame, this::updateCameraArea);

        refreshPictureCount();
        refreshTagVisibility();
        refreshTagName();

        // AndroidX requires result launchers to be registered before the activity reaches the
        // started state; openCamera relies on this field already being set.
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onCameraResult
        );
    }

    @Override
    public void initListener() {
        super.initListener();

        // 返回
        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::finishActivity);

        // 设置
        RxView.clicks(binding.titleBar.rightIcon)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openCallSetting);

        // 补光灯
        RxView.clicks(binding.titleBar.rightSubIcon)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::toggleFlash);

        // 照片仓库
        RxView.clicks(binding.tvPhotoStorage)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openStorage);

        // The take-photo clicks are throttled but then consumed by a no-op, so this subscription
        // starts nothing.
        RxView.clicks(binding.tvTakePhoto)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(PhotoPickupActivity::ignoreEvent);

        // 录单记录
        RxView.clicks(binding.tvRecord)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openHomeRecord);

        // 输入单号
        RxView.clicks(binding.tvInputWaybill)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::showInputWaybillDialog);

        // 标签管理
        RxUtils.subscribeClicks(this, binding.layoutTag, this::openTagManage);

        // 上滑显示相机，下滑隐藏相机
        binding.swipeLayout.setOnSwipeListener(new SwipeShapeLayout.OnSwipeListener() {
            @Override
            public void onSwipeUp() {
                setCameraPanelVisible(true);
            }

            @Override
            public void onSwipeDown() {
                setCameraPanelVisible(false);
            }
        });

        // 图片管理View
        binding.photoManageView.setPhotoManagerListener(new PhotoManageView.PhotoManagerListener() {

            @Override
            public void onItemClick(@NonNull PhotoManageView.PImageData item) {
                // Type 0 tiles open the viewer at that item, with the whole list available for
                // paging. Type 1 tiles request camera permission with continued set to true, and
                // the permission callback receives that flag.
                if (item.getType() == 0) {
                    ImageViewerUtils.showImageAt(PhotoPickupActivity.this
                            , item
                            , binding.photoManageView.getImageList()
                            , imageDownloadManager
                    );
                } else if (item.getType() == 1) {
                    requestCameraPermissionForUpload(true);
                }
            }
        });

        // Events are delivered on the main thread because onAppEvent updates views. Any error
        // reaches the empty onRxError, and in RxJava an error ends the subscription, so no later
        // events are handled.
        RxBus.getDefault()
                .with(this)
                .ofType(AppEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(bindLifecycleToDestroy())
                .subscribe(this::onAppEvent, PhotoPickupActivity::onRxError);

        // The view model streams are wired last, after every click, swipe and event listener has
        // been set.
        subscribeViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. Code 112 is used by openCallSetting and re-reads whether the
        // tag row is shown; code 121 is used by openTagManage and re-reads the stored tag name.
        // Canceled results change nothing.
        if (-1 == resultCode) {
            switch (requestCode) {
                case 112:
                    refreshTagVisibility();
                    break;
                case 121:
                    refreshTagName();
                    break;
            }
        }

        // Code 128 is the confirm screen opened by startUpload. Its ImageData extra is handled on
        // the UI thread because it updates views.
        if (requestCode == 128
                && -1 == resultCode
                && data != null) {
            runOnUiThread(() -> handleImageResult(data));
        }
    }

    @SuppressLint("SetTextI18n")
    public final void subscribeViewModel() {
        // Each delay value goes to applyCameraParam, which treats negative, zero and positive
        // values differently.
        getViewModel().getDelayTrigger()
                .compose(RxJavaHelper::ioToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::applyCameraParam);

        // A true reset signal clears the photo list; false and null are ignored in
        // handleClearSignal.
        getViewModel().getResetEvent()
                .compose(RxJavaHelper::computationToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::handleClearSignal);

        // The waybill-number stream; every emitted value runs the scan-to-upload decision in
        // onScanResult.
        getViewModel().getInputText()
                .compose(RxJavaHelper::computationToMainSafe)
                .as(bindLifecycle())
                .subscribe(this::onScanResult);
    }

    private void openCallSetting(Object object) throws Exception {
        // Setting type 4 is sent to the shared settings screen. The result comes back under code
        // 112 and refreshes the tag row's visibility.
        XbdBundle bundle = new XbdBundle()
                .putInt("INTENT_KEY_SETTING_TYPE", 4);
        XbdRouter.build("/home/call/setting")
                .with(bundle)
                .navigationForResult(this, 112);
    }

    private void openTagManage(Object object) throws Exception {
        TagEntity tag = StorageUtils.getTagEntity();
        // The boolean flag is always sent, and the stored tag's id is added only when a tag
        // exists. The result under code 121 refreshes the tag name.
        XbdBundle bundle = new XbdBundle().putBoolean("INTENT_KEY_BOOL_VALUE", Boolean.TRUE);
        if (tag != null) {
            bundle.putInt("INTENT_KEY_ID_VALUE", tag.getId());
        }
        XbdRouter.build("/home/pickup/tagMange")
                .with(bundle)
                .navigationForResult(this, 121);
    }

    /**
     * No-op consumer, static so it can be used as a method reference on any click stream.
     */
    public static void ignoreEvent(Object o) throws Exception {
    }

    private void toggleFlash(Object o) throws Exception {
        // The live flash state is read from the camera view. The branches pair the _on drawable
        // with the flash off and the _off drawable with the flash on.
        if (binding.cameraView.isFlashOn()) {
            binding.cameraView.setFlashMode(false);
            binding.titleBar.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);
        } else {
            binding.cameraView.setFlashMode(true);
            binding.titleBar.rightSubIcon.setImageResource(R.drawable.icon_flash_light_off);
        }
    }

    private void openStorage(Object object) throws Exception {
        // 打开图片仓库
        XbdRouter.build("/home/photo/storage")
                .navigationForResult(this, 120);
    }

    private void openHomeRecord(Object object) throws Exception {
        HomeService.openPhotoRecord(this, Enums.PhotoRecodeType.PICKUP);
    }

    /**
     * Shows the stored picture count with a suffix; for example, a count of 25 becomes "25次". With
     * no stored user info, the text keeps its previous value. This runs at start, on restart, on
     * events flagged 65 and after each added image.
     */
    public final void refreshPictureCount() {
        UserInfoEntity info = StorageUtils.getUserInfo();
        if (info != null) {
            String picText = String.format("%d次", info.getPicture());
            binding.tvPictureCount.setText(picText);
        }
    }

    private void showInputWaybillDialog(Object object) throws Exception {
        InputWaybillNoDialog inputDialog = new InputWaybillNoDialog(this);
        // validate shows a toast and returns false for text failing isValidAccountId. onConfirm
        // hands accepted text to the view model's onCodeChanged, which feeds the same flow as a
        // scanned code.
        inputDialog.setListener(new InputWaybillNoDialog.OnInputConfirmListener() {
            @Override
            public boolean validate(String text) {
                boolean legal = RegexUtils.isValidAccountId(text);
                if (!legal) {
                    ToasterHelper.showBlackToast("运单号格式不正确");
                }
                return legal;
            }

            @Override
            public void onConfirm(String text) {
                getViewModel().onCodeChanged(text);
            }
        });
    }

    private void onAppEvent(@NonNull AppEvent event) throws Exception {
        if (event.getFlag() == 65) {
            // 接收到刷新图片条数事件
            refreshPictureCount();
        }
    }

    /**
     * 更新取景框
     */
    private void updateCameraArea() {
        // The rectangle is scanFrame inset by the padding on every side, in the coordinates of
        // scanFrame's parent. Example: left 20, top 100, size 300x200, padding 10 gives l=30,
        // t=110, r=300+30-20=310, b=200+110-20=290.
        final int padding = (int) getResources().getDimension(R.dimen.m_dp_10);
        final int w = binding.scanFrame.getWidth();
        final int h = binding.scanFrame.getHeight();
        final int l = padding + binding.scanFrame.getLeft();
        final int t = padding + binding.scanFrame.getTop();
        final int r = w + l - 2 * padding;
        final int b = h + t - 2 * padding;

        // The corner marks and the scan line are turned off; only the area itself is applied to
        // the camera view.
        final CameraAreaView.CameraAreaConfig config = new CameraAreaView.CameraAreaConfig();
        config.setShowCorner(false);
        config.setShowScanLine(false);

        binding.cameraView.setCameraArea(new Rect(l, t, r, b), config);
    }

    private void finishActivity(Object nothing) throws Exception {
        finish();
    }

    /**
     * Empty error handler for the RxBus subscription.
     */
    public static void onRxError(Throwable error) throws Exception {
    }

    /**
     * Both permission helpers request only CAMERA. They differ in the callback class that receives
     * the flag and decides the follow-up step.
     */
    public void requestCameraPermissionForUpload(boolean continued) {
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PhotoPickupPermissionCallback3(this, continued));
    }

    public void requestCameraPermissionForScan(boolean changeCamera) {
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PickupPermissionCallback(this, changeCamera));
    }

    private void onCameraResult(ActivityResult result) {
        // -1 is RESULT_OK. A missing intent or an empty or missing photo array ends here without
        // uploading. The continue flag read back is the one openCamera put into the same extra
        // key.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data == null) return;
            LogUtils.logMessage("拍照返回", Enums.LogType.UPLOAD);
            String[] photos = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
            if (photos == null || photos.length == 0) return;
            boolean addPhotoAfter = data.getBooleanExtra("INTENT_KEY_IS_CONTINUE", false);
            // The upload chain is handed to a background thread, so the capture result returns at
            // once.
            AppExecutors.getInstance().runOnBackground(() -> onPhotosPicked(photos, addPhotoAfter));
        }
    }

    private void openCamera(boolean addPhotoAfter) {
        LogUtils.logMessage("跳转相机", Enums.LogType.UPLOAD);
        Intent intent = MainService.createCapturePreviewIntent(this);
        // Asks the capture screen for one photo. The continue flag passes through that screen and
        // returns to onCameraResult.
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        intent.putExtra("INTENT_KEY_IS_CONTINUE", addPhotoAfter);
        cameraLauncher.launch(intent);
    }

    /**
     * Static entry point that forwards to the private openCamera for code holding only the
     * activity reference; launchCamera, startScan, onPictureTaken and takePicture all follow this
     * pattern.
     */
    public static void launchCamera(PhotoPickupActivity activity, boolean addPhotoAfter) {
        activity.openCamera(addPhotoAfter);
    }

    private void onPhotosPicked(String[] paths, boolean addPhotoAfter) {
        // fromBitmap is false, so these file paths are uploaded instead of the view model's image.
        uploadWithWaybillNo(false, Arrays.asList(paths), addPhotoAfter);
    }

    private void startBarcodeScan() {
        binding.cameraView.start(ScanType.BARCODE);
    }

    public static void startScan(PhotoPickupActivity activity) {
        activity.startBarcodeScan();
    }

    private void takePictureCallback(boolean addPhotoAfter, byte[] data, int format, int width, int height) {
        // The raw frame is saved as a file under "scan" before upload. The shutter sound plays
        // only on the Camera2 path, and the upload itself runs on a background thread.
        String path = AndroidImageUtils.saveImage(this, data, format, "scan", true);
        LogUtils.logMessage("当前页拍照返回", Enums.LogType.UPLOAD);
        if (binding.cameraView.isCamera2()) SoundPoolUtil.playOnce(R.raw.ring_take_photo);
        AppExecutors.getInstance().runOnBackground(() -> uploadSinglePhoto(path, addPhotoAfter));
    }

    public static void onPictureTaken(PhotoPickupActivity activity, boolean addPhotoAfter, byte[] data, int format, int width, int height) {
        activity.takePictureCallback(addPhotoAfter, data, format, width, height);
    }

    private void uploadSinglePhoto(String path, boolean addPhotoAfter) {
        uploadWithWaybillNo(false, Collections.singletonList(path), addPhotoAfter);
    }

    private void takePictureThenPreview(boolean addPhotoAfter) {
        // PhotoPickupCallback receives the capture result together with the addPhotoAfter flag.
        binding.cameraView.takePictureImmediatelyThenPreview(new PhotoPickupCallback(this, addPhotoAfter));
    }

    public static void takePicture(PhotoPickupActivity activity, boolean addPhotoAfter) {
        activity.takePictureThenPreview(addPhotoAfter);
    }

    private void applyCameraParam(Long ms) throws Exception {
        // ms is a boxed Long that unboxes in each comparison. -1 does nothing, 0 pauses scanning,
        // and 1500 sets a 1500 ms scan delay.
        if (ms < 0) return;
        if (ms == 0) {
            binding.cameraView.pauseScan();
        } else {
            binding.cameraView.setDelay(ms);
        }
    }

    private void handleClearSignal(Boolean clear) throws Exception {
        // Boolean.TRUE.equals treats null like false, so only an explicit true clears the photos.
        if (Boolean.TRUE.equals(clear)) {
            binding.photoManageView.resetData();
        }
    }

    private void onScanResult(String waybillNo) throws Exception {
        // An empty number does nothing. With a shoot delay of 0, a missing view-model image
        // triggers a permission request for upload, and an existing image is uploaded from the
        // bitmap with manualConfirmed false.
        if (TextUtils.isEmpty(waybillNo)) return;
        SoundPoolUtil.playOnce(R.raw.voice_scan);
        long delay = ConfigUtils.getShootDelayMillis();
        if (delay == 0) {
            if (!getViewModel().hasImage()) {
                requestCameraPermissionForUpload(false);
            } else {
                startUpload(waybillNo, true, null, false);
            }
        } else {
            // On Camera2, 600 ms is taken off the configured delay, with a floor of zero. For
            // example, 1000 becomes 400 and 300 becomes 0; on the other camera path, 1000 stays
            // 1000.
            long vs = binding.cameraView.isCamera2() ? 600 : 0;
            delay = Math.max(0, delay - vs);
            AppExecutors.getInstance().executeDelayed(this::retryPhotoAfterPermission, delay);
        }

        // Reached for every non-empty number, whichever branch ran above.
        getViewModel().scheduleScan();
    }

    private void retryPhotoAfterPermission() {
        requestCameraPermissionForScan(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause; onResume restarts barcode scanning only when
        // CAMERA is already granted.
        binding.cameraView.releaseCamera();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning from another screen re-reads the picture count, which may have changed there.
        refreshPictureCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            binding.cameraView.start(ScanType.BARCODE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the scan cache that the OssImageHelper save calls fill in startUpload.
        OssImageHelper.clearScanCache(this);
        textToSpeechManager = null;
    }

    private void handleImageResult(Intent data) {
        // A missing ImageData leaves the list unchanged, but the count is still refreshed.
        ImageData imageData = CompatUtils.getParcelableExtra(data, "INTENT_KEY_IMAGE_DATA", ImageData.class);
        if (imageData != null) {
            postImageToUi(imageData);
        }
        refreshPictureCount();
    }

    /**
     * Can be called from any thread; the add and the count refresh run on the UI thread. The
     * upload callbacks reach the list through this method.
     */
    public final void postImageToUi(@NonNull ImageData data) {
        runOnUiThread(() -> appendImage(data));
    }

    private void appendImage(ImageData imageData) {
        binding.photoManageView.addImage(imageData);
        refreshPictureCount();
    }

    public final void refreshTagVisibility() {
        binding.layoutTag.setVisibility(ConfigUtils.isShootPickupTag() ? View.VISIBLE : View.GONE);
    }

    public final void refreshTagName() {
        TagEntity tag = StorageUtils.getTagEntity();
        // With no stored tag the label is set to null, which clears it.
        binding.tvTagName.setText(tag == null ? null : tag.getName());
    }

    public final void setCameraPanelVisible(boolean visible) {
        binding.cameraPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void startUpload(String waybillNo, boolean fromBitmap, @Nullable List<String> paths, boolean manualConfirmed) {
        // A confirm mode of 0 means submitting directly; any other value routes through the
        // confirm screen unless manualConfirmed is true.
        int commitMode = ConfigUtils.getShootPickupConfirmMode();

        // The tag text is put on photoManageView before either path because handleUploadConfig
        // reads it back with getCustomText. uploadWithWaybillNo passes addPhotoAfter into
        // manualConfirmed, so a continued capture skips this reset and the confirm screen.
        if (!manualConfirmed) {
            tagTextEnabled = false;
            if (ConfigUtils.isShootPickupTag()) {
                TagEntity tagEntity = StorageUtils.getTagEntity();
                if (tagEntity != null) {
                    tagTextEnabled = true;
                    binding.photoManageView.setCustomText(tagEntity.getName());
                }
            }
            if (!tagTextEnabled) {
                binding.photoManageView.setCustomText(null);
            }
        }

        // 需要确认时跳转确认页面
        if (!manualConfirmed && 0 != commitMode) {
            // Only the view-model bitmap or the first path is saved for the confirm screen. The
            // waybill number travels in the bundle, and the result returns under code 128.
            if (fromBitmap) {
                OssImageHelper.saveBitmapToScan(this, getViewModel().getImage());
            } else {
                OssImageHelper.saveFirstImageToScan(this, paths);
            }

            XbdBundle bundle = new XbdBundle().putString("INTENT_KEY_WAYBILL_NO", waybillNo);
            XbdRouter.build("/home/pickup/confirm")
                    .with(bundle)
                    .navigationForResult(this, 128);
        } else {
            LogUtils.logMessage("获取配置上传", Enums.LogType.UPLOAD);
            // The server decides whether the pickup may go on. The callback carries every argument
            // forward so the upload can use the same source.
            getViewModel().submitPickup(waybillNo, binding.photoManageView.getTargetImageName(), (succ, resp) ->
                    handleUploadConfig(waybillNo, fromBitmap, paths, manualConfirmed, succ, resp)
            );
        }
    }

    private void handleUploadConfig(String waybillNo, boolean fromBitmap, List paths, boolean manualConfirmed, boolean isSucc, HttpResult<UploadConfigEntity> data) {
        if (isSucc) {
            // A successful reply without config only calls scheduleScan. With config, the OSS
            // custom text is the waybill number, followed by "##" and the tag when a tag is
            // active. For example, "123" and tag "Shelf A" give "123##Shelf A".
            if (data.getData() != null && data.getData().getConfig() != null) {
                // 保存标签
                OssAuthEntity ossConfig = data.getData().getConfig();
                if (tagTextEnabled) {
                    String tagText = binding.photoManageView.getCustomText();
                    if (!TextUtils.isEmpty(tagText)) {
                        ossConfig.setCustomText(waybillNo + "##" + tagText);
                    } else {
                        ossConfig.setCustomText(waybillNo);
                    }
                } else {
                    ossConfig.setCustomText(waybillNo);
                }

                // A non-null repeat image asks whether to overwrite. Only the dialog's confirm
                // listener uploads, and the other listener is null, so declining uploads nothing.
                if (data.getData().getRepeatImage() != null) {
                    String msg = "此面单已上传，是否覆盖";
                    DialogUtils.showTitledDialog(this, "重复提醒", msg, "否", "我知道了", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> {
                        uploadAfterConfirm(waybillNo, ossConfig, fromBitmap, paths, manualConfirmed);
                    }, null);
                } else {
                    if (!manualConfirmed) {
                        textToSpeechManager.speak("取件成功");
                    }
                    uploadImagesToOss(waybillNo, ossConfig, fromBitmap, paths);
                }

            } else {
                getViewModel().scheduleScan();
            }
        } else {
            // When the picture allowance has run out, scanning stops and a dialog offers the
            // storage screen under code 120. Other failures call scheduleScan and toast the server
            // message.
            if (data.isNoPicture()) {
                getViewModel().stopScan();
                DialogUtils.showContentDialog(this,
                        "拍照次数已用完，请充值套餐后再继续使用。",
                        "取消", "购买套餐",
                        DialogUtils.DialogStyle.WHITE_BLUE_CENTER, new DialogUtils.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                XbdRouter.build("/home/photo/storage")
                                        .navigationForResult(PhotoPickupActivity.this, 120);
                            }
                        }, null);
            } else {
                getViewModel().scheduleScan();
                ToasterHelper.showBlackToast(data.getMsg());
            }
        }
    }

    private void uploadAfterConfirm(String waybillNo, OssAuthEntity ossAuthEntity
            , boolean fromBitmap, List paths, boolean manualConfirmed) {
        // 上传图片
        uploadImagesToOss(waybillNo, ossAuthEntity, fromBitmap, paths);
        // 播放取件成功声音
        if (!manualConfirmed) {
            textToSpeechManager.speak("取件成功");
        }
    }

    public final void uploadWithWaybillNo(boolean fromBitmap, @Nullable List<String> paths, boolean addPhotoAfter) {
        // The waybill number is the current value of the view model's input stream; with no value
        // or an empty value, no upload starts.
        String waybillNo = getViewModel().getInputText().getValue();
        if (TextUtils.isEmpty(waybillNo)) return;
        startUpload(waybillNo, fromBitmap, paths, addPhotoAfter);
    }

    public final void uploadImagesToOss(String waybillNo, OssAuthEntity ossConfig,
                                        boolean fromBitmap, @Nullable List<String> paths) {
        // The local path is built from the "uploading" folder and the config's name before the
        // upload. The ImageData posted afterwards pairs this path with ossConfig.getUrl().
        String path = AndroidFileUtils.getFilePath(this, "uploading", ossConfig.getName(), false);
        if (fromBitmap) {
            // 上传ImageData
            OssImageHelper.uploadBitmapWithValue(this, getViewModel().getImage(), Enums.ImageSource.PHOTO_PICKUP, waybillNo, ossConfig
                    , url -> addUploadedImage(path, ossConfig, url));
        } else {
            // 上传图片路径
            OssImageHelper.uploadListWithValue(this, Enums.ImageSource.PHOTO_PICKUP, paths, waybillNo, ossConfig, url -> {
                addUploadedBatchImage(path, ossConfig, url);
            });
        }
    }

    private void addUploadedImage(String path, OssAuthEntity config, String url) {
        // Each completion posts the tile and calls scheduleScan, so scanning continues after the
        // upload.
        postImageToUi(new ImageData(path, config.getUrl()));
        getViewModel().scheduleScan();
    }

    private void addUploadedBatchImage(String path, OssAuthEntity config, String url) {
        postImageToUi(new ImageData(path, config.getUrl()));
        getViewModel().scheduleScan();
    }

}
