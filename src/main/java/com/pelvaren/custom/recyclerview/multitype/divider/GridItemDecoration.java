/*
 * Each cell's offsets come from its column and row. For GridLayoutManager these come from the span
 * size lookup. For StaggeredGridLayoutManager they come from the view's layout params. Any other
 * layout manager counts as a single column, so it gets only top gaps.
 */
package com.pelvaren.custom.recyclerview.multitype.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps between the cells of a grid, none at its outer edges: horizontalSpace between
 * columns, verticalSpace between rows. Each cell of a row takes the same share of the column gaps,
 * so all cells keep the same width.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public GridItemDecoration(int space) {
        this(space, space);
    }

    public GridItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Clears all four sides first, so a view with no adapter position gets no space.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // These defaults cover other layout managers: one column, and the row is the position.
        // Both horizontal offsets then come out as 0.
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // This row is only an estimate. It is used just to keep the top gap off the first
            // spanCount positions.
            row = position / spanCount;
        }
        // Worked example with spanCount 3 and horizontalSpace 12. Column 0 gets left 0, right 8;
        // column 1 gets 4 and 4; column 2 gets 8 and 0. Every cell loses 8 in total, and each gap
        // between neighbours adds up to 12.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // The first row gets no top gap, so there is no space above the grid.
        if (row > 0) {
            outRect.top = verticalSpace;
        }
    }
}
