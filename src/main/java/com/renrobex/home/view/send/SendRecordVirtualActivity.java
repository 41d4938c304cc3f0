/*
 * Shows virtual-number group-call records in three ViewPager2 pages (all, called, call failed),
 * each a SendRecordVirtualFragment for one send status. queryParams holds the current filter:
 * initFilter seeds it from a time group, and the filter popup replaces it. applyQueryToFragment
 * converts the time fields and pushes the map to the fragment on the current tab. Query options
 * loaded by the view model add groups to the shared filterEntity and fill a single-select call tag
 * list. The chosen tag's id goes to the current fragment through refreshTabFragment. initFilter
 * must run before the options arrive, because addFilterGroups writes into filterEntity.
 */
package com.renrobex.home.view.send;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.config.QueryOptionEntity;
import com.renrobex.base.request.query.FilterEntityHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivitySendRecordVirtualBinding;
import com.renrobex.home.viewmodel.send.SendRecordVirtualViewModel;
import com.pelvaren.architecture.fragment.FragmentProvider;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.common.filter.OnFilterSelectListener;
import com.pelvaren.common.filter.business.FilterEntity;
import com.pelvaren.common.filter.data.BaseFilterItem;
import com.pelvaren.common.filter.popup.FilterTreePopupWindow;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.widget.tablayout.TabBindHelper;
import com.pelvaren.custom.widget.tablayout.viewpager.SimpleViewPager2Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 虚拟号群呼记录
 */
