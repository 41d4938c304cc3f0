/*
 * Shows and edits the signed-in user's profile: the avatar, the nickname, and, for admin accounts,
 * real-name and role verification status. Profile data starts from StorageUtils and is shown by
 * showUserInfo, while verification data arrives through a MineViewModel LiveData into
 * showVerifyStatus. Avatar changes come either from the camera (request code 2, handled in
 * onActivityResult) or from the photo picker launched through photoLauncher (handled in
 * onPickResult). Both paths end in uploadImage on a background thread. Whenever stored user info
 * changes, onUserInfoChanged sets RESULT_OK for the calling page.
 */
package com.renrobex.mine.view.mine;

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
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.auth.AuthUtils;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.utils.UserInfoUtils;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.verify.VerifyInfoEntity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.upload.OssImageHelper;
import com.renrobex.base.utils.GlideUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityProfileInfoBinding;
import com.renrobex.mine.utils.VerifyUtils;
import com.renrobex.mine.viewmodel.mine.MineViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.camera.embed.PhotoSelectDialog;
import com.pelvaren.custom.common.utils.UriUtils;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.utils.TakePhotoUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/setting/profileInfo")
public class ProfileInfoActivity extends BaseActivity<ActivityProfileInfoBinding, MineViewModel> {
    /**
     * Local copy of the stored user info. It is re-read from StorageUtils after each change
     * instead of being edited in place, except that uploadImage also writes the new avatar back.
     */
    public UserInfoEntity userInfo;
    /**
     * Latest verification data from the view model. It stays null until the first load, and
     * openVerifyRole passes it on even if it is still null.
     */
    public VerifyInfoEntity verifyInfo;

