/*
 * Drives a password reset form held in three observable fields. Every edit recomputes whether the
 * submit button is enabled. sendCode asks the server for an SMS code for the phone, and submit
 * validates the three inputs and sends the reset with the code the user typed. Results arrive in
 * the observer callbacks: success posts true to codeSent or pwdUpdated, and any failure shows the
 * server's message as a toast.
 */
package com.renrobex.main.viewmodel.main;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.renrobex.base.utils.RegexUtils;
import com.pelvaren.architecture.base.binding.command.BindingCommand;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

/**
 * Resets (or changes) the password: the phone gets an SMS code, then the new password is set with
 * that code.
 */
public class UpdatePwdViewModel extends BaseViewModel<BaseRepository> {

    /**
     * SMS code type sent for a password reset; login sends 1 and registration 2.
     */
    public static final int CODE_TYPE_UPDATE_PWD = 3;

    /**
     * Read by both sendCode and submit, each of which checks it against the mobile pattern again.
     */
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> verifyCode = new ObservableField<>("");
    public final ObservableField<String> newPassword = new ObservableField<>("");
    public final ObservableBoolean submitEnabled = new ObservableBoolean();
    /**
     * Each success posts true; nothing is posted on failure.
     */
    public final SingleLiveData<Boolean> codeSent = new SingleLiveData<>();
    public final SingleLiveData<Boolean> pwdUpdated = new SingleLiveData<>();

    public BindingCommand<?> submitCommand = new BindingCommand<>(() -> submit());

    public UpdatePwdViewModel(BaseRepository repository) {
        super(repository);
        // One callback is shared by all three fields, so any edit recomputes the button state.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateSubmitEnabled();
            }
        };
        phone.addOnPropertyChangedCallback(callback);
        verifyCode.addOnPropertyChangedCallback(callback);
        newPassword.addOnPropertyChangedCallback(callback);
    }

    /**
     * The button needs a valid phone and non-empty code and password; the lengths are checked with
     * a toast in submit().
     */
    public final void updateSubmitEnabled() {
        String mobile = phone.get();
        // For example, a valid phone, code "12" and any password enable the button, and submit
        // then rejects the two-digit code with a toast.
        submitEnabled.set(!TextUtils.isEmpty(mobile) && RegexUtils.isMobile(mobile)
                && !TextUtils.isEmpty(verifyCode.get())
                && !TextUtils.isEmpty(newPassword.get()));
    }

    public void sendCode() {
        String mobile = phone.get();
        if (TextUtils.isEmpty(mobile) || !RegexUtils.isMobile(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        ApiRepository.sendSmsCode(mobile, CODE_TYPE_UPDATE_PWD)
                .subscribe(new VMObserver<>(this, result -> handleSendCodeResult(result)));
    }

    private void handleSendCodeResult(HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            // Only a successful request posts here, and the value is always true.
            codeSent.postValue(true);
        } else {
            showToast(result.getMsg());
        }
    }

    public void submit() {
        String mobile = phone.get();
        if (TextUtils.isEmpty(mobile) || !RegexUtils.isMobile(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        String code = verifyCode.get();
        // Requires at least 4 characters: "123" stops here, while "1234" goes on to the password
        // check.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            showToast("请输入验证码(至少需要4位)");
            return;
        }
        String pwd = newPassword.get();
        // Requires at least 6 characters, the same minimum the login screens use to enable their
        // button.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showToast("请输入新密码(至少需要6位)");
            return;
        }
        ApiRepository.resetPassword(mobile, pwd, code)
                .subscribe(new VMObserver<>(this, result -> handleUpdateResult(result)));
    }

    private void handleUpdateResult(HttpResult<Object> result) throws Exception {
        if (result.isSuccessfully()) {
            showToast("密码修改成功");
            // Posted after the success toast, so the page can react once the reset is done.
            pwdUpdated.postValue(true);
        } else {
            showToast(result.getMsg());
        }
    }

    public LiveData<Boolean> getCodeSent() {
        return codeSent;
    }

    public LiveData<Boolean> getPwdUpdated() {
        return pwdUpdated;
    }
}
