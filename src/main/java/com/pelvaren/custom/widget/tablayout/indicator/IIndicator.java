package com.pelvaren.custom.widget.tablayout.indicator;

import androidx.annotation.Nullable;

import com.pelvaren.custom.widget.tablayout.item.TabItem;

/**
 * The selection mark of a tab bar, moved along with the pager.
 */
public interface IIndicator {

    /**
     * The pager is between page position (tab current) and the next one (tab next), positionOffset
     * of the way (0 to 1).
     */
    void onPageScrolled(int position, float positionOffset, @Nullable TabItem current, @Nullable TabItem next);

    void onPageSelected(int position);
}
