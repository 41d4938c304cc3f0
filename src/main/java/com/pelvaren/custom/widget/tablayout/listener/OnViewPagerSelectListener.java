package com.pelvaren.custom.widget.tablayout.listener;

/**
 * Asked by the tab bar to show a page when a tab is clicked.
 */
public interface OnViewPagerSelectListener {

    /**
     * Shows page position; smoothScroll asks for an animated change where the pager has one.
     */
    void selectPage(int position, boolean smoothScroll);
}