    /**
     * Registered in initView and used only by openPhotoPicker, so the picker depends on initView
     * having run.
     */
    public ActivityResultLauncher<Intent> photoLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_info;
    }

    @Override
    public void initData() {
        super.initData();
        userInfo = StorageUtils.getUserInfo();
        showUserInfo(userInfo);
        getViewModel().getOpType().observe(this, this::onOpTypeChanged);
        if (userInfo != null && userInfo.isAdminAccount()) {
            binding.verifyLayout.setVisibility(View.VISIBLE);
            getViewModel().getVerifyInfo().observe(this, this::updateVerifyInfo);
            getViewModel().loadVerifyInfo();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each click stream is throttled to its first event per 800 ms, so a double tap cannot
        // open a page twice or save twice.
        RxView.clicks(binding.toolbar.backLayout).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        RxView.clicks(binding.avatarLayout).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::showPhotoSelectDialog);
        // Text changes drive the save button's enabled state. A nickname of only spaces still
        // enables it, while saveNickname sends the trimmed text.
        RxTextView.textChanges(binding.nicknameEdit).as(bindLifecycle())
                .subscribe(this::onNicknameChanged);
        RxView.clicks(binding.realNameVerifyLayout).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::verifyAuth);
        RxView.clicks(binding.roleVerifyLayout).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openVerifyRole);
        RxUtils.subscribeClicks(this, binding.deviceManagerLayout, ProfileInfoActivity::openDeviceManager);
        RxView.clicks(binding.saveButton).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::saveNickname);
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.titleView.setText("个人资料");

        // A StartActivityForResult launcher whose results go to onPickResult. The camera path
        // instead uses the older onActivityResult with request code 2.
        photoLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    onUserInfoChanged();
                    userInfo = StorageUtils.getUserInfo();
                    showUserInfo(userInfo);
                    break;
                // A camera result carries the photo as a data URI string. It is turned into a File
                // and uploaded off the main thread with compress set to true, and a missing URI or
                // file is silently ignored.
                case 2:
                    if (data != null) {
                        String uri = data.getDataString();
                        if (!TextUtils.isEmpty(uri)) {
                            File file = UriUtils.uriToFile(this, Uri.parse(uri));
                            if (file != null) {
                                AppExecutors.getInstance().runOnBackground(() -> uploadFile(file));
                            }
                        }
                    }
                    break;
            }
        }

        if (400 == requestCode) {
            getViewModel().loadVerifyInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 清除缓存
        OssImageHelper.clearAvatarCache(this);
    }

    /**
     * Only EDIT from the view model counts as a finished profile edit. Other op types are ignored
     * here.
     */
    private void onOpTypeChanged(Enums.OpType opType) {
        if (Enums.OpType.EDIT == opType) {
            onProfileEdited();
        }
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void onNicknameChanged(CharSequence charSequence) throws Exception {
        binding.saveButton.setEnabled(charSequence.length() > 0);
    }

    private void saveNickname(Object o) throws Exception {
        getViewModel().updateNickname(AppHelper.getTrimmedText(binding.nicknameEdit));
    }

    private void showPhotoSelectDialog(Object o) throws Exception {
        PhotoSelectDialog dialog = PhotoSelectDialog.newInstance();
        dialog.setOnSelectListener(this::onPhotoOptionSelected);
        dialog.show(getSupportFragmentManager());
    }

    private void verifyAuth(Object o) throws Exception {
        // Request code 400 ties the result back to the verification reload in onActivityResult.
        AuthUtils.startAuth(this, getViewModel(), 400);
    }

    private void openVerifyRole(Object o) throws Exception {
        // The current verification data is handed to the role page under INTENT_KEY_VERIFY_INFO,
        // and the same 400 code triggers a reload on return.
        XbdBundle bundle = new XbdBundle().putSerializable("INTENT_KEY_VERIFY_INFO", verifyInfo);
        XbdRouter.build("/mine/verify/role").with(bundle).navigationForResult(this, 400);
    }

    public static void openDeviceManager(Object o) throws Exception {
        XbdRouter.build("/mine/personInfo/deviceManager").navigation();
    }

    public void uploadImage(@Nullable String image, boolean compress) {
        // A null or empty path returns before the loading indicator is shown, so no dismiss is
        // needed.
        if (TextUtils.isEmpty(image)) {
            return;
        }
        getViewModel().showLoading();
        // The work runs in two stages. saveAvatar prepares the image and yields a string, then
        // uploadAvatar sends it and reports success with the OSS URL. The loading indicator is
        // dismissed on every exit of both stages.
        OssImageHelper.saveAvatar(this, image, compress, avatar -> {
            if (TextUtils.isEmpty(avatar)) {
                getViewModel().dismissLoading();
                return;
            }
            getViewModel().uploadAvatar(avatar, (isSuccess, ossUrl) -> {
                getViewModel().dismissLoading();
                // On success the new URL is written to the database, then to the stored user info,
                // and the caller is told about the change. The screen is then redrawn from
                // userInfo 100 ms later through executeDelayed.
                if (isSuccess) {
                    // 更新到数据库
                    UserInfoUtils.updateCurrentAvatar(ossUrl);
                    // 更新到缓存
                    userInfo = StorageUtils.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setAvatar(ossUrl);
                        StorageUtils.saveUserInfo(userInfo);
                    }
                    // 用户信息改变
                    onUserInfoChanged();

                    AppExecutors.getInstance().executeDelayed(this::refreshUserInfo, 100L);
                }
            });
        });
    }

    /**
     * Null input leaves the current views untouched.
     */
    public final void showUserInfo(UserInfoEntity entity) {
        if (null == entity) {
            return;
        }

        // 头像
        GlideUtils.loadImageForActivity(this, binding.avatarImage, entity.getAvatar(), R.drawable.icon_mine_avatar);
        // 用户昵称
        binding.nicknameEdit.setText(entity.getNickname());
    }

    /**
     * For the ID row, the cached identity from userInfo is the default, and each field is replaced
     * by the live real-name value only when its status is APPROVED and that value is non-empty.
     * For example, cached name "A" with an empty number, plus an approved live number "X", shows
     * "A X".
     */
    public final void showVerifyStatus() {
        if (null == verifyInfo) {
            return;
        }
        // 默认使用缓存的身份信息
        String idNum = null;
        String idName = null;
        if (userInfo != null) {
            idNum = userInfo.getIdNum();
            idName = userInfo.getIdName();
        }
        // 用户实时身份信息
        Enums.ExamineStatus realNameStatus = null;
        if (verifyInfo.getRealName() != null) {
            VerifyInfoEntity.Identity realName = verifyInfo.getRealName();
            realNameStatus = realName.getExamineStatus();
            if (realNameStatus == Enums.ExamineStatus.APPROVED) {
                if (!TextUtils.isEmpty(realName.getIdNum())) {
                    idNum = realName.getIdNum();
                }
                if (!TextUtils.isEmpty(realName.getIdName())) {
                    idName = realName.getIdName();
                }
            }
            VerifyUtils.applyVerifyStatusText(realNameStatus, binding.realNameStatusText);
        } else {
            VerifyUtils.applyVerifyStatusText(null, binding.realNameStatusText);
        }

        // 真实姓名和身份证号状态
        if (!TextUtils.isEmpty(idName) && !TextUtils.isEmpty(idNum)) {
            binding.idInfoText.setText(String.format("%s %s", idName, idNum));
            binding.idInfoLayout.setVisibility(View.VISIBLE);
        } else {
            binding.idInfoLayout.setVisibility(View.GONE);
        }

        Enums.ExamineStatus expressStatus = null;
        if (verifyInfo.getExpress() != null) {
            expressStatus = verifyInfo.getExpress().getExamineStatus();
        }

        Enums.ExamineStatus takeawayStatus = null;
        if (verifyInfo.getTakeaway() != null) {
            takeawayStatus = verifyInfo.getTakeaway().getExamineStatus();
        }

        // 角色认证状态
        if (Enums.ExamineStatus.APPROVED == expressStatus || Enums.ExamineStatus.APPROVED == takeawayStatus) {
            VerifyUtils.applyVerifyStatusText(Enums.ExamineStatus.APPROVED, binding.roleStatusText);
        } else if (Enums.ExamineStatus.REJECTED == expressStatus || Enums.ExamineStatus.REJECTED == takeawayStatus) {
            VerifyUtils.applyVerifyStatusText(Enums.ExamineStatus.REJECTED, binding.roleStatusText);
        } else if (Enums.ExamineStatus.REVIEWING == expressStatus || Enums.ExamineStatus.REVIEWING == takeawayStatus) {
            VerifyUtils.applyVerifyStatusText(Enums.ExamineStatus.REVIEWING, binding.roleStatusText);
        } else {
            VerifyUtils.applyVerifyStatusText(null, binding.roleStatusText);
        }
    }

    private void updateVerifyInfo(VerifyInfoEntity entity) {
        verifyInfo = entity;

        showVerifyStatus();
    }

    public void openPhotoPicker() {
        // Asks the capture/preview screen for a single photo through INTENT_KEY_PHOTO_COUNT.
        Intent intent = MainService.createCapturePreviewIntent(this);
        intent.putExtra("INTENT_KEY_PHOTO_COUNT", 1);
        photoLauncher.launch(intent);
    }

    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // Only the first returned path is used. An empty or missing array leaves image
                // null, which uploadImage ignores.
                String[] images = data.getStringArrayExtra("INTENT_KEY_PHOTO_ARRAY");
                String image = null;
                if (images != null && images.length >= 1) {
                    image = images[0];
                }
                String finalImage = image;
                // The path is uploaded on a background thread without compression, unlike the
                // camera path, which compresses.
                AppExecutors.getInstance().runOnBackground(() -> uploadImage(finalImage, false));
            }
        }
    }

    private void onPhotoOptionSelected(View view, int option) {
        // Option 0 is the camera and option 1 is the gallery. Any other option does nothing.
        switch (option) {
            case 0:
                requestCameraPermission();
                break;
            case 1:
                // openPhotoPicker is passed as the callback for the READ_MEDIA_IMAGES permission
                // request.
                AppHelper.requestPermissions(this,
                        new String[]{
                                "android.permission.READ_MEDIA_IMAGES",
                        }, this::openPhotoPicker);
                break;
        }
    }

    private void uploadFile(File file) {
        // The camera path always compresses.
        uploadImage(file.getPath(), true);
    }

    private void refreshUserInfo() {
        // Redraws from the field rather than re-reading storage, so it shows whatever uploadImage
        // last saved into userInfo.
        showUserInfo(userInfo);
    }

    // 结果在 onActivityResult 中以请求码 2 处理
    public void takePhoto() {
        TakePhotoUtils.takePhoto(this, 2);
    }

    public void requestCameraPermission() {
        // takePhoto is passed as the callback for the CAMERA permission request.
        AppHelper.requestPermissions(this, new String[]{
                        "android.permission.CAMERA"
                },
                this::takePhoto);
    }

    /**
     * The stored user info changed; the page that opened this one reloads it.
     */
    public void onUserInfoChanged() {
        setResult(RESULT_OK);
    }

    /**
     * The nickname was saved.
     */
    public void onProfileEdited() {
        ToasterHelper.showSuccessToast("修改成功");
        onUserInfoChanged();
    }
}
