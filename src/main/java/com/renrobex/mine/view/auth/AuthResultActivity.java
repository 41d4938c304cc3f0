/*
 * Shows the outcome of real-name authentication from intent extras. initView reads a token, an
 * error code and a message. With no token it shows the outcome at once. With a token, initData
 * asks the view model for upload-token data and updateResult fills in the text when it arrives.
 * The toolbar back button, the done button and system back all call goBack, which finishes the
 * page.
 */
package com.renrobex.mine.view.auth;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.request.entity.verify.UploadTokenEntity;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityAuthResultBinding;
import com.renrobex.mine.viewmodel.auth.AuthViewModel;

/**
 * 显示实名认证结果
 */
@Route(path = "/mine/auth/result")
public class AuthResultActivity extends BaseActivity<ActivityAuthResultBinding, AuthViewModel> {
    //认证结果的byteToken
    public String token;
    /**
     * Defaults to -1 when the extra is absent, which counts as failure. Only 0 counts as success.
     */
    public int errorCode;
    public String errorMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_result;
    }

    @Override
    public void initData() {
        super.initData();
        getViewModel().getUploadToken().observe(this,this::updateResult);
        // The token is assigned in initView, so the request is sent only if initView ran before
        // this.
        if (!TextUtils.isEmpty(token)){
            getViewModel().requestUploadToken(token);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        RxUtils.subscribeClicks(this, binding.includeToolbar.ivBack,this::onBackClick);
        // The done button does the same as back. Nothing here restarts authentication.
        RxUtils.subscribeClicks(this, binding.btnDone, this::onRetryClick);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();
        binding.includeToolbar.tvTitle.setText("实名认证");
        token = getIntent().getStringExtra("INTENT_KEY_AUTH_BYTE_TOKEN");
        errorCode = getIntent().getIntExtra("INTENT_KEY_AUTH_ERROR_CODE",-1);
        errorMsg = getIntent().getStringExtra("INTENT_KEY_AUTH_ERROR_MSG");
        // With no token, nothing is requested. For example, code 0 with message "OK" shows the
        // success icon and "OK(0)". A null message shows "null(-1)".
        if (TextUtils.isEmpty(token)){
            boolean authSuccess = errorCode == 0;
            binding.ivResult.setBackgroundResource(authSuccess ? R.drawable.icon_success : R.drawable.icon_fail);
            binding.tvResult.setText(errorMsg + "(" + errorCode + ")");
        }
    }

    private void onBackClick(Object o) throws Exception {
        goBack();
    }

    private void onRetryClick(Object o) throws Exception {
        goBack();
    }

    public final void goBack() {
        closePages();

    }

    @Override
    public void handleBackPressed(OnBackPressedCallback onBackPressedCallback) {
        goBack();
    }

    private void updateResult(UploadTokenEntity entity){
        // Success still comes from the intent's error code, not from the returned entity.
        boolean authSuccess = errorCode == 0;
        binding.ivResult.setBackgroundResource(authSuccess ? R.drawable.icon_success : R.drawable.icon_fail);
        // A null entity only updates the icon. On failure, the remaining-message line is set too.
        if (entity != null){
            binding.tvResult.setText(authSuccess ? entity.getSuccessMessage() : errorMsg + "(" + errorCode + ")");
            if (!authSuccess)binding.tvRemaining.setText(entity.getRemainingMessage());
        }

    }

    /**
     * Leaves the authentication flow. Each page of the flow closes itself; the page below learns
     * of it through its activity result.
     */
    public void closePages() {
        finish();
    }
}
