/*
 * Click listener base whose onClick hands the clicked view and the popup held in the popup field
 * to handleClick.
 */
package com.renrobex.base.razerdp.widget;

import android.view.View;

public abstract class OnQuickPopupClickListenerWrapper implements View.OnClickListener {
    public QuickPopup popup;

    @Deprecated
    @Override
    public void onClick(View v) {
        handleClick(popup, v);
    }

    public abstract void handleClick(QuickPopup popup, View v);
}
