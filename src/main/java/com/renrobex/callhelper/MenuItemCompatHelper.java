/*
 * Sets the content description and tooltip text on a support menu item through its own setters,
 * and returns the MenuItem that each setter gives back.
 */
package com.renrobex.callhelper;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompatHelper {
    public static MenuItem setContentDescriptionCompat(SupportMenuItem receiver, CharSequence value) {
        return receiver.setContentDescription(value);
    }

    public static MenuItem setTooltipTextCompat(SupportMenuItem receiver, CharSequence value) {
        return receiver.setTooltipText(value);
    }
}
