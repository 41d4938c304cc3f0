/*
 * Runs a live camera preview with a shutter button and a flash toggle, plus a separate capture
 * screen reached through PhotoManageView or permission callbacks, and turns every captured photo
 * into an uploaded image in the PhotoManageView grid. In-place shots are saved on a background
 * executor, then uploadPhoto fetches an upload config from the view model, sends the file through
 * OssImageHelper and adds the result to the grid through showImage. Photos from the capture screen
 * come back through photoLauncher and join the same upload path. The camera is released in onPause
 * and restarted in onResume. The public static methods let the callback objects, which receive
 * this activity, reach its private steps.
 */
package com.renrobex.home.view.photo;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.config.OssAuthEntity;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.router.service.HomeService;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.ImageViewerUtils;
import com.renrobex.base.utils.LogUtils;
import com.renrobex.base.widget.PhotoManageView;
import com.renrobex.callhelper.ManualPhotoPermissionCallback;
import com.renrobex.callhelper.ManualPhotoPermissionCallback2;
import com.renrobex.callhelper.ManualPhotoTakePictureCallback;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPhotoManualBinding;
import com.renrobex.home.viewmodel.photo.ManualPhotoViewModel;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.camera.callback.ITakePictureCallBack;
import com.pelvaren.common.bean.ImageData;
import com.renrobex.base.manager.ImageDownloadManager;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.AppUtils;
import com.pelvaren.scan.intenal.ScanType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/photo/manual")
public class ManualPhotoActivity extends BaseActivity<ActivityPhotoManualBinding, ManualPhotoViewModel> {

