/*
 * Lists recharge records for one chosen year and month, with pull-to-refresh, paging and totals
 * for that month. The year and month start at the current date. They change through the year-month
 * dialog, and loadRecords passes them to the view model's query. The view model publishes totals,
 * record rows and a refresh-layout style, and the activity observes and renders each of them.
 * Fresh loads and month changes query with isLoadMore false; only the load-more gesture passes
 * true.
 */
package com.renrobex.mine.view.recharge;

import android.annotation.SuppressLint;
import android.graphics.Rect;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.dialog.SelectYearMonthDialog;
import com.renrobex.base.request.entity.recharge.RechargeRecordEntity;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityRechargeRecordBinding;
import com.renrobex.mine.databinding.ItemRechargeRecordListBinding;
import com.renrobex.mine.viewmodel.recharge.RechargePayViewModel;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.custom.wheelview.WheelBean;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/recharge/record")
public class RechargeRecordActivity extends BaseActivity<ActivityRechargeRecordBinding, RechargePayViewModel> {

    public SimpleMultiTypeAdapter<RechargeRecordEntity.RechargeRecordItem> adapter;

    /**
     * Month is 1-based (1–12) and is shared by the header text, the dialog's initial values and
     * every query.
     */
    public int year = 0, month = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    private void showTotals(RechargeRecordEntity.RechargeTotalData totalData) {
        if (totalData == null) { return; }
        // Both totals are formatted with a minimum scale of 2 after the currency sign.
        binding.tertiaryText.setText(String.format("支出：¥%s", AppHelper.formatDecimalMinScale(totalData.getTotalPayAmount(), 2)));
        binding.secondaryText.setText(String.format("赠送：¥%s", AppHelper.formatDecimalMinScale(totalData.getTotalGiftAmount(), 2)));
    }

    private void onYearMonthSelected(WheelBean yearBean, WheelBean monthBean) {
        // The new month is stored before reloading, so the query and later dialog openings use it;
        // the reload is a fresh one, not a page append.
        year = yearBean.getIntValue();
        month = monthBean.getIntValue();
        binding.primaryText.setText(String.format("%s年%02d月", yearBean.getIntValue(), monthBean.getIntValue()));
        loadRecords(false);
    }

    private void bindRecordItem(ItemRechargeRecordListBinding binding, RechargeRecordEntity.RechargeRecordItem item, int position) {
        binding.fourthText.setText(item.getGetAmountDesc());
        binding.firstText.setText(item.getPayAmountDesc());
        // The paid amount is shown in green for a paid order and red for any other status.
        if (item.isOrderPayed()) {
            binding.firstText.setTextColor(CompatUtils.getColor(this, R.color.status_green_05B687));
        } else {
            binding.firstText.setTextColor(CompatUtils.getColor(this, R.color.red_EE2432));
        }
        binding.thirdText.setText(TimeUtils.formatMillis(item.getCreateTime(), "yyyy-MM-dd"));
        binding.secondText.setText(item.getStatusString());
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        getViewModel().getTotal().observe(this, this::showTotals);
        getViewModel().getRecordsData().observe(this, this::showRecords);
        // The view model decides the refresh layout's state, and applyRefreshStyle forwards it to
        // AppHelper.
        getViewModel().getRefreshStyle().observe(this, this::applyRefreshStyle);

        // Runs after initView has set year and month, so the first query is for the current month.
        loadRecords(false);
    }

    private void showYearMonthDialog(Object v) throws Exception {
        SelectYearMonthDialog dialog = new SelectYearMonthDialog(this);
        // The dialog's initial values are the bare year and month numbers that its wheels match.
        dialog.showWithInitValues(String.valueOf(year), String.valueOf(month), this::onYearMonthSelected);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbar.backButton).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::onBackClick);

        RxView.clicks(binding.contentLayout).throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle()).subscribe(this::showYearMonthDialog);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void initView() {
        super.initView();
        binding.toolbar.titleText.setText("充值记录");

        year = TimeUtils.getCalendarField(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January's 0 becomes 1, which "%02d" then shows as "01".
        month = TimeUtils.getCalendarField(Calendar.MONTH) + 1;
        binding.primaryText.setText(String.format("%d年%02d月", year, month));

        SimpleDataBindingItemViewBinder<RechargeRecordEntity.RechargeRecordItem, ItemRechargeRecordListBinding>
                binder = new SimpleDataBindingItemViewBinder<>(R.layout.item_recharge_record_list, this::bindRecordItem);
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(RechargeRecordEntity.RechargeRecordItem.class, binder);
        // The decoration asks applyItemOffset for each row's spacing.
        DividerSpaceDecoration itemDecoration = new DividerSpaceDecoration(this::applyItemOffset);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(adapter);

    }

    private void onRefresh(RefreshLayout layout) {
        loadRecords(false);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadRecords(true);
    }

    private void showRecords(List<RechargeRecordEntity.RechargeRecordItem> dataList) {
        // Each list the view model publishes goes straight to the adapter's replaceData.
        adapter.replaceData(dataList);
    }

    private void applyRefreshStyle(Enums.RefreshLayoutStyle style) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, style);
    }

    private void onBackClick(Object v) throws Exception {
        finish();
    }

    private void applyItemOffset(int position, int lastPosition, Rect rect) {
        // A bottom gap of 1dp is added unless position equals lastPosition - 1. With lastPosition
        // 5, rows 0–3 get the gap and row 4 does not.
        if (position != lastPosition - 1) {
            rect.bottom = (int) getResources().getDimension(R.dimen.m_dp_1);
        }
    }

    public final void loadRecords(final boolean isLoadMore) {
        getViewModel().queryRecords(year, month, isLoadMore);
    }
}
