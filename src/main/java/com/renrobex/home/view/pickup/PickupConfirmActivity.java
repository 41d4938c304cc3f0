/*
 * Confirms the photo taken for a pickup waybill and submits it, either on a tap or when an
 * optional auto-confirm countdown ends. The waybill number comes from the launching intent, and
 * the preview shows a fixed local scan path. Retaking stops the countdown and opens the capture
 * screen through resultLauncher. The result writes the first shot to that scan path on a
 * background thread and reloads the preview. Confirming calls submitPickup. On success it may ask
 * before overwriting, then uploads the image and returns an ImageData to the caller. When no
 * photos are left, the user is offered the photo storage screen.
 */
package com.renrobex.home.view.pickup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.config.OssAuthEntity;
import com.renrobex.base.request.entity.pickup.TagEntity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.GlideUtils;
import com.renrobex.base.utils.LogUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPickupConfirmBinding;
import com.renrobex.home.viewmodel.pickup.PickupConfirmViewModel;
import com.pelvaren.architecture.base.common.BaseApplication;
import com.pelvaren.architecture.glide.GlideApp;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.common.bean.ImageData;
import com.pelvaren.custom.manager.TextToSpeechManager;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.AndroidFileUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

//取件确认Activity，管理取件确认业务
@Route(path = "/home/pickup/confirm")
public class PickupConfirmActivity extends BaseActivity<ActivityPickupConfirmBinding, PickupConfirmViewModel> {

