/*
 * Data for one list entry of item type 1, with two click callbacks that subclasses supply and a
 * PopupSource that is shown on demand.
 */
package com.renrobex.mine.dialog;

import android.view.View;

public abstract class DemoCommonUsageInfo implements MultiType {
    public String code;
    public String label;
    public String hint;
    public PopupSource popup;
    public String title;
    public String content;
    public String footer;
    public boolean enabled = true;

    public abstract void onPrimaryClick(View view);
    public abstract void onSecondaryClick(View view);
    public void showPopup(View anchor) {
        // The popup is built once from title, content and footer and then reused, so later changes
        // to those fields do not reach a popup that already exists.
        if (popup == null) {
            popup = new PopupSource(anchor.getContext(), title, content, footer);
        }
        popup.showPopupWindow();
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
