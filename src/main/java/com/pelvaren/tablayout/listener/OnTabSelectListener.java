package com.pelvaren.tablayout.listener;

/**
 * Told when a tab of {@link com.pelvaren.tablayout.CommonTabLayout} is selected, and when the
 * selected tab is tapped again.
 */
public interface OnTabSelectListener extends com.pelvaren.custom.widget.tablayout.listener.OnTabSelectListener {

    void onTabReselect(int position);
}
