/*
 * Runs the account deactivation screen: it styles the reminder and protocol texts, throttles
 * clicks on back, protocol and submit, and confirms through a dialog before calling the view
 * model's deactivate. The view model's op type is observed, and a DELETE value posts AppEvent(16)
 * on RxBus for other subscribers.
 */
package com.renrobex.mine.view.account;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.router.service.MineService;
import com.renrobex.base.utils.DialogUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityAccountDeactivateBinding;
import com.renrobex.mine.viewmodel.account.AccountDeactivateViewModel;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/deactivate/main")
public class AccountDeactivateActivity extends BaseActivity<ActivityAccountDeactivateBinding, AccountDeactivateViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_deactivate;
    }

    @Override
    public void initData() {
        super.initData();
        // Observed with this activity as lifecycle owner; the static method reference captures no
        // activity instance.
        getViewModel().getOpType().observe(this, AccountDeactivateActivity::postDeleteEvent);
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst passes the first click and drops any others within 800 ms, so fast
        // repeated taps do not finish twice or stack dialogs.
        RxView.clicks(binding.includeToolbar.ivBack)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onCloseClick);

        RxView.clicks(binding.tvProtocol)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onAgreementClick);

        RxView.clicks(binding.tvSubmit)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::showDeactivateDialog);
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeToolbar.tvTitle.setText("\u8d26\u53f7\u6ce8\u9500");
        // The reminder text comes from the layout, so the keyword search below depends on that
        // resource text.
        String reminderText = binding.tvReminder.getText().toString();
        SpannableString spannableReminder = new SpannableString(reminderText);
        int redColor = CompatUtils.getColor(this, R.color.red_FF0000);
        int keywordIndex = reminderText.indexOf("\u8bf7\u8c28\u614e\u5220\u9664");
        // With the keyword at index k, chars 0..k get red_FF0000 and k..end get red_FF2215 in
        // bold; for example, k = 20 in a 50-char text gives 0–20 and 20–50. Without the keyword,
        // the whole text is red_FF0000. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        if (keywordIndex >= 0) {
            spannableReminder.setSpan(new ForegroundColorSpan(redColor), 0, keywordIndex, 33);
            int deepRedColor = CompatUtils.getColor(this, R.color.red_FF2215);
            spannableReminder.setSpan(new ForegroundColorSpan(deepRedColor), keywordIndex, reminderText.length(), 33);
            spannableReminder.setSpan(new StyleSpan(Typeface.BOLD), keywordIndex, reminderText.length(), 33);
        } else {
            spannableReminder.setSpan(new ForegroundColorSpan(redColor), 0, reminderText.length(), 33);
        }
        binding.tvReminder.setText(spannableReminder);

        String protocolText = binding.tvProtocol.getText().toString();
        SpannableString spannableProtocol = new SpannableString(protocolText);
        int primaryColor = CompatUtils.getColor(this, R.color.colorPrimary);
        int boldIndex = protocolText.indexOf("\u6ce8\u9500\u534f\u8bae");
        // If the keyword is missing, the protocol text is set back with no styling.
        if (boldIndex >= 0) {
            spannableProtocol.setSpan(new ForegroundColorSpan(primaryColor), boldIndex, protocolText.length(), 33);
            spannableProtocol.setSpan(new StyleSpan(Typeface.BOLD), boldIndex, protocolText.length(), 33);
        }
        binding.tvProtocol.setText(spannableProtocol);
    }

    public static void postDeleteEvent(Enums.OpType type) {
        // Putting the constant first means a null op type simply posts nothing, as does any value
        // other than DELETE.
        if (Enums.OpType.DELETE == type) {
            RxBus.getDefault().post(new AppEvent(16));
        }
    }

    private void onCloseClick(Object t) throws Exception {
        finish();
    }

    private void onAgreementClick(Object t) throws Exception {
        // Opens the cancellation agreement as a web page through MineService, with a page title.
        MineService.openWebPage(this, "https://app.example/cancellation_agreement.html", "\u6ce8\u9500\u534f\u8bae");
    }

    private void showDeactivateDialog(Object t) throws Exception {
        // The submit tap itself does not deactivate; the view model is called only when the dialog
        // invokes confirmDeactivate, passed last.
        DialogUtils.showContentDialog(this, "\u8d26\u53f7\u6ce8\u9500\u540e\uff0c\u5219\u4e0d\u53ef\u518d\u6b21\u6ce8\u518c\u865a\u62df\u53f7\u52a9\u624b\u3002\u662f\u5426\u8981\u6ce8\u9500\u8d26\u53f7\uff1f",
                "\u786e\u8ba4\u6ce8\u9500", "\u7ee7\u7eed\u4f7f\u7528",
                DialogUtils.DialogStyle.WHITE_BLUE_CENTER, null, this::confirmDeactivate);
    }

    private void confirmDeactivate() {
        // The outcome returns through getOpType, which initData observes and turns into the RxBus
        // event.
        getViewModel().deactivate();
    }
}
