/*
 * Collects three identity photos for real-name verification, uploads each, and submits them with
 * the typed name and ID number. An existing record passed in the intent fills the image views,
 * sets the submit button and rejection reason by its review status, and decides needsUpload.
 * Portrait and emblem sides come from the gallery through onActivityResult with request codes 3
 * and 4, are copied to a local verify file and uploaded. The hand-held photo comes from the camera
 * (code 2) or the preview picker launcher and goes through uploadPhoto. Each successful upload
 * stores its returned path in one of the three fields submitVerify sends, and the page closes when
 * the view model reports ADD_EDIT_AUTO.
 */
package com.renrobex.mine.view.verify;

import android.Manifest;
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
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.verify.VerifyInfoEntity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.base.utils.GlideUtils;
import com.renrobex.callhelper.VerifyIdentityPermissionCallback;
import com.renrobex.callhelper.VerifyIdentityPermissionCallbackB;
import com.renrobex.callhelper.VerifyIdentityPermissionCallbackC;
import com.renrobex.callhelper.VerifyIdentityPermissionCallbackD;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityVerifyIdentityBinding;
import com.renrobex.mine.utils.VerifyUtils;
import com.renrobex.mine.viewmodel.verify.VerifyViewModel;
import com.pelvaren.camera.embed.PhotoSelectDialog;
import com.pelvaren.custom.common.utils.FileUtils;
import com.pelvaren.custom.common.utils.UriUtils;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.utils.TakePhotoUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/verify/identity")
public class VerifyIdentityActivity extends BaseActivity<ActivityVerifyIdentityBinding, VerifyViewModel> {

    /**
     * Registered in initView; AndroidX requires registerForActivityResult before the activity is
     * started, so it cannot move into a click handler.
     */
    public ActivityResultLauncher<Intent> pickPhotoLauncher;

    /**
     * True when there is no prior record or that record holds no photo at all; submitVerify then
     * demands all three new photos.
     */
    public boolean needsUpload;   // 是否需要上传

    public String realName;
    public String idNumber;
    // 上传回来的图片地址
    public String avatarPicPath;  // 人像
    public String nationPicPath;  // 国徽
    public String holdPicPath;    // 手持身份证照片

    /**
     * Prior record read from the intent in initData; null on a first verification. Whether its
     * realName part exists decides if new photos reset the submit button.
     */
    public VerifyInfoEntity verifyInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_identity;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing or mistyped extra yields the null default.
        verifyInfo = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_VERIFY_INFO", VerifyInfoEntity.class, null);
        if (null != verifyInfo) {
            showExistingInfo();
        }

        // A record whose three photo URLs are all empty counts like no record, so needsUpload
        // becomes true; one stored photo is enough to keep it false.
        if (null != verifyInfo && null != verifyInfo.getRealName()) {
            VerifyInfoEntity.Identity realName = verifyInfo.getRealName();
            //照片都为空
            if (TextUtils.isEmpty(realName.getIdAvatarPic())
                    && TextUtils.isEmpty(realName.getIdNationPic())
                    && TextUtils.isEmpty(realName.getHoldIdPic())) {
                needsUpload = true;
            }
        } else {
            needsUpload = true;
        }

