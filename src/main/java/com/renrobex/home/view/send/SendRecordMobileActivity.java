/*
 * Shows phone-number send records in four tabs: all, sent, awaiting receipt and failed. Each tab
 * is a SendRecordMobileFragment under one toolbar with filter and search buttons. The filter state
 * lives in filterParams. initFilter fills it from the default selection, a popup choice replaces
 * it, and refreshFragment converts its time filters and gives it to the current tab's fragment.
 * Switching tabs pushes the current filter as unchanged and then has that tab's fragment load its
 * first page.
 */
package com.renrobex.home.view.send;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.query.FilterEntityHelper;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivitySendRecordMobileBinding;
import com.renrobex.home.viewmodel.send.SendRecordMobileViewModel;
import com.pelvaren.architecture.fragment.FragmentProvider;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.common.filter.business.FilterEntity;
import com.pelvaren.common.filter.popup.FilterTreePopupWindow;
import com.pelvaren.custom.widget.tablayout.TabBindHelper;
import com.pelvaren.custom.widget.tablayout.viewpager.SimpleViewPager2Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/sendRecord/mobile")
public class SendRecordMobileActivity extends BaseActivity<ActivitySendRecordMobileBinding, SendRecordMobileViewModel> {

    /**
     * Must match the fragment order built in initView: all, success, pending receive, fail.
     */
    public final String[] tabTitles = new String[]{"全部", "发送成功", "待接收", "发送失败"};

    public FilterEntity filterEntity;
    public FilterTreePopupWindow filterWindow;
    /**
     * Replaced whole by onFilterChanged, never merged.
     */
    public Map<String, Object> filterParams = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_record_mobile;
    }

    @Override
    public void initData() {
        super.initData();
        //查询条件
        initFilter();
        getViewModel().getOptions().observe(this, this::addFilterGroups);
        getViewModel().loadQueryOptions();
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbar.backView).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::onBackClick);
        // Here the extra icon opens the filter and the right icon opens search.
        RxView.clicks(binding.toolbar.ivRightExtra).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(this::showFilter);
        RxView.clicks(binding.toolbar.rightIcon).throttleFirst(800, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe(SendRecordMobileActivity::onSearchClick);
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.titleView.setText("手机号记录");
        //筛选图标
        binding.toolbar.ivRightExtra.setBackgroundResource(R.drawable.icon_filter_white);
        binding.toolbar.ivRightExtra.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.toolbar.ivRightExtra.getLayoutParams();
        // Makes the icon square from a dimension resource; the cast assumes the toolbar lays the
        // icon out in a LinearLayout.
        params1.height = params1.width = (int) getResources().getDimension(R.dimen.m_dp_26);
        binding.toolbar.ivRightExtra.setLayoutParams(params1);
        //查询图标
        binding.toolbar.rightIcon.setBackgroundResource(R.drawable.icon_magnify_white);
        binding.toolbar.rightIcon.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.toolbar.rightIcon.getLayoutParams();
        params2.height = params2.width = (int) getResources().getDimension(R.dimen.m_dp_20);
        binding.toolbar.rightIcon.setLayoutParams(params2);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SendRecordMobileFragment.newInstance(Enums.SendStatus.NONE));
        fragments.add(SendRecordMobileFragment.newInstance(Enums.SendStatus.SUCCESS));
        fragments.add(SendRecordMobileFragment.newInstance(Enums.SendStatus.PENDING_RECEIVE));
        fragments.add(SendRecordMobileFragment.newInstance(Enums.SendStatus.FAIL));
        // A limit equal to the tab count keeps every tab's fragment around, so setFilter and
        // loadData reach live instances.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        TabBindHelper.bind(
                binding.tabLayout,
                binding.viewPager,
                this,
                tabTitles,
                new FragmentProvider() {
                    @NonNull
                    @Override
                    public Fragment getFragment(int pos) {
                        // Returns the same four instances each time, so later lookups by tab index
                        // find the fragment that is showing.
                        return fragments.get(pos);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                },
                this::selectTab
        );
    }

    public final void initFilter() {
        filterEntity = new FilterEntity();
        filterEntity.addGroupData(FilterEntityHelper.buildTimeGroup());
        filterEntity.addGroupData(FilterEntityHelper.buildSendTypeGroup());
        // Fills filterParams from the default time and send-type selection before any tab loads; a
        // null result leaves the empty map.
        onFilterChanged(filterEntity.getFilterResult());
    }

    private void addFilterGroups(Map caches) {
        filterEntity.addGroupData(FilterEntityHelper.buildPositionGroup((List) caches.get("place")));
        FilterEntity.FilterGroupData userData = FilterEntityHelper.buildUserGroup((List) caches.get("user"), Enums.FilterPageType.SEND_RECORD_MOBILE);
        if (null != userData) {
            filterEntity.addGroupData(userData);
        }
    }

    public static void onSearchClick(Object o) throws Exception {
        // Opens the search screen without passing any filter state.
        XbdRouter.build("/home/sendRecord/mobileSearch").navigation();
    }

    /**
     * 选择tab
     *
     * @param pos pos
     */
    public final void selectTab(int pos) {
        // Gives the current filter to the current tab, marked unchanged, before that tab loads.
        refreshFragment(false);
        if (pos < 0) {
            // A negative position means the current tab.
            pos = binding.tabLayout.getCurrentTabIndex();
        }
        RecyclerView.Adapter adapter = binding.viewPager.getAdapter();
        if (adapter instanceof SimpleViewPager2Adapter) {
            Fragment fragment = ((SimpleViewPager2Adapter) adapter).getFragment(pos);
            if (fragment instanceof SendRecordMobileFragment) {
                ((SendRecordMobileFragment) fragment).loadData(false);
            }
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
            filterWindow = new FilterTreePopupWindow(this, 1);
        }
        filterWindow.show(filterEntity, new SendRecordMobileFilterListener(this));
    }

    /**
     * 筛选结果改变
     *
     * @param params 条件
     */
    public void onFilterChanged(Map<String, Object> params) {
        if (null == params) {
            return;
        }
        // Stored unconverted; time conversion happens in refreshFragment.
        filterParams = params;
    }

    /**
     * 筛选结果改变
     *
     * @param isFilterChanged 筛选结果是否改变
     */
    public void refreshFragment(boolean isFilterChanged) {
        if (null == filterParams) {
            return;
        }
        // The converted map replaces the stored one each time this runs.
        filterParams = FilterEntityHelper.convertTimeFilters(filterParams);
        int pos = binding.tabLayout.getCurrentTabIndex();
        RecyclerView.Adapter adapter = binding.viewPager.getAdapter();
        if (adapter instanceof SimpleViewPager2Adapter) {
            Fragment fragment = ((SimpleViewPager2Adapter) adapter).getFragment(pos);
            if (fragment instanceof SendRecordMobileFragment) {
                ((SendRecordMobileFragment) fragment).setFilter(filterParams, isFilterChanged);
            }
        }
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }
}
