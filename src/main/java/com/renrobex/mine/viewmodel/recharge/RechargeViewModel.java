/*
 * Loads the list of recharge packages and refreshes the current user's data. loadPackages posts
 * the package list to packages. loadUserInfo syncs the fetched user info through UserInfoUtils,
 * saves it with StorageUtils and then posts SELECT on opType. On failure, each call shows the
 * server message as a toast and leaves its LiveData untouched.
 */
package com.renrobex.mine.viewmodel.recharge;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.db.utils.UserInfoUtils;
import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.api.MineRepository;
import com.renrobex.base.request.entity.login.UserDataEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.request.entity.recharge.RechargePackageEntity;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.List;

public class RechargeViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<List<RechargePackageEntity>> packages = new SingleLiveData<>();
    public final SingleLiveData<Enums.OpType> opType = new SingleLiveData<>();

    public RechargeViewModel(BaseRepository repository) {
        super(repository);
    }

    /**
     * The payload is cast unchecked to HttpListResult<RechargePackageEntity>, and only its list is
     * posted; any other fields of the wrapper are dropped.
     */
    private void handlePackages(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            packages.postValue(((HttpListResult<RechargePackageEntity>) result.getData()).getList());
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * The user info is synced and saved before SELECT is posted, so an observer that reads
     * StorageUtils when SELECT arrives already sees the fetched data.
     */
    private void handleUserInfo(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            UserInfoEntity userInfo = ((UserDataEntity) result.getData()).getUserInfo();
            UserInfoUtils.syncUserInfo(userInfo);
            StorageUtils.saveUserInfo(userInfo);
            opType.postValue(Enums.OpType.SELECT);
        } else {
            showToast(result.getMsg());
        }
    }

    public void loadPackages() {
        MineRepository.getRechargePackages().subscribe(new VMObserver<>(this, result -> handlePackages(result)));
    }

    public void loadUserInfo() {
        ApiRepository.getUserData().subscribe(new VMObserver<>(this, result -> handleUserInfo(result)));
    }

    // region: Getter

    public LiveData<Enums.OpType> getOpType() {
        return opType;
    }

    public LiveData<List<RechargePackageEntity>> getPackages() {
        return packages;
    }

    // endregion
}
