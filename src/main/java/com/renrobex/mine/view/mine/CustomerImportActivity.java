/*
 * Takes pasted phone numbers, splits them on spaces and commas, keeps the tokens that pass
 * isStrictMobile, and sends them to the view model as one comma-joined string. When the view
 * model's op type becomes ADD, the page posts an AppEvent on RxBus and closes.
 */
package com.renrobex.mine.view.mine;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityCustomerImportBinding;
import com.renrobex.mine.viewmodel.mine.CustomerImportViewModel;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.widget.SolveEditTextScrollClash;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/customer/import")
public class CustomerImportActivity extends BaseActivity<ActivityCustomerImportBinding, CustomerImportViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_import;
    }

    @Override
    public void initData() {
        super.initData();

        // Each ADD value from the view model closes the page, so the observer must be in place
        // before any import completes.
        getViewModel().getOpType().observe(this, this::onOpTypeChanged);
    }

    @Override
    public void initListener() {
        super.initListener();

        RxView.clicks(this.binding.includeToolbar.ivBack)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        RxTextView.textChanges(this.binding.etContent)
                .as(bindLifecycle())
                .subscribe(this::onInputChanged);
        RxView.clicks(this.binding.tvSubmit)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onImportClick);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();

        this.binding.includeToolbar.tvTitle.setText("客户导入");

        // Attaches SolveEditTextScrollClash as the touch listener so the multi-line input can
        // scroll its own text.
        this.binding.etContent.setOnTouchListener(new SolveEditTextScrollClash(this.binding.etContent));
    }

    private void onOpTypeChanged(Enums.OpType opType) {
        if (Enums.OpType.ADD == opType) {
            // Notifies other subscribers through RxBus before the page finishes.
            RxBus.getDefault().post(new AppEvent(67));
            closePage();
        }
    }

    private void onBackClick(Object obj) throws Exception {
        finish();
    }

    /**
     * The button is enabled by raw length, and onImportClick trims again and returns early on
     * empty text.
     */
    private void onInputChanged(CharSequence charSequence) throws Exception {
        this.binding.tvSubmit.setEnabled(charSequence.length() > 0);
    }

    private void onImportClick(Object obj) throws Exception {
        String text = AppHelper.getTrimmedText( this.binding.etContent);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Spaces, ASCII commas and full-width commas all become line breaks, so "A,B C" yields
        // three tokens. Tabs and other whitespace are not separators.
        text = text.replace(" ", "\n");
        text = text.replace(",", "\n");
        text = text.replace("，", "\n");
        List<String> list = new ArrayList<>();
        // Each token, including empty ones left by adjacent separators, must pass isStrictMobile
        // to be kept.
        for (String item : text.split("\n")) {
            if (RegexUtils.isStrictMobile(item)) {
                list.add(item);
            }
        }
        // Shows a toast instead of sending when no token is a valid number.
        if (list.isEmpty()) {
            ToasterHelper.showInfoToast("请输入要导入的号码");
            return;
        }
        // For example, the tokens A and B are sent as "A,B".
        String customerPhone = String.join(",", list);
        getViewModel().importCustomers(customerPhone);
    }

    public void closePage() {
        finish();
    }
}
