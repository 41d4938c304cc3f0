/*
 * Stand-in for StickyDecoration (Gavin-ZYX, JitPack com.github.Gavin-ZYX:StickyDecoration 1.5.x),
 * which Maven Central does not serve. Written from the library's documented public API; only what
 * this app calls.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.PowerGroupListener;

/**
 * Group headers for a RecyclerView, drawn from the views the listener gives. The first item (or
 * first grid line) of each group is moved down by the group height to make room for its header;
 * the header of the topmost group stays pinned at the top until the next group's items push it up.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener groupListener;
    private final Paint backgroundPaint = new Paint();
    private int groupHeight = 120;
    private boolean cacheEnable = true;
    /** Header views by the first position of their group, while the cache is enabled. */
    private final SparseArray<View> headViewCache = new SparseArray<>();

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
        backgroundPaint.setColor(Color.parseColor("#48BDFF"));
    }

    /**
     * Forgets the cached header views, so they are asked for again (call after the data changed).
     */
    public void clearCache() {
        headViewCache.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean first;
        if (manager instanceof GridLayoutManager) {
            first = isFirstLineInGroup(position, ((GridLayoutManager) manager).getSpanCount());
        } else {
            first = isFirstInGroup(position);
        }
        outRect.top = first ? groupHeight : 0;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The first visible child carries the pinned header of its group.
            if (i == 0 || isFirstInGroup(position)) {
                int bottom = Math.max(groupHeight + parent.getPaddingTop(), child.getTop());
                if (position + 1 < itemCount && isLastLineInGroup(parent, position) && child.getBottom() < bottom) {
                    // the next group's header pushes this one up
                    bottom = child.getBottom();
                }
                drawHeader(c, position, left, right, bottom);
            }
        }
    }

    private void drawHeader(Canvas c, int position, int left, int right, int bottom) {
        int firstPosition = getFirstInGroup(position);
        if (groupListener.getGroupName(firstPosition) == null) {
            return;
        }
        View header = cacheEnable ? headViewCache.get(firstPosition) : null;
        if (header == null) {
            header = groupListener.getGroupView(firstPosition);
            if (header == null) {
                return;
            }
            if (cacheEnable) {
                headViewCache.put(firstPosition, header);
            }
        }
        int width = right - left;
        int top = bottom - groupHeight;
        if (Color.alpha(backgroundPaint.getColor()) != 0) {
            c.drawRect(left, top, right, bottom, backgroundPaint);
        }
        header.setLayoutParams(new ViewGroup.LayoutParams(width, groupHeight));
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, width, groupHeight);
        c.save();
        c.translate(left, top);
        c.clipRect(0, 0, width, groupHeight);
        header.draw(c);
        c.restore();
    }

    private boolean isFirstInGroup(int position) {
        if (position < 0) {
            return false;
        }
        String name = groupListener.getGroupName(position);
        if (name == null) {
            return false;
        }
        return position == 0 || !TextUtils.equals(name, groupListener.getGroupName(position - 1));
    }

    /** In a grid, every item of the group's first line makes room for the header. */
    private boolean isFirstLineInGroup(int position, int spanCount) {
        if (position < 0) {
            return false;
        }
        if (position == 0) {
            return groupListener.getGroupName(0) != null;
        }
        return position - getFirstInGroup(position) < spanCount;
    }

    private boolean isLastLineInGroup(RecyclerView parent, int position) {
        String name = groupListener.getGroupName(position);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int step = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        int next = Math.min(position + step, itemCount - 1);
        return !TextUtils.equals(name, groupListener.getGroupName(next));
    }

    private int getFirstInGroup(int position) {
        String name = groupListener.getGroupName(position);
        int first = position;
        while (first > 0 && TextUtils.equals(name, groupListener.getGroupName(first - 1))) {
            first--;
        }
        return first;
    }

    /**
     * PowerfulStickyDecoration.Builder.init(listener).setGroupHeight(h)...build().
     */
    public static class Builder {

        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        /** Height of each group header in pixels (default 120). */
        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        /** Colour drawn under each header (0: none). */
        public Builder setGroupBackground(int background) {
            decoration.backgroundPaint.setColor(background);
            return this;
        }

        /** Whether header views are kept and reused rather than asked for at every drawing (default true). */
        public Builder setCacheEnable(boolean cacheEnable) {
            decoration.cacheEnable = cacheEnable;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
