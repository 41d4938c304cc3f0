/*
 * Base adapter that holds the Context subclasses use to build menu views, with helpers for pixel
 * sizes and wrapping. Subclasses supply the items, item views and dividers. wrapView decides how
 * each wrapper shares the width of a horizontal menu.
 */
package com.renrobex.base.nouse.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DimenRes;

import com.renrobex.base.nouse.filter.FilterItem;

public abstract class FilterMenuAdapter<T extends FilterItem> implements IFilterMenuAdapter<T> {

    public final Context context;

    public FilterMenuAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Replaces the view's background with a blue 5px rectangular outline so its bounds become
     * visible.
     */
    public void setDebugBorder(View view) {
        if (view == null) {
            return;
        }
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setShape(new RectShape());
        drawable.getPaint().setColor(Color.BLUE);
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        drawable.getPaint().setStrokeWidth(5.0f);
        view.setBackground(drawable);

    }

    public LinearLayout wrapView(View subView, LinearLayout.LayoutParams viewParam, int weightSum) {
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.addView(subView, viewParam != null ? viewParam : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A positive weightSum gives the wrapper zero width with weight 1, so weighted wrappers
        // split the leftover width equally; otherwise the wrapper sizes to its content. A null
        // viewParam makes the child fill the wrapper.
        wrapper.setLayoutParams(weightSum > 0 ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f) : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return wrapper;
    }

    public int getDimensionPx(@DimenRes int dimenId) {
        // Id 0 returns 0 without a resource lookup; other ids are truncated, so 1.5px becomes 1.
        return dimenId == 0 ? 0 : (int) context.getResources().getDimension(dimenId);
    }
}
