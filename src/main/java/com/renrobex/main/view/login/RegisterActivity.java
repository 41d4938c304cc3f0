/*
 * Registration screen. It restores the stored agreement flag and observes three view-model values:
 * code-sent starts a 60-second countdown on titleText, role type marks one of two layouts
 * selected, and the register result goes to common logic. The toolbar back returns RESULT_OK to
 * the caller. The agreement toggle writes the same stored flag that the login screen reads.
 */
package com.renrobex.main.view.login;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppCommonLogic;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.login.RegisterEntity;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.main.BR;
import com.renrobex.main.R;
import com.renrobex.main.databinding.ActivityRegisterBinding;
import com.renrobex.main.viewmodel.login.RegisterViewModel;
import com.pelvaren.custom.utils.CountDownViewUtil;

import java.util.concurrent.TimeUnit;

/**
 * 注册页面
 */
@Route(path = "/main/register")
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> {

    /**
     * Same tick handling as on the login page: 0 restores "获取验证码", and any other value, such as
     * 30, shows "剩余 30 秒".
     */
    private void updateCountDown(int current) {
        if (current == 0) {
            binding.titleText.setText("获取验证码");
        } else {
            binding.titleText.setText("剩余 " + current + " 秒");
        }
    }

    private void onCountDownState(Boolean isCounting) {
        // true starts a 60-second countdown on titleText, which is also the button that requests
        // the code.
        if (isCounting) {
            CountDownViewUtil.start(this, 60, binding.titleText, this::updateCountDown);
        }
    }

    private void updateRoleSelection(Enums.UserRoleType type) {
        // Types other than KDY and WMY leave the current selection untouched.
        switch (type) {
            case KDY:
                binding.contentLayout.setSelected(true);
                binding.bottomLayout.setSelected(false);
                break;
            case WMY:
                binding.contentLayout.setSelected(false);
                binding.bottomLayout.setSelected(true);
                break;
        }
    }

    private void finishWithResult(Object o) throws Exception {
        // Whenever the back icon is tapped, RESULT_OK is reported, whether or not registration
        // happened.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void toggleAgreement(Object o) throws Exception {
        // firstLayout's selected state holds the agreement flag, and the new value is mirrored
        // into the view model.
        boolean agree = !binding.firstLayout.isSelected();
        binding.firstLayout.setSelected(agree);
        getViewModel().setAgreed(agree);

        // Shares the stored flag with the login screen, so agreeing here shows as agreed there
        // too.
        StorageUtils.setLoginAgreeTerms(agree);
    }

    private void requestVerifyCode(Object o) throws Exception {
        getViewModel().sendVerifyCode();
    }

    private void openUserAgreement(Object o) throws Exception {
        MineService.openWebPageWithZoom(this, "file:///android_asset/user.html", "用户协议", true);
    }

    private void openPrivacyPolicy(Object o) throws Exception {
        MineService.openWebPage(this, "https://app.example/agreement.html", "隐私政策");
    }

    private void onRegisterSuccess(RegisterEntity entity) {
        AppCommonLogic.handleRegisterResult(this, entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbarBinding.titleView.setText("注册");

        //同意条款
        boolean isAgreed = StorageUtils.isLoginAgreeTerms();
        binding.firstLayout.setSelected(isAgreed);
        // Seeds the view model from storage so registration sees an agreement made earlier on
        // another screen.
        getViewModel().setAgreed(isAgreed);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();
        //验证码倒计时
        getViewModel().getCodeSent().observe(this, this::onCountDownState);
        getViewModel().roleType.observe(this, this::updateRoleSelection);
        getViewModel().getRegisterResult().observe(this, this::onRegisterSuccess);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back tap and the protocol links are throttled to one per 800 ms; the agreement
        // toggle is not.
        RxView.clicks(binding.toolbarBinding.backView).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::finishWithResult);
        RxView.clicks(binding.titleText).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::requestVerifyCode);
        RxView.clicks(binding.firstLayout).as(bindLifecycle()).subscribe(this::toggleAgreement);
        RxView.clicks(binding.protocolText).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openUserAgreement);
        RxView.clicks(binding.actionText).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::openPrivacyPolicy);

        AppHelper.subscribeErrors(this);
    }
}
