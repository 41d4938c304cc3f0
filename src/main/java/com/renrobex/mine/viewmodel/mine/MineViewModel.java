/*
 * Backs the personal-profile screen with five server calls. Each call is started by a public
 * method and finished by a matching handler, which either publishes a value on a LiveData field or
 * shows the server message as a toast. Loading user data and renaming both write user info to
 * StorageUtils, so later reads of stored user info follow the server; loading also syncs it
 * through UserInfoUtils. Avatar upload is the one call that reports back through a RequestListener
 * instead of LiveData.
 */
package com.renrobex.mine.viewmodel.mine;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.utils.UserInfoUtils;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.api.MineRepository;
import com.renrobex.base.request.entity.account.UploadAvatarEntity;
import com.renrobex.base.request.entity.login.UserDataEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.verify.VerifyInfoEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

public class MineViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<Boolean> updateSuccess = new SingleLiveData<>();
    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();
    public final SingleLiveData<VerifyInfoEntity> verifyInfo = new SingleLiveData<>();

    public MineViewModel(BaseRepository repository) {
        super(repository);
    }

    private void handleVerifyInfo(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            verifyInfo.postValue((VerifyInfoEntity) result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * Posts NONE on success, while a nickname change posts EDIT on the same opType, so an observer
     * has to tell a role change from a rename by the value it receives.
     */
    private void handleOpTypeResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            opType.postValue(Enums.OpType.NONE);
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * Syncs through UserInfoUtils before saving to StorageUtils, then posts true. updateSuccess is
     * only ever posted true, so a failed load shows up only as a toast.
     */
    private void handleUserInfo(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            UserInfoEntity userInfo = ((UserDataEntity) result.getData()).getUserInfo();
            UserInfoUtils.syncUserInfo(userInfo);
            StorageUtils.saveUserInfo(userInfo);
            updateSuccess.postValue(true);
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * Static, so it touches no view-model state and shows no toast. On success it hands true and
     * the URL from UploadAvatarEntity to the listener; on failure it hands false and null. A null
     * listener makes both branches do nothing.
     */
    public static void handleUploadResult(RequestListener listener, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            if (listener != null) {
                listener.requestCallback(true, ((UploadAvatarEntity) result.getData()).getUrl());
            }
        } else {
            if (listener != null) listener.requestCallback(false, null);
        }
    }

    /**
     * The new nickname is written into the stored user info only when some user info is already
     * stored. EDIT is still posted on success when nothing was stored.
     */
    private void handleNicknameResult(String nickname, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            UserInfoEntity userInfo = StorageUtils.getUserInfo();
            if (userInfo != null) {
                userInfo.setNickname(nickname);
                StorageUtils.saveUserInfo(userInfo);
            }
            opType.postValue(Enums.OpType.EDIT);
        } else {
            showToast(result.getMsg());
        }
    }

    public void loadVerifyInfo() {
        ApiRepository.getVerifyInfo().subscribe(new VMObserver<>(this, baseResponse -> handleVerifyInfo(baseResponse)));
    }

    public void requestOpType(int roleId) {
        ApiRepository.setRole(roleId).subscribe(new VMObserver<>(this, baseResponse -> handleOpTypeResult(baseResponse)));
    }

    public void loadUserInfo() {
        ApiRepository.getUserData().subscribe(new VMObserver<>(this, baseResponse -> handleUserInfo(baseResponse)));
    }

    /**
     * imagePath is passed unchanged to MineRepository.uploadAvatar. The result goes to
     * handleUploadResult and reaches the caller only through listener.
     */
    public void uploadAvatar(@NonNull String imagePath, RequestListener<String> listener) {
        MineRepository.uploadAvatar(imagePath).subscribe(new VMObserver<>(this, baseResponse -> handleUploadResult(listener, baseResponse)));
    }

    // region: Modify Nickname

    public void updateNickname(String nickname) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so neither reaches the
        // server. A whitespace-only name has nonzero length and is sent.
        if (TextUtils.isEmpty(nickname)) {
            showToast("昵称不能为空");
            return;
        }
        // The lambda captures nickname so the handler can store the exact value that was sent once
        // the server accepts it.
        MineRepository.updateNickname(nickname).subscribe(new VMObserver<>(this, baseResponse -> handleNicknameResult(nickname, baseResponse)));
    }

    // endregion

    public LiveData<VerifyInfoEntity> getVerifyInfo() {
        return verifyInfo;
    }

    public LiveData<Boolean> getUpdateSuccess() {
        return updateSuccess;
    }

    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }
}
