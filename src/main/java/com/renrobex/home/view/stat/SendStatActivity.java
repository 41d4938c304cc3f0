/*
 * Displays send statistics for a time range: a grid of name and count cells plus place and user
 * counts, with two entries that open the send detail screen. initView sets the title and the grid.
 * initData builds a time-only filter preset to 今天, observes the results and loads them. The filter
 * chip opens a lazily created popup, and a confirmed selection goes through updateFilter, which
 * reloads only when the converted params differ, and then relabels the date chip. The detail
 * entries copy the current time params into a bundle and route to /home/statDetail/send with a
 * stat type of 1 or 2.
 */
package com.renrobex.home.view.stat;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.request.entity.stat.SendStatEntity;
import com.renrobex.base.request.query.FilterEntityHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivitySendStatBinding;
import com.renrobex.home.viewmodel.stat.SendStatViewModel;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.common.filter.OnFilterSelectListener;
import com.pelvaren.common.filter.business.FilterEntity;
import com.pelvaren.common.filter.popup.FilterTreePopupWindow;
import com.pelvaren.common.filter.utils.FilterUtils;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/stat/send")
public class SendStatActivity extends BaseActivity<ActivitySendStatBinding, SendStatViewModel> {
    /**
     * Created on the first click and reused after that.
     */
    public FilterTreePopupWindow filterPopup;
    public FilterEntity filterEntity;
    /**
     * Request params for loadStat; putFilterArgs also reads them to pass the time range to the
     * detail screen.
     */
    public Map<String, Object> filterParams = new HashMap<>();
    public SimpleMultiTypeAdapter<SendStatEntity.StatDTO> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_stat;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();
        
        // initFilter has to fill filterParams before loadStat sends them.
        initFilter();
        
