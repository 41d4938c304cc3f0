package com.renrobex.main.viewmodel.login;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.renrobex.base.constant.Constant;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.request.entity.login.LoginEntity;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.binding.command.BindingCommand;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

/**
 * Employee (sub-account) log in. The account name is "name@phone": the employee's own name and the
 * phone of the main account that created it. It logs in through the password login with the
 * sub-account user type.
 */
public class SubAccountLoginViewModel extends BaseViewModel<BaseRepository> {

    /**
     * The employee's account name, the part before "@".
     */
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    /**
     * The phone of the main account, the part after "@".
     */
    public final ObservableField<String> shopId = new ObservableField<>("");
    public final ObservableBoolean loginEnabled = new ObservableBoolean();
    public final SingleLiveData<LoginEntity> loginResult = new SingleLiveData<>();

    public BindingCommand<?> loginCommand = new BindingCommand<>(() -> login());

    /**
     * Stores the "remember password" check box of this page.
     */
    public BindingCommand<Boolean> agreeChangedCommand = new BindingCommand<>(SubAccountLoginViewModel::saveRememberPwd);

    public SubAccountLoginViewModel(BaseRepository repository) {
        super(repository);
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateLoginEnabled();
            }
        };
        name.addOnPropertyChangedCallback(callback);
        password.addOnPropertyChangedCallback(callback);
        shopId.addOnPropertyChangedCallback(callback);
    }

    /**
     * The button needs a valid main-account phone, a name and a password of at least 6 characters.
     */
    public final void updateLoginEnabled() {
        String phone = shopId.get();
        String pwd = password.get();
        loginEnabled.set(!TextUtils.isEmpty(phone) && RegexUtils.isMobile(phone)
                && !TextUtils.isEmpty(name.get())
                && !TextUtils.isEmpty(pwd) && pwd.length() >= 6);
    }

    public static void saveRememberPwd(Boolean remember) {
        StorageUtils.saveLoginSubRememberPwd(Boolean.TRUE.equals(remember));
    }

    public void login() {
        String phone = shopId.get();
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        String account = name.get();
        String pwd = password.get();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            showToast("请完善输入信息");
            return;
        }
        String username = account + Constant.AT_SEPARATOR + phone;
        ApiRepository.loginByPassword(username, pwd, Enums.AccountType.SUB_ACCOUNT)
                .subscribe(new VMObserver<>(this, result -> handleLoginResult(username, pwd, result)));
    }

    private void handleLoginResult(String username, String pwd, HttpResult<LoginEntity> result) throws Exception {
        if (result.isSuccessfully()) {
            LoginEntity loginData = result.getData();
            // The name and password of the request go with the result, for "remember password".
            loginData.setLocalLoginName(username);
            loginData.setLocalPwd(pwd);
            loginResult.postValue(loginData);
        } else {
            showToast(result.getMsg());
        }
    }

    public LiveData<LoginEntity> getLoginResult() {
        return loginResult;
    }

    public void setAccountNumber(String accountNumber) {
        name.set(accountNumber);
    }

    public void setPhone(String phone) {
        shopId.set(phone);
    }

    public void setPassword(String password) {
        this.password.set(password);
    }
}
