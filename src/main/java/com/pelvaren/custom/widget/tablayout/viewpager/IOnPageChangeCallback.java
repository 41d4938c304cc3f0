package com.pelvaren.custom.widget.tablayout.viewpager;

/**
 * Page-change events of a pager, in the shape of ViewPager's and ViewPager2's callbacks, so a tab
 * bar can follow either.
 */
public interface IOnPageChangeCallback {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
