package com.pelvaren.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.tablayout.entity.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab bar that selects tabs itself, without a pager: tabs are given as entities and a click
 * selects its tab. It is the custom library's
 * {@link com.pelvaren.custom.widget.tablayout.CommonTabLayout} (same look and attributes) with
 * this calling shape. Taps on the selected tab are ignored by that bar, so
 * {@link com.pelvaren.tablayout.listener.OnTabSelectListener#onTabReselect} is not called.
 */
public class CommonTabLayout extends com.pelvaren.custom.widget.tablayout.CommonTabLayout {

    public CommonTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommonTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A click on another tab selects it and tells the listener.
        setOnViewPagerSelectListener((position, smoothScroll) -> onPageSelected(position));
    }

    /**
     * The tabs: with icons when the tab style shows them, else their titles only. The first tab is
     * selected.
     */
    public void setTabData(@Nullable ArrayList<CustomTabEntity> tabEntities) {
        List<com.pelvaren.custom.widget.tablayout.entity.CustomTabEntity> entities = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (tabEntities != null) {
            for (CustomTabEntity entity : tabEntities) {
                entities.add(entity);
                titles.add(entity.getTabTitle());
            }
        }
        if (tabStyle == 1) {
            setTabList(entities);
        } else {
            setTabs(titles.toArray(new String[0]));
        }
        setCurrentTab(0);
    }

    /**
     * Selects tab index without telling the listener, as a tab set from code.
     */
    public void setCurrentTab(int index) {
        if (index < 0 || index >= tabCount) {
            return;
        }
        com.pelvaren.custom.widget.tablayout.listener.OnTabSelectListener listener = tabSelectListener;
        tabSelectListener = null;
        try {
            onPageSelected(index);
        } finally {
            tabSelectListener = listener;
        }
    }
}