    /**
     * This field is null when no countdown is running; cancelCountDown clears it and
     * startCountDown replaces it.
     */
    public CountDownTimer countDownTimer;
    public TextToSpeechManager ttsManager;
    /**
     * The path is set once in initView and never reassigned, so a new shot overwrites this file
     * rather than changing the path.
     */
    public String imageUrl;
    /**
     * Registration happens in initView because the Activity Result API requires a launcher to be
     * registered before the activity is started.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * 获取布局ID
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_pickup_confirm;
    }

    /**
     * 初始化视图
     * 1、设置标题
     * 2、初始化单号
     * 3、初始化语音合成管理器
     * 4、注册Activity结果处理器
     * 5、加载图片预览
     * 6、启动倒计时
     */
    @Override
    public void initView() {
        super.initView();
        binding.titleBar.titleView.setText("拍照确认");
        // The waybill number is kept in the text view, and requestUploadConfig reads it back from
        // there.
        binding.tvWaybillNo.setText(getIntent().getStringExtra("INTENT_KEY_WAYBILL_NO"));

        ttsManager = new TextToSpeechManager(BaseApplication.getInstance(), this);

        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onCameraResult(result));
        imageUrl = OssImageHelper.getUploadingScanPath(this);
        loadImagePreview();
        // Starting here means the auto-confirm may submit the existing preview without any user
        // action.
        startCountDown();
    }

    /**
     * 初始化监听器
     * 1、初始化监听器
     * 2、处理返回按钮点击事件
     * 3、处理相机按钮点击事件
     * 4、处理确认按钮点击事件
     */
    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClicked);
        RxView.clicks(binding.tvRetake)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onCameraClicked);
        // All three buttons share an 800 ms throttle against repeated taps.
        RxView.clicks(binding.tvConfirm)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onConfirmClicked);
    }

    /**
     * 销毁时清理资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from calling requestUploadConfig after the screen is gone.
        cancelCountDown();
        // The scan file used as the preview and upload source is cleared with the screen.
        OssImageHelper.clearScanCache(this);
        ttsManager = null;
    }

    /**
     * 返回按钮点击事件处理方法
     * 1、关闭当前页面
     *
     * @param o 传入参数
     *
     * @throws Exception 异常
     */
    private void onBackClicked(Object o) throws Exception {
        finish();
    }

    /**
     * 相机按钮点击事件处理方法
     * 1、请求相机权限
     *
     * @param o 传入参数
     *
     * @throws Exception 异常
     */
    private void onCameraClicked(Object o) throws Exception {
        // The countdown stops so it cannot submit while the camera is open, and onCameraResult
        // starts it again.
        cancelCountDown();
        requestCameraPermission();
    }

    /**
     * 确认按钮点击事件处理方法
     * 1、取消倒计时
     * 2、请求上传配置
     *
     * @param o 传入参数
     *
     * @throws Exception 异常
     */
    private void onConfirmClicked(Object o) throws Exception {
        // Stopping the timer first keeps onFinish from submitting a second time.
        cancelCountDown();
        requestUploadConfig();
    }

    /**
     * 拍照结果回调方法
     * 1、检查拍照结果
     * 2、获取图片数组
     * 3、处理图片
     *
     * @param result 拍照结果
     */
    private void onCameraResult(ActivityResult result) {
        // The countdown stopped while the camera was open starts again.
        startCountDown();
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                LogUtils.logMessage("拍照返回", Enums.LogType.UPLOAD);
                String[] imageArray = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
                // An empty or missing array leaves the old preview in place, though the countdown
                // has already restarted.
                if (imageArray == null || imageArray.length == 0) {
                    return;
                }
                // Saving the file runs off the main thread, and uploadImages posts the preview
                // reload back to the UI thread.
                AppExecutors.getInstance().runOnBackground(() -> uploadImageArray(imageArray));
            }
        }
    }

    /**
     * 上传图片数组
     *
     * @param imageArray 图片数组
     */
    private void uploadImageArray(String[] imageArray) {
        uploadImages(Arrays.asList(imageArray));
    }

    /**
     * 打开相机方法
     * 1、启动相机
     * 2、传递拍照参数
     */
    public void openCamera() {
        LogUtils.logMessage("跳转相机", Enums.LogType.UPLOAD);
        Intent intent = MainService.createCapturePreviewIntent(this);
        // The capture screen is asked for exactly one photo, so only the first path of the
        // returned array matters.
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        intent.putExtra("INTENT_KEY_CONFIRM", false);
        resultLauncher.launch(intent);
    }

    /**
     * 开始倒计时方法
     * 1、获取拍照确认模式
     * 2、设置倒计时时间
     * 3、启动倒计时
     */
    public final void startCountDown() {
        // Mode 1 gives a 2 s countdown and mode 2 a 5 s one; any other value hides the countdown
        // area and starts no timer.
        int shootPickupMode = ConfigUtils.getShootPickupConfirmMode();
        long timeMillis = 0;
        if (shootPickupMode == 1) {
            timeMillis = 2000;
            binding.tvCountDownSeconds.setVisibility(View.VISIBLE);
            binding.tvCountDownSeconds.setText("2");
        } else if (shootPickupMode == 2) {
            timeMillis = 5000;
            binding.tvCountDownSeconds.setVisibility(View.VISIBLE);
            binding.tvCountDownSeconds.setText("5");
        } else {
            binding.layoutCountDown.setVisibility(View.GONE);
        }

        if (timeMillis > 0) {
            countDownTimer = new CountDownTimer(timeMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left plus one are shown; for a 5000 ms timer, 4998 ms left
                    // shows (5) and 998 ms left shows (1).
                    binding.tvConfirm.setText(String.format("确认使用(%s)", millisUntilFinished / 1000 + 1));
                }

                @Override
                public void onFinish() {
                    // The timer running out submits exactly as a tap on the confirm button would.
                    binding.tvConfirm.setText("确认使用");
                    requestUploadConfig();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 取消倒计时方法
     * 1、取消倒计时
     * 2、重置倒计时器
     * 3、设置按钮文本
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The label is reset even when no timer exists, which removes any leftover "(n)".
        binding.tvConfirm.setText("确认使用");
    }

    /**
     * 加载图片预览方法
     * 1、检查图片URL是否为空
     * 2、使用Glide加载图片
     */
    public final void loadImagePreview() {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideApp.with(this)
                    .load(imageUrl)
                    .placeholder(0)
                    .transition(GlideUtils.createCrossFadeOptions())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.ivPhoto);
        }
    }

    /**
     * 上传图片数组方法
     * 1、保存图片到本地
     * 2、加载图片预览
     *
     * @param imageArray 图片数组
     */
    public final void uploadImages(@Nullable List<String> imageArray) {
        // Runs on a background thread from onCameraResult, and only the first path of the list is
        // written to the scan file.
        OssImageHelper.saveFirstImageToScan(this, imageArray);
        runOnUiThread(() -> loadImagePreview());
    }

    /**
     * 请求上传配置方法
     * 1、获取运单号
     * 2、提交取件请求
     */
    public final void requestUploadConfig() {
        String waybillNo = binding.tvWaybillNo.getText().toString();
        LogUtils.logMessage("获取配置上传", Enums.LogType.UPLOAD);
        // The callback gets a success flag and a result; its data carries the upload config and a
        // repeat image marker.
        getViewModel().submitPickup(waybillNo, null, (success, result) -> {
            if (success) {
                if (result.getData() != null) {
                    OssAuthEntity ossAuthEntity = result.getData().getConfig();
                    if (ossAuthEntity != null) {
                        // A non-null repeat image means this waybill already has a photo, so
                        // upload waits for the dialog's confirm button.
                        if (result.getData().getRepeatImage() != null) {
                            DialogUtils.showTitledDialog(this, "重复提醒", "此面单已上传，是否覆盖", "否", "我知道了", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, () -> confirmOverwrite(waybillNo, ossAuthEntity), null);
                        } else {
                            ttsManager.speak("取件成功");
                            uploadImage(waybillNo, ossAuthEntity);
                        }
                    }
                }
            } else {
                // Running out of photos leads to the photo storage screen with request code 120,
                // and any other failure shows the server message.
                if (result.isNoPicture()) {
                    DialogUtils.showContentDialog(this, "拍照次数已用完，请充值套餐后再继续使用。", "取消", "购买套餐", DialogUtils.DialogStyle.WHITE_BLUE_CENTER, new DialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            XbdRouter.build("/home/photo/storage").navigationForResult(PickupConfirmActivity.this, 120);
                        }
                    }, null);
                } else {
                    ToasterHelper.showInfoToast(result.getMsg());
                }
            }
        });
    }

    /**
     * 确认覆盖方法
     * 1、上传图片
     * 2、播放语音
     *
     * @param waybillNo 运单号
     * @param ossAuthEntity OSS认证实体
     */
    private void confirmOverwrite(String waybillNo, OssAuthEntity ossAuthEntity) {
        uploadImage(waybillNo, ossAuthEntity);
        ttsManager.speak("取件成功");
    }

    /**
     * 上传图片方法
     * 1、获取上传文件路径
     * 2、设置自定义文本
     * 3、上传图片
     *
     * @param waybillNo 运单号
     * @param ossAuthEntity OSS认证实体
     */
    public final void uploadImage(String waybillNo, OssAuthEntity ossAuthEntity) {
        // The local path is built from the config's name under "uploading", and it is returned to
        // the caller as the local half of ImageData.
        String uploadFile = AndroidFileUtils.getFilePath(this, "uploading", ossAuthEntity.getName(), false);
        if (ConfigUtils.isShootPickupTag()) {
            TagEntity tagEntity = StorageUtils.getTagEntity();
            if (tagEntity != null) {
                // With tagging on and a tag stored, the text becomes waybill##tagName, e.g.
                // "W1##A3"; otherwise it is the waybill number alone.
                ossAuthEntity.setCustomText(waybillNo + "##" + tagEntity.getName());
            } else {
                ossAuthEntity.setCustomText(waybillNo);
            }
        } else {
            ossAuthEntity.setCustomText(waybillNo);
        }

        // The upload source is the scan file at imageUrl, not uploadFile.
        OssImageHelper.uploadPathWithValue(this, Enums.ImageSource.PHOTO_PICKUP, imageUrl, waybillNo, ossAuthEntity, url -> {
            // The finish is posted to the UI thread because the upload callback's thread is not
            // guaranteed.
            runOnUiThread(() -> {
                onUploadSuccess(uploadFile, ossAuthEntity);
            });
        });
    }

    /**
     * 上传成功方法
     * 1、创建图片数据
     * 2、设置结果图片
     *
     * @param localUrl 本地URL
     * @param ossAuthEntity OSS认证实体
     */
    private void onUploadSuccess(String localUrl, OssAuthEntity ossAuthEntity) {
        // The remote URL comes from the config entity rather than from the url the upload callback
        // receives.
        ImageData imageData = new ImageData(localUrl, ossAuthEntity.getUrl());
        setResultImage(imageData);
    }

    /**
     * 设置结果图片方法
     * 1、设置结果数据
     *
     * @param imageData 图片数据
     */
    public final void setResultImage(@NonNull ImageData imageData) {
        finishWithData("INTENT_KEY_IMAGE_DATA", imageData);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 请求相机权限
     * 1、请求相机权限
     * 2、授权后打开相机
     */
    public void requestCameraPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // The camera opens only after AppHelper's grant callback runs; if permission is denied,
        // the countdown stays cancelled.
        AppHelper.requestPermissions(this, permissions, () -> openCamera());
    }

    /**
     * Returns the shot image under key with RESULT_OK and closes the screen.
     */
    public void finishWithData(String key, ImageData imageData) {
        Intent intent = new Intent();
        // The caller reads the result under the same key, INTENT_KEY_IMAGE_DATA in setResultImage.
        intent.putExtra(key, imageData);
        setResult(RESULT_OK, intent);
        finish();
    }
}
