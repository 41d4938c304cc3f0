/*
 * Supports photo preview with two requests. One fetches the upload tariff configuration, whose
 * result refreshes the stored user info before the listener hears of it. The other fetches photo
 * records for one number over the last six months and publishes them through photoList.
 * onUploadConfigResult is static and takes a raw listener and result, and it casts the result's
 * data to UploadConfigEntity.
 */
package com.renrobex.home.viewmodel.photo;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.config.UploadConfigEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.photo.PhotoRecordEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoPreviewViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<List<PhotoRecordEntity.PhotoDto>> photoList = new SingleLiveData<>();

    public PhotoPreviewViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * 获取上传资费配置
     */
    public void requestUploadConfig(int consumeType, String companyId,
                                    String pictureType, String op,
                                    BaseViewModel.RequestListener<HttpResult<UploadConfigEntity>> listener) {
        // Hands the response to onUploadConfigResult, which updates the stored user info before
        // calling the listener.
        ApiRepository.getUploadConfig(consumeType, companyId, pictureType, op).subscribe(new VMObserver<>(this, httpResult -> onUploadConfigResult(listener, httpResult)));
    }

    /**
     * Requests only page 1, filtered by index_name equal to no and by the six-month date filter;
     * this method fetches no further pages.
     */
    public void loadPhotoRecords(String no) {
        Map<String, Object> params = new HashMap<>();
        params.put("index_name", no);
        params.put("date_type", Enums.FilterDateType.WITHIN_MONTHS_6.getValue());
        ApiRepository.getPhotoRecords(params, 1).subscribe(new VMObserver<>(this, r -> onPhotoListResult(r)));
    }

    public LiveData<List<PhotoRecordEntity.PhotoDto>> getPhotoList() {
        return photoList;
    }


    /**
     * On success, when both the stored user info and the data are present, the picture value is
     * always overwritten, and the amount is overwritten only when the response carries one. The
     * user info is saved before the listener runs, so the listener can read the new values from
     * StorageUtils. Missing user info or data skips the update but still reports success.
     */
    public static void onUploadConfigResult(RequestListener listener, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            UserInfoEntity userInfo = StorageUtils.getUserInfo();
            if (userInfo != null && result.getData() != null) {
                UploadConfigEntity configEntity = (UploadConfigEntity) result.getData();
                // 更新userInfo存储的数据
                userInfo.setPicture(configEntity.getPicture());
                if (configEntity.getAmount() != null) {
                    userInfo.setAmount(configEntity.getAmount());
                }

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

    private void onPhotoListResult(HttpResult r) throws Exception {
        if (r.isSuccessfully()) {
            // Posts the list from the first page; an unsuccessful result leaves photoList
            // untouched and shows the server message.
            photoList.postValue(((PhotoRecordEntity) r.getData()).getList());
        } else {
            showToast(r.getMsg());
        }
    }
}
