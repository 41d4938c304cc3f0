package com.pelvaren.custom.widget.tablayout.viewpager;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvaren.architecture.fragment.FragmentProvider;

/**
 * Pages of a ViewPager2 taken from a {@link FragmentProvider}. The fragment of a page can be
 * looked up while it exists.
 */
public class SimpleViewPager2Adapter extends FragmentStateAdapter {

    @NonNull
    private final FragmentProvider provider;
    @NonNull
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> created = new SparseArray<>();

    public SimpleViewPager2Adapter(@NonNull FragmentActivity activity, @NonNull FragmentProvider provider) {
        super(activity);
        this.provider = provider;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = provider.getFragment(position);
        created.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return provider.getCount();
    }

    /**
     * The fragment of page position, or null while the pager has none for it. After a restore the
     * pager's restored fragment is found by the tag it gave it.
     */
    @Nullable
    public Fragment getFragment(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        Fragment fragment = created.get(position);
        if (fragment != null && fragment.isAdded()) {
            return fragment;
        }
        Fragment restored = fragmentManager.findFragmentByTag("f" + getItemId(position));
        return restored;
    }
}
