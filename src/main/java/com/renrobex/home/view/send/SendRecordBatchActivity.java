/*
 * Shows send batch records in a paged, pull-to-refresh list with sticky headers by date, and each
 * row opens a phone-number or virtual-number detail screen. initData connects refresh and
 * load-more to loadData and observes the view model's records, operation type, refresh style and
 * query options. It then builds the filter, requests the options and loads the first page. A popup
 * selection comes back through SendRecordBatchFilterListener into onFilterChanged. filterParams is
 * the one query state, and it is sent to queryRecords on every load.
 */
package com.renrobex.home.view.send;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.send.SendRecordBatchEntity;
import com.renrobex.base.request.query.FilterEntityHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivitySendRecordBatchBinding;
import com.renrobex.home.viewmodel.send.SendRecordBatchViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.common.filter.business.FilterEntity;
import com.pelvaren.common.filter.popup.FilterTreePopupWindow;
import com.pelvaren.common.filter.utils.FilterUtils;
import com.pelvaren.custom.recyclerview.multitype.MultiTypeWrap;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/sendRecord/batch")
public class SendRecordBatchActivity extends BaseActivity<ActivitySendRecordBatchBinding, SendRecordBatchViewModel> {

    /**
     * Holds the rows on screen; the sticky decoration and bindItem read rows from its data list by
     * position.
     */
    public SimpleMultiTypeAdapter<SendRecordBatchEntity> adapter;
    /**
     * Built from a comparison of two records' dates; bindItem asks it for the item type at a
     * position to learn whether that row ends its group.
     */
    public MultiTypeWrap<SendRecordBatchEntity> sortWrap;
    public PowerfulStickyDecoration stickyDecoration;

