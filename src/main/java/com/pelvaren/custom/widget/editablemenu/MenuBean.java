/*
 * Immutable menu entry: a title and a drawable resource id, both set once by the constructor; the
 * title is stored without a null check.
 */
package com.pelvaren.custom.widget.editablemenu;

import androidx.annotation.DrawableRes;

/**
 * One entry of a DragMenuView: its title and icon.
 */
public class MenuBean {

    private final String title;
    @DrawableRes
    private final int iconRes;

    public MenuBean(String title, @DrawableRes int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }
}
