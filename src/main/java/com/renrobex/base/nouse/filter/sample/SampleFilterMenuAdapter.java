/*
 * Example adapter that fills a menu with four default entries. The first three titles become
 * weighted text cells, and the final ItemTypeFast entry becomes a blue icon-and-text cell.
 * getItemView picks the cell style by item type, and getDividerView builds thin gray separators.
 * Every size comes from dimension resources through getDimensionPx, and every cell is wrapped
 * through wrapView.
 */
package com.renrobex.base.nouse.filter.sample;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrobex.base.R;
import com.renrobex.base.nouse.filter.FilterItem;
import com.renrobex.base.nouse.filter.adapter.FilterMenuAdapter;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.ArrayList;
import java.util.List;

public class SampleFilterMenuAdapter<T extends FilterItem> extends FilterMenuAdapter<T> {

    public List<T> items;
    public boolean showDivider = true;
    public boolean showFilterIcon = true;

    public SampleFilterMenuAdapter(Context mContext) {
        super(mContext);
        List<FilterItem> defaultItems = new ArrayList<>();
        defaultItems.add(new FilterItem("一周内"));
        defaultItems.add(new FilterItem("发送记录"));
        defaultItems.add(new FilterItem("账号"));
        defaultItems.add(new FilterItem(FilterItem.ItemType.ItemTypeFast, "筛选"));
        // The list holds plain FilterItem objects cast to List<T>, so its elements are FilterItem
        // instances whatever T is.
        items = (List<T>) defaultItems;
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    @Override
    public ViewGroup getItemView(int position) {
        // Only ItemTypeFast gets the icon cell; default and null types get text cells. With the
        // default items, position 3 is the icon cell and positions 0 to 2 are text.
        return getItems().get(position).getType() == FilterItem.ItemType.ItemTypeFast
                ? createIconItemView(getItems().get(position).getTitle())
                : createTextItemView(getItems().get(position).getTitle());
    }

    @Override
    public ViewGroup getDividerView() {
        // Each call builds a new divider, because an Android view can have only one parent and the
        // menu adds one divider per gap.
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.getPaint().setColor(CompatUtils.getColor(context, R.color.gray_D8D8D8));
        View dividerView = new View(context);
        dividerView.setBackground(drawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                getDimensionPx(R.dimen.m_dp_1),
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The divider is 1dp wide and spans the full height minus 16dp at the top and bottom.
        // weightSum 0 keeps its wrapper at content width.
        layoutParams.setMargins(0, getDimensionPx(R.dimen.m_dp_16), 0, getDimensionPx(R.dimen.m_dp_16));
        return wrapView(dividerView, layoutParams, 0);
    }


    public final ViewGroup createIconItemView(String title) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPx(R.dimen.m_sp_14));
        textView.setTextColor(CompatUtils.getColor(context, R.color.blue_main));
        Drawable drawable = CompatUtils.getDrawable(context, R.drawable.icon_filter_blue);
        // setCompoundDrawables draws the drawable at the bounds already set on it, so it is sized
        // to 28dp square before being placed left of the text.
        drawable.setBounds(0, 0,
                getDimensionPx(R.dimen.m_dp_28),
                getDimensionPx(R.dimen.m_dp_28));
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(getDimensionPx(R.dimen.m_dp_4));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Wrap-content width with 10dp side margins keeps this cell at its natural size and leaves
        // the remaining width to the weighted text cells.
        viewParam.setMargins(getDimensionPx(R.dimen.m_dp_10), 0, getDimensionPx(R.dimen.m_dp_10), 0);
        return wrapView(textView, viewParam, 0);
    }

    public final ViewGroup createTextItemView(String title) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPx(R.dimen.m_sp_16));
        textView.setTextColor(CompatUtils.getColor(context, R.color.text_default_545C6A));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Weight 1 lets text cells split the leftover width equally; null params make the text
        // fill its cell, and long titles end in an ellipsis.
        return wrapView(textView, null, 1);
    }
}
