/*
 * Draws rounded colour bands around groups of grid cells and full-width rows in a vertical
 * RecyclerView. The constructor installs its own GridLayoutManager. Its span lookup gives view
 * type 0 a full row and type 1 one cell, and returns -1 for any other type and for positions past
 * the end. getItemOffsets reserves room of one divider pixel plus radius at the edges of each
 * group. onDrawOver then calls drawGridDividers, which paints GradientDrawables from
 * createCornerDrawable into that room. Both passes cast the list's layout manager to
 * GridLayoutManager and read its span lookup.
 */
package com.renrobex.mine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MenuDecoration extends RecyclerView.ItemDecoration
{

    public final static String GRID_LAYOUT_LABEL = "Gridlayout";
    public static final int CORNER_NONE = 0;
    private static final int CORNER_TOP = 4;
    private static final int CORNER_BOTTOM = 5;
    private static final int CORNER_ALL = 6;
    /**
     * Besides selecting square corners, -1 is the span size the lookup returns for unknown view
     * types and out-of-range positions, and drawGridDividers tests for it to find the end of the
     * list.
     */
    public static final int NO_CORNERS = -1;

    // 每一列
    public final int columns;
    /**
     * Height of each band in pixels and the corner radius of its drawable; getItemOffsets adds the
     * same amount, so the bands fall into reserved space.
     */
    public float radius;
    /**
     * Fill colour of every drawable that createCornerDrawable builds; createColoredDrawable
     * overwrites it for all later draws.
     */
    public int color;
    public boolean hasTopPadding;
    /**
     * This field is static, so every instance shares it. The constructor that ran last sets the
     * span count that getSpanCount returns.
     */
    public static int spanCount = 3;
    public static final int DIVIDER_WIDTH = 1;

    /**
     * Replaces the list's layout manager and sets the shared static spanCount. getDividerSize() is
     * 1, so left and right padding are 1 when their flag is set, while top and bottom get 1 / 2,
     * which is 0 in integer division.
     */
    public MenuDecoration(RecyclerView rv, int columns, boolean hasLeftPadding, boolean hasRightPadding, boolean hasTopPadding, int spanWith, float radius, int color) {
        this.columns = columns;
        this.radius = radius;
        this.color = color;
        GridLayoutManager layoutManager = new GridLayoutManager(rv.getContext(), columns, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanGroupIndex(int adapterPosition, int spanCount) {
                int spanGroupIndex = super.getSpanGroupIndex(adapterPosition, spanCount);
                return spanGroupIndex;
            }

            @Override
            public int getSpanIndex(int position, int spanCount) {
                int spanIndex = super.getSpanIndex(position, spanCount);
                return spanIndex;
            }

            @Override
            public int getSpanSize(int position) {
                int itemType = rv.getAdapter().getItemViewType(position);
                // A position at or past the item count falls through to -1, which drawGridDividers
                // sees when it asks for pos + 1 after the last item.
                if (position < rv.getAdapter().getItemCount()) {
                    // Example with columns 3: a type-0 item fills all 3 spans as a full-width row,
                    // while type-1 items sit three to a row.
                    if(itemType == 0){
                        return columns;
                    }else if(itemType == 1){
                        return 1;
                    }else{
                        return NO_CORNERS;
                    }
                }
                return NO_CORNERS;
            }
        });

        this.hasTopPadding = hasTopPadding;
        this.spanCount = columns;
        rv.setPadding(
                hasLeftPadding ? getDividerSize() : 0,
                hasTopPadding ? getDividerSize() / 2 : 0,
                hasRightPadding ? getDividerSize() : 0,
                getDividerSize() / 2);
    }

    public final void drawDrawable(Canvas c, int left, int right, Drawable drawable, int top, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    public final void drawBelowView(Canvas c, int left, int right, View childView) {
        int top = childView.getBottom() + 1;
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLUE);
        drawDrawable(c, left, right, colorDrawable, top, top + colorDrawable.getIntrinsicHeight());
    }

    public final void drawGridDividers(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);

            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            // Inside this loop the local spanCount shadows the static field, so the checks
            // below use this list's own span count.
            int spanCount = gridLayoutManager.getSpanCount();
            // 当前item 占用多少格子
            int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(pos);

            // 当前view在Span的位置,从0开始
            int current_span_index = gridLayoutManager.getSpanSizeLookup().getSpanIndex(pos, spanCount);
            Drawable drawable;
            // A full-width item opens a group: a top-rounded band radius tall is drawn just above
            // it across the padded width, e.g. child top 100 with radius 12 gives bounds 88 to
            // 100.
            if (spanSize == spanCount) {
                int top = child.getTop();
                drawable = createCornerDrawable(CORNER_TOP);
                drawDrawable(c, left, right, drawable, (int)(top - radius), top);
            } else {
                int row_index = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(pos, spanCount);
                // A next span size of -1 (past the end) or spanCount (a full-width item) marks
                // this child as the last cell of its group.
                int next_view_span_size = gridLayoutManager.getSpanSizeLookup().getSpanSize(pos + 1);
                // 画右边分隔线
                if (current_span_index < spanCount - 1 && (next_view_span_size == -1 || next_view_span_size == spanCount)) {
                    // A last cell short of the final column leaves empty columns; a square band
                    // fills from its right edge to the inner right edge at the child's height, so
                    // the group stays a solid block.
                    drawable = createCornerDrawable(NO_CORNERS);
                    drawDrawable(c, child.getRight(), right, drawable, child.getTop(), child.getBottom());
                }
                // 画下分隔线
                if (next_view_span_size == -1 || next_view_span_size == spanCount) {
                    // The closing band is rounded at the bottom, radius tall, and spans the full
                    // inner width under the last row.
                    drawable = createCornerDrawable(CORNER_BOTTOM);
                    final int top = child.getTop() + child.getHeight();
                    drawDrawable(c, left, right, drawable, top, (int)(top + radius));
                }
                // A grid that follows a full-width item already has that item's band above it, so
                // only a grid starting at position 0 needs its own top band.
                if(row_index == 0 && pos == 0){
                    drawable = createCornerDrawable(CORNER_TOP);
                    drawDrawable(c, left, right, drawable, (int)(child.getTop() - radius), child.getTop());
                }
            }
        }
    }

    /**
     * Radii are x,y pairs in GradientDrawable order: top-left, top-right, bottom-right,
     * bottom-left. Values 0 to 3 round one corner each, CORNER_TOP and CORNER_BOTTOM round two,
     * CORNER_ALL rounds four, and any other value, NO_CORNERS included, leaves all corners square.
     */
    public final Drawable createCornerDrawable(int type) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        switch (type) {
            case 0:
                // top-left
                gradientDrawable.setCornerRadii(new float[]{this.radius, this.radius, 0, 0, 0, 0, 0, 0});
                break;
            case 1:
                // top-right
                gradientDrawable.setCornerRadii(new float[]{0, 0, this.radius, this.radius, 0, 0, 0, 0});
                break;
            case 2:
                // bottom-right
                gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, this.radius, this.radius, 0, 0});
                break;
            case 3:
                // bottom-left
                gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, this.radius, this.radius});
                break;
            case CORNER_TOP:
                gradientDrawable.setCornerRadii(new float[]{this.radius, this.radius, this.radius, this.radius, 0, 0, 0, 0});
                break;
            case CORNER_BOTTOM:
                gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, this.radius, this.radius, this.radius, this.radius});
                break;
            case CORNER_ALL:
                gradientDrawable.setCornerRadii(new float[]{this.radius, this.radius, this.radius, this.radius, this.radius, this.radius, this.radius, this.radius});
                break;
            default:
                gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        }
        return gradientDrawable;
    }

    /**
     * Storing the colour in the shared field makes it apply to every later createCornerDrawable
     * call, including those made while drawing.
     */
    public final Drawable createColoredDrawable(int type, int color) {
        this.color = color;
        return createCornerDrawable(type);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = gridLayoutManager.getSpanCount();
        // 跨越格子
        int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(pos);
        int rowIndex = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(pos, spanCount);
        // A full-width item in the first row gets one divider plus one radius of top room. Later
        // ones get two radii: one for the previous group's bottom band and one for their own top
        // band. With radius 12 that is 13 or 25.
        if (spanSize == spanCount) {
            if (rowIndex == 0) {
                outRect.top = (int) (getDividerSize() + radius);
            } else {
                outRect.top = (int) (getDividerSize() + radius * 2);
            }
        } else {
            outRect.top = 0;
            outRect.left = 0;
            outRect.right = 0;

            // Only first-row cells get top room, for the band drawn above position 0; later rows
            // of a grid touch with no gap.
            if (rowIndex == 0) {
                outRect.top = (int) (getDividerSize() + radius);
            } else {
                outRect.top = 0;
            }
            // 当前view在Span的位置,从0开始
            int current_span_index = gridLayoutManager.getSpanSizeLookup().getSpanIndex(pos, spanCount);
            // 是否最后一行的判断
            int itemCount = parent.getLayoutManager().getItemCount();
            // itemCount minus (span index of the last item + 1) is the first position of the last
            // row. Example: with 8 items and the last at span index 1, that gives 6, so positions
            // 6 and 7 get bottom 1 + 12 = 13 when radius is 12.
            if (pos >= (itemCount - (gridLayoutManager.getSpanSizeLookup().getSpanIndex(itemCount - 1, spanCount) + 1))) {
                outRect.bottom = (int) (getDividerSize() + radius);
            }
        }
    }

    /**
     * Returns the columns of the most recently constructed instance, whichever list it belongs to.
     */
    public static int getSpanCount() {
        return spanCount;
    }

    public final int getDividerSize() {
        return DIVIDER_WIDTH;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawGridDividers(c, parent);
    }
}
