/*
 * Shows a date-ranged list of daily usage charges with a total, and opens a per-day detail page
 * when a row is tapped. initView fills startDate and endDate with the current month so far and
 * builds the adapter. initData then subscribes to the view model's total and record LiveData and
 * issues the first query, so it relies on initView having run first. Results come back only
 * through those observers: one writes the total into totalText, the other replaces the adapter's
 * rows. Choosing a new range in the date dialog rewrites both fields and the header, then queries
 * again.
 */
package com.renrobex.mine.view.usage;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.dialog.SelectYearMonthDayDialog;
import com.renrobex.base.request.entity.usage.UsageBillListEntity;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.ActivityUsageBillBinding;
import com.renrobex.mine.databinding.ItemUsageBillListBinding;
import com.renrobex.mine.utils.UsageUtils;
import com.renrobex.mine.viewmodel.usage.UsageViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleDataBindingItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.utils.TimeUtils;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/usage/bill")
public class UsageBillActivity extends BaseActivity<ActivityUsageBillBinding, UsageViewModel> {

    /**
     * Created in initView; showBills replaces its whole row list on each result, so rows never
     * pile up across queries.
     */
    public SimpleMultiTypeAdapter<UsageBillListEntity.UsageBillRecordItem> adapter;
    /**
     * Kept as yyyy-MM-dd strings; both go to queryBills and also seed the picker, so it reopens on
     * the current range.
     */
    public String startDate;
    public String endDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usage_bill;
    }

    @Override
    public void initData() {
        super.initData();
        getViewModel().getTotalData().observe(this, this::showTotalData);
        getViewModel().getBillRecords().observe(this, this::showBills);
        loadBillData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst lets the first click through and drops any more within the next 800 ms, so
        // a double tap acts only once.
        RxView.clicks(binding.toolbar.backButton)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        // Only the right filter item opens the range picker.
        RxView.clicks(binding.filterItemRight.container)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::showDatePicker);
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.titleText.setText("使用明细");

        // The range ends now and starts on the 1st of this month at the same time of day; on day
        // 17 it covers days 1 to 17, and on day 1 both ends format to the same date.
        Calendar calendar = Calendar.getInstance();
        long endTimeMillis = calendar.getTime().getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long startTimeMillis = calendar.getTime().getTime();

        startDate = TimeUtils.formatMillis(startTimeMillis, "yyyy-MM-dd");
        endDate = TimeUtils.formatMillis(endTimeMillis, "yyyy-MM-dd");
        binding.timeText.setText(String.format("%s~%s", startDate, endDate));

        SimpleDataBindingItemViewBinder<UsageBillListEntity.UsageBillRecordItem, ItemUsageBillListBinding> billViewBinder =
                new SimpleDataBindingItemViewBinder<>(R.layout.item_usage_bill_list, this::bindBillItem);
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(UsageBillListEntity.UsageBillRecordItem.class, billViewBinder);

        // Gaps come from setItemSpacing, which leaves the last item without a bottom gap.
        DividerSpaceDecoration decoration = new DividerSpaceDecoration(this::setItemSpacing);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    private void showTotalData(UsageBillListEntity.UsageTotalData data) {
        UsageUtils.applyUsageTotal(binding.totalText, data);
    }

    private void showBills(List<UsageBillListEntity.UsageBillRecordItem> records) {
        adapter.replaceData(records);
    }

    public final void loadBillData() {
        getViewModel().queryBills(startDate, endDate);
    }

    private void setItemSpacing(int i, int childCount, Rect outRect) {
        // Every child but the last gets the m_dp_12 bottom gap; with childCount 4, indices 0 to 2
        // get it and index 3 does not.
        if (i != childCount - 1)
            outRect.bottom = (int) getResources().getDimension(R.dimen.m_dp_12);
    }

    private void bindBillItem(ItemUsageBillListBinding itemBinding, UsageBillListEntity.UsageBillRecordItem billRecordItem, int position) {
        itemBinding.tvTitle.setText(billRecordItem.getDate());
        // Title and time both show the record's date; the content line wraps the net charge after
        // AppHelper.formatDecimal.
        itemBinding.tvContent.setText(String.format("今日共消费%s元", AppHelper.formatDecimal(billRecordItem.getNetCharge())));
        itemBinding.tvTime.setText(billRecordItem.getDate());

        itemBinding.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, @NonNull BaseBindViewHolder baseBindViewHolder) {
                // 打开账单详情
                XbdBundle bundle = new XbdBundle();
                // The detail page reads this same key in its initView to learn which day to query.
                bundle.putString("INTENT_KEY_USAGE_DETAIL_DATE", billRecordItem.getDate());

                XbdRouter.build("/mine/usage/billDetail")
                        .with(bundle)
                        .navigation(UsageBillActivity.this);
            }
        });

    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void showDatePicker(Object o) throws Exception {
        // The stored fields change only inside this callback, so the old range stays unless it
        // fires; the new result then arrives through the observers set in initData.
        new SelectYearMonthDayDialog(this).showWithRange(startDate, endDate, (start, end) -> {
            startDate = start;
            endDate = end;
            binding.timeText.setText(String.format("%s~%s", start, end));
            loadBillData();
        });
    }

}
