/*
 * Hosts the pickup statistics screen with three tabs, each a PickupStatFragment grouping
 * photo-pickup stats by date, by express company or by account. TabBindHelper links the tab layout
 * to the pager and receives refreshTab as its callback. Filter options fetched by the view model
 * are posted to the pager and then handed to every stat fragment, and refreshTab reloads a single
 * tab.
 */
package com.renrobex.pickup.view.stat;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.pickup.R;
import com.renrobex.pickup.databinding.ActivityPickupStatBinding;
import com.renrobex.pickup.vm.stat.PickupStatViewModel;
import com.pelvaren.architecture.fragment.FragmentProvider;
import com.pelvaren.custom.widget.tablayout.TabBindHelper;
import com.pelvaren.custom.widget.tablayout.viewpager.SimpleViewPager2Adapter;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/pickup/stat/main")
public class PickupStatActivity extends BaseActivity<ActivityPickupStatBinding, PickupStatViewModel> {

    /**
     * Titles are in the same order as the fragments built in initView, so title i labels fragment
     * i.
     */
    public final String[] tabTitles = {"按日期", "按快递公司", "按账号"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_pickup_stat;
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.tvTitle.setText("取件统计");

        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PickupStatFragment.newInstance(Enums.StatMode.DATE, Enums.ImageSource.PHOTO_PICKUP));
        fragments.add(PickupStatFragment.newInstance(Enums.StatMode.EXPRESS, Enums.ImageSource.PHOTO_PICKUP));
        fragments.add(PickupStatFragment.newInstance(Enums.StatMode.USER, Enums.ImageSource.PHOTO_PICKUP));
        // The limit equals the page count, asking the pager to keep all three pages alive rather
        // than recreating them on tab switches.
        binding.listPager.setOffscreenPageLimit(fragments.size());

        TabBindHelper.bind(
                binding.tabLayout,
                binding.listPager,
                this,
                tabTitles,
                new FragmentProvider() {
                    @NonNull
                    @Override
                    public Fragment getFragment(int position) {
                        // The provider returns the same instances each time, so the fragments
                        // created above are the ones the pager shows.
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                },
                this::refreshTab);
    }

    /**
     * Reloads the stats of the given tab; a negative position means the current tab.
     */
    public void refreshTab(int position) {
        // For example, refreshTab(-1) while the third tab is selected resolves to position 2 and
        // reloads the account stats.
        if (position < 0) position = binding.tabLayout.getCurrentTabIndex();
        RecyclerView.Adapter<?> adapter = binding.listPager.getAdapter();
        // If the adapter is not a SimpleViewPager2Adapter, or the page holds another fragment
        // type, nothing is reloaded.
        if (adapter instanceof SimpleViewPager2Adapter) {
            Fragment fragment = ((SimpleViewPager2Adapter) adapter).getFragment(position);
            if (fragment instanceof PickupStatFragment) {
                ((PickupStatFragment) fragment).loadStats();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Every new options map emitted by the view model is applied to all tabs through
        // onStatsChanged.
        getViewModel().getStatOptions().observe(this, this::onStatsChanged);
        getViewModel().fetchOptions();
    }

    @Override
    public void initListener() {
        super.initListener();
        RxView.clicks(binding.toolbar.ivBack)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClicked);
    }

    private void onStatsChanged(Map map) {
        // 应用查询参数
        binding.listPager.post(() -> applyStatToFragments(map));
    }

    private void applyStatToFragments(Map map) {
        // 应用查询参数
        RecyclerView.Adapter<?> adapter = binding.listPager.getAdapter();
        if (adapter instanceof SimpleViewPager2Adapter) {
            // Loops over every page, so all tabs receive the same filter map, including those not
            // on screen.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                Fragment fragment = ((SimpleViewPager2Adapter) adapter).getFragment(i);
                if (fragment instanceof PickupStatFragment) {
                    ((PickupStatFragment) fragment).addFilterOptions(map);
                }
            }
        }
    }

    private void onBackClicked(Object o) throws Exception {
        // The back button closes the activity; taps within 800 ms of an accepted tap are ignored.
        finish();
    }
}
