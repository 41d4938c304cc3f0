/*
 * Gathers phone, SMS code, password, role and an optional invite code for sign-up and sends them
 * through ApiRepository.register. Callbacks on the three text fields and the two role commands
 * keep submittable current with loose checks. register re-validates phone format, code and
 * password lengths, and role before sending. submitCommand requires the agreement flag first. A
 * successful response gets the submitted phone and password attached and is posted to
 * registerResult, and sendVerifyCode requests an SMS and sets codeSent.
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
import com.renrobex.base.request.entity.login.RegisterEntity;
import com.renrobex.base.utils.RegexUtils;
import com.pelvaren.architecture.base.binding.command.BindingAction;
import com.pelvaren.architecture.base.binding.command.BindingCommand;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

public class RegisterViewModel extends BaseViewModel<BaseRepository> {

    public final SingleLiveData<Enums.UserRoleType> roleType = new SingleLiveData<>();
    public ObservableField<String> phone = new ObservableField<>("");

    public final ObservableField<String> verifyCode = new ObservableField<>("");

    public final ObservableField<String> password = new ObservableField<>("");

    public final ObservableField<String> inviteCode = new ObservableField<>("");

    public final ObservableBoolean agreed = new ObservableBoolean();

    public final ObservableBoolean submittable = new ObservableBoolean();

    public final SingleLiveData<Boolean> codeSent = new SingleLiveData<>();

    public final SingleLiveData<RegisterEntity> registerResult = new SingleLiveData<>();

    public boolean phoneValid;

    public boolean codeValid;

    public boolean passwordValid;

    /**
     * Phone number of the latest register call, read by handleRegisterResult; if register runs
     * again before the first reply arrives, it holds the newer number.
     */
    private String submittedPhone;

    public BindingCommand<?> kdyCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The role is stored before updateSubmittable runs because that method reads roleType
            // back.
            roleType.setValue(Enums.UserRoleType.KDY);
            updateSubmittable();
        }
    });

    public BindingCommand<?> wmyCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            roleType.setValue(Enums.UserRoleType.WMY);
            updateSubmittable();
        }
    });

    public BindingCommand<?> submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The agreement is checked before any input validation, so while agreed is false no
            // other message appears.
            if (!agreed.get()) {
                showToast("请先阅读并接受协议");
                return;
            }
            register();
        }
    });

    public RegisterViewModel(BaseRepository model) {
        super(model);

        // Shared by the three text fields: it updates the flag of the field that changed, then
        // recomputes submittable.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (sender == phone) {
                    // 输入框变化
                    phoneValid = !TextUtils.isEmpty(phone.get()) && RegexUtils.isMobile(phone.get());
                } else if (sender == verifyCode) {
                    String v = verifyCode.get();
                    // Code and password only need to be non-empty here, while register demands
                    // four and six characters, so a code "123" can make submittable true and
                    // register still stops with a toast.
                    codeValid = !TextUtils.isEmpty(v);
                } else if (sender == password) {
                    String pwd = password.get();
                    passwordValid = !TextUtils.isEmpty(pwd);
                }
                updateSubmittable();
            }
        };

        phone.addOnPropertyChangedCallback(callback);
        verifyCode.addOnPropertyChangedCallback(callback);
        password.addOnPropertyChangedCallback(callback);


    }

    /**
     * All four conditions must hold, and roleType is read live, so the role commands must set it
     * before calling this.
     */
    public final void updateSubmittable() {
        submittable.set(phoneValid
                && codeValid
                && passwordValid
                && roleType.getValue() != null);
    }


    public LiveData<RegisterEntity> getRegisterResult() {
        return registerResult;
    }

    public LiveData<Boolean> getCodeSent() {
        return codeSent;
    }

    /**
     * pwd comes from the lambda created in register, so it is the password that was sent rather
     * than the current field.
     */
    private void handleRegisterResult(String pwd, HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            RegisterEntity registerData = (RegisterEntity) result.getData();
            // The mobile and the password are the values captured at submit.
            registerData.setLocalMobile(submittedPhone);
            registerData.setLocalPwd(pwd);
            registerResult.postValue(registerData);
        } else {
            showToast(result.getMsg());
        }
    }

    private void handleSendCodeResult(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            codeSent.setValue(true);
        } else {
            showToast(result.getMsg());
        }
    }

    public void register() {
        // 判断参数
        if (TextUtils.isEmpty(phone.get()) || !RegexUtils.isMobile(phone.get())) {
            showToast("请输入正确的手机号");
            return;
        }

        String code = verifyCode.get();
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            showToast("请输入验证码(至少需要4位)");
            return;
        }

        String pwd = password.get();
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showToast("请输入登录密码(至少需要6位)");
            return;
        }

        Enums.UserRoleType role = roleType.getValue();
        if (role == null) {
            showToast("请选择角色");
            return;
        }

        // Saved before the request so that the response handler can attach it.
        submittedPhone = phone.get();
        ApiRepository.register(phone.get(), pwd, code, role.getValue(), inviteCode.get())
                .subscribe(new VMObserver<>(this, result -> handleRegisterResult(pwd, result)));

    }

    public void sendVerifyCode() {
        // 验证手机号
        if (TextUtils.isEmpty(phone.get())
                || !RegexUtils.isMobile(phone.get())) {
            showToast("请输入正确的手机号");
            return;
        }
        // Same flow as the login screen's code request, but with 2 as the second argument instead
        // of 1.
        ApiRepository.sendSmsCode(phone.get(), 2)
                .subscribe(new VMObserver<>(this, result -> handleSendCodeResult(result)));
    }

    /**
     * Setting a new value fires the property callback, so phoneValid and submittable follow
     * programmatic updates.
     */
    public void setPhone(String phone) {
        this.phone.set(phone);
    }

    public void setAgreed(boolean agreed) {
        this.agreed.set(agreed);
    }
}
