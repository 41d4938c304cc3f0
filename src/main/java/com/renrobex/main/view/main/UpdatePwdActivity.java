/*
 * Backs the password-change screen. It titles itself according to an update-type intent extra and
 * relays clicks to the view model. It reacts to two LiveData results from that view model: one for
 * a sent code and one for a finished update. Once a code is sent, a 60-second countdown runs on
 * the code button. A checkbox toggles whether the old-password field shows plain text. Both button
 * streams are throttled and tied to the activity lifecycle.
 */
package com.renrobex.main.view.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.main.BR;
import com.renrobex.main.R;
import com.renrobex.main.databinding.ActivityUpdatePwdBinding;
import com.renrobex.main.viewmodel.main.UpdatePwdViewModel;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.utils.CountDownViewUtil;

import java.util.concurrent.TimeUnit;

@Route(path = "/main/updatePwd")
public class UpdatePwdActivity extends BaseActivity<ActivityUpdatePwdBinding, UpdatePwdViewModel> {
    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        super.initData();
        getViewModel().getCodeSent().observe(this, this::startCountDown);
        getViewModel().getPwdUpdated().observe(this, this::onPwdUpdated);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only the first click in each 800 ms window passes, so a quick double tap acts once. This
        // toolbar back view sets RESULT_OK and finishes.
        RxView.clicks(binding.toolbar.backView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onSaveClicked);

        RxCompoundButton.checkedChanges(binding.cbHide)
                .as(bindLifecycle())
                .subscribe(this::togglePasswordVisibility);

        // Throttled the same way, so a double tap sends one code request.
        RxView.clicks(binding.tvGetCode)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onRequestCodeClicked);
    }

    @Override
    public void initView() {
        super.initView();
        // If the extra is missing, the type defaults to FORGET, giving the "修改新密码" title.
        Enums.UpdatePwdType type = CompatUtils.getSerializableExtra(this.getIntent(),
                "INTENT_KEY_UPDATE_PWD_TYPE",
                Enums.UpdatePwdType.class,
                Enums.UpdatePwdType.FORGET);

        switch (type) {
            case UPDATE:
                binding.toolbar.titleView.setText("修改密码");
                break;
            case FORGET:
                binding.toolbar.titleView.setText("修改新密码");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onSaveClicked(Object o) throws Exception {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void onRequestCodeClicked(Object o) throws Exception {
        getViewModel().sendCode();
    }

    private void startCountDown(Boolean codeSent) {
        // A false value leaves the button alone. On true, CountDownViewUtil counts from 60 on
        // tvGetCode and reports each remaining value to updateCountDownText.
        if (codeSent) {
            CountDownViewUtil.start(this, 60, binding.tvGetCode,
                    this::updateCountDownText);
        }
    }

    private void updateCountDownText(int remaining) {
        // At 0 the original button text comes back; at any other value the text shows the seconds
        // left, for example 45 gives "剩余 45 秒".
        if (remaining == 0) {
            binding.tvGetCode.setText("获取验证码");
        } else {
            binding.tvGetCode.setText("剩余 " + remaining + " 秒");
        }
    }

    private void togglePasswordVisibility(Boolean checked) throws Exception {
        // Checked shows the old password as plain text; unchecked masks it again.
        binding.oldPasswordInput.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
    }

    private void onPwdUpdated(Boolean o) {
        // The screen closes only after a successful update; false leaves it open so the user can
        // try again.
        if (o) {
            finish();
        }
    }
}
