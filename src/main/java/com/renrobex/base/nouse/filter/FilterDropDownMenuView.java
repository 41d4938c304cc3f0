/*
 * Lays out a white horizontal menu bar whose children come from an IFilterMenuAdapter. The
 * constructor stores the adapter and then calls populateMenu. populateMenu rebuilds every child
 * from the adapter's current items, so calling it again after the item list changes refreshes the
 * bar.
 */
package com.renrobex.base.nouse.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renrobex.base.nouse.filter.adapter.IFilterMenuAdapter;

public class FilterDropDownMenuView extends LinearLayout {
    public IFilterMenuAdapter menuAdapter;

    public FilterDropDownMenuView(Context context, IFilterMenuAdapter menuAdapter) {
        super(context);
        this.menuAdapter = menuAdapter;
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.WHITE);

        populateMenu();
    }


    public final void populateMenu() {
        if (menuAdapter == null) {
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate items; a null adapter
        // returns earlier and leaves existing children in place.
        removeAllViews();
        int count = menuAdapter.getItems().size();
        for (int i = 0; i < count; i++) {
            // The cast requires getItemView to return a LinearLayout. The view's id is set to its
            // position, which the click handler shows in a toast.
            LinearLayout item = (LinearLayout) menuAdapter.getItemView(i);
            item.setId(i);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getContext(), "" + v.getId(), Toast.LENGTH_SHORT).show();
                }
            });
            addView(item);
            ViewGroup divider = menuAdapter.getDividerView();
            // Dividers go only between items, so 4 items with a non-null divider give 4 item views
            // and 3 dividers, 7 children in all.
            if (divider != null && i != count - 1) {
                addView(divider);
            }
        }
    }
}
