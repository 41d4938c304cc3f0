/*
 * Submits a pickup code with a remark to the upload-config endpoint. On success it copies the
 * returned picture into the stored user info, then reports the outcome to the listener.
 */
package com.renrobex.home.viewmodel.pickup;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;

/**
 * Description : 取件确认视图模型
 */

public class PickupConfirmViewModel extends BaseViewModel<BaseRepository> {

    public PickupConfirmViewModel(BaseRepository repository) {
        super(repository);
    }

    public void submitPickup(String code, String remark, RequestListener<HttpResult<UploadConfigEntity>> listener) {
        ApiRepository.getPickupUploadConfig(code, remark).subscribe(new VMObserver<>(this, result -> saveUploadPicture(listener, result)));
    }

    /**
     * Only the picture is copied; any amount in the data is not read. Storage is updated only when
     * both the saved user info and the data are non-null. The listener receives true on success
     * regardless, or false plus the raw result on failure, and a null listener is skipped.
     */
    private static void saveUploadPicture(RequestListener<HttpResult<UploadConfigEntity>> listener, HttpResult<UploadConfigEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            UserInfoEntity userInfo = StorageUtils.getUserInfo();
            if (userInfo != null && result.getData() != null) {
                userInfo.setPicture(result.getData().getPicture());
                StorageUtils.saveUserInfo(userInfo);
            }
            if (listener != null) {
                listener.requestCallback(true, result);
            }
        } else {
            if (listener != null) {
                listener.requestCallback(false, result);
            }
        }
    }
}