    /**
     * Built in initView with this activity and handed to cvPreview.takePicture on every shutter
     * tap, so a tap before initView would pass null.
     */
    public ITakePictureCallBack takePictureCallback;
    /**
     * Registered in initView because AndroidX only accepts registerForActivityResult before the
     * activity is started, so launchCamera depends on initView having run.
     */
    public ActivityResultLauncher<Intent> photoLauncher;
    public ImageDownloadManager imageDownloadManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_manual;
    }

    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst keeps the first tap and drops any tap in the next 800 ms, so a double tap
        // cannot finish twice or fire two captures. bindLifecycle ties each subscription to this
        // activity's lifecycle.
        RxView.clicks(binding.includeToolbarClear.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(this.bindLifecycle())
                .subscribe(this::onCloseClick);
        RxView.clicks(binding.includeToolbarClear.rightSubIcon)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(this.bindLifecycle())
                .subscribe(this::toggleFlash);
        RxView.clicks(binding.ivTakePhoto)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(this.bindLifecycle())
                .subscribe(this::onTakePhotoClick);

        binding.pmvPhoto.setPhotoManagerListener(new PhotoManageView.PhotoManagerListener() {
            @Override
            public void onCameraClick() {
                requestCameraPermission();
            }

            @Override
            public void onItemClick(@NonNull PhotoManageView.PImageData data) {
                // Type 0 opens the viewer over the whole grid list, type 1 behaves like
                // onCameraClick, type 2 opens the photo record screen, and any other type does
                // nothing.
                if (data.getType() == 0) {
                    ImageViewerUtils.showImageAt(ManualPhotoActivity.this, data, binding.pmvPhoto.getImageList(), imageDownloadManager);
                } else if (data.getType() == 1) {
                    requestCameraPermission();
                } else if (data.getType() == 2) {
                    HomeService.openPhotoRecord(ManualPhotoActivity.this, Enums.PhotoRecodeType.PHOTO);
                }
            }

            @Override
            public void onDeleteClick(@NonNull PhotoManageView.PImageData data, int position) {
                // The server request gets only the file name with the directory stripped. The grid
                // item at the captured position is removed only on success, so a failed delete
                // leaves the grid unchanged.
                getViewModel().requestBooleanResult(AndroidFileUtils.getFileName(data.getImagePath()), (success, data2) -> {
                    if (success) {
                        binding.pmvPhoto.removeImage(position, data);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();

        binding.includeToolbarClear.titleView.setText("手动拍照");

        binding.includeToolbarClear.rightSubIcon.setVisibility(View.VISIBLE);
        binding.includeToolbarClear.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);

        binding.cvPreview.setDetectorCallback(null);
        // The permission is requested as soon as the view is built, with a different callback
        // class than the one requestCameraPermission uses.
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new ManualPhotoPermissionCallback2(this));

        photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoResult);

        takePictureCallback = new ManualPhotoTakePictureCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        OssImageHelper.clearTakePhotoCache(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here and restarting in onResume frees the camera while another screen, such as
        // the capture screen, is in front.
        binding.cvPreview.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission check means the first resume before the user grants CAMERA starts no
        // preview.
        if (AppUtils.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            binding.cvPreview.start(ScanType.NONE);
        }
    }

    /**
     * These static forwarders are the only way for outside classes to reach launchCamera,
     * onPictureTaken and startScanning, which are private.
     */
    public static void openCamera(ManualPhotoActivity activity) {
        activity.launchCamera();
    }

    public static void handlePicture(ManualPhotoActivity activity, byte[] data, int orientation, int width, int height) {
        activity.onPictureTaken(data, orientation, width, height);
    }

    public static void startPreview(ManualPhotoActivity activity) {
        activity.startScanning();
    }

    private void onCloseClick(Object v) throws Exception {
        finish();
    }

    private void onTakePhotoClick(Object v) throws Exception {
        binding.cvPreview.takePicture(takePictureCallback);
    }

    private void startScanning() {
        binding.cvPreview.start(ScanType.NONE);
    }

    private void toggleFlash(Object v) throws Exception {
        // The icon always shows the mode the next tap switches to. The flash starts off with the
        // "on" icon from initView, a tap turns it on and shows the "off" icon, and a second tap
        // reverses both.
        if (binding.cvPreview.isFlashOn()) {
            binding.cvPreview.setFlashMode(false);
            binding.includeToolbarClear.rightSubIcon.setImageResource(R.drawable.icon_flash_light_on);
        } else {
            binding.cvPreview.setFlashMode(true);
            binding.includeToolbarClear.rightSubIcon.setImageResource(R.drawable.icon_flash_light_off);
        }
    }

    public void requestCameraPermission() {
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new ManualPhotoPermissionCallback(this));
    }

    private void launchCamera() {
        LogUtils.logMessage("跳转相机", Enums.LogType.UPLOAD);
        Intent intent = MainService.createCapturePreviewIntent(this);
        // The capture screen is asked for a single photo. onPhotoResult would ignore any extra
        // paths anyway.
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        photoLauncher.launch(intent);
    }

    private void onPhotoResult(ActivityResult result) {
        // A cancelled result, missing data, a null array or an empty array all end here with no
        // message to the user.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                LogUtils.logMessage("拍照返回", Enums.LogType.UPLOAD);
                String[] photoArray = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
                if (photoArray != null && photoArray.length != 0) {
                    // Only photoArray[0] is uploaded. uploadPhoto is then entered from the
                    // background executor rather than the UI thread.
                    AppExecutors.getInstance().runOnBackground(() -> uploadFirstPhoto(photoArray));
                }
            }
        }
    }

    private void uploadFirstPhoto(String[] photoArray) {
        uploadPhoto(photoArray[0]);
    }

    /**
     * Restarts the preview after a shot by stopping it and then reopening the camera.
     */
    private void resetPreview() {
        binding.cvPreview.stopPreview();
        binding.cvPreview.openCamera();
    }

    /**
     * This can be entered off the main thread. View.post always queues resetPreview, while
     * handleTakenPhoto saves the image on a background executor, so the two may run in either
     * order.
     */
    private void onPictureTaken(byte[] data, int orientation, int width, int height) {
        binding.cvPreview.post(this::resetPreview);
        // 注意：所有UI操作必须在主线程执行
        AppExecutors.getInstance().runOnBackground(() -> handleTakenPhoto(data, orientation));
    }

    private void handleTakenPhoto(byte[] data, int orientation) {
        // The JPEG bytes are written with the reported orientation under the "takePhoto" name. If
        // saveImage yields an empty path, onPhotoTaken still runs but uploadPhoto returns at its
        // first check.
        String imgPath = AndroidImageUtils.saveImage(this, data, orientation, "takePhoto", false);
        runOnUiThread(() -> {
            binding.pmvPhoto.onPhotoTaken();
            uploadPhoto(imgPath);
        });
    }

    /**
     * 拍照上传图片
     */
    public final void uploadPhoto(@Nullable String path) {
        // A null or empty path ends the upload with no log entry and no feedback to the user.
        if (TextUtils.isEmpty(path)) return;
        LogUtils.logMessage("获取配置上传", Enums.LogType.UPLOAD);
        // The grid's target image name is sent with the config request. The callback has three
        // outcomes: success uploads the file, failure with isNoPicture opens the purchase dialog,
        // and any other failure toasts the server message. Success with null data or a null config
        // does nothing.
        getViewModel().requestUploadConfig(binding.pmvPhoto.getTargetImageName(), (success, data) -> {
            if (success) {
                if (data.getData() != null) {
                    OssAuthEntity config = data.getData().getConfig();
                    if (config != null) {
                        // The grid entry pairs this local path, built from the config name under
                        // "uploading", with the config URL. The urlList returned by the upload is
                        // not used.
                        String name = AndroidFileUtils.getFilePath(this, "uploading", config.getName(), false);
                        List<String> imageList = new ArrayList<>();
                        imageList.add(path);
                        // The current time in milliseconds is passed as a string value with the
                        // single-image list.
                        OssImageHelper.uploadListWithValue(this, Enums.ImageSource.MANUAL_PHOTO, imageList, "" + System.currentTimeMillis(), config, (urlList) -> {
                            showImage(new ImageData(name, config.getUrl()));
                        });
                    }
                }
            } else if (data.isNoPicture()) {
                DialogUtils.showContentDialog(this, "拍照次数已用完，请充值套餐后再继续使用。", "取消", "购买套餐", DialogUtils.DialogStyle.WHITE_BLUE_CENTER,
                        new DialogUtils.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Opens the storage screen with request code 120.
                                XbdRouter.build("/home/photo/storage").navigationForResult(ManualPhotoActivity.this, 120);
                            }
                        }, null);
            } else {
                ToasterHelper.showBlackToast(data.getMsg());
            }
        });
    }

    /**
     * 显示图片
     */
    public final void showImage(@NonNull ImageData image) {
        // The upload callback may arrive off the main thread, so the grid update is always posted
        // through runOnUiThread.
        runOnUiThread(() -> addImageToList(image));
    }

    /**
     * 添加到图片列表
     */
    private void addImageToList(ImageData image) {
        binding.pmvPhoto.addImage(image);
    }
}
