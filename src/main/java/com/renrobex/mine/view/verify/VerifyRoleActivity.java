/*
 * Runs the role verification screen. A courier (KDY) picks an express company and types or scans a
 * waybill number, while a takeaway rider (WMY) uploads a photo. initView reads the passed
 * VerifyInfoEntity and the stored role, pre-fills the fields from the earlier submission, and sets
 * the button and rejection reason according to its review status. Camera or album photos are
 * uploaded in the background through OssImageHelper, and the returned URL is kept in
 * uploadedImageUrl for submit. Changing a previously submitted value calls resetSubmitButton. When
 * the view model reports ADD_EDIT_AUTO, the screen returns RESULT_OK and closes.
 */
package com.renrobex.mine.view.verify;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.RxNullable;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums.ExamineStatus;
import com.renrobex.base.constant.Enums.OpType;
import com.renrobex.base.constant.Enums.UserRoleType;
import com.renrobex.base.request.entity.config.ExpressEntity;
import com.renrobex.base.request.entity.verify.VerifyInfoEntity;
import com.renrobex.base.request.entity.verify.VerifyInfoEntity.Express;
import com.renrobex.base.request.entity.verify.VerifyInfoEntity.Takeaway;
import com.renrobex.base.router.service.HomeService;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.base.utils.GlideUtils;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.callhelper.VerifyRolePermissionCallback;
import com.renrobex.callhelper.VerifyRoleAltPermissionCallback;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityVerifyRoleBinding;
import com.renrobex.mine.dialog.SelectExpressDialog;
import com.renrobex.mine.utils.VerifyUtils;
import com.renrobex.mine.viewmodel.verify.VerifyViewModel;
import com.pelvaren.camera.embed.PhotoSelectDialog;
import com.pelvaren.custom.common.utils.UriUtils;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.utils.TakePhotoUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** 角色认证 */
@Route(path = "/mine/verify/role")
public class VerifyRoleActivity extends BaseActivity<ActivityVerifyRoleBinding, VerifyViewModel> {

    /** 认证信息 */
    public VerifyInfoEntity verifyInfo;
    /** 当前用户角色 */
    public UserRoleType userRole;
    /** 已上传的认证照片地址 */
    public String uploadedImageUrl;

    /** Activity Result： 相册页面回调 */
    public ActivityResultLauncher<Intent> imagePickerLauncher;