@Route(path = "/home/sendRecord/virtual")
public class SendRecordVirtualActivity
        extends BaseActivity<ActivitySendRecordVirtualBinding, SendRecordVirtualViewModel> {

    /**
     * Index-for-index titles for the three fragments created in initView (NONE, SUCCESS, FAIL).
     */
    public final String[] tabTitles = {"全部", "已拨打", "拨打失败"};

    /**
     * Never set to null here, because setQueryParams ignores null; applyQueryToFragment still
     * checks before using it.
     */
    public Map<String, Object> queryParams = new HashMap<>();

    public FilterEntity filterEntity;
    public FilterTreePopupWindow filterPopup;

    public SimpleMultiTypeAdapter<QueryOptionEntity.OptionDto> optionAdapter;
    /**
     * The last tapped call tag, kept even after it is unchecked, so refreshTabFragment reads
     * isCheck to choose between its id and 0.
     */
    public QueryOptionEntity.OptionDto selectOption;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_record_virtual;
    }

    @Override
    public void initData() {
        super.initData();
        initFilter();

        // Registered after initFilter, so filterEntity exists when addFilterGroups runs.
        getViewModel().getOptions().observe(this, mapOptions -> addFilterGroups(mapOptions));
        getViewModel().loadQueryOptions();
    }

    @Override
    public void initListener() {
        super.initListener();

        RxView.clicks(binding.toolbar.backView).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> onBackClick(o));

        RxView.clicks(binding.toolbar.searchButton).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(SendRecordVirtualActivity::openVirtualSearch);

        RxView.clicks(binding.containerLayout).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(o -> onFilterClick(o));
    }

    @Override
    public void initView() {
        super.initView();

        binding.toolbar.titleView.setText("虚拟号群呼记录");

        binding.toolbar.searchButton.setBackgroundResource(R.drawable.icon_magnify_white);
        binding.toolbar.searchButton.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.toolbar.searchButton.getLayoutParams();
        // One m_dp_20 dimension sets the search icon's width, its height and its left margin.
        int size = (int) getResources().getDimension(R.dimen.m_dp_20);
        params.width = size;
        params.height = size;
        params.leftMargin = size;
        binding.toolbar.searchButton.setLayoutParams(params);

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(SendRecordVirtualFragment.newInstance(Enums.SendStatus.NONE));
        fragments.add(SendRecordVirtualFragment.newInstance(Enums.SendStatus.SUCCESS));
        fragments.add(SendRecordVirtualFragment.newInstance(Enums.SendStatus.FAIL));
        // A limit equal to the page count keeps all three fragments attached, so getFragment
        // returns live pages for filter and tag updates.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        TabBindHelper.bind(binding.tabLayout, binding.viewPager, this, tabTitles, new FragmentProvider() {
            @NonNull
            @Override
            public Fragment getFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        }, 1, tab -> refreshTabFragment(tab));

        initOptionList();
    }

    public final void initOptionList() {
        SimpleItemViewBinder<QueryOptionEntity.OptionDto> binder =
                new SimpleItemViewBinder<>(R.layout.item_send_record_virtual_tag_list, (helper, item, position) -> bindOptionItem(helper, item, position));
        optionAdapter = new SimpleMultiTypeAdapter<>();
        optionAdapter.register(QueryOptionEntity.OptionDto.class, binder);
        // Right spacing goes on every item except the last: with 3 tags, positions 0 and 1 get
        // m_dp_10 on the right and position 2 gets none.
        RecyclerView.ItemDecoration decoration = new DividerSpaceDecoration((position, itemCount, rect) -> setItemOffsets(position, itemCount, rect));
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(optionAdapter);
        // With no item animator, the full redraw after every tap happens without change
        // animations.
        binding.recyclerView.setItemAnimator(null);
    }

    private void bindOptionItem(ViewHolderHelper helper, QueryOptionEntity.OptionDto item, int position) {
        int textId = R.id.tv_title;
        helper.setChecked(textId, item.isCheck())
                .setText(textId, item.getName());
        helper.addOnClickListener(textId);
        helper.setOnItemChildClickListener((holder, view, dx) -> onOptionClick(item, holder, view, dx));
    }

    /**
     * Unchecks every other tag and toggles the tapped one, so at most one tag is checked. Tapping
     * the checked tag unchecks it, and the fragment then gets tag 0.
     */
    private void onOptionClick(QueryOptionEntity.OptionDto item, ViewGroup parent, View itemView, int viewType) {
        if (R.id.tv_title == itemView.getId()) {
            for (QueryOptionEntity.OptionDto dto : optionAdapter.getDataList()) {
                if (dto == item) {
                    continue;
                }
                dto.setCheck(false);
            }
            item.setCheck(!item.isCheck());
            optionAdapter.notifyDataSetChanged();
            selectOption(item);
        }
    }

    private void setItemOffsets(int position, int itemCount, Rect outRect) {
        if (position != itemCount - 1) {
            outRect.right = (int) getResources().getDimension(R.dimen.m_dp_10);
        }
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    public static void openVirtualSearch(Object o) throws Exception {
        // 虚拟号群呼记录查询界面
        XbdRouter.build("/home/sendRecord/virtualSearch").navigation();
    }

    private void onFilterClick(Object o) throws Exception {
        if (filterPopup == null) {
            // Built on first use and reused on later clicks.
            filterPopup = new FilterTreePopupWindow(SendRecordVirtualActivity.this, 1);
        }
        filterPopup.show(filterEntity, new OnFilterSelectListener() {
            @Override
            public void onFilterSelected(@NonNull Map<String, Object> map,
                                            @NonNull List<FilterEntity.FilterItemData> selectedList) {
                // The chosen map replaces queryParams and is applied to the current page with
                // refresh true.
                setQueryParams(map);
                applyQueryToFragment(true);
            }

            @Override
            public void onFilterCleared() {
                // The remaining callbacks only defer to the interface's default methods.
                OnFilterSelectListener.super.onFilterCleared();
            }

            @Override
            public boolean isFilterAccepted(Map<String, Object> map) {
                return OnFilterSelectListener.super.isFilterAccepted(map);
            }

            @Override
            public void onFilterItemChosen(BaseFilterItem baseFilterData) {
                OnFilterSelectListener.super.onFilterItemChosen(baseFilterData);
            }

            @Override
            public void onFilterActionSelected(String actionName) {
                OnFilterSelectListener.super.onFilterActionSelected(actionName);
            }

            @Override
            public void onFilterStarted() {
                OnFilterSelectListener.super.onFilterStarted();
            }

            @Override
            public void onFilterReset() {
                OnFilterSelectListener.super.onFilterReset();
            }
        });
    }

    private void addFilterGroups(Map<String, List<QueryOptionEntity.OptionDto>> map) {
        // Filter groups come from the "call_bill", "place" and "user" keys. The user group is
        // added only when its builder returns non-null, and "call_tag" fills the tag list.
        filterEntity.addGroupData(FilterEntityHelper.buildCallBillGroup(map.get("call_bill")));
        filterEntity.addGroupData(FilterEntityHelper.buildPositionGroup(map.get("place")));

        Enums.FilterPageType filterPageType = Enums.FilterPageType.SEND_RECORD_MOBILE;
        FilterEntity.FilterGroupData filterGroupData = FilterEntityHelper.buildUserGroup(map.get("user"), filterPageType);
        if (filterGroupData != null) {
            filterEntity.addGroupData(filterGroupData);
        }

        optionAdapter.replaceData(map.get("call_tag"));
    }

    public final void initFilter() {
        filterEntity = new FilterEntity();
        // The initial queryParams holds just the time group's default result.
        filterEntity.addGroupData(FilterEntityHelper.buildTimeGroup());
        setQueryParams(filterEntity.getFilterResult());
    }

    /**
     * A negative position, as sent by selectOption, means the current tab. The current filter is
     * applied with refresh false before the page loads.
     */
    public final void refreshTabFragment(int position) {
        applyQueryToFragment(false);

        int tab = (position < 0) ? binding.tabLayout.getCurrentTabIndex() : position;
        RecyclerView.Adapter adapter = binding.viewPager.getAdapter();
        if (adapter instanceof SimpleViewPager2Adapter) {
            Fragment fragment = ((SimpleViewPager2Adapter) adapter).getFragment(tab);
            if (fragment instanceof SendRecordVirtualFragment) {
                SendRecordVirtualFragment virtualFragment = (SendRecordVirtualFragment) fragment;

                // 标签列表只在发送成功页显示
                Enums.SendStatus sendStatus = virtualFragment.getSendStatus();
                // Only the SUCCESS page keeps the tag list visible; the other pages hide it.
                binding.recyclerView.setVisibility(Enums.SendStatus.SUCCESS == sendStatus ? View.VISIBLE : View.GONE);

                // 设置群呼标记查询条件
                if (selectOption != null) {
                    // When no tag was ever tapped, setCallTag is skipped and the fragment keeps
                    // its own value.
                    virtualFragment.setCallTag(selectOption.isCheck() ? selectOption.getId() : 0);
                }

                // 加载群呼列表
                virtualFragment.loadData(false);
            }
        }
    }

    /**
     * 群呼查询条件应用到列表
     */
    public void applyQueryToFragment(boolean refresh) {
        Map<String, Object> map = queryParams;
        if (null == map) {
            return;
        }
        // The converted map replaces queryParams, and that converted map is what the fragment
        // receives.
        queryParams = FilterEntityHelper.convertTimeFilters(queryParams);

        // Only the fragment on the current tab gets the filter; other pages pick it up when
        // refreshTabFragment runs on their tab change.
        int tab = binding.tabLayout.getCurrentTabIndex();
        RecyclerView.Adapter adapter = binding.viewPager.getAdapter();
        if (adapter instanceof SimpleViewPager2Adapter) {
            Fragment fragment = ((SimpleViewPager2Adapter) adapter).getFragment(tab);
            if (fragment instanceof SendRecordVirtualFragment) {
                ((SendRecordVirtualFragment) fragment).applyFilter(queryParams, refresh);
            }
        }
    }

    public void selectOption(QueryOptionEntity.OptionDto option) {
        // Null is ignored, so the previous selection and list stay as they are.
        if (null == option) {
            return;
        }

        selectOption = option;

        // 刷新群呼记录
        refreshTabFragment(-1);
    }

    public void setQueryParams(Map<String, Object> map) {
        // Null is ignored, so the previous parameters stay in effect.
        if (null == map) {
            return;
        }
        queryParams = map;
    }
}
