/*
 * Hosts two PickupStatFragment pages for meal pickups, one by date and one by user, behind a tab
 * layout. initView builds both pages and binds them with the titles; selecting a tab reloads that
 * page's stats. initData observes option lists from the view model and requests them; when they
 * arrive they are passed to every stat page, so each page can add its own filter groups.
 */
package com.renrobex.pickup.view.stat;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.config.QueryOptionEntity;
import com.renrobex.pickup.R;
import com.renrobex.pickup.databinding.ActivityPickupStatBinding;
import com.renrobex.pickup.vm.stat.PickupStatViewModel;
import com.pelvaren.architecture.fragment.FragmentProvider;
import com.pelvaren.custom.widget.tablayout.TabBindHelper;
import com.pelvaren.custom.widget.tablayout.viewpager.SimpleViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/pickup/stat/meal")
public class PickupStatMealActivity extends BaseActivity<ActivityPickupStatBinding, PickupStatViewModel> {
    /**
     * The order must match the fragments list in initView: index 0 is the date page, index 1 the
     * user page.
     */
    public final String[] tabTitles = {"按日期", "按账号"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_pickup_stat;
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.tvTitle.setText("取餐统计");

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(PickupStatFragment.newInstance(Enums.StatMode.DATE, Enums.ImageSource.PHOTO_PICK_MEAL));
        fragments.add(PickupStatFragment.newInstance(Enums.StatMode.USER, Enums.ImageSource.PHOTO_PICK_MEAL));
        // The limit equals the page count (2), which keeps both fragments alive so onTabSelected
        // and distributeFilterOptions can reach either one.
        binding.listPager.setOffscreenPageLimit(fragments.size());
        TabBindHelper.bind(binding.tabLayout, binding.listPager, this,
                tabTitles, new FragmentProvider() {
                    @NonNull
                    @Override
                    public Fragment getFragment(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                }, this::onTabSelected);
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbar.ivBack).throttleFirst(800L, TimeUnit.MILLISECONDS).as(bindLifecycle())
                .subscribe(this::onBackClicked);
    }

    @Override
    public void initData() {
        super.initData();
        getViewModel().getStatOptions().observe(this, this::onFilterOptionsLoaded);

        getViewModel().fetchOptions();
    }

    public void onTabSelected(int position) {
        // A negative position means no explicit index was given, so the tab layout's current index
        // is used instead.
        if (position < 0) {
            position = binding.tabLayout.getCurrentTabIndex();
        }

        RecyclerView.Adapter<?> adapter = binding.listPager.getAdapter();
        // If the adapter is another type, or the page is not a PickupStatFragment, nothing is
        // reloaded.
        if (adapter instanceof SimpleViewPager2Adapter) {
            Fragment fragment = ((SimpleViewPager2Adapter) adapter).getFragment(position);
            if (fragment instanceof PickupStatFragment) {
                ((PickupStatFragment) fragment).loadStats();
            }
        }
    }

    private void distributeFilterOptions(Map<String, List<QueryOptionEntity.OptionDto>> options) {
        RecyclerView.Adapter<?> adapter = binding.listPager.getAdapter();
        if (adapter instanceof SimpleViewPager2Adapter) {
            // Every page receives the same options; the date page's addFilterOptions adds no group
            // because neither of its mode branches matches DATE.
            for (int index = 0; index < adapter.getItemCount(); ++index) {
                Fragment fragment = ((SimpleViewPager2Adapter) adapter).getFragment(index);
                if (fragment instanceof PickupStatFragment) {
                    ((PickupStatFragment) fragment).addFilterOptions(options);
                }
            }
        }
    }

    private void onFilterOptionsLoaded(Map<String, List<QueryOptionEntity.OptionDto>> options) {
        // Posting defers the distribution to the pager's message queue instead of running it
        // inside the observer callback.
        binding.listPager.post(() -> {
            distributeFilterOptions(options);
        });
    }

    private void onBackClicked(Object o) throws Exception {
        finish();
    }
}
