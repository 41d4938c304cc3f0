package com.pelvaren.custom.recyclerview.multitype.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves empty space around rows: a callback fills each row's offsets from its position and the
 * row count.
 */
public class DividerSpaceDecoration extends RecyclerView.ItemDecoration {

    @NonNull
    private final OffsetSetter offsetSetter;

    public DividerSpaceDecoration(@NonNull OffsetSetter offsetSetter) {
        this.offsetSetter = offsetSetter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        offsetSetter.setOffsets(position, adapter == null ? 0 : adapter.getItemCount(), outRect);
    }

    /**
     * Sets into outRect the space around the row at position, of itemCount rows (all 0 on entry).
     */
    public interface OffsetSetter {
        void setOffsets(int position, int itemCount, @NonNull Rect outRect);
    }
}
