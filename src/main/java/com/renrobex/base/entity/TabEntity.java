/*
 * Gives the tab layout a tab made from a title alone: getTabTitle returns the constructor's
 * string, and both icon getters return the same 0.
 */
package com.renrobex.base.entity;

import com.pelvaren.tablayout.entity.CustomTabEntity;

/**
 * A text-only tab: a title and no icons.
 */
public class TabEntity implements CustomTabEntity {

    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * 0: no icon.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        // Same 0 as the selected icon, so neither state of the tab has an icon.
        return 0;
    }
}
