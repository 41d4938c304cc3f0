/*
 * Drives a login screen with two manual modes, password and SMS code, plus a WX mode that only
 * changes loginType. One property callback on phone, verifyCode and password keeps three validity
 * flags current and recomputes loginEnabled, whose rule depends on the mode. login dispatches by
 * mode to loginWithPassword or loginWithCode, which re-validate the inputs and call ApiRepository.
 * On success they save the login type, attach the submitted credentials to the LoginEntity and
 * post it to loginResult. sendVerifyCode requests an SMS and sets codeSent on success.
 */
package com.renrobex.main.viewmodel.login;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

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
 * @description 登录viewmodel
 */
public class LoginViewModel extends BaseViewModel<BaseRepository> {

    /**
     * Null until setLoginType or switchToWx runs; while it is null, login and switchLoginType do
     * nothing and updateLoginEnabled falls back to the code rule.
     */
    public final SingleLiveData<Enums.LoginType> loginType = new SingleLiveData<>();

    public ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> verifyCode = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    /**
     * Label for the switch control, naming the mode the user would switch to.
     */
    public final ObservableField<String> switchText = new ObservableField<>("");
    public final SingleLiveData<Boolean> codeSent = new SingleLiveData<>();
    public final SingleLiveData<LoginEntity> loginResult = new SingleLiveData<>();
    public final ObservableBoolean agreed = new ObservableBoolean();
    public final ObservableBoolean loginEnabled = new ObservableBoolean();
    public boolean phoneValid;
    public boolean codeValid;
    public boolean passwordValid;

    public BindingCommand<?> switchCommand = new BindingCommand<>(() -> switchLoginType());

    public BindingCommand<?> wxCommand = new BindingCommand<>(() -> switchToWx());

    /**
     * Forwards the checkbox value to storage through saveAgreed; it does not write the agreed
     * field.
     */
    public BindingCommand<Boolean> agreeCommand = new BindingCommand<>(LoginViewModel::saveAgreed);

