/*
 * Logs in with another account's name and password after checking the input locally, and hands the
 * login result to the screen. switchAccount rejects bad input with a toast before any request is
 * sent. handleSwitchResult then stores the typed name and password on the returned LoginEntity and
 * posts it to loginResult.
 */
package com.renrobex.mine.viewmodel.account;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.login.LoginEntity;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

/**
 * 账号切换逻辑。
 */
public class SwitchAccountViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<LoginEntity> loginResult = new SingleLiveData<>();

    public SwitchAccountViewModel(BaseRepository repository) {
        super(repository);
    }

    public void switchAccount(String username, String password, Enums.AccountType accountType) {
        // A name shorter than 11 characters, for example 10, is rejected with the same toast as an
        // empty one, and no request is sent.
        if (TextUtils.isEmpty(username) || username.length() < 11) {
            showToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        ApiRepository.loginByPassword(username, password, accountType).subscribe(new VMObserver<>(this, result -> handleSwitchResult(username, password, result)));
    }

    /**
     * 处理切号结果，并把本地登录名和密码记到登录信息中。
     */
    private void handleSwitchResult(String username, String password, HttpResult<LoginEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            LoginEntity entity = result.getData();
            // These are set before postValue, so observers always receive an entity that already
            // carries the typed credentials.
            entity.setLocalLoginName(username);
            entity.setLocalPwd(password);
            loginResult.postValue(entity);
        } else {
            showToast(result.getMsg());
        }
    }

    public LiveData<LoginEntity> getLoginResult() {
        return loginResult;
    }
}