        // Only ADD_EDIT_AUTO closes the page; other op types are ignored.
        getViewModel().getOpType().observe(this, (type) -> {
            if (Enums.OpType.ADD_EDIT_AUTO == type)
                closePage();
        });
        refreshState();
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbar.backButton)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onCloseClick);
        RxView.clicks(binding.backImage)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onAvatarClick);
        RxView.clicks(binding.frontImage)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onNationClick);
        RxView.clicks(binding.holdingImage)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onHoldClick);
        RxView.clicks(binding.submitButton)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onSubmitClick);
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.titleText.setText("实名认证");
        pickPhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);
    }

    /**
     * 点击提交认证
     */
    private void onSubmitClick(Object o) throws Exception {
        submitVerify();
    }

    private void onCloseClick(Object o) throws Exception {
        finish();
    }

    /**
     * 点击身份证照片
     */
    private void onAvatarClick(Object o) throws Exception {
        // Photo slots ignore taps while the submit button is disabled, so the button state set
        // from the review status also locks the images.
        if (!binding.submitButton.isEnabled())
            return;
        // What runs after the grant is decided by the callback, which receives this activity.
        AppHelper.requestPermissions( this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, new VerifyIdentityPermissionCallback(this));
    }

    /**
     * 点击国徽头像
     */
    private void onNationClick(Object o) throws Exception {
        if (!binding.submitButton.isEnabled())
            return;
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, new VerifyIdentityPermissionCallbackD(this));
    }

    public void openCamera() {
        AppHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new VerifyIdentityPermissionCallbackC(this));
    }

    private void onHoldClick(Object o) throws Exception {
        if (!binding.submitButton.isEnabled())
            return;

        PhotoSelectDialog dialog = PhotoSelectDialog.newInstance();
        dialog.setOnSelectListener((view1, position) -> {
            // Position 0 goes to the camera, 1 to the gallery picker; any other position does
            // nothing.
            if (0 == position) {
                openCamera();
            } else if (1 == position) {
                AppHelper.requestPermissions(VerifyIdentityActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new VerifyIdentityPermissionCallbackB(this));
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Serves only the hand-held photo: a non-empty upload result lands in holdPicPath whether the
     * file came from the camera or the picker. Both callers run it through runOnBackground, and
     * the third argument passed on is the inverse of isCamera.
     */
    public void uploadPhoto(@Nullable String fromPath, boolean isCamera) {
        if (TextUtils.isEmpty(fromPath))
            return;
        getViewModel().showLoading();
        OssImageHelper.saveVerifyImage(this, fromPath, !isCamera, path -> {
            // Loading is dismissed before the result is checked, so a failed upload with an empty
            // path still clears the spinner and leaves holdPicPath unchanged.
            getViewModel().dismissLoading();
            if (!TextUtils.isEmpty(path)) {
                holdPicPath = path;
                AppExecutors.getInstance().executeDelayed(() -> showHoldPic(path), 100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches takePhoto. The upload runs through AppExecutors with isCamera set
        // to true. Codes 3 and 4 are setIdSide's gallery picks of the portrait and emblem sides.
        if (RESULT_OK == resultCode && (requestCode == 3 || requestCode == 4) && data != null && null != data.getData()) {
            // The gallery URI becomes a File; a null file becomes a null path, which onImageReady
            // drops.
            File file = UriUtils.uriToFile(this, data.getData());
            // 4 == requestCode turns the request code back into the front flag that setIdSide
            // encoded.
            onImageReady(4 == requestCode, null == file ? null : file.getPath());
        } else if (RESULT_OK == resultCode && requestCode == 2 && data != null) {
            // The camera result's data string is parsed back into a URI; an empty string skips the
            // upload.
            String imgPath = data.getDataString();

            if (!TextUtils.isEmpty(imgPath)) {
                File file = UriUtils.uriToFile(this, Uri.parse(imgPath));
                if (null != file)
                    AppExecutors.getInstance().runOnBackground(() -> {
                        uploadPhoto(file.getPath(), true);
                    });
            }
        }
    }

    public final void onImageReady(boolean front, String path) {
        if (TextUtils.isEmpty(path))
            return;
        // Hops to the UI thread before copying and uploading.
        runOnUiThread(() -> saveAndUpload(path, front));
    }

    private void saveAndUpload(String fromPath, boolean front) {
        // The picked file is copied to a randomly named file under verify, so the upload reads
        // this copy rather than the gallery's original path.
        String saveDir = AndroidFileUtils.getFilePath(this, "verify", AndroidFileUtils.createRandomFileName(), false);
        FileUtils.copyFile(fromPath, saveDir);
        processAndUpload(front, saveDir);
    }

    public final void processAndUpload(boolean front, String path) {
        getViewModel().showLoading();
        // Unlike uploadPhoto, the third argument here is always true.
        OssImageHelper.saveVerifyImage(this, path, true, (uploadedPath) -> {
            onIdPicUploaded(front, uploadedPath);
        });
    }

    /**
     * 图片上传到服务器
     */
    private void onIdPicUploaded(boolean front, String path) {
        getViewModel().dismissLoading();
        // An empty path means no uploaded URL, so neither field changes and the previous image
        // stays.
        if (TextUtils.isEmpty(path)){
            return;
        }
        // front maps to the emblem side (nationPicPath, frontImage) and !front to the portrait
        // side (avatarPicPath, backImage).
        if (front) {
            nationPicPath = path;
        } else {
            avatarPicPath = path;
        }
        AppExecutors.getInstance().executeDelayed(() -> showIdPic(front, path), 100);
    }

    public final void submitVerify() {
        // Checks run in a fixed order, portrait, emblem, hand-held, and only the first missing one
        // is toasted.
        if (needsUpload){
            if (TextUtils.isEmpty(avatarPicPath)) {
                ToasterHelper.showInfoToast("请选择上传身份证头像面");
                return;
            }
            //上传身份证国徽面
            if (TextUtils.isEmpty(nationPicPath)) {
                ToasterHelper.showInfoToast("请选择上传身份证国徽面");
                return;
            }
            //上传身份证手持照片;
            if (TextUtils.isEmpty(holdPicPath)) {
                ToasterHelper.showInfoToast("请选择上传手持身份证照片");
                return;
            }
        }

        // With a photo already on record, one new photo is enough; replacing only the hand-held
        // photo sends null for the other two paths.
        if (TextUtils.isEmpty(avatarPicPath) && TextUtils.isEmpty(nationPicPath) && TextUtils.isEmpty(holdPicPath)) {
            ToasterHelper.showInfoToast("请选择至少上传一张新照片");
            return;
        }
        // Name and ID number are read from the views at submit time, trimmed, and passed on
        // without further checks here.
        realName = AppHelper.getTrimmedText(findViewById(R.id.et_name));
        idNumber = AppHelper.getTrimmedText(findViewById(R.id.et_id_number));
        getViewModel().addVerify(realName, idNumber, avatarPicPath,nationPicPath, holdPicPath);
    }

    /**
     * 使用相册
     */
    private void openAlbum() {
        // Asks for one photo; the result arrives in onPickResult through pickPhotoLauncher.
        Intent intent = MainService.createCapturePreviewIntent(this);
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        pickPhotoLauncher.launch(intent);
    }

    /**
     * 使用照相机
     */
    private void takePhoto() {
        // Request code 2 routes the camera result to the second branch of onActivityResult.
        TakePhotoUtils.takePhoto(this, 2);
    }

    private void onPickResult(ActivityResult result) {
        if (RESULT_OK == result.getResultCode() && null != result.getData()) {
            // Only the first returned path is used; a null or empty array leaves savePath null,
            // which uploadPhoto ignores.
            String[] array = result.getData().getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
            String savePath = null;
            if (null != array && array.length >= 1) {
                savePath = array[0];
            }

            String finalSavePath = savePath;
            AppExecutors.getInstance().runOnBackground(() -> uploadPhoto(finalSavePath, false));
        }
    }

    private void selectIdFront() {
        setIdSide(true);
    }

    private void selectIdBack() {
        setIdSide(false);
    }

    /**
     * These static wrappers give code outside this class a way to reach the private pickers.
     */
    public static void callSelectIdBack(VerifyIdentityActivity activity) {
        activity.selectIdBack();
    }

    public static void callOpenAlbum(VerifyIdentityActivity activity) {
        activity.openAlbum();
    }

    public static void callTakePhoto(VerifyIdentityActivity activity) {
        activity.takePhoto();
    }

    public static void callSelectIdFront(VerifyIdentityActivity activity) {
        activity.selectIdFront();
    }

    public final void refreshState() {

    }

    public final void resetSubmitButton() {
        // Used once a new photo replaces one on record: the button reads as resubmit, loses its
        // selected state, and the old rejection reason is hidden.
        binding.submitButton.setText("重新提交");
        binding.submitButton.setSelected(false);
        binding.reasonText.setVisibility(View.GONE);
    }

    public final void setIdSide(boolean front) {
        // The side travels in the request code: 4 the emblem side, 3 the portrait side.
        TakePhotoUtils.openImageAlbum(this, front ? 4 : 3);
    }


    @Override
    public void onDestroy() {
        OssImageHelper.clearVerifyCache(this);
        super.onDestroy();
    }

    private void showIdPic(boolean front, String idImageUrl) {
        // Only a page opened with a prior record resets the submit button; on a first verification
        // the button keeps its initial label.
        if (verifyInfo != null && verifyInfo.getRealName() != null) {
            //重置提交按钮
            resetSubmitButton();
        }
        if (front) {
            GlideUtils.loadImageForActivity(this, binding.frontImage, idImageUrl, R.drawable.bg_id_front);
        } else {
            GlideUtils.loadImageForActivity(this, binding.backImage, idImageUrl, R.drawable.bg_id_back);
        }
    }

    private void showHoldPic(String idImageUrl) {
        if (verifyInfo != null && verifyInfo.getRealName() != null) {
            resetSubmitButton();
        }
        GlideUtils.loadImageForActivity(this, binding.holdingImage, idImageUrl, R.drawable.bg_id_holding);
    }

    public final void showExistingInfo() {

        if (null != verifyInfo && null != verifyInfo.getRealName()) {
            VerifyInfoEntity.Identity realNameInfo = verifyInfo.getRealName();
            //有人像照片地址
            if (!TextUtils.isEmpty(realNameInfo.getIdAvatarPic())) {
                // Each stored photo loads 100 ms later via postDelayed on its own view; an empty
                // URL leaves that view untouched.
                binding.backImage.postDelayed(() -> showAvatarPic(realNameInfo), 100);
            }

            if (!TextUtils.isEmpty(realNameInfo.getIdNationPic())) {
                binding.frontImage.postDelayed(() -> showNationPic(realNameInfo), 100);
            }

            if (!TextUtils.isEmpty(realNameInfo.getHoldIdPic())) {
                binding.holdingImage.postDelayed(() -> showHoldPicInfo(realNameInfo), 100);
            }
        }

        //根据审核状态更改按钮
        if (null != verifyInfo && null != verifyInfo.getRealName()) {
            VerifyInfoEntity.Identity realNameInfo = verifyInfo.getRealName();
            // REJECTED shows the review result text, REVIEWING and APPROVED hide it, and any other
            // status leaves its visibility as it was.
            VerifyUtils.applyVerifyStatusButton(realNameInfo.getExamineStatus(),binding.submitButton);
            if (realNameInfo.getExamineStatus() == Enums.ExamineStatus.REVIEWING) {
                binding.reasonText.setVisibility(View.GONE);
            } else if (realNameInfo.getExamineStatus() == Enums.ExamineStatus.APPROVED) {
                binding.reasonText.setVisibility(View.GONE);
            } else if (realNameInfo.getExamineStatus() == Enums.ExamineStatus.REJECTED) {
                binding.reasonText.setVisibility(View.VISIBLE);
                binding.reasonText.setText(realNameInfo.getExamineResult());
            }
        } else {
            // Without a record, the button is styled for a null status and no reason is shown.
            VerifyUtils.applyVerifyStatusButton(null,binding.submitButton);
            binding.reasonText.setVisibility(View.GONE);
        }
    }

    private void showAvatarPic(VerifyInfoEntity.Identity realNameInfo) {
        GlideUtils.loadImageForActivity(this, binding.backImage, realNameInfo.getIdAvatarPic(), R.drawable.bg_id_back);
    }

    private void showNationPic(VerifyInfoEntity.Identity realNameInfo) {
        GlideUtils.loadImageForActivity(this, binding.frontImage, realNameInfo.getIdNationPic(), R.drawable.bg_id_front);
    }

    private void showHoldPicInfo(VerifyInfoEntity.Identity realNameInfo) {
        GlideUtils.loadImageForActivity(this, binding.holdingImage, realNameInfo.getHoldIdPic(), R.drawable.bg_id_holding);
    }

    public void closePage() {
        finish();
    }
}