    /** 点击监听 */
    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst drops repeat taps within 800 ms; the other click streams below use the
        // same window.
        RxView.clicks(binding.toolbar.ivBack).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onCloseClick);
        // 单号输入
        RxTextView.textChanges(binding.etContent).as(bindLifecycle()).subscribe(this::onWaybillTextChanged);
        // 上传外卖认证照片
        RxView.clicks(binding.ivRole).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::showPhotoDialog);
        // 扫描单号
        RxView.clicks(binding.ivScan).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onScanClick);
        // 选择快递公司
        RxView.clicks(binding.rlExpress).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::showExpressDialog);
        // 提交
        RxView.clicks(binding.tvSubmit).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::submit);
    }

    /** 点击关闭 */
    private void onCloseClick(Object obj) throws Exception {
        finish();
    }

    /** 初始化数据 */
    @Override
    public void initData() {
        super.initData();
        // Only ADD_EDIT_AUTO closes the screen; see onOpType.
        getViewModel().getOpType().observe(this, this::onOpType);
    }

    /** 初始化界面 */
    @Override
    public void initView() {
        super.initView();
        // Defaults to null when the extra is absent, which is why every later read of verifyInfo
        // is null-checked.
        verifyInfo = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_VERIFY_INFO", VerifyInfoEntity.class, null);
        userRole = StorageUtils.getUserRoleType();
        // true means the fields are pre-filled from the earlier submission before the
        // role-specific views are set.
        updateViews(true);
        // AndroidX requires result launchers to be registered before the activity is started, so
        // registration happens during view setup rather than on click.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onPhotoPicked(result)
        );
    }

    /** 处理拍照与扫码结果 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both the camera and the scan request codes.
        if (RESULT_OK != resultCode) {
            return;
        }
        // 2 is the request code given to TakePhotoUtils.takePhoto. The photo's URI string is
        // turned into a File, and the upload runs off the main thread.
        if (2 == requestCode) { // 拍照
            if (data != null) {
                String dataString = data.getDataString();
                if (!TextUtils.isEmpty(dataString)) {
                    File file = UriUtils.uriToFile(this, Uri.parse(dataString));
                    if (file != null) {
                        AppExecutors.getInstance().runOnBackground(() -> handlePhotoFile(file));
                    }
                }
            }
        } else if (1280 == requestCode) { // 扫描单号
            if (data != null) {
                String barcode = data.getStringExtra("INTENT_KEY_BARCODE");
                // The barcode may be null; fillWaybillNo only accepts it if it passes validation.
                runOnUiThread(() -> fillWaybillNo(barcode));
            }
        }
    }

    /** 扫码结果填充单号 */
    private void fillWaybillNo(String barcode) {
        // Rejected codes leave the field unchanged. Setting the text fires onWaybillTextChanged,
        // which may mark the form for resubmission.
        if (RegexUtils.isValidAccountId(barcode)) {
            binding.etContent.setText(barcode);
        }
    }

    /** 相机拍照 */
    private void openCamera() {
        TakePhotoUtils.takePhoto(this, 2);
    }

    /** 相册选择图片 */
    private void launchPhotoPicker() {
        Intent intent = MainService.createCapturePreviewIntent(this);
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        // Asks the picker for a single photo; its result is delivered to onPhotoPicked through the
        // launcher.
        imagePickerLauncher.launch(intent);
    }

    /** 处理从相册选择的照片 */
    private void onPhotoPicked(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        String[] paths = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
        // Only the first path is used; a missing or empty array gives null, which uploadImage
        // ignores.
        String localPath = (paths != null && paths.length >= 1) ? paths[0] : null;
        AppExecutors.getInstance().runOnBackground(() -> handlePickedPhoto(localPath));
    }

    /** 上传相册选择的照片 */
    private void handlePickedPhoto(String path) {
        // false marks an album image; handlePhotoFile passes true for a camera image.
        uploadImage(path, false);
    }

    /** 上传拍照得到的图片 */
    private void handlePhotoFile(File file) {
        uploadImage(file.getPath(), true);
    }

    /** 上传图片 */
    public void uploadImage(@Nullable String localPath, boolean cameraUpload) {
        // A null or empty path does nothing, so no loading indicator is left showing.
        if (!TextUtils.isEmpty(localPath)) {
            // 处理相册或相机的图片
            getViewModel().showLoading();
            // The upload result arrives in onImageUploaded, which hides the loading indicator
            // again.
            OssImageHelper.saveVerifyImage(this, localPath, cameraUpload, this::onImageUploaded);
        }
    }

    /** 上传完成，返回加载用的网址 */
    private void onImageUploaded(@Nullable String url) {
        // The loading indicator is hidden before the URL is checked, so a failed upload (empty
        // URL) still clears it and keeps the previous uploadedImageUrl.
        getViewModel().dismissLoading();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        uploadedImageUrl = url;
        // The stored URL is what submit sends for WMY; the preview is shown after a 100 ms delay.
        AppExecutors.getInstance().executeDelayed(() -> loadAuthImage(url), 100);
    }

    /** 加载外卖认证照片 */
    private void loadAuthImage(String url) {
        // A new photo only marks the form for resubmission when an earlier takeaway submission
        // exists; a first upload keeps the original button text.
        if (verifyInfo != null && verifyInfo.getTakeaway() != null) {
            resetSubmitButton();
        }
        GlideUtils.loadRoundedImageForActivity(this, binding.ivRole, url, R.drawable.bg_role_verify, 0);
    }

    /** 单号输入变化 */
    private void onWaybillTextChanged(CharSequence obj) throws Exception {
        String expressWaybillNo = "";
        if (verifyInfo != null && verifyInfo.getExpress() != null) {
            expressWaybillNo = verifyInfo.getExpress().getExpressWaybillNo();
        }
        String newText = obj.toString();
        // Resets only when an earlier number exists and the text now differs. For example, stored
        // "A1" and typed "A12" resets; with no stored number nothing resets, and pre-filling the
        // same value does not reset either.
        if (!(TextUtils.isEmpty(expressWaybillNo) || newText.equals(expressWaybillNo))) {
            resetSubmitButton();
        }
    }


    /** 提交角色认证资料 */
    private void submit(Object obj) throws Exception { // 提交数据
        // KDY needs a chosen company and a non-blank waybill number, WMY needs a photo uploaded in
        // this session, and any other role submits nothing.
        if (UserRoleType.KDY == userRole) {
            RxNullable<ExpressEntity> entity = getViewModel().getCurrentExpress();
            if (entity.isEmpty()) {
                ToasterHelper.showInfoToast("请选择快递公司");
                return;
            }
            String trimmedText = AppHelper.getTrimmedText(binding.etContent);
            if (TextUtils.isEmpty(trimmedText)) {
                ToasterHelper.showInfoToast("请输入快递单号");
                return;
            }
            // Sends the selected company's id with the trimmed waybill number.
            getViewModel().editVerify(entity.get().getId(), trimmedText);
        } else if (UserRoleType.WMY == userRole) {
            if (TextUtils.isEmpty(uploadedImageUrl)) {
                ToasterHelper.showInfoToast("请上传外卖认证照片");
                return;
            }
            // Only a URL uploaded here counts; the earlier takeaway photo shown on entry is not
            // copied into uploadedImageUrl, so resubmitting requires a new upload.
            getViewModel().autoVerify(uploadedImageUrl);
        }
    }

    /** 选择拍照 / 相册 */
    private void showPhotoDialog(Object obj) throws Exception {
        // While the submit button is disabled, the photo cannot be changed; scanning and company
        // selection use the same gate.
        if (!binding.tvSubmit.isEnabled()) {
            return;
        }
        PhotoSelectDialog dialog = PhotoSelectDialog.newInstance();
        dialog.setOnSelectListener(this::onPhotoOptionSelected);
        dialog.show(getSupportFragmentManager());
    }

    /** 选择拍照 / 相册 */
    private void onPhotoOptionSelected(View view, int position) {
        // Position 0 asks for camera permission, and position 1 asks for READ_MEDIA_IMAGES to open
        // the album.
        if (position == 0) {
            requestCameraPermission();
        } else if (1 == position) {
            AppHelper.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, new VerifyRoleAltPermissionCallback(this));
        }
    }

    /** 点击扫描 */
    private void onScanClick(Object obj) throws Exception {
        if (!binding.tvSubmit.isEnabled()) {
            return;
        }
        // 1280 is the request code that onActivityResult matches to fill the waybill number.
        HomeService.openScan(this, 2, 1280);
    }

    /** 选择快递公司 */
    private void showExpressDialog(Object obj) throws Exception {
        if (!binding.tvSubmit.isEnabled()) {
            return;
        }
        // With no configured company list, the dialog is not shown.
        List<ExpressEntity> expressList = ConfigUtils.getExpressList();
        if (expressList == null || expressList.isEmpty()) {
            return;
        }
        RxNullable<ExpressEntity> expressRx = getViewModel().getCurrentExpress();
        // 当前选项
        int expressId = 0;
        if (!expressRx.isEmpty()) {
            expressId = expressRx.get().getId();
        }
        // 之前选项
        int oldExpressId = 0;
        if (verifyInfo != null && verifyInfo.getExpress() != null) {
            oldExpressId = verifyInfo.getExpress().getExpressId();
        }
        // A copy is needed because the lambda can only capture effectively final locals.
        int finalOldExpressId = oldExpressId;
        new SelectExpressDialog(this)
                .showExpress(expressId, false,
                        expressList,
                        selectId -> onExpressSelected(finalOldExpressId, selectId));

    }

    /** 快递公司选择回调 */
    private void onExpressSelected(int oldExpressId, ExpressEntity express) {
        // 不同，需要重置状态
        if (express.getId() != oldExpressId) {
            if (verifyInfo != null && verifyInfo.getExpress() != null) {
                resetSubmitButton();
            }
        }
        // Stored in the view model because submit reads the company from there.
        getViewModel().setExpress(express);
        binding.tvExpress.setText(express.getName());
    }


    /** 申请相机权限 */
    public void requestCameraPermission() {
        AppHelper.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, new VerifyRolePermissionCallback(this));
    }

    /** 相机权限通过 */
    public static void onCameraPermissionGranted(VerifyRoleActivity activity) {
        // Static entry point that receives the activity instance and opens the camera.
        activity.openCamera();
    }

    /** 相册权限通过 */
    public static void onAlbumPermissionGranted(VerifyRoleActivity activity) {
        // Static entry point that receives the activity instance and opens the album picker.
        activity.launchPhotoPicker();
    }

    /** 操作结果回调 */
    private void onOpType(OpType opType) {
        // Other operation types are ignored, and the screen stays open.
        if (OpType.ADD_EDIT_AUTO == opType) {
            setResultAndFinish();
        }
    }

    /** 重置提交按钮 */
    public final void resetSubmitButton() {
        // Relabels the button as resubmit and hides the old rejection reason, which no longer
        // applies to the edited data.
        binding.tvSubmit.setText("重新提交");
        binding.tvSubmit.setSelected(false);
        binding.tvReason.setVisibility(View.GONE);
    }

    /** 视图显示 */
    public final void updateViews(boolean loadRemote) {
        // true copies the earlier submission into the fields; the role-specific part below runs
        // either way.
        if (loadRemote) {
            // 快递员信息
            if (verifyInfo != null && verifyInfo.getExpress() != null) {
                Express express = verifyInfo.getExpress();
                binding.etContent.setText(express.getExpressWaybillNo());
                binding.tvExpress.setText(express.getExpressName());
                // Seeds the view model's company so submit works without reopening the company
                // dialog.
                getViewModel().setExpress(new ExpressEntity(express.getExpressId(), express.getExpressName()));
            }
            // 外卖员信息
            if (verifyInfo != null && verifyInfo.getTakeaway() != null) {
                Takeaway takeaway = verifyInfo.getTakeaway();
                // The earlier photo is loaded 100 ms later through a post on the image view.
                binding.ivRole.postDelayed(() -> loadTakeawayAuthPic(takeaway), 100);
            }
        }
        // KDY shows the waybill layout and WMY the photo layout. REVIEWING locks the input,
        // REJECTED shows getExamineResult as the reason, and any other status leaves the input's
        // enabled state unchanged.
        if (UserRoleType.KDY == userRole) {
            binding.toolbar.tvTitle.setText("快递员认证");
            binding.clRoleWm.setVisibility(View.GONE);
            binding.llRoleKd.setVisibility(View.VISIBLE);
            if (verifyInfo != null && verifyInfo.getExpress() != null) {
                Express express = verifyInfo.getExpress();
                VerifyUtils.applyVerifyStatusButton(express.getExamineStatus(), binding.tvSubmit);
                if (express.getExamineStatus() == ExamineStatus.REVIEWING) {
                    binding.etContent.setEnabled(false);
                    binding.tvReason.setVisibility(View.GONE);
                } else if (express.getExamineStatus() == ExamineStatus.APPROVED) {
                    binding.etContent.setEnabled(true);
                    binding.tvReason.setVisibility(View.GONE);
                } else if (express.getExamineStatus() == ExamineStatus.REJECTED) {
                    binding.etContent.setEnabled(true);
                    binding.tvReason.setVisibility(View.VISIBLE);
                    binding.tvReason.setText(express.getExamineResult());
                }
            } else {
                // With no earlier courier submission, the button gets the null (not submitted)
                // state and the input stays editable.
                VerifyUtils.applyVerifyStatusButton(null, binding.tvSubmit);
                binding.etContent.setEnabled(true);
                binding.tvReason.setVisibility(View.GONE);
            }
        } else if (UserRoleType.WMY == userRole) {
            binding.toolbar.tvTitle.setText("外卖员认证");
            binding.clRoleWm.setVisibility(View.VISIBLE);
            binding.llRoleKd.setVisibility(View.GONE);
            if (verifyInfo != null && verifyInfo.getTakeaway() != null) {
                Takeaway takeaway = verifyInfo.getTakeaway();
                VerifyUtils.applyVerifyStatusButton(takeaway.getExamineStatus(), binding.tvSubmit);
                if (takeaway.getExamineStatus() == ExamineStatus.REVIEWING) {
                    binding.ivRole.setEnabled(false);
                    binding.tvReason.setVisibility(View.GONE);
                } else if (takeaway.getExamineStatus() == ExamineStatus.APPROVED) {
                    binding.ivRole.setEnabled(true);
                    binding.tvReason.setVisibility(View.GONE);
                } else if (takeaway.getExamineStatus() == ExamineStatus.REJECTED) {
                    binding.ivRole.setEnabled(true);
                    binding.tvReason.setVisibility(View.VISIBLE);
                    binding.tvReason.setText(takeaway.getExamineResult());
                }
            } else {
                // With no earlier takeaway submission, the button gets the null state and the
                // photo stays tappable.
                VerifyUtils.applyVerifyStatusButton(null, binding.tvSubmit);
                binding.ivRole.setEnabled(true);
                binding.tvReason.setVisibility(View.GONE);
            }
        }
    }

    /** 加载外卖认证照片 */
    private void loadTakeawayAuthPic(Takeaway takeaway) {
        GlideUtils.loadRoundedImageForActivity(this, binding.ivRole, takeaway.getTakeawayAuthPic(), R.drawable.bg_role_verify, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the verification image cache kept by OssImageHelper when the screen is destroyed.
        OssImageHelper.clearVerifyCache(this);
    }

    /** 界面布局 */
    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_role;
    }

    /**
     * The submission went through: the opener reloads the verification state.
     */
    public void setResultAndFinish() {
        // RESULT_OK is set, though the list screen reloads on request code 400 whatever the
        // result.
        setResult(RESULT_OK);
        finish();
    }
}
