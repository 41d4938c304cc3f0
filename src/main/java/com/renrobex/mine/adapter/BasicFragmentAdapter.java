/*
 * Serves a fixed list of fragments and their tab titles to a ViewPager through
 * FragmentPagerAdapter. getItem and getPageTitle index both arrays by the same position, so titles
 * needs at least as many entries as fragments.
 */
package com.renrobex.mine.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BasicFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public String[] titles;

    public BasicFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Does nothing and skips the superclass call, so a page that leaves the kept range is not
     * detached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragments != null ? fragments.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