    public LoginViewModel(BaseRepository repository) {
        super(repository);
        // One callback serves all three fields, tells them apart by sender, and recomputes
        // loginEnabled whichever field changed.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (sender == phone) {
                    // 输入框变化
                    phoneValid = !TextUtils.isEmpty(phone.get()) && RegexUtils.isMobile(phone.get());
                } else if (sender == verifyCode) {
                    String v = verifyCode.get();
                    // A code needs at least four characters: "123" is invalid and "1234" is valid.
                    codeValid = !TextUtils.isEmpty(v) && v.length() >= 4;
                } else if (sender == password) {
                    String pwd = password.get();
                    // A password needs six or more characters, so "12345" stays invalid.
                    passwordValid = !TextUtils.isEmpty(pwd) && pwd.length() >= 6;
                }
                updateLoginEnabled();
            }
        };

        phone.addOnPropertyChangedCallback(callback);
        verifyCode.addOnPropertyChangedCallback(callback);
        password.addOnPropertyChangedCallback(callback);
    }

    private void handleSendCodeResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            codeSent.setValue(true);
        } else {
            showToast(result.getMsg());
        }
    }

    public void sendVerifyCode() {
        // 验证手机号
        if (TextUtils.isEmpty(phone.get())
                || !RegexUtils.isMobile(phone.get())) {
            showToast("请输入正确的手机号");
            return;
        }
        ApiRepository.sendSmsCode(phone.get(), 1)
                .subscribe(new VMObserver<>(this, result -> handleSendCodeResult(result)));
    }

    public void login() {
        // With no mode set there is nothing to submit, and WX has no case in the switch, so login
        // does nothing for it either.
        if (loginType.getValue() == null)
            return;


        switch (loginType.getValue()) {
            case PASSWORD:
                loginWithPassword();
                break;
            case VERIFY_CODE:
                loginWithCode();
                break;
        }
    }

    /**
     * phone is the number captured when the request was built, not the current field, so edits
     * made while waiting do not change the stored login name.
     */
    private void handleLoginCodeResult(String phone, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            // 保存登录类型
            StorageUtils.saveLoginType(Enums.LoginType.VERIFY_CODE);
            LoginEntity loginData = (LoginEntity) result.getData();
            loginData.setLocalLoginName(phone);
            loginResult.postValue(loginData);
        } else {
            showToast(result.getMsg());
        }
    }

    private void handlePasswordLoginResult(String phone, String pwd, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            // 保存登录类型
            StorageUtils.saveLoginType(Enums.LoginType.PASSWORD);
            LoginEntity loginData = (LoginEntity) result.getData();
            loginData.setLocalLoginName(phone);
            // Unlike code login, the submitted password is also attached to the entity.
            loginData.setLocalPwd(pwd);
            loginResult.postValue(loginData);
        } else {
            showToast(result.getMsg());
        }
    }

    private void switchLoginType() {
        if (loginType.getValue() == null)
            return;

        // Toggles between the two manual modes and leaves WX as it is.
        switch (loginType.getValue()) {
            case VERIFY_CODE:
                setLoginType(Enums.LoginType.PASSWORD);
                break;
            case PASSWORD:
                setLoginType(Enums.LoginType.VERIFY_CODE);
                break;
        }
        // loginEnabled depends on the mode, so it must be recomputed after a switch even though no
        // input changed.
        updateLoginEnabled();

    }

    private void switchToWx() {
        loginType.setValue(Enums.LoginType.WX);
    }

    public void setLoginType(Enums.LoginType loginType) {

        if (loginType == null)
            return;

        // switchText names the opposite mode: VERIFY_CODE gives 密码登录 and PASSWORD gives 验证码登录,
        // while WX leaves the label unchanged.
        switch (loginType) {
            case VERIFY_CODE:
                switchText.set("密码登录");
                break;
            case PASSWORD:
                switchText.set("验证码登录");
                break;
            case WX:
                break;
        }
        // A null argument already returned above, so this method never resets loginType to null.
        this.loginType.setValue(loginType);
    }

    public final void updateLoginEnabled() {
        // Any mode other than PASSWORD, including null and WX, uses the code rule. With a valid
        // phone and code but a five-character password, PASSWORD mode gives false and VERIFY_CODE
        // mode gives true.
        if (loginType.getValue() == Enums.LoginType.PASSWORD) {
            // 密码登录
            loginEnabled.set(phoneValid && passwordValid);
        } else {
            // 验证码登录
            loginEnabled.set(phoneValid && codeValid);
        }
    }

    /**
     * Static so that agreeCommand can use a method reference without an instance; the value goes
     * to StorageUtils.setLoginRememberPwd.
     */
    public static void saveAgreed(Boolean agreed) {
        StorageUtils.setLoginRememberPwd(agreed);
    }

    public LiveData<LoginEntity> getLoginResult() {
        return loginResult;
    }

    public LiveData<Boolean> getCodeSent() {
        return codeSent;
    }

    public boolean isAgreed() {
        return agreed.get();
    }

    public void loginWithCode() {
        String phoneStr = phone.get();
        if (TextUtils.isEmpty(phoneStr)
                || !RegexUtils.isMobile(phoneStr)) {
            showToast("请输入正确的手机号");
            return;
        }

        // Only emptiness is checked here, while the four-character rule lives in codeValid, which
        // affects only loginEnabled.
        if (TextUtils.isEmpty(verifyCode.get())) {
            showToast("请完善输入信息");
            return;
        }
        // The lambda captures phoneStr so that the handler stores the number that was actually
        // sent.
        ApiRepository.loginByCode(phoneStr, verifyCode.get())
                .subscribe(new VMObserver<>(this, result -> handleLoginCodeResult(phoneStr, result)));
    }

    public void loginWithPassword() {
        String phoneStr = phone.get();
        if (TextUtils.isEmpty(phoneStr)
                || !RegexUtils.isMobile(phoneStr)) {
            showToast("请输入正确的手机号");
            return;
        }
        String pwd = password.get();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请完善输入信息");
            return;
        }
        // Password login always requests the ADMIN account type, and pwd is captured so the
        // handler attaches the password that was sent.
        ApiRepository.loginByPassword(phoneStr, pwd, Enums.AccountType.ADMIN)
                .subscribe(new VMObserver<>(this, result -> handlePasswordLoginResult(phoneStr, pwd, result)));
    }

    /**
     * Setting a new value fires the property callback, so the validity flags and loginEnabled
     * follow programmatic updates as well as typing.
     */
    public void setPhone(String phone) {
        this.phone.set(phone);
    }

    public void setPassword(String password) {
        this.password.set(password);
    }

    public void setAgreed(boolean agreed) {
        this.agreed.set(agreed);
    }
}
