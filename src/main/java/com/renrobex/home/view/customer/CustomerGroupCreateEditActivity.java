/*
 * Form screen that adds a customer group or renames an existing one. initView reads the op type,
 * which defaults to ADD, and in EDIT mode the group to rename, closing at once if it is missing.
 * Each edit to the name refreshes a length counter and the submit button's enabled state. Submit
 * trims the name and calls addGroup or renameGroup. The view model's ADD or EDIT result closes the
 * screen with RESULT_OK.
 */
package com.renrobex.home.view.customer;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityCustomerGroupCreateEditBinding;
import com.renrobex.home.viewmodel.customer.CustomerGroupCreateEditViewModel;
import com.renrobex.home.BR;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/home/customer/group/createOrEdit")
public class CustomerGroupCreateEditActivity extends BaseActivity<ActivityCustomerGroupCreateEditBinding, CustomerGroupCreateEditViewModel> {

    // 操作类型（ADD：创建；EDIT：编辑）
    public Enums.OpType opType;

    // 编辑的某个分组
    public CustomerGroupEntity group;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_group_create_edit;
    }

    @Override
    public int onBindVariableId() {
        // Binds the view model to the layout's viewModel variable.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        getViewModel().getOpResult().observe(this, this::onOpTypeChanged);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void initListener() {
        super.initListener();
        RxUtils.subscribeClicks(this, binding.toolbar.backView, o -> finish());
        // Runs on every keystroke, with no throttle, so the counter and button track the field
        // live.
        RxTextView.textChanges(binding.etGroupName)
                .as(this.bindLifecycle())
                .subscribe(this::onNameChanged);
        RxView.clicks(binding.tvSubmit)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(this.bindLifecycle())
                .subscribe(this::onSubmitClick);
    }

    @Override
    public void initView() {
        super.initView();
        opType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_OP_TYPE", Enums.OpType.class, Enums.OpType.ADD);
        switch (opType) {
            default:
                binding.toolbar.titleView.setText("添加分组");
                binding.tvSubmit.setText("完成");
                break;
            case EDIT:
                binding.toolbar.titleView.setText("编辑分组");
                binding.tvSubmit.setText("确定编辑");

                // 编辑的分组
                group = CompatUtils.getParcelableExtra(getIntent(), "INTENT_KEY_CUSTOMER_GROUP_DATA", CustomerGroupEntity.class);
                if (group == null) {
                    // Without a group there is nothing to rename, so the screen closes; the return
                    // skips filling the field.
                    finish();
                    return;
                }
                // Setting the text fires textChanges, so the counter updates and the button stays
                // disabled while the name matches the original.
                binding.etGroupName.setText(group.getName());
        }
    }

    /**
     * @param name 名称
     */
    private void onNameChanged(CharSequence name) throws Exception {
        String name0 = name.toString();
        // Counts the untrimmed text, so "abc " shows 4/10.
        binding.tvTotal.setText(String.format("%d/10", name.length()));
        if (Enums.OpType.EDIT == opType) {
            // In EDIT mode the button is off for an empty or unchanged name: renaming "VIP" to
            // "VIP" leaves it disabled.
            binding.tvSubmit.setEnabled(!name0.isEmpty() && !name0.equals(group.getName()));
        } else binding.tvSubmit.setEnabled(!name0.isEmpty());
    }

    // 提交按钮点击
    private void onSubmitClick(Object o) throws Exception {
        // The name is trimmed here, so an all-space name enables the button but is rejected by the
        // check below.
        String name = AppHelper.getTrimmedText(binding.etGroupName);

        if (TextUtils.isEmpty(name)) {
            ToasterHelper.showInfoToast("请输入分组名称");
            return;
        }

        switch (opType) {
            case ADD:
                getViewModel().addGroup(AppHelper.getTrimmedText(binding.etGroupName));
                break;
            case EDIT:
                // No group means no id to rename, so the tap is ignored.
                if (group == null)
                    return;
                getViewModel().renameGroup(group.getId(), name);
                break;
        }
    }

    /**
     * 操作结果回调
     *
     * @param opType Op类型
     */
    private void onOpTypeChanged(Enums.OpType opType) {
        // Other op types leave the screen open.
        switch (opType) {
            case ADD:
            case EDIT:
                finishWithResult();
                break;
        }
    }

    /**
     * Closes the screen with RESULT_OK so the group list reloads.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }
}
