/*
 * Login screen that switches between password login and verify-code login. initView restores the
 * stored login type, remembered credentials and agreement flag into the views and view model.
 * initData observes code-sent and login results, and initListener binds the clicks, most of them
 * throttled. Login needs agreement: without it a reminder dialog appears, and agreeing there marks
 * the agreement and logs in. The agreement state is kept in step across phoneLayout's selected
 * state, the view model and storage.
 */
package com.renrobex.main.view.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.renrobex.base.AppCommonLogic;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.dialog.LoginReminderDialog;
import com.renrobex.base.request.entity.login.LoginEntity;
import com.renrobex.base.router.service.MainService;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.BR;
import com.renrobex.main.R;
import com.renrobex.main.databinding.ActivityLoginBinding;
import com.renrobex.main.viewmodel.login.LoginViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.utils.CountDownViewUtil;

import java.util.concurrent.TimeUnit;

/**
 * 登录页面
 */
@Route(path = "/main/account/login")
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Set once from storage in initView. Later loginType changes from the view model update the
     * views but not this field, because updateLoginType uses its parameter.
     */
    public Enums.LoginType loginType;

    /**
     * Called on each countdown tick. At 0 the label returns to "获取验证码"; otherwise, for example, 45
     * shows "剩余 45 秒".
     */
    private void updateCountDown(int current) {
        if (current == 0) {
            binding.registerText.setText("获取验证码");
        } else {
            binding.registerText.setText("剩余 " + current + " 秒");
        }
    }

    private void onCountDownState(Boolean isCounting) {
        // Only TRUE starts the 60-second countdown on registerText. false and null are ignored,
        // and Boolean.TRUE.equals keeps null from throwing.
        if (Boolean.TRUE.equals(isCounting)) {
            CountDownViewUtil.start(this, 60, binding.registerText, this::updateCountDown);
        }
    }

    private void goRegister(Object o) throws Exception {
        // 参数
        XbdBundle registerBundle = new XbdBundle();
        String phone = AppHelper.getTrimmedText(binding.phoneInput);
        // The phone number is passed to registration only when it passes the mobile check;
        // otherwise the register page opens empty.
        if (RegexUtils.isMobile(phone)) {
            registerBundle.putString("INTENT_KEY_MOBILE",phone);
        }
        XbdRouter.build("/main/register")
                .with(registerBundle)
                .navigationForResult(this, 16);
    }

    private void onLoginClick(Object o) throws Exception {
        if (!getViewModel().isAgreed()) {
            //未同意协议，先弹窗提醒
            LoginReminderDialog dialog = new LoginReminderDialog(this);
            dialog.setReminderClickListener(this::onProtocolAgreed);
            dialog.show();
            return;
        }
        // Reached only when already agreed; the dialog path logs in later through
        // onProtocolAgreed.
        getViewModel().login();
    }

    private void togglePasswordVisible(Boolean isCheck) throws Exception {
        // Checked shows the password in plain text; unchecked masks it.
        binding.passwordInput.setTransformationMethod(isCheck ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    private void toggleAgreement(Object o) throws Exception {
        // Flips from phoneLayout's current selected state, which acts as the agreement flag. The
        // same value then goes to the view model and storage so all three stay equal.
        boolean agree = !binding.phoneLayout.isSelected();
        binding.phoneLayout.setSelected(agree);
        getViewModel().setAgreed(agree);
        StorageUtils.setLoginAgreeTerms(agree);
    }

    private void openUserAgreement(Object o) throws Exception {
        MineService.openWebPageWithZoom(this, "file:///android_asset/user.html", "用户协议", true);
    }

    private void openPrivacyPolicy(Object o) throws Exception {
        MineService.openWebPage(this, "https://app.example/agreement.html", "隐私政策");
    }

    private void goSubAccountLogin(Object o) throws Exception {
        XbdRouter.build("/main/account/subLogin").navigation(this);
    }

    private void goForgetPassword(Object o) throws Exception {
        // Request code 17 with the FORGET mode.
        MainService.openUpdatePwd(this, 17, Enums.UpdatePwdType.FORGET);
    }

    private void requestVerifyCode(Object o) throws Exception {
        getViewModel().sendVerifyCode();
    }

    public final void updateLoginType(Enums.LoginType loginType) {
        if (loginType == Enums.LoginType.PASSWORD) {
            //密码登录
            binding.codeLayout.setVisibility(View.INVISIBLE);
            binding.passwordLayout.setVisibility(View.VISIBLE);
        } else if (loginType == Enums.LoginType.VERIFY_CODE) {
            //验证码登录
            binding.codeLayout.setVisibility(View.VISIBLE);
            binding.passwordLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void onProtocolAgreed(boolean isAgreed) {
        // A false answer from the reminder dialog does nothing, and no login is attempted.
        if (isAgreed) {
            //同意协议,自己更新同意状态，然后主动调用登录方法
            binding.phoneLayout.setSelected(true);
            getViewModel().setAgreed(true);
            StorageUtils.setLoginAgreeTerms(true);
            getViewModel().login();
        }
    }

    private void onLoginSuccess(LoginEntity entity) {
        //登录成功，根据是否完善信息，决定跳转到主界面还是去完善信息
        AppCommonLogic.handleLoginResult(this, entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent, white status bar with dark icons, so they stay readable on the white
        // page.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        super.initView();
        loginType = StorageUtils.getLoginType();
        updateLoginType(loginType);
        getViewModel().setLoginType(loginType);
        //记住密码
        boolean remember = StorageUtils.isLoginRememberPwd();
        binding.rememberCheckBox.setChecked(remember);
        if (remember) {
            String phone = StorageUtils.getUserLoginName();
            getViewModel().setPhone(phone);

            String password = StorageUtils.getUserPwd();
            getViewModel().setPassword(password);
        }

        //同意条款
        boolean isAgreed = StorageUtils.isLoginAgreeTerms();
        // Restores the agreement flag into both the view state and the view model, so onLoginClick
        // sees the stored choice.
        binding.phoneLayout.setSelected(isAgreed);
        getViewModel().setAgreed(isAgreed);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();
        //验证码倒计时
        getViewModel().getCodeSent().observe(this, this::onCountDownState);
        //登录成功
        getViewModel().getLoginResult().observe(this, this::onLoginSuccess);
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst drops further taps within 800 ms of the first, which prevents double
        // navigation. titleText opens registration and rootLayout opens sub-account login.
        RxView.clicks(binding.titleText).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::goRegister);
        RxView.clicks(binding.rootLayout).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::goSubAccountLogin);
        RxView.clicks(binding.loginButton).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onLoginClick);
        // checkedChanges emits the current state when subscribing, so the password field matches
        // the checkbox right away. This one is not throttled.
        RxCompoundButton.checkedChanges(binding.agreeCheckBox).as(bindLifecycle()).subscribe(this::togglePasswordVisible);
        //登录方式变化
        getViewModel().loginType.observe(this, this::updateLoginType);
        // Not throttled, so each tap flips the agreement.
        RxView.clicks(binding.phoneLayout).as(bindLifecycle()).subscribe(this::toggleAgreement);
        RxView.clicks(binding.agreementText).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openUserAgreement);
        RxView.clicks(binding.privacyText).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openPrivacyPolicy);
        RxView.clicks(binding.forgotPasswordText).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::goForgetPassword);
        RxView.clicks(binding.registerText).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::requestVerifyCode);

        AppHelper.subscribeErrors(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