    /**
     * Starts with the time group; place and user groups are added once the query options arrive.
     */
    public FilterEntity filterEntity;
    public FilterTreePopupWindow filterWindow;
    /**
     * Last converted filter result; it starts empty, so the first load has no filter.
     */
    public Map<String, Object> filterParams = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_record_batch;
    }

    @Override
    public void initData() {
        super.initData();
        //初始化
        binding.refreshLayout.setEnableRefresh(true);
        // A pull-down refresh reloads from the first page, and load-more asks for the next page.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        //监听
        getViewModel().getRecords().observe(this, this::refreshList);
        // Only a DELETE operation triggers a reload (see onOperate).
        getViewModel().getOpType().observe(this, this::onOperate);
        getViewModel().getRefreshStyle().observe(this, this::onRefreshStyle);
        //查询条件
        initFilter();
        getViewModel().getOptions().observe(this, this::addFilterGroups);
        getViewModel().loadQueryOptions();
        // First page, using the still-empty filterParams.
        loadData(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst drops repeat taps within 800 ms, and the subscription is bound to the
        // activity lifecycle through bindLifecycle.
        RxView.clicks(binding.toolbar.backView).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onBackClick);
        RxView.clicks(binding.toolbar.rightIcon).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::showFilter);
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.titleView.setText("批次记录");
        binding.toolbar.rightIcon.setBackgroundResource(R.drawable.icon_filter_white);
        binding.toolbar.rightIcon.setVisibility(View.VISIBLE);
        initAdapter();
    }

    public final void initAdapter() {
        //数据排序
        sortWrap = new MultiTypeWrap<>(
                (SendRecordBatchEntity bean, SendRecordBatchEntity compareTo) -> {
                    // Orders records by the natural ordering of what getDate returns.
                    return bean.getDate().compareTo(compareTo.getDate());
                }
        );
        SimpleItemViewBinder<SendRecordBatchEntity> viewBinder = new SimpleItemViewBinder<>(
                R.layout.item_send_record_batch_list,
                this::bindItem
        );
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(SendRecordBatchEntity.class, viewBinder);
        binding.list.setAdapter(adapter);
        // Runs after the adapter is set, because the group listener reads the adapter's data.
        initDecoration();
    }

    public final void initFilter() {
        filterEntity = new FilterEntity();
        filterEntity.addGroupData(FilterEntityHelper.buildTimeGroup());
    }

    public final void initDecoration() {
        stickyDecoration = PowerfulStickyDecoration.Builder //分组
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int pos) {
                        // A position at or past the item count gets no group name.
                        if (pos < adapter.getItemCount()) {
                            return adapter.getDataList().get(pos).getDate();
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public View getGroupView(int pos) {
                        if (pos < adapter.getItemCount()) {
                            // A new header view is inflated on every call, and it shows the same
                            // date string used as the group name.
                            View view = getLayoutInflater().inflate(R.layout.sticky_header_send_record, null, false);
                            TextView tvDateTime = view.findViewById(R.id.tv_date_time);
                            tvDateTime.setText(adapter.getDataList().get(pos).getDate());
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setGroupBackground(0)
                .setCacheEnable(false)
                .build();
        binding.list.addItemDecoration(stickyDecoration);
    }

    private void bindItem(ViewHolderHelper holder, SendRecordBatchEntity item, int pos) {
        // Counts get the item suffix, so 12 shows as "12条"; the place row is hidden when the name
        // is null or empty.
        holder.setText(R.id.tv_position, item.getPlaceName())
                .setText(R.id.tv_normal, String.format("%s条", item.getPhoneNum()))
                .setText(R.id.tv_virtual, String.format("%s条", item.getVirtualNum()))
                .setVisibility(R.id.ll_position, TextUtils.isEmpty(item.getPlaceName()) ? View.GONE : View.VISIBLE);
        // A create time of zero or less leaves tv_time unset; other values show as month-day
        // hour:minute.
        if (item.getCreateTime() > 0) {
            String datetime = TimeUtils.formatMillis(item.getCreateTime(), "MM-dd HH:mm");
            holder.setText(R.id.tv_time, datetime);
        }
        // The last row of a date group hides its bottom divider.
        if (sortWrap.getItemViewType(pos, adapter.getDataList()).isFoot()) {
            holder.setVisibility(R.id.v_bottom, View.GONE);
        } else {
            holder.setVisibility(R.id.v_bottom, View.VISIBLE);
        }
        // Only these two child views report clicks to the listener below.
        holder.addOnClickListener(R.id.ll_detail_normal);   //指定关联事件
        holder.addOnClickListener(R.id.ll_detail_virtual);
        // The listener is set again on each bind, so it captures the item now bound to this
        // holder.
        holder.setOnItemChildClickListener((sender, v, position) -> {
            onItemClick(item, sender, v, position);
        });
    }

    /**
     * Both branches pass the batch id under the same key and route to different detail screens;
     * clicks on other views do nothing.
     */
    public static void onItemClick(SendRecordBatchEntity item, ViewGroup sender, View view, int position) {
        if (R.id.ll_detail_normal == view.getId()) {
            XbdBundle bundle = new XbdBundle().putInt("INTENT_KEY_SEND_BATCH_ID", item.getId());
            XbdRouter.build("/home/sendRecord/mobile").with(bundle).navigation();
        } else if (R.id.ll_detail_virtual == view.getId()) {
            XbdBundle bundle = new XbdBundle().putInt("INTENT_KEY_SEND_BATCH_ID", item.getId());
            XbdRouter.build("/home/sendRecord/virtual").with(bundle).navigation();
        }
    }

    private void refreshList(List<SendRecordBatchEntity> data) {
        // The whole list is replaced, and the decoration cache is then cleared so headers come
        // from the new rows.
        adapter.replaceData(data);
        if (null != stickyDecoration) {
            stickyDecoration.clearCache();
        }
    }

    private void onRefreshStyle(Enums.RefreshLayoutStyle style) {
        AppHelper.setRefreshLayoutStyle(binding.refreshLayout, style);
    }

    private void onOperate(Enums.OpType opType) {
        if (Enums.OpType.DELETE == opType) {
            loadData(false);
        }
    }

    private void addFilterGroups(Map caches) {
        // The place group is always added, built from the "place" entry; the user group is added
        // only when its builder returns non-null.
        filterEntity.addGroupData(FilterEntityHelper.buildPositionGroup((List) caches.get("place")));
        FilterEntity.FilterGroupData userData = FilterEntityHelper.buildUserGroup((List) caches.get("user"), Enums.FilterPageType.SEND_RECORD_BATCH);
        if (null != userData) {
            filterEntity.addGroupData(userData);
        }
    }

    /**
     * 显示筛选
     *
     * @param o 参数
     * @throws Exception 异常
     */
    private void showFilter(Object o) throws Exception {
        if (null == filterWindow) {
            // Created once on first use and reused on later taps.
            filterWindow = new FilterTreePopupWindow(this, 1);
        }
        filterWindow.show(filterEntity, new SendRecordBatchFilterListener(this));
    }

    /**
     * 筛选结果改变
     *
     * @param params 条件
     */
    public void onFilterChanged(Map<String, Object> params) {
        // A null result is ignored, so the previous filterParams stay.
        if (null == params) {
            return;
        }
        Map<String, Object> filterTemp = FilterEntityHelper.convertTimeFilters(params);
        // Example: choosing the same time range again makes isChanged false, so no reload happens,
        // but the converted map still replaces filterParams.
        boolean isFilterChanged = FilterUtils.isChanged(filterParams, filterTemp);
        filterParams = filterTemp;
        if (isFilterChanged) {
            loadData(false);
        }
    }

    private void onRefresh(RefreshLayout layout) {
        loadData(false);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadData(true);
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    /**
     * 加载数据
     *
     * @param nextPage 是否加载下一页
     */
    public final void loadData(boolean nextPage) {
        // The refresh, delete and filter paths pass false; only load-more passes true.
        getViewModel().queryRecords(filterParams, nextPage);
    }

}
