/*
 * Creates a sub-account or edits the sharing permissions of an existing one, in one screen whose
 * mode comes from an intent extra. initData reads the mode and the account, sets the title, button
 * text and visible layout, and preselects the shareAll, shareLimited and three hide toggles. The
 * click handlers then keep those toggles consistent with each other. On submit, the toggle states
 * become three 0/1 share flags sent to the view model. When the view model's opType LiveData
 * reports ADD or EDIT, the page closes with RESULT_OK.
 */
package com.renrobex.mine.view.account;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.account.SubAccountEntity;
import com.renrobex.base.request.entity.login.UserInfoEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivitySubAccountCreateEditBinding;
import com.renrobex.mine.viewmodel.account.SubAccountViewModel;
import com.pelvaren.custom.BR;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/subAccount/createOrEdit")
public class SubAccountCreateEditActivity extends BaseActivity<ActivitySubAccountCreateEditBinding, SubAccountViewModel> {

    /**
     * Read from the INTENT_KEY_OP_TYPE extra, ADD when absent; it decides the layout, title,
     * preselection and which view model call submit makes.
     */
    public Enums.OpType opType;
    /**
     * The account being edited, from the INTENT_KEY_SUB_ACCOUNT_DATA extra, or null; in EDIT mode
     * a null leaves every toggle unselected and makes submit do nothing.
     */
    public SubAccountEntity subAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_account_create_edit;
    }

    @Override
    public void initData() {
        super.initData();
        opType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_OP_TYPE", Enums.OpType.class, Enums.OpType.ADD);
        subAccount = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_SUB_ACCOUNT_DATA", SubAccountEntity.class, null);

        // Counts how many of the three sharing flags are off in EDIT mode, and shareLimited is
        // preselected only when it reaches 3. Example: temp off, send and image on gives 1, so
        // only hideTemp is selected and neither shareAll nor shareLimited is.
        int denyState = 0;
        switch (opType) {
            case ADD:
                binding.titleBar.titleText.setText("创建子账号");
                binding.submitButton.setText("创建子账号");

                binding.createLayout.setVisibility(View.VISIBLE);
                binding.editLayout.setVisibility(View.GONE);

                // In ADD mode the logged-in user's name is shown as the main account.
                fillCurrentUsername();

                // New sub-accounts start with everything shared.
                binding.shareAll.setSelected(true);
                break;
            case EDIT:
                binding.titleBar.titleText.setText("子账号权限");
                binding.submitButton.setText("确认修改");
                getViewModel().enableSubmit();

                binding.createLayout.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.VISIBLE);
                if (subAccount != null) {
                    binding.subAccountText.setText(subAccount.getUsername());
                    // All three shared maps to shareAll; otherwise each unshared flag selects its
                    // own hide toggle.
                    if (subAccount.isShareTemp() && subAccount.isShareSend() && subAccount.isShareImage()) {
                        binding.shareAll.setSelected(true);
                    } else {
                        if (!subAccount.isShareTemp()) {
                            denyState++;
                            binding.hideTemp.setSelected(true);
                        }
                        if (!subAccount.isShareSend()) {
                            denyState++;
                            binding.hideSend.setSelected(true);
                        }
                        if (!subAccount.isShareImage()) {
                            denyState++;
                            binding.hideImage.setSelected(true);
                        }
                        if (denyState == 3) {
                            binding.shareLimited.setSelected(true);
                        }
                    }
                }
                break;
        }

        // Closes the page once the view model publishes ADD or EDIT; see onOpTypeChanged.
        getViewModel().getOpType().observe(this, this::onOpTypeChanged);
    }

    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst passes the first click and drops the rest for 800 ms, so a double tap
        // cannot close twice; the toggle views below are not throttled.
        RxView.clicks(binding.titleBar.backButton).throttleFirst(800L, TimeUnit.MILLISECONDS)
            .as(bindLifecycle()).subscribe(this::onCloseClicked);
        RxView.clicks(binding.shareAll).as(bindLifecycle()).subscribe(this::onSelectAllClicked);
        RxView.clicks(binding.shareLimited).as(bindLifecycle()).subscribe(this::onDenyAllClicked);
        RxView.clicks(binding.hideTemp).as(bindLifecycle()).subscribe(this::onShareTempClicked);
        RxView.clicks(binding.hideSend).as(bindLifecycle()).subscribe(this::onShareSendClicked);
        RxView.clicks(binding.hideImage).as(bindLifecycle()).subscribe(this::onShareImageClicked);
        // Throttled the same way, so one double tap cannot send two create or edit requests.
        RxView.clicks(binding.submitButton).throttleFirst(800L, TimeUnit.MILLISECONDS)
            .as(bindLifecycle()).subscribe(this::onSubmitClicked);
    }

    @Override
    public void initView() {
        super.initView();

        int prefixColor = CompatUtils.getColor(this, R.color.text_default_545C6A);
        int suffixColor = CompatUtils.getColor(this, R.color.black_798499);

        // Text before "(" and the part from "(" on get different colors
        String content = binding.tempLabel.getText().toString();
        SpannableString spannableString = new SpannableString(content);
        // Each label's text must contain "(", since indexOf returns -1 otherwise and setSpan
        // rejects a negative range. Example: with "(" at index 4 in a 10-char label, chars 0 to 3
        // get prefixColor and chars 4 to 9 get suffixColor.
        int index = content.indexOf("(");
        spannableString.setSpan(new ForegroundColorSpan(prefixColor), 0, index,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(suffixColor), index, content.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tempLabel.setText(spannableString);

        // The send and image labels get the same two-color split.
        content = binding.sendLabel.getText().toString();
        spannableString = new SpannableString(content);
        index = content.indexOf("(");
        spannableString.setSpan(new ForegroundColorSpan(prefixColor), 0, index,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(suffixColor), index, content.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.sendLabel.setText(spannableString);

        content = binding.imageLabel.getText().toString();
        spannableString = new SpannableString(content);
        index = content.indexOf("(");
        spannableString.setSpan(new ForegroundColorSpan(prefixColor), 0, index,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(suffixColor), index, content.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.imageLabel.setText(spannableString);
    }

    private void onCloseClicked(Object o) throws Exception {
        finish();
    }

    /**
     * Selecting shareAll clears shareLimited and all three hide toggles; a tap while it is already
     * selected does nothing, so shareAll cannot be deselected directly.
     */
    private void onSelectAllClicked(Object o) throws Exception {
        if (!binding.shareAll.isSelected()) {// 全部设置可见
            binding.shareAll.setSelected(true);
            binding.shareLimited.setSelected(false);
            binding.hideTemp.setSelected(false);
            binding.hideSend.setSelected(false);
            binding.hideImage.setSelected(false);
        }
    }

    /**
     * Unlike shareAll, this resets every toggle even when already selected, leaving nothing
     * shared.
     */
    private void onDenyAllClicked(Object o) throws Exception {
        binding.shareAll.setSelected(false);
        binding.shareLimited.setSelected(true);
        binding.hideTemp.setSelected(true);
        binding.hideSend.setSelected(true);
        binding.hideImage.setSelected(true);
    }

    /**
     * Selecting a hide toggle means at least one item is hidden, so shareAll is cleared and
     * shareLimited set. Deselecting leaves updateSelectAllState to decide whether everything is
     * shared again.
     */
    private void onShareTempClicked(Object o) throws Exception {
        if (!binding.hideTemp.isSelected()) {
            binding.shareAll.setSelected(false);
            binding.shareLimited.setSelected(true);
            binding.hideTemp.setSelected(true);
        } else {
            binding.hideTemp.setSelected(false);
            updateSelectAllState();
        }
    }

    /**
     * Same rule as onShareTempClicked, for the send item.
     */
    private void onShareSendClicked(Object o) throws Exception {
        if (!binding.hideSend.isSelected()) {
            binding.shareAll.setSelected(false);
            binding.shareLimited.setSelected(true);
            binding.hideSend.setSelected(true);
        } else {
            binding.hideSend.setSelected(false);
            updateSelectAllState();
        }
    }

    /**
     * Same rule as onShareTempClicked, for the image item.
     */
    private void onShareImageClicked(Object o) throws Exception {
        if (!binding.hideImage.isSelected()) {
            binding.shareAll.setSelected(false);
            binding.shareLimited.setSelected(true);
            binding.hideImage.setSelected(true);
        } else {
            binding.hideImage.setSelected(false);
            updateSelectAllState();
        }
    }

    /**
     * Each flag is 1 (shared) when shareAll is selected or its hide toggle is not, else 0.
     * Example: shareAll off with only hideImage on gives send 1, temp 1, image 0.
     */
    private void onSubmitClicked(Object o) throws Exception {
        boolean sendTemp, sendSend, sendImage;

        sendTemp = binding.shareAll.isSelected() || !binding.hideTemp.isSelected();
        sendSend = binding.shareAll.isSelected() || !binding.hideSend.isSelected();
        sendImage = binding.shareAll.isSelected() || !binding.hideImage.isSelected();
        switch (opType) {
            // Both calls take the flags in send, temp, image order, which differs from the order
            // they are computed above; ADD sends the typed account name, trimmed.
            case ADD:
                // 创建子账号Subbmit
                getViewModel().createAccount(AppHelper.getTrimmedText(binding.accountInput),
                    sendSend ? 1 : 0,
                    sendTemp ? 1 : 0,
                    sendImage ? 1 : 0
                );
                break;
            case EDIT:
                // Without the edited entity there is no username to send, so the tap is ignored.
                if (subAccount == null) return;
                // 执行修改
                getViewModel().createAccountWithRole(subAccount.getUsername(),
                    sendSend ? 1 : 0,
                    sendTemp ? 1 : 0,
                    sendImage ? 1 : 0
                );
                break;
        }
    }

    /**
     * Selects shareAll only when no hide toggle remains selected; while any is still on,
     * shareLimited stays selected. Called only after a hide toggle is deselected.
     */
    public final void updateSelectAllState() {
        if (!binding.hideTemp.isSelected() && !binding.hideSend.isSelected() && !binding.hideImage.isSelected()) {
            binding.shareAll.setSelected(true);
            binding.shareLimited.setSelected(false);
        }
    }

    /**
     * Leaves the layout's text unchanged when no user info is stored.
     */
    public final void fillCurrentUsername() {
        UserInfoEntity userInfoEntity = StorageUtils.getUserInfo();
        if (userInfoEntity != null) {
            binding.mainAccountText.setText(userInfoEntity.getUsername());
        }
    }

    /**
     * Any other value leaves the page open; on success the page closes with RESULT_OK, which the
     * list page uses to reload.
     */
    private void onOpTypeChanged(Enums.OpType opType) {
        if (opType == Enums.OpType.ADD || opType == Enums.OpType.EDIT) {
            finishWithSuccess();
        }
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    /**
     * Closes the page with RESULT_OK, so the list that opened it reloads.
     */
    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
