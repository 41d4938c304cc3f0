/*
 * Form screen for creating or editing one customer, in one of three modes read from the intent in
 * initView. In EDIT the form is filled from a passed customer; in ADD_EDIT_AUTO a lookup by the
 * passed mobile fills it. The selected group lives in a view-model subject: intent data, search
 * hits and the group dialog write to it, while showGroupName and submit read it. submit checks
 * group, mobile and name, then asks the view model to create or update. When the view model
 * reports an ADD or EDIT result, the screen closes with RESULT_OK.
 */
package com.renrobex.home.view.customer;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.RxNullable;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.customer.CustomerEntity;
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.renrobex.base.request.entity.customer.CustomerSearchEntity;
import com.renrobex.base.utils.RegexUtils;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityCustomerCreateEditBinding;
import com.renrobex.home.dialog.SelectGroupDialog;
import com.renrobex.home.viewmodel.customer.CustomerCreateEditViewModel;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/customer/createOrEdit")
public class CustomerCreateEditActivity extends BaseActivity<ActivityCustomerCreateEditBinding, CustomerCreateEditViewModel> {

    // 操作类型（ADD：创建；EDIT：编辑）
    public Enums.OpType opType = Enums.OpType.ADD;

    /**
     * Mobile passed in ADD_EDIT_AUTO mode; searchCustomer uses it as the lookup key.
     */
    public String mobile;
    /**
     * Customer being edited: taken from the intent in EDIT mode, or from the first search hit in
     * ADD_EDIT_AUTO; submit only updates when it is non-null.
     */
    public CustomerEntity customer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_create_edit;
    }

    @Override
    public void initData() {
        super.initData();

        // The dialog opens each time the view model publishes a group list, so every tap on the
        // group row fetches the groups again through loadGroups.
        getViewModel().getGroups().observe(this, this::showGroupDialog);
        getViewModel().getSearchResults().observe(this, this::onCustomerSearched);
        // 操作结果回调
        getViewModel().getOpResult().observe(this, this::onOpTypeChanged);

        // 订阅分组变化
        observeGroup();
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbar.backView).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> finish());
        RxView.clicks(binding.llSelectGroup).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle())
                .subscribe(o -> getViewModel().loadGroups());
        // throttleFirst keeps the first tap and drops taps in the next 800 ms, so a quick double
        // tap sends one create or update.
        RxView.clicks(binding.tvSubmit).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(o -> submit());
    }

    @Override
    public void initView() {
        super.initView();
        Bundle intentData = getIntent().getExtras();
        if (intentData != null) {
            // Falls back to ADD when the key is missing; with no extras at all the field keeps its
            // ADD default.
            opType = CompatUtils.getSerializable(intentData, "INTENT_KEY_OP_TYPE", Enums.OpType.class, Enums.OpType.ADD);
            CustomerGroupEntity customerGroup = CompatUtils.getParcelableExtra(getIntent(), "INTENT_KEY_CUSTOMER_GROUP_DATA", CustomerGroupEntity.class);
            if (customerGroup != null) {
                // A preset group is pushed before the mode switch, so the label shows it at once;
                // in ADD_EDIT_AUTO a later search hit replaces it.
                getViewModel().setGroup(customerGroup);
            }
        }
        switch (opType) {
            case EDIT:
                binding.toolbar.titleView.setText("编辑客户");
                binding.tvSubmit.setText("确定编辑");
                customer = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_CUSTOMER_DATA", CustomerEntity.class, null);
                fillForm(customer);
                break;
            case ADD_EDIT_AUTO://编辑和新增混合
                binding.toolbar.titleView.setText("客户管理详情");
                binding.tvSubmit.setText("确定编辑");
                mobile = getIntent().getStringExtra("INTENT_KEY_MOBILE");
                binding.etMobile.setText(mobile);
                // The result comes back through the getSearchResults observer set in initData,
                // which picks the button label and fills the form.
                searchCustomer();
                break;
            default:
                binding.toolbar.titleView.setText("新增客户");
                binding.tvSubmit.setText("新增客户");
                break;
        }
    }

    /**
     * 展示选择分组Dialog
     */
    private void showGroupDialog(List<CustomerGroupEntity> data) {
        RxNullable<CustomerGroupEntity> group = getViewModel().getGroupSubject().getValue();
        // Passes -1 as the current id when no group is selected yet.
        int id = !group.isEmpty() ? group.get().getId() : -1;
        new SelectGroupDialog(CustomerCreateEditActivity.this).showWithGroups(id, data, this::onGroupSelected);
    }

    /**
     * 选择某个分组
     */
    private void onGroupSelected(CustomerGroupEntity group) {
        getViewModel().setGroup(group);
    }

    /**
     * 搜索到结果
     *
     * @param list 搜索结果
     */
    private void onCustomerSearched(List<CustomerSearchEntity> list) {
        if (list == null || list.isEmpty()) {
            // This label is the flag submit checks in ADD_EDIT_AUTO mode: with it the customer is
            // created, otherwise updated.
            binding.tvSubmit.setText("确定新增");
        } else {
            // Only the first hit is used, even when several customers match.
            CustomerSearchEntity customerSearchEntity = list.get(0);
            customer = customerSearchEntity.copyToCustomerEntity();

            // The group is rebuilt from the hit's group fields and replaces any group given in the
            // intent.
            getViewModel().setGroup(new CustomerGroupEntity(customerSearchEntity.getGroupId(), customerSearchEntity.getGroupName(), customerSearchEntity.getGroupType()));

            // 显示查询的结果
            fillForm(customer);
        }
    }

    /**
     * 填充表单
     *
     * @param customer 客户详情
     */
    private void fillForm(CustomerEntity customer) {
        // With no customer, for example EDIT opened without the customer extra, the fields stay as
        // they are.
        if (customer == null)
            return;
        binding.etMobile.setText(customer.getMobile());
        binding.etName.setText(customer.getNickName());
        binding.etRemark.setText(customer.getRemark());
    }

    /**
     * 监听分组变化
     */
    private void observeGroup() {
        // showGroupName runs for the subject's values, so the label follows every setGroup call
        // from the intent, the search or the dialog.
        RxUtils.subscribeBehavior(this, getViewModel().getGroupSubject(), this::showGroupName);
    }

    /**
     * 展示选择分组名称
     */
    private void showGroupName(RxNullable<CustomerGroupEntity> group) throws Exception {
        if (group.isEmpty()) {
            binding.tvGroupName.setText("请选择分组");
        } else {
            binding.tvGroupName.setText(group.get().getName());
        }
    }

    /**
     * 操作结果回调
     *
     * @param opType Op类型
     */
    private void onOpTypeChanged(Enums.OpType opType) {
        switch (opType) {
            // ADD_EDIT_AUTO results keep the screen open; only ADD and EDIT close it.
            case ADD_EDIT_AUTO:
                break;
            case EDIT:
            case ADD:
                finishWithResult();
                break;
        }
    }

    /**
     * 提交表单
     */
    private void submit() {
        CustomerGroupEntity group = getViewModel().getGroupSubject().getValue().get();
        if (group == null) {
            ToasterHelper.showBlackToast("请选择客户分组");
            return;
        }
        String mobile = AppHelper.getTrimmedText(binding.etMobile);
        if (TextUtils.isEmpty(mobile)) {
            ToasterHelper.showBlackToast("请输入客户手机号");
            return;
        }
        // The format check comes after the empty check, so a blank field gets its own message.
        if (!RegexUtils.isStrictMobile(mobile)) {
            ToasterHelper.showBlackToast("请输入正确的手机号");
            return;
        }
        String name = AppHelper.getTrimmedText(binding.etName);
        if (TextUtils.isEmpty(name)) {
            ToasterHelper.showBlackToast("请输入客户姓名");
            return;
        }
        // Remark is optional and is sent even when empty.
        String remark = AppHelper.getTrimmedText(binding.etRemark);
        switch (opType) {
            case ADD_EDIT_AUTO:
                // With no search hit the label is the add text and a new customer is created;
                // otherwise control falls through to the EDIT case and updates the customer found
                // by the search.
                if ("确定新增".equals(binding.tvSubmit.getText().toString())) {
                    // The return stops the fall-through into the update below.
                    getViewModel().createCustomer(this, group.getId(), mobile, name, remark, false);
                    return;
                }
            case EDIT:
                if (customer == null)
                    return;
                getViewModel().updateCustomer(CustomerCreateEditActivity.this, customer.getId(), group.getId(), mobile, name, remark, false);
                break;
            case ADD:
                getViewModel().createCustomer(this, group.getId(), mobile, name, remark, false);
                break;
        }
    }

    /**
     * Closes the screen with RESULT_OK so the list that opened it reloads.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    // 搜索客户
    private void searchCustomer() {
        // An empty mobile skips the lookup, so the form and the button label stay unchanged.
        if (!TextUtils.isEmpty(mobile)) {
            getViewModel().searchCustomers(mobile, false);
        }
    }
}