        getViewModel().getSendStat().observe(this, this::showStat);
        loadStat();
    }

    @Override
    public void initListener() {
        super.initListener();

        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        RxView.clicks(binding.filterView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onFilterClick);
        // Each detail entry passes its own stat type; the two entries share the same route and
        // filter args.
        RxView.clicks(binding.detailTypeTwoView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openDetailType2);
        RxView.clicks(binding.detailTypeOneView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::openDetailType1);
    }

    @Override
    public void initView() {
        super.initView();
        
        binding.titleBar.titleView.setText("发送统计");
        
        setupRecyclerView();
    }
    
    public final void setupRecyclerView() {
        SimpleItemViewBinder<SendStatEntity.StatDTO> binder = new SimpleItemViewBinder<>(R.layout.item_stat_grid_list, (ViewHolderHelper helper, SendStatEntity.StatDTO entity, int i) -> {
            bindStatItem(helper, entity, i);
        });

        adapter = new SimpleMultiTypeAdapter();
        adapter.register(SendStatEntity.StatDTO.class, binder);

        GridItemDecoration gridItemDecoration = new GridItemDecoration((int) getResources().getDimension(R.dimen.m_dp_6), (int) getResources().getDimension(R.dimen.m_dp_10));
        binding.recyclerView.addItemDecoration(gridItemDecoration);

        binding.recyclerView.setAdapter(adapter);
        // With no item animator, replacing the list redraws the cells without change animations.
        binding.recyclerView.setItemAnimator(null);
    }
    
    /**
     * Static and stateless. The count is turned into text by string concatenation.
     */
    public static void bindStatItem(ViewHolderHelper helper, SendStatEntity.StatDTO entity, int i) {
        helper.setText(R.id.tv_title, entity.getName())
                .setText(R.id.tv_total, entity.getNum() + "");
    }

    public final void initFilter() {
        filterEntity = new FilterEntity();
        FilterEntity.FilterGroupData timeGroup = FilterEntityHelper.buildTimeGroup();
        filterEntity.addGroupData(timeGroup);
        
        List<FilterEntity.FilterItemData> items = timeGroup.getItemList();
        for (FilterEntity.FilterItemData item : items) {
            if ("今天".equals(item.getTitle())) {
                item.setItemDefault(true, true, timeGroup);
            } else {
                item.setSelected(false);
            }
        }
        // Stores the group's result as returned, without convertTimeFilters. Selections made later
        // pass through updateFilter and are stored converted.
        filterParams = filterEntity.getFilterResult();
        setDefaultLabels();
    }

    /**
     * Only the date label exists here, because this screen has no account group.
     */
    public final void setDefaultLabels() {
        binding.dateText.setText("今天");
    }

    private void onFilterClick(Object o) throws Exception {
        if (filterPopup == null) {
            filterPopup = new FilterTreePopupWindow(this, 1);
        }

        // The popup instance is reused, but a new listener is passed on every show.
        filterPopup.show(filterEntity, new OnFilterSelectListener() {
            /**
             * 点击筛选完成
             * @param selectedItems 已选中项
             */
            @Override
            public void onFilterSelected(@NonNull Map<String, Object> params, @NonNull List<FilterEntity.FilterItemData> selectedItems) {
                updateFilter(params);
                
                if (selectedItems.isEmpty()) {
                    setDefaultLabels();
                } else {
                    FilterEntity.FilterItemData dateItem = null;
                    // Only items whose data map holds date_type count toward the label; if several
                    // match, the last one sets it.
                    for (FilterEntity.FilterItemData item : selectedItems) {
                        Object itemData = item.getData();
                        if (itemData instanceof Map) {
                            Map dataMap = (Map) itemData;
                            if (dataMap.containsKey("date_type")) {
                                dateItem = item;
                            }
                        }
                    }
                    binding.dateText.setText(dateItem != null ? dateItem.getTitle() : "今天");
                }
            }
        });
    }

    /**
     * Sends the current time params with INTENT_KEY_STAT_TYPE set to 2; it differs from
     * openDetailType1 only in that value.
     */
    private void openDetailType2(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle();
        putFilterArgs(bundle);
        bundle.putInt("INTENT_KEY_STAT_TYPE", 2);
        XbdRouter.build("/home/statDetail/send").with(bundle).navigation();
    }

    private void openDetailType1(Object o) throws Exception {
        XbdBundle bundle = new XbdBundle();
        putFilterArgs(bundle);
        bundle.putInt("INTENT_KEY_STAT_TYPE", 1);
        XbdRouter.build("/home/statDetail/send").with(bundle).navigation();
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    /**
     * Null params are ignored. Both branches keep the converted params, but only a change reloads,
     * so confirming the same range again sends no request.
     */
    public void updateFilter(Map<String, Object> params) {
        if (params == null) return;
        
        Map<String, Object> newParams = FilterEntityHelper.convertTimeFilters(params);

        if (FilterUtils.isChanged(filterParams, newParams)) {
            filterParams = newParams;
            loadStat();
        } else {
            filterParams = newParams;
        }
    }

    /**
     * Copies only the three time keys that are present. date_type is cast to Integer, so a value
     * of another type throws ClassCastException. start_time and end_time go through
     * String.valueOf, so a key present with a null value arrives as the text null. For example,
     * params holding only date_type and start_time yield a bundle without end_time.
     */
    public final void putFilterArgs(@NonNull XbdBundle b) {
        if (filterParams.containsKey("date_type")) {
            b.putSerializable("date_type", (Integer) filterParams.get("date_type"));
        }
        if (filterParams.containsKey("start_time")) {
            b.putString("start_time", String.valueOf(filterParams.get("start_time")));
        }
        if (filterParams.containsKey("end_time")) {
            b.putString("end_time", String.valueOf(filterParams.get("end_time")));
        }
    }

    public void loadStat() {
        // The second argument is passed as 0 from this screen.
        getViewModel().loadSendStat(filterParams, 0);
    }

    private void showStat(SendStatEntity data) {
        if (data != null) {
            adapter.replaceData(data.getSendStatList());
            
            // A missing place or user block shows 0 instead of throwing.
            int placeCount = data.getPlace() == null ? 0 : data.getPlace().getCount();
            binding.placeCountText.setText(placeCount + "");
            
            int userCount = data.getUser() == null ? 0 : data.getUser().getCount();
            binding.userCountText.setText(userCount + "");
        }
    }
}
