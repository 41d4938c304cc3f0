package com.pelvaren.custom.widget.tablayout.listener;

/**
 * Told when a tab becomes the selected one.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);
}
