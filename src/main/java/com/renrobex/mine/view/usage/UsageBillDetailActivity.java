/*
 * Lists the usage entries of one day, named by the INTENT_KEY_USAGE_DETAIL_DATE extra that the
 * bill list sends. initView reads that date and builds the adapter, and initData then queries the
 * view model with it and fills the list from the getBillDetails LiveData, so billDate must be set
 * before initData runs.
 */
package com.renrobex.mine.view.usage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.request.entity.usage.UsageBillDetailEntity;
import com.renrobex.mine.BR;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityUsageBillDetailBinding;
import com.renrobex.mine.databinding.ItemUsageBillDetailListBinding;
import com.renrobex.mine.utils.UsageUtils;
import com.renrobex.mine.viewmodel.usage.UsageViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/usage/billDetail")
public class UsageBillDetailActivity extends BaseActivity<ActivityUsageBillDetailBinding, UsageViewModel> {

    public String billDate;
    public SimpleMultiTypeAdapter<UsageBillDetailEntity> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usage_bill_detail;
    }

    @Override
    public int onBindVariableId() {
        // Hands the view model to the layout under its viewModel binding variable.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Pull-to-refresh and load-more are both off, so the list is whatever a single
        // queryBillDetails call returns.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        getViewModel().getBillDetails().observe(this, this::showDetails);
        getViewModel().queryBillDetails(billDate);
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbar.backButton)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.titleText.setText("使用明细详情");
        // Null when the extra is missing; it is then passed as is to queryBillDetails and shown in
        // every row.
        billDate = getIntent().getStringExtra("INTENT_KEY_USAGE_DETAIL_DATE");
        SimpleDataBindingItemViewBinder<UsageBillDetailEntity, ItemUsageBillDetailListBinding> billDetailViewBinder =
                new SimpleDataBindingItemViewBinder<>(R.layout.item_usage_bill_detail_list, this::bindDetailItem);
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(UsageBillDetailEntity.class, billDetailViewBinder);
        binding.recyclerView.setAdapter(adapter);
    }

    private void showDetails(List<UsageBillDetailEntity> details) {
        // Replaces all rows at once rather than appending.
        adapter.replaceData(details);
    }

    private void bindDetailItem(ItemUsageBillDetailListBinding itemBinding, UsageBillDetailEntity billDetailItem, int position) {
        UsageUtils.applyUsageBillDetail(itemBinding.ivIcon, itemBinding.tvTitle, itemBinding.tvContent, billDetailItem);
        // Every row shows the page's date, not a time taken from its own entity.
        itemBinding.tvTime.setText(billDate);
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

}
