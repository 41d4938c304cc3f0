package com.pelvaren.custom.widget.tablayout.entity;

import androidx.annotation.DrawableRes;

/**
 * Data of a tab with an icon: its title and the icons for the selected and unselected states.
 */
public interface CustomTabEntity {

    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
