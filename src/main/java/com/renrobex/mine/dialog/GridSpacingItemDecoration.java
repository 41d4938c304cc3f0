/*
 * Adds gaps to a grid RecyclerView by deriving each cell's offsets from its adapter position. It
 * assumes every item spans one column and that spanCount is above zero.
 */
package com.renrobex.mine.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 提供网格间距通用工具
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;    // 每行的列数
    public int spacing;      // 间距
    public boolean includeEdge;  // 是否包括边缘

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);  // 获取视图的位置
        int column = position % spanCount;  // 计算列号

        if (includeEdge) {
            // 如果包括边缘的处理
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {  // 第一行顶部边缘间距
                outRect.top = spacing;
            }
            outRect.bottom = spacing;  // 底部间距
        } else {
            // 不包括边缘的处理
            outRect.left = column * spacing / spanCount;
            outRect.right = (spanCount - column - 1) * spacing / spanCount;
            if (position >= spanCount) {  // 处理非第一行的视图
                outRect.top = spacing;
            }
        }
    }
}
