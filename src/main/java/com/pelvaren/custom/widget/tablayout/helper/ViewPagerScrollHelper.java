package com.pelvaren.custom.widget.tablayout.helper;

import androidx.annotation.NonNull;

import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

/**
 * Keeps the pager state a tab bar follows: scroll state, selected page and the current scroll
 * position, limited to the tabs that exist.
 */
public class ViewPagerScrollHelper {

    /** ViewPager's SCROLL_STATE_IDLE, DRAGGING and SETTLING. */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    public final CommonTabLayout tabLayout;
    public int tabCount;
    public int scrollState = STATE_IDLE;
    public int selectedPage;
    public int scrollPosition;
    public float scrollOffset;

    public ViewPagerScrollHelper(@NonNull CommonTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
        if (selectedPage >= tabCount) selectedPage = Math.max(0, tabCount - 1);
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = clamp(position);
        scrollOffset = positionOffset;
    }

    public void onPageSelected(int position) {
        selectedPage = clamp(position);
    }

    private int clamp(int position) {
        if (tabCount <= 0) return 0;
        return Math.max(0, Math.min(tabCount - 1, position));
    }
}
