package com.pelvaren.custom.widget.tablayout;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvaren.architecture.fragment.FragmentProvider;
import com.pelvaren.custom.widget.tablayout.listener.OnTabSelectListener;
import com.pelvaren.custom.widget.tablayout.listener.OnViewPagerSelectListener;
import com.pelvaren.custom.widget.tablayout.listener.OnViewPagerSelectListenerWrapper;
import com.pelvaren.custom.widget.tablayout.viewpager.SimpleViewPager2Adapter;

/**
 * Connects a {@link CommonTabLayout} to the pages it switches.
 */
public final class TabBindHelper {

    private TabBindHelper() {
    }

    /**
     * Tabs switching fragments in the container containerId of activity, without a pager. Each
     * fragment is added on first selection and then shown or hidden, so it keeps its state;
     * fragments the activity restored (tag "tab_&lt;position&gt;") are reused. defaultPosition is
     * selected at once. listener (optional) hears every selection.
     */
    public static void bind(@NonNull CommonTabLayout tabLayout, @NonNull FragmentActivity activity,
                            @IdRes int containerId, @NonNull FragmentProvider provider,
                            int defaultPosition, @Nullable OnTabSelectListener listener) {
        FragmentSwitcher switcher = new FragmentSwitcher(activity.getSupportFragmentManager(),
                containerId, provider);
        tabLayout.setOnTabSelectListener(listener);
        tabLayout.setOnViewPagerSelectListener(new OnViewPagerSelectListenerWrapper(switcher, tabLayout));
        switcher.selectPage(defaultPosition, false);
        tabLayout.onPageSelected(defaultPosition);
    }

    /**
     * Tabs titled titles over a ViewPager2 whose pages come from provider, starting on the first
     * page. See {@link #bind(CommonTabLayout, ViewPager2, FragmentActivity, String[], FragmentProvider, int, OnTabSelectListener)}.
     */
    public static void bind(@NonNull CommonTabLayout tabLayout, @NonNull ViewPager2 viewPager,
                            @NonNull FragmentActivity activity, @NonNull String[] titles,
                            @NonNull FragmentProvider provider, @Nullable OnTabSelectListener listener) {
        bind(tabLayout, viewPager, activity, titles, provider, 0, listener);
    }

    /**
     * Tabs titled titles over a ViewPager2 whose pages come from provider (through a
     * {@link SimpleViewPager2Adapter}). A tab click turns the pager; the pager's scrolling and
     * page changes move the tab bar. defaultPosition is shown at once. listener (optional) hears
     * every selection, the first one once the pager has made that page's fragment and its view.
     */
    public static void bind(@NonNull CommonTabLayout tabLayout, @NonNull ViewPager2 viewPager,
                            @NonNull FragmentActivity activity, @NonNull String[] titles,
                            @NonNull FragmentProvider provider, int defaultPosition,
                            @Nullable OnTabSelectListener listener) {
        tabLayout.setTabs(titles);
        viewPager.setAdapter(new SimpleViewPager2Adapter(activity, provider));
        tabLayout.setOnViewPagerSelectListener(viewPager::setCurrentItem);
        int start = Math.max(0, Math.min(defaultPosition, provider.getCount() - 1));
        viewPager.setCurrentItem(start, false);
        tabLayout.onPageSelected(start);
        tabLayout.setOnTabSelectListener(listener);
        if (listener != null) {
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                                  @NonNull View view, @Nullable Bundle savedInstanceState) {
                    if (fragment == provider.getFragment(start)) {
                        manager.unregisterFragmentLifecycleCallbacks(this);
                        if (tabLayout.getCurrentTabIndex() == start) {
                            listener.onTabSelect(start);
                        }
                    }
                }
            }, false);
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The pager reports its first page once laid out; that tab is selected already.
                if (position != tabLayout.getCurrentTabIndex()) {
                    tabLayout.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Shows the fragment of a position in one container, hiding the one shown before.
     */
    private static final class FragmentSwitcher implements OnViewPagerSelectListener {
        private final FragmentManager fragmentManager;
        private final int containerId;
        private final FragmentProvider provider;
        private Fragment shown;

        FragmentSwitcher(FragmentManager fragmentManager, int containerId, FragmentProvider provider) {
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
            this.provider = provider;
        }

        @Override
        public void selectPage(int position, boolean smoothScroll) {
            if (position < 0 || position >= provider.getCount()) return;
            String tag = "tab_" + position;
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) fragment = provider.getFragment(position);
            if (fragment == shown) return;

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Restored fragments start out visible, so every other tab's fragment is hidden.
            for (int i = 0; i < provider.getCount(); i++) {
                Fragment other = fragmentManager.findFragmentByTag("tab_" + i);
                if (other != null && other != fragment) transaction.hide(other);
            }
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(containerId, fragment, tag);
            }
            transaction.commitAllowingStateLoss();
            shown = fragment;
        }
    }
}
