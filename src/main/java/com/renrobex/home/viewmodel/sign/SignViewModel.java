/*
 * Fetches the sign list from HomeRepository and publishes the part that matches the caller's user
 * role. loadSigns subscribes, onSignResult picks getExpressList for KDY or getTakeawayList for WMY
 * and posts it to signs, and the view reads it through getSigns.
 */
package com.renrobex.home.viewmodel.sign;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.sign.SignEntity;
import com.renrobex.base.request.entity.sign.SignListEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.List;

public class SignViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<List<SignEntity>> signs = new SingleLiveData<>();

    public SignViewModel(BaseRepository model) {
        super(model);
    }

    /**
     * Runs when the request completes. On failure it shows the server message as a toast; on
     * success for a role other than KDY or WMY it posts nothing.
     */
    private void onSignResult(Enums.UserRoleType userRoleType, HttpResult<SignListEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            if (Enums.UserRoleType.KDY == userRoleType) {
                signs.postValue(result.getData().getExpressList());
            } else if (Enums.UserRoleType.WMY == userRoleType) {
                signs.postValue(result.getData().getTakeawayList());
            }
        } else {
            showToast(result.getMsg());
        }
    }

    public void loadSigns(Enums.UserRoleType userRoleType) {
        HomeRepository.getSignList()
                .subscribe(new VMObserver<>(this, result -> onSignResult(userRoleType, result)));
    }

    public LiveData<List<SignEntity>> getSigns() {
        return signs;
    }
}
