/*
 * Collects a real name and an 18-character ID number and starts real-name authentication. It needs
 * a VolAuthStsEntity passed in the intent. A notice dialog is shown when the view is built, and
 * clicks are wired through RxUtils. submit checks, in order, the agreement mark, a non-empty name,
 * the ID length and AppHelper.isValidIdCard, stopping at the first failure with a toast or dialog.
 * It then hands off to AuthUtils.startAuth with request code 400, and any result for that code
 * closes this page.
 */
package com.renrobex.mine.view.auth;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.auth.AuthUtils;
import com.renrobex.base.request.entity.verify.VolAuthEntity;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityAuthInputBinding;
import com.pelvaren.architecture.base.mvvm.viewmodel.NoneViewModel;
import com.pelvaren.custom.utils.CompatUtils;

/**
 * 输入身份证，证件姓名
 */

@Route(path = "/mine/auth/input")
public class AuthInputActivity extends BaseActivity<ActivityAuthInputBinding, NoneViewModel> {
    /**
     * Read from the intent in initData, with null as the default. While it is null, submit does
     * nothing and shows no message.
     */
    public VolAuthEntity.VolAuthStsEntity stsEntity;


    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_input;
    }

    @Override
    public void initData() {
        super.initData();
        stsEntity = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_HS_STS_DATA", VolAuthEntity.VolAuthStsEntity.class, null);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each button is wired through RxUtils.subscribeClicks to one handler.
        RxUtils.subscribeClicks(this, binding.includeToolbar.ivBack, this::onCloseClick);
        RxUtils.subscribeClicks(this, binding.ivAgreementCheck, this::toggleAgreement);
        RxUtils.subscribeClicks(this, binding.tvAgreement, this::openAgreement);
        RxUtils.subscribeClicks(this, binding.btnSubmit, this::submit);
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeToolbar.tvTitle.setText("实名认证");
        showRealNameNotice();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode, so any return from the flow started by
        // submit closes this page.
        if (requestCode == 400) {
            closePages();
        }
    }

    private void onCloseClick(Object o) throws Exception {
        finish();
    }

    private void toggleAgreement(Object o) throws Exception {
        // The agreement state lives only in the image view's selected flag. submit reads that flag
        // instead of a separate field.
        binding.ivAgreementCheck.setSelected(!binding.ivAgreementCheck.isSelected());
    }

    private void openAgreement(Object o) throws Exception {
        MineService.openWebPage(this, "https://h5.example/real_name_authentication_agreement.html", "实名认证服务协议");
    }


    private void submit(Object o) throws Exception {
        // A missing entity makes the button silently do nothing, before any input is checked.
        if (stsEntity == null)return;
        if (!binding.ivAgreementCheck.isSelected()){
            ToasterHelper.showInfoToast("请先阅读并接受协议");
            return;
        }
        // Both inputs are trimmed first, so a name of only spaces counts as empty.
        String userName = AppHelper.getTrimmedText(binding.etName);
        String userId = AppHelper.getTrimmedText(binding.etIdNumber);
        if (TextUtils.isEmpty(userName)) {
            ToasterHelper.showInfoToast("请输入身份证姓名");
            return;
        }
        // Only the length is checked here. For example, 17 characters or 19 characters both show
        // the same toast. Content is checked by isValidIdCard below.
        if (TextUtils.isEmpty(userId) || userId.length() != 18) {
            ToasterHelper.showInfoToast("请输入18位身份证号码");
            return;
        }
        //检查输入的用户的身份证号码是：
        //1.必须>=18周岁用户
        //2.不超过65周岁用户
        if (!AppHelper.isValidIdCard(userId)){
            showAgeLimitDialog();
            return;
        }
        // The view model and request code 400 are passed along, and onActivityResult matches that
        // code to close this page.
        AuthUtils.startAuth(this, stsEntity,getViewModel(), userId, userName, 400);
    }

    public final void showAgeLimitDialog() {
        // The only button closes the dialog. onWarningConfirm does nothing, so the user stays on
        // this page to re-enter the data.
        DialogUtils.showContentDialog(this,
                "    需年满18-65周岁用户实名认证，当前用户信息不满足条件，请换他人重新认证。",
                null, "我知道了", DialogUtils.DialogStyle.WHITE_BLUE_LEFT, AuthInputActivity::onWarningConfirm, null);
    }

    public final void showRealNameNotice() {
        // Shown on every initView. The confirm callback does nothing, and the message is tinted
        // with the red_F31804 colour.
        DialogUtils.showDialogWithColor(this, "重要提醒",
                "    本人自愿实名认证，并保证实名认证后不会将账号出租、出借、转让他人使用，若出现发送虚假、违规、诈骗等违法信息，本人自愿承担法律责任。 ",
                null, "我已知晓", DialogUtils.DialogStyle.WHITE_BLUE_LEFT, AuthInputActivity::onNoticeConfirm, null, false,
                CompatUtils.getColor(this, R.color.red_F31804));
    }

    public static void onNoticeConfirm() {
    }

    public static void onWarningConfirm() {
    }

    /**
     * Leaves the authentication flow. Each page of the flow closes itself; the page below learns
     * of it through its activity result.
     */
    public void closePages() {
        finish();
    }
}
