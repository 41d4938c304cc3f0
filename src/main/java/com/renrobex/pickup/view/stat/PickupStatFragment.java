/*
 * Shows pickup counts as a total plus a striped list for one stat mode and image source, both read
 * from the fragment's arguments. initView picks the default date query from the mode. initData
 * observes the view model's stat data and creates an empty filter entity, and initListener wires
 * throttled clicks on the date and filter controls. Each control updates queryParams or
 * filterParams and then calls loadStats, which merges both maps and asks the view model to fetch;
 * the observed result flows into renderStat. The host activity feeds option groups in through
 * addFilterOptions and can trigger loadStats on tab changes.
 */
package com.renrobex.pickup.view.stat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseFragment;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.dialog.SelectYearMonthDayDialog;
import com.renrobex.base.request.entity.config.QueryOptionEntity;
import com.renrobex.base.request.entity.pickup.PickUpStatEntity;
import com.renrobex.base.request.query.FilterEntityHelper;
import com.renrobex.pickup.R;
import com.renrobex.pickup.databinding.FragmentPickupStatBinding;
import com.renrobex.pickup.vm.stat.PickupStatViewModel;
import com.pelvaren.common.filter.OnFilterSelectListener;
import com.pelvaren.common.filter.business.FilterEntity;
import com.pelvaren.common.filter.popup.FilterTreePopupWindow;
import com.pelvaren.common.filter.utils.FilterUtils;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PickupStatFragment extends BaseFragment<FragmentPickupStatBinding, PickupStatViewModel> {
    public final static String statModeArgKey = "ARGS_KEY_STAT_MODE";
    public final static String statSourceArgKey = "ARGS_KEY_STAT_SOURCE";
    /**
     * Holds the date part of the query (date_type, plus start_time and end_time once a custom
     * range is set); the map is final and is only mutated in place, so later puts overwrite
     * earlier values.
     */
    public final Map<String, Object> queryParams = new HashMap<>();
    /**
     * Replaced as a whole by onFilterChanged rather than mutated; loadStats tolerates it being
     * null.
     */
    public Map<String, Object> filterParams = new HashMap<>();
    public Enums.StatMode statMode;
    public Enums.ImageSource imageSource;
    public SimpleMultiTypeAdapter<PickUpStatEntity.StatDTO> adapter;
    /**
     * Both dates are "yyyy-MM-dd" strings, seeded in initView and updated by the custom-date
     * dialog, which also receives them as its initial range.
     */
    public String startDate;
    public String endDate;
    /**
     * Created lazily on the first filter click and then reused, so the same popup instance is
     * shown each time.
     */
    public FilterTreePopupWindow filterTreePopup;
    public FilterEntity filterEntity;

    /**
     * Stores the enums as their int values; initView maps them back with modeOf and sourceOf.
     */
    public static PickupStatFragment newInstance(@NonNull Enums.StatMode statMode, @NonNull Enums.ImageSource imageSource) {
        PickupStatFragment fragment = new PickupStatFragment();
        Bundle args = new Bundle();
        args.putInt(statModeArgKey, statMode.getValue());
        args.putInt(statSourceArgKey, imageSource.getValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pickup_stat;
    }

    /**
     * Each StatDTO row is rendered by bindStatItem; with the item animator set to null, rows
     * swapped in by replaceData appear without change animations.
     */
    public final void setupList() {
        SimpleItemViewBinder<PickUpStatEntity.StatDTO> binder = new SimpleItemViewBinder<>(R.layout.item_pickup_stat_list, this::bindStatItem);
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(PickUpStatEntity.StatDTO.class, binder);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
    }

    private void bindStatItem(@NonNull ViewHolderHelper helper, PickUpStatEntity.StatDTO statDTO, int index) {
        helper.setText(R.id.tv_title, statDTO.getDate())
                .setText(R.id.tv_desc, "" + statDTO.getNum());

        // The name column is filled only in express and user modes; in date mode tv_filter keeps
        // whatever visibility the layout gives it.
        if (Enums.StatMode.EXPRESS == statMode || Enums.StatMode.USER == statMode) {
            helper.setVisibility(R.id.tv_filter, View.VISIBLE).setText(R.id.tv_filter, statDTO.getName());
        }

        // Alternate row background
        if (index % 2 == 0) {
            // Even positions get the grey background and odd ones white, e.g. rows 0 and 2 grey,
            // rows 1 and 3 white.
            helper.getView(R.id.rl_item).setBackgroundColor(CompatUtils.getColor(getContext(), R.color.bg_f7f7f7));
        } else {
            helper.getView(R.id.rl_item).setBackgroundColor(Color.WHITE);
        }
    }

    private void renderStat(PickUpStatEntity entity) {
        // A null result is ignored, so the previous count and list stay on screen.
        if (entity == null) return;

        binding.tvCount.setText(entity.getCount() + "");
        adapter.replaceData(entity.getList());
    }

    private void onTodayClicked(Object o) throws Exception {
        // Only date_type is switched; start_time and end_time from an earlier custom range remain
        // in the map.
        queryParams.put("date_type", Enums.FilterDateType.TODAY.getValue());
        binding.tvToday.setSelected(true);
        binding.tvThisMonth.setSelected(false);
        binding.tvCustom.setSelected(false);

        loadStats();
    }

    private void onThisMonthClicked(Object o) throws Exception {
        queryParams.put("date_type", Enums.FilterDateType.THIS_MONTH.getValue());
        binding.tvToday.setSelected(false);
        binding.tvThisMonth.setSelected(true);
        binding.tvCustom.setSelected(false);

        loadStats();
    }

    private void onFilterClicked(Object o) throws Exception {
        if (filterTreePopup == null) {
            // The second constructor argument is passed through unchanged.
            filterTreePopup = new FilterTreePopupWindow(getActivity(), 1);
        }
        filterTreePopup.show(filterEntity, new OnFilterSelectListener() {
            @Override
            public void onFilterSelected(@NonNull Map<String, Object> params, @NonNull List<FilterEntity.FilterItemData> selectedItems) {
                // filterParams is updated first, which may reload. The label then falls back to
                // the mode's default text when nothing is selected; otherwise it shows only the
                // first selected item's title.
                onFilterChanged(params);
                if (selectedItems.isEmpty()) {
                    setupTitles();
                } else {
                    binding.tvFilterName.setText(selectedItems.get(0).getTitle());
                }
            }
        });
    }

    private void onCustomDateClicked(Object o) throws Exception {
        SelectYearMonthDayDialog dialog = new SelectYearMonthDayDialog(getContext());
        // The lambda's parameters shadow the fields, which is why the assignments use this.
        dialog.showWithRange(startDate, endDate, (startDate, endDate) -> {
            this.startDate = startDate;
            this.endDate = endDate;

            // substring(5) drops the leading "yyyy-" so the label reads "MM-dd~MM-dd".
            binding.tvDateRange.setText(String.format("%s~%s", startDate.substring(5), endDate.substring(5)));
            binding.tvToday.setSelected(false);
            binding.tvThisMonth.setSelected(false);
            binding.tvCustom.setSelected(true);

            queryParams.put("date_type", Enums.FilterDateType.CUSTOMER.getValue());
            queryParams.put("start_time", this.startDate);
            queryParams.put("end_time", this.endDate);
            FilterEntityHelper.convertTimeFilters(queryParams);

            loadStats();
        });
    }

    /**
     * In DATE mode neither branch runs and the labels are left as they are.
     */
    public final void setupTitles() {
        if (Enums.StatMode.EXPRESS == statMode) {
            binding.tvFilterName.setText("全部快递");
            binding.tvFilterTitle.setText("快递公司");
            binding.tvFilterTitle.setVisibility(View.VISIBLE);
        } else if (Enums.StatMode.USER == statMode) {
            binding.tvFilterName.setText("全部账号");
            binding.tvFilterTitle.setText("员工");
            binding.tvFilterTitle.setVisibility(View.VISIBLE);
        }
    }

    public void loadStats() {
        // A fresh map is built on each call so neither field is modified; queryParams is added
        // last, so on a shared key its value replaces the filter's value.
        Map<String, Object> params = new HashMap<>();
        if (filterParams != null) {
            params.putAll(filterParams);
        }
        params.putAll(queryParams);
        getViewModel().fetchStat(statMode, params, imageSource);
    }

    /**
     * 添加扩展查询参数
     *
     * @param params 包含快递公司、员工等信息
     */
    public void addFilterOptions(Map<String, List<QueryOptionEntity.OptionDto>> params) {
        // A null map leaves the filter entity unchanged.
        if (params == null) {
            return;
        }

        // filterEntity is only created in initFilter, so calling this before initData has run
        // would dereference null.
        if (Enums.StatMode.EXPRESS == statMode) {
            filterEntity.addGroupData(FilterEntityHelper.buildExpressGroup(params.get("express")));
        } else if (Enums.StatMode.USER == statMode) {

            FilterEntity.FilterGroupData groupData = FilterEntityHelper.buildUserGroup(params.get("user"), Enums.FilterPageType.PHOTO);
            if (groupData != null) {
                filterEntity.addGroupData(groupData);
            }
        }
    }

    public void onFilterChanged(Map<String, Object> params) {
        if (params == null) {
            return;
        }

        // The converted map is stored even when nothing changed, but a fetch is made only when
        // FilterUtils.isChanged reports a difference from the previous filterParams.
        Map<String, Object> converted = FilterEntityHelper.convertTimeFilters(params);
        boolean paramsChanged = FilterUtils.isChanged(filterParams, converted);
        filterParams = converted;
        if (paramsChanged) {
            loadStats();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();
        // The observer is bound to this fragment's lifecycle; each emitted entity goes to
        // renderStat.
        getViewModel().getPickupStat().observe(this, this::renderStat);

        initFilter();
    }

    public final void initFilter() {
        filterEntity = new FilterEntity();
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst lets the first click through and drops further clicks for the next 800 ms,
        // so a burst of taps yields one fetch.
        RxView.clicks(binding.tvToday).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycleToDestroy()).subscribe(this::onTodayClicked);
        RxView.clicks(binding.tvThisMonth).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycleToDestroy()).subscribe(this::onThisMonthClicked);
        RxView.clicks(binding.llFilter).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycleToDestroy()).subscribe(this::onFilterClicked);
        RxView.clicks(binding.tvCustom).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycleToDestroy())
                .subscribe(this::onCustomDateClicked);
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            // Without arguments statMode and imageSource stay null, which leads to the non-DATE
            // branch below and the pickup labels.
            statMode = Enums.StatMode.modeOf(getArguments().getInt(statModeArgKey));
            imageSource = Enums.ImageSource.sourceOf(getArguments().getInt(statSourceArgKey));
        }

        // Default range: first day of the current month until today
        Calendar calendar = Calendar.getInstance();
        // The end date is read before the day is changed; the start keeps the same time of day but
        // with day 1, so on the first of a month both dates are equal.
        Date endDateValue = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date startDateValue = calendar.getTime();
        startDate = TimeUtils.formatMillis(startDateValue.getTime(), "yyyy-MM-dd");
        endDate = TimeUtils.formatMillis(endDateValue.getTime(), "yyyy-MM-dd");
        binding.tvDateRange.setText(String.format("%s至%s", startDate.substring(5), endDate.substring(5)));

        // DATE mode starts on the "today" query with the date tabs shown. Every other mode starts
        // on a custom range for the current month, with the filter bar shown.
        if (statMode == Enums.StatMode.DATE) {
            binding.llDateType.setVisibility(android.view.View.VISIBLE);
            binding.llFilter.setVisibility(android.view.View.GONE);
            queryParams.put("date_type", Enums.FilterDateType.TODAY.getValue());
            binding.tvToday.setSelected(true);
        } else {
            binding.llDateType.setVisibility(android.view.View.GONE);
            binding.llFilter.setVisibility(android.view.View.VISIBLE);
            setupTitles();
            queryParams.put("date_type", Enums.FilterDateType.CUSTOMER.getValue());
            binding.tvCustom.setSelected(true);
            queryParams.put("start_time", startDate);
            queryParams.put("end_time", endDate);
            FilterEntityHelper.convertTimeFilters(queryParams);
        }

        setupList();

        // Only the meal source switches the three labels to meal wording; any other source,
        // including null, gets the pickup wording.
        if (imageSource == Enums.ImageSource.PHOTO_PICK_MEAL) {
            binding.tvCountLabel.setText("取餐次数");
            binding.tvNumTitle.setText("取餐次数");
            binding.tvNumLabel.setText("取餐数");
        } else {
            binding.tvCountLabel.setText("取件次数");
            binding.tvNumTitle.setText("取件次数");
            binding.tvNumLabel.setText("取件数");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        boolean isStatActivity = context instanceof PickupStatActivity;
    }
}
