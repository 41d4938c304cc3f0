package com.pelvaren.custom.widget.tablayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvaren.architecture.fragment.FragmentProvider;
import com.pelvaren.custom.widget.tablayout.listener.OnTabSelectListener;
import com.pelvaren.custom.widget.tablayout.listener.OnViewPagerSelectListener;
import com.pelvaren.custom.widget.tablayout.listener.OnViewPagerSelectListenerWrapper;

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
