/*
 * Edits a sub-account's nickname or resets its password, choosing the mode from an intent extra.
 * The mode selects which input layout is visible, text watchers enable the confirm button, and
 * confirm sends the trimmed input with the account's username to the view model. An EDIT report on
 * the view model's opType closes the page with RESULT_OK.
 */
package com.renrobex.mine.view.account;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.account.SubAccountEntity;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivitySubAccountUpdateBinding;
import com.renrobex.mine.viewmodel.account.SubAccountViewModel;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/subAccount/update")
public class SubAccountUpdateActivity extends BaseActivity<ActivitySubAccountUpdateBinding, SubAccountViewModel> {

    /**
     * Read from INTENT_KEY_UPDATE_CONTENT_MODE, NICKNAME when absent; it picks the visible layout
     * and which view model call confirm makes.
     */
    public Enums.UpdateContentMode contentMode;
    /**
     * Null when the extra is missing, and confirm then does nothing.
     */
    public SubAccountEntity subAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_account_update;
    }

    @Override
    public void initData() {
        super.initData();
        contentMode = CompatUtils.getSerializableExtra(getIntent(),
            "INTENT_KEY_UPDATE_CONTENT_MODE", Enums.UpdateContentMode.class,
            Enums.UpdateContentMode.NICKNAME);
        subAccount = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_SUB_ACCOUNT_DATA",
            SubAccountEntity.class, null);

        switch (contentMode) {
            case NICKNAME:
                binding.titleBar.titleText.setText("修改昵称");

                binding.nicknameLayout.setVisibility(View.VISIBLE);
                binding.passwordLayout.setVisibility(View.GONE);
                if (subAccount != null) {
                    binding.usernameText.setText(subAccount.getUsername());
                    binding.nicknameInput.setText(subAccount.getNickname());
                }
                break;
            case PWD:
                binding.titleBar.titleText.setText("重制密码");

                binding.nicknameLayout.setVisibility(View.GONE);
                binding.passwordLayout.setVisibility(View.VISIBLE);
                if (subAccount != null) {
                    binding.usernameText.setText(subAccount.getUsername());
                }
                break;
        }

        getViewModel().getOpType().observe(this, this::onOpTypeChanged);
    }

    @Override
    public void initListener() {
        super.initListener();

        RxView.clicks(binding.titleBar.backButton).throttleFirst(800L, TimeUnit.MILLISECONDS)
            .as(bindLifecycle()).subscribe(this::onCloseClicked);
        // textChanges emits the current text on subscription, and both watchers set the same
        // button. So the password watcher, subscribed second, sets the starting state, and after
        // that, typing in either input decides it.
        RxTextView.textChanges(binding.nicknameInput).as(bindLifecycle()).subscribe(this::updateNicknameButton);
        RxTextView.textChanges(binding.passwordInput).as(bindLifecycle()).subscribe(this::updatePasswordButton);
        RxView.clicks(binding.confirmButton).throttleFirst(800L, TimeUnit.MILLISECONDS)
            .as(bindLifecycle()).subscribe(this::onConfirmClicked);
    }

    /**
     * Nickname mode calls updateAccount and password mode calls changeAccount, each with the
     * username and the trimmed input.
     */
    private void onConfirmClicked(Object o) throws Exception {
        if (subAccount == null) return;
        switch (contentMode) {
            case NICKNAME:
                getViewModel().updateAccount(subAccount.getUsername(),
                    AppHelper.getTrimmedText(binding.nicknameInput));
                break;
            case PWD:
                getViewModel().changeAccount(subAccount.getUsername(),
                    AppHelper.getTrimmedText(binding.passwordInput));
                break;
        }
    }

    private void onCloseClicked(Object o) throws Exception {
        finish();
    }

    private void updateNicknameButton(CharSequence it) throws Exception {
        // Any non-empty nickname enables confirm; whitespace counts here, though confirm sends
        // trimmed text.
        binding.confirmButton.setEnabled(it.length() > 0);
    }

    private void updatePasswordButton(CharSequence password) throws Exception {
        // At least 6 chars enable confirm. The count includes spaces while confirm trims them: "
        // abcd  " (8 chars) enables it and sends "abcd".
        binding.confirmButton.setEnabled(password.length() >= 6);
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Only EDIT closes the page, in either mode; RESULT_OK reaches the list only for nickname
     * edits, which the list opens for result.
     */
    private void onOpTypeChanged(Enums.OpType opType) {
        if (opType == Enums.OpType.EDIT) {
            finishWithSuccess();
        }
    }

    /**
     * Closes the page with RESULT_OK, so the list that opened it reloads.
     */
    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
