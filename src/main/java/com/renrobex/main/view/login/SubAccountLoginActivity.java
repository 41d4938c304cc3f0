/*
 * Login screen for sub-accounts. When the sub-account remember flag is set, it restores the
 * account, phone and password. A checkbox toggles password visibility, and the login result goes
 * to the same common handler as the main login. The stored sub login name holds the account and
 * phone joined by "@".
 */
package com.renrobex.main.view.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.renrobex.base.AppCommonLogic;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.request.entity.login.LoginEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.BR;
import com.renrobex.main.R;
import com.renrobex.main.databinding.ActivitySubAccountLoginBinding;
import com.renrobex.main.viewmodel.login.SubAccountLoginViewModel;

import java.util.concurrent.TimeUnit;

/**
 * 子账号登录界面
 */
@Route(path = "/main/account/subLogin")
public class SubAccountLoginActivity extends BaseActivity<ActivitySubAccountLoginBinding, SubAccountLoginViewModel> {

    /**
     * Same handling as the main login, so both screens lead to the same next page for a given
     * result.
     */
    private void onLoginSuccess(LoginEntity entity) {
        //登录成功，根据是否完善信息，决定跳转到主界面还是去完善信息
        AppCommonLogic.handleLoginResult(this, entity);
    }

    private void onBackClick(Object o) throws Exception {
        // Just finishes, with no result set for the caller.
        finish();
    }

    private void togglePasswordVisible(Boolean isCheck) throws Exception {
        binding.passwordInput.setTransformationMethod(Boolean.TRUE.equals(isCheck) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_account_login;
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbarBinding.titleView.setText(getString(R.string.main_sub_account));

        //记住密码
        boolean remember = StorageUtils.isLoginSubRememberPwd();
        // protocolCheckBox shows the remember flag; it does not control password visibility.
        binding.protocolCheckBox.setChecked(remember);
        if (remember) {
            String lastAccount = StorageUtils.getUserSubLoginName();
            if (!TextUtils.isEmpty(lastAccount)) {
                // For example, "abc@123" gives the account "abc" and the phone "123". With no "@",
                // more than one "@", or a trailing "@" (split drops the empty tail), the length is
                // not 2 and nothing is restored, not even the password.
                String[] strings = lastAccount.split("@");
                if (strings.length == 2) {
                    getViewModel().setAccountNumber(strings[0]);
                    getViewModel().setPhone(strings[1]);

                    String password = StorageUtils.getUserSubPwd();
                    getViewModel().setPassword(password);
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        //登录成功
        getViewModel().getLoginResult().observe(this, this::onLoginSuccess);
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbarBinding.backView).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onBackClick);
        // rememberCheckBox toggles password visibility. checkedChanges emits the current state
        // when subscribing, so the field matches the checkbox at once, and Boolean.TRUE.equals
        // treats null as hidden.
        RxCompoundButton.checkedChanges(binding.rememberCheckBox).as(bindLifecycle()).subscribe(this::togglePasswordVisible);

        AppHelper.subscribeErrors(this);
    }
}
