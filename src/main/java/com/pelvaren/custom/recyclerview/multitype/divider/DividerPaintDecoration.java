package com.pelvaren.custom.recyclerview.multitype.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paints a line of one colour after each row the predicate accepts: below the row in a
 * vertical list, right of it in a horizontal one. The row's offsets make room for the line.
 */
public class DividerPaintDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float size;
    private final int orientation;
    @NonNull
    private final DividerPredicate predicate;

    /**
     * @param color       line colour
     * @param size        line thickness in px
     * @param orientation {@link RecyclerView#VERTICAL} or {@link RecyclerView#HORIZONTAL}, that of
     *                    the list
     * @param predicate   whether the row at a position gets a line
     */
    public DividerPaintDecoration(@ColorInt int color, float size, int orientation,
                                  @NonNull DividerPredicate predicate) {
        this.size = size;
        this.orientation = orientation;
        this.predicate = predicate;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !predicate.hasDivider(position, itemCount(parent))) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int px = (int) Math.ceil(size);
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, px, 0);
        } else {
            outRect.set(0, 0, 0, px);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = itemCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !predicate.hasDivider(position, count)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.HORIZONTAL) {
                float left = child.getRight() + lp.rightMargin + child.getTranslationX();
                c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            } else {
                float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            }
        }
    }

    private static int itemCount(RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Whether the row at position, of itemCount rows, gets a line after it.
     */
    public interface DividerPredicate {
        boolean hasDivider(int position, int itemCount);
    }
}
