/*
 * Shows a two-tab screen whose pages are a draft list and a scheduled list, each tab labelled with
 * a count from DraftViewModel. The counts are loaded at start, and loaded again when a send screen
 * returns with request code 1 or an AppEvent with flag 96 arrives. The add button opens
 * PreSendInputDialog. The chosen source opens a virtual-call or privacy-SMS screen for the current
 * tab's data type, and the result comes back to onActivityResult. refreshTabFragment reloads one
 * page's list through the ViewPager2 adapter.
 */
package com.renrobex.home.view.draft;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.renrobex.base.BaseActivity;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.event.AppEvent;
import com.renrobex.base.request.entity.draft.PreSendCountEntity;
import com.renrobex.base.utils.PageUtils;
import com.renrobex.home.R;
import com.renrobex.home.databinding.ActivityDraftListBinding;
import com.renrobex.home.dialog.PreSendInputDialog;
import com.renrobex.home.viewmodel.draft.DraftViewModel;
import com.pelvaren.architecture.fragment.FragmentProvider;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;
import com.pelvaren.custom.rxbus.RxBus;
import com.pelvaren.custom.widget.tablayout.TabBindHelper;
import com.pelvaren.custom.widget.tablayout.viewpager.SimpleViewPager2Adapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/draft/list")
public class DraftListActivity extends BaseActivity<ActivityDraftListBinding, DraftViewModel> {

    /**
     * Base tab labels in page order; updateTabTitles writes new strings built from them, so these
     * entries stay unchanged and also serve as the zero-count text.
     */
    public final String[] tabTitles = {"草稿", "定时"};

    @Override
    public void initData() {
        super.initData();

        // Counts arrive through LiveData tied to this activity's lifecycle and are rendered by
        // updateTabTitles.
        getViewModel().getPreSendCount().observe(this, this::updateTabTitles);
        getViewModel().loadPreSendCount();
    }

    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst passes the first click and drops further clicks for the next 800 ms, so a
        // double tap does not act twice.
        RxView.clicks(binding.toolbar.backView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycle())
                .subscribe(this::closeActivity);

        RxView.clicks(binding.addDragView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .as(bindLifecycleToDestroy())
                .subscribe(this::showPreSendDialog);

        // Events are observed on the main thread because onAppEvent drives the view model that
        // updates the tab labels; errors go to onError.
        RxBus.getDefault().with(this)
                .ofType(AppEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(bindLifecycleToDestroy())
                .subscribe(this::onAppEvent, DraftListActivity::onError);
    }

    @Override
    public void initView() {
        super.initView();

        binding.toolbar.titleView.setText("草稿定时");

        // Page order must match tabTitles and the index test in openImageSource: index 0 is the
        // draft list and index 1 the scheduled list.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DraftTimingFragment.newInstance(Enums.DraftType.DRAFT));
        fragments.add(DraftTimingFragment.newInstance(Enums.DraftType.SCHEDULED));
        // A limit equal to the page count (2) keeps both pages off-screen-retained, so
        // refreshTabFragment can reach either one through the adapter.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // refreshTabFragment is also handed to the helper as a callback taking a tab index.
        TabBindHelper.bind(binding.tabLayout, binding.viewPager, this, tabTitles, new FragmentProvider() {
            @NonNull
            @Override
            public Fragment getFragment(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        }, this::refreshTabFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draft_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one both navigations in openImageSource use. On return the counts
        // are reloaded and -1 refreshes whichever tab is selected; the result code and data are
        // not checked.
        if (requestCode == 1) {
            getViewModel().loadPreSendCount();
            refreshTabFragment(-1);
        }
    }

    /**
     * The dialog's selection is routed to openImageSource; the click value is not used.
     */
    private void showPreSendDialog(Object ignored) throws Exception {
        PreSendInputDialog inputDialog = new PreSendInputDialog(this);
        inputDialog.setOnSelectListener(this::openImageSource);
    }

    private void openImageSource(Enums.ImageSource imageSource) {
        // The selected tab decides the data type: index 0 gives DRAFT, any other index SCHEDULED,
        // and its int value travels as an extra.
        Enums.LocalDataType dataType = (binding.tabLayout.getCurrentTabIndex() == 0) ? Enums.LocalDataType.DRAFT : Enums.LocalDataType.SCHEDULED;
        XbdBundle runExtras = new XbdBundle().putInt("INTENT_KEY_LOCAL_DATA_TYPE", dataType.getValue());
        // Sources other than these two start nothing.
        if (Enums.ImageSource.VIRTUAL_CALL == imageSource) {
            XbdRouter.build("/home/virtualCall/main")
                    .with(runExtras)
                    .navigationForResult(this, 1);
        } else if (Enums.ImageSource.PRIVACY_SMS == imageSource) {
            PageUtils.openPrivacySmsPage(this, runExtras, 1);
        }
    }

    private void updateTabTitles(PreSendCountEntity preSendCount) {
        if (preSendCount != null) {
            // A zero count shows the bare title; otherwise the count is appended, e.g. a draft
            // count of 3 gives tabTitles[0] followed by " (3)". A null entity leaves both titles
            // as they are.
            binding.tabLayout.setTabTitle(0, preSendCount.getDraftNum() == 0 ? tabTitles[0] : tabTitles[0] + " (" + preSendCount.getDraftNum() + ")");
            binding.tabLayout.setTabTitle(1, preSendCount.getScheduledNum() == 0 ? tabTitles[1] : tabTitles[1] + " (" + preSendCount.getScheduledNum() + ")");
        }
    }

    public final void refreshTabFragment(int index) {
        // 传入负数时刷新当前选中的Tab
        if (index < 0) {
            index = binding.tabLayout.getCurrentTabIndex();
        }

        // Nothing is refreshed unless the adapter is a SimpleViewPager2Adapter and the page at
        // that index is a DraftTimingFragment; false reloads from the start rather than appending.
        RecyclerView.Adapter<?> pagerAdapter = binding.viewPager.getAdapter();
        if (pagerAdapter instanceof SimpleViewPager2Adapter) {
            Fragment fragment = ((SimpleViewPager2Adapter) pagerAdapter).getFragment(index);
            if (fragment instanceof DraftTimingFragment) {
                ((DraftTimingFragment) fragment).fetchDrafts(false);
            }
        }
    }

    private void onAppEvent(AppEvent appEvent) throws Exception {
        // Flag 96 is what DraftTimingFragment posts after its edit screen returns, so the counts
        // are reloaded; other flags are ignored.
        if (appEvent.getFlag() == 96) {
            getViewModel().loadPreSendCount();
        }
    }

    private void closeActivity(Object ignored) throws Exception {
        finish();
    }

    // 忽略事件流中的错误
    public static void onError(Throwable e) throws Exception {}

}
