/*
 * Displays photo statistics, a total plus a grid of name and count cells, filtered by a time range
 * and an account. initView sets the title and the grid. initData builds the filter with its time
 * group preset to 今天, starts loading user options, and loads the stat for the preset range. When
 * the user options arrive, a user group is appended to the same FilterEntity, and both the date
 * chip and the user chip open one lazily created popup over it. A confirmed selection goes through
 * updateFilter, which reloads only when the converted params differ, and the chip labels are then
 * recomputed from the selected items.
 */
package com.renrobex.home.view.stat;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.stat.PhotoStatEntity;
import com.renrobex.base.request.query.FilterEntityHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityPhotoStatBinding;
import com.renrobex.home.viewmodel.stat.PhotoStatViewModel;
import com.pelvaren.common.filter.OnFilterSelectListener;
import com.pelvaren.common.filter.business.FilterEntity;
import com.pelvaren.common.filter.popup.FilterTreePopupWindow;
import com.pelvaren.common.filter.utils.FilterUtils;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.renrobex.base.request.entity.config.QueryOptionEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/stat/photo")
public class PhotoStatActivity extends BaseActivity<ActivityPhotoStatBinding, PhotoStatViewModel> {
    /**
     * Created on the first open and reused after that, so later opens show the same window over
     * the current filterEntity.
     */
    public FilterTreePopupWindow filterPopup;
    public FilterEntity filterEntity;
    /**
     * Request params that loadStat sends; they are replaced on every confirmed selection.
     */
    public Map<String, Object> filterParams = new HashMap<>();
    public SimpleMultiTypeAdapter<PhotoStatEntity.StatDTO> adapter;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_stat;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();

        getViewModel().getPhotoStat().observe(this, this::showStat);
        
        // Init Filter & Load
        initFilter();

        // Registered after initFilter, because addUserFilterGroup appends to filterEntity, which
        // initFilter creates.
        getViewModel().getUserOptions().observe(this, this::addUserFilterGroup);
        getViewModel().loadUserOptions();

        // Sends the preset 今天 params from initFilter. The user options may still be loading, so
        // this first request carries no account param.
        loadStat();
    }

    @Override
    public void initListener() {
        super.initListener();

        RxView.clicks(binding.titleBar.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
        // The date chip and the user chip both open the same popup, which holds every group.
        RxView.clicks(binding.dateFilterView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onDateClick);
        RxView.clicks(binding.userFilterView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onUserClick);
    }

    @Override
    public void initView() {
        super.initView();
        
        binding.titleBar.titleView.setText("拍照统计");
        
        setupRecyclerView();
    }
    
    public final void setupRecyclerView() {
        SimpleItemViewBinder<PhotoStatEntity.StatDTO> binder = new SimpleItemViewBinder<>(R.layout.item_stat_grid_list, (ViewHolderHelper helper, PhotoStatEntity.StatDTO entity, int i) -> {
            bindStatItem(helper, entity, i);
        });

        adapter = new SimpleMultiTypeAdapter();
        adapter.register(PhotoStatEntity.StatDTO.class, binder);

        GridItemDecoration gridItemDecoration = new GridItemDecoration((int) getResources().getDimension(R.dimen.m_dp_6), (int) getResources().getDimension(R.dimen.m_dp_10));
        binding.recyclerView.addItemDecoration(gridItemDecoration);

        binding.recyclerView.setAdapter(adapter);
        // With no item animator, replaceData swaps the cells without change animations.
        binding.recyclerView.setItemAnimator(null);
    }
    
    /**
     * Static and stateless. The count is turned into text by string concatenation, and no click
     * handling is attached.
     */
    public static void bindStatItem(ViewHolderHelper helper, PhotoStatEntity.StatDTO entity, int position) {
        helper.setText(R.id.tv_title, entity.getName())
                .setText(R.id.tv_total, entity.getNum() + "");
    }
    
    public final void initFilter() {
        filterEntity = new FilterEntity();
        FilterEntity.FilterGroupData timeGroup = FilterEntityHelper.buildTimeGroup();
        filterEntity.addGroupData(timeGroup);
        
        // Default "Today"
        List<FilterEntity.FilterItemData> items = timeGroup.getItemList();
        // Marks the item titled 今天 as the group default and clears every other item, so both the
        // popup and filterParams start on that range.
        for (FilterEntity.FilterItemData item : items) {
            if ("今天".equals(item.getTitle())) {
                item.setItemDefault(true, true, timeGroup);
            } else {
                item.setSelected(false);
            }
        }
        
        // Converted the same way updateFilter converts later params, so both sides of the
        // isChanged comparison share one shape.
        filterParams = FilterEntityHelper.convertTimeFilters(filterEntity.getFilterResult());
        
        setDefaultLabels();
    }

    public final void setDefaultLabels() {
        binding.dateText.setText("今天");
        binding.userText.setText("全部账号");
    }

    private void addUserFilterGroup(Map<String, List<QueryOptionEntity.OptionDto>> data) {
        List userList = (List) data.get("user");
        // When buildUserGroup returns null, no group is added and the popup keeps only the time
        // group.
        FilterEntity.FilterGroupData userGroup = FilterEntityHelper.buildUserGroup(userList, Enums.FilterPageType.PHOTO);
        if (userGroup != null) {
            filterEntity.addGroupData(userGroup);
        }
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void onDateClick(Object o) throws Exception {
        showFilterPopup();
    }

    private void onUserClick(Object o) throws Exception {
        showFilterPopup();
    }

    public final void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new FilterTreePopupWindow(this, 1);
        }

        filterPopup.show(filterEntity, new OnFilterSelectListener() {
            @Override
            public void onFilterSelected(@NonNull Map<String, Object> params, @NonNull List<FilterEntity.FilterItemData> selectedItems) {
                updateFilter(params);
                
                // An empty selection restores both default labels.
                if (selectedItems.isEmpty()) {
                    setDefaultLabels();
                } else {
                    FilterEntity.FilterItemData dateItem = null;
                    FilterEntity.FilterItemData userItem = null;

                    // Items are told apart by the keys in their data map. Items whose data is not
                    // a Map are skipped, and if several items match the same key, the last one
                    // wins.
                    for (FilterEntity.FilterItemData item : selectedItems) {
                        Object itemData = item.getData();
                        if (itemData instanceof Map) {
                            Map dataMap = (Map) itemData;
                            if (dataMap.containsKey("date_type")) {
                                dateItem = item;
                            } else if (dataMap.containsKey("query_user")) {
                                userItem = item;
                            }
                        }
                    }
                    
                    // A group with no matching item falls back to its default label.
                    binding.dateText.setText(dateItem != null ? dateItem.getTitle() : "今天");
                    binding.userText.setText(userItem != null ? userItem.getTitle() : "全部账号");
                }
            }

        });
    }

    /**
     * Both branches keep newParams, but only a real change triggers loadStat, so confirming the
     * same choice again sends no request. Null params leave the state untouched.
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
    
    public void loadStat() {
        getViewModel().loadPhotoStat(filterParams);
    }

    /**
     * A null result leaves the previous total and grid on screen.
     */
    private void showStat(PhotoStatEntity data) {
        if (data != null) {
            binding.totalText.setText(data.getCount() + "");
            adapter.replaceData(data.getSource());
        }
    }
}
