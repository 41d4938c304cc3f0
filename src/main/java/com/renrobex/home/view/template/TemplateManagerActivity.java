/*
 * Hosts the template screens as one or two ViewPager2 pages: a normal-template page and a
 * third-party/system page, or only the latter when the third flag extra is 1. initView reads the
 * intent extras, builds the fragments and binds them to the tab layout with refreshTabFragment as
 * the tab callback. That callback is what loads the pages, since each fragment is created with
 * requestInit false. userRoleType comes from the limit role extra or else from storage, and it
 * sets the toolbar title and the second tab's title.
 */
package com.renrobex.home.view.template;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.template.TemplateVarEntity;
import com.renrobex.base.utils.RxUtils;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityTemplateManagerBinding;
import com.renrobex.home.viewmodel.template.TemplateManagerViewModel;
import com.pelvaren.architecture.fragment.FragmentProvider;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.widget.tablayout.TabBindHelper;
import com.pelvaren.custom.widget.tablayout.viewpager.SimpleViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/template/manager")
public class TemplateManagerActivity extends BaseActivity<ActivityTemplateManagerBinding, TemplateManagerViewModel> {
    /**
     * Default titles handed to TabBindHelper.bind; updateTabTitles later replaces the title of tab
     * 1 according to the role.
     */
    public final String[] tabTitles = {"普通模板", "三方模板"};
    public boolean thirdFlag;
    @Nullable
    public Enums.UserRoleType limitRoleType;
    public Enums.OpType opType;
    public Enums.UserRoleType userRoleType;

    /**
     * Reloads the first page of templates in the fragment at the given tab, and a negative index
     * means the current tab. For example, refreshTabFragment(-1) while tab 0 of the two-page
     * layout is showing calls TemplateNormalFragment.loadTemplates(false). Only a
     * SimpleViewPager2Adapter is searched, and other fragment types are ignored.
     */
    public void refreshTabFragment(int index) {
        if (index < 0) {
            index = binding.tabLayout.getCurrentTabIndex();
        }

        RecyclerView.Adapter<?> adapter = binding.viewPager.getAdapter();
        if (adapter instanceof SimpleViewPager2Adapter) {
            Fragment fragment = ((SimpleViewPager2Adapter) adapter).getFragment(index);
            if (fragment instanceof TemplateNormalFragment) {
                ((TemplateNormalFragment) fragment).loadTemplates(false);
            } else if (fragment instanceof TemplateOtherFragment) {
                ((TemplateOtherFragment) fragment).loadTemplates(false);
            }
        }
    }

    /**
     * KDY 角色：快递模板 / 三方模板；其他角色：外卖模板 / 系统模板
     */
    public final void updateTabTitles() {
        // Depends on userRoleType having been set in initView; a null role takes the else branch.
        if (Enums.UserRoleType.KDY == userRoleType) {
            binding.includeToolbar.titleView.setText("快递模板");
            binding.tabLayout.setTabTitle(1, "三方模板");
        } else {
            binding.includeToolbar.titleView.setText("外卖模板");
            binding.tabLayout.setTabTitle(1, "系统模板");
        }
    }

    @Override
    public void initData() {
        super.initData();
        List<TemplateVarEntity> vars = StorageUtils.getTemplateVarList();
        // Requests templates only when the stored variable list is missing or empty.
        if (vars == null || vars.isEmpty()) {
            getViewModel().fetchTemplates();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst drops further back taps within 800 ms of the first, so a double tap calls
        // finish only once.
        RxView.clicks(binding.includeToolbar.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);

        RxUtils.subscribeClicks(this, binding.includeToolbar.rightText, this::onVerifyClick);
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeToolbar.rightText.setText("实名认证");
        binding.includeToolbar.rightText.setVisibility(View.VISIBLE);

        opType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_OP_TYPE", Enums.OpType.class, Enums.OpType.NONE);
        limitRoleType = CompatUtils.getSerializableExtra(getIntent(), "INTENT_KEY_LIMIT_ROLE_TYPE", Enums.UserRoleType.class, null);
        // The limit role extra wins over the stored role. The fragments still receive the possibly
        // null limitRoleType and apply their own storage fallback.
        userRoleType = null == limitRoleType ? StorageUtils.getUserRoleType() : limitRoleType;
        // Only the int value 1 turns on single-page mode; a missing extra reads as 0.
        thirdFlag = getIntent().getIntExtra("INTENT_KEY_THIRD_FLAG", 0) == 1;
        // Posted on the tab layout rather than called inline; the tabs it retitles are bound
        // further down by TabBindHelper.bind.
        UiUtils.post(binding.tabLayout, this::updateTabTitles);

        ArrayList<Fragment> fragments = new ArrayList<>();
        if (thirdFlag) {
            // 只展示三方模板
            binding.typeLayout.setVisibility(View.GONE);
            // Every page gets requestInit false, so no page loads in its own initData; loading
            // comes from refreshTabFragment.
            fragments.add(TemplateOtherFragment.newInstance(false, limitRoleType));
        } else {
            fragments.add(TemplateNormalFragment.newInstance(false, limitRoleType));
            fragments.add(TemplateOtherFragment.newInstance(false, limitRoleType));
        }

        // An offscreen limit equal to the page count keeps every page alive, so switching tabs
        // does not recreate a fragment or drop its list.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        TabBindHelper.bind(
                binding.tabLayout,
                binding.viewPager,
                this,
                tabTitles,
                new FragmentProvider() {
                    @NonNull
                    @Override
                    public Fragment getFragment(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                },
                this::refreshTabFragment
        );
    }

    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void onVerifyClick(Object o) throws Exception {
        XbdRouter.build("/mine/verify/list").navigation(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_manager;
    }
}
