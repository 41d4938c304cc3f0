package com.pelvaren.architecture.base.binding.viewadapter.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers for the "layoutManager" binding attribute of a RecyclerView. Each factory makes
 * a new manager for the RecyclerView it is bound to.
 */
public class LayoutManagers {

    protected LayoutManagers() {
    }

    /**
     * A vertical linear layout manager.
     */
    public static LayoutManagerFactory linear() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext());
    }

    /**
     * A linear layout manager with the given orientation and reversal.
     */
    public static LayoutManagerFactory linear(final int orientation, final boolean reverseLayout) {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }

    /**
     * A vertical grid layout manager with spanCount columns.
     */
    public static LayoutManagerFactory grid(final int spanCount) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount);
    }

    public interface LayoutManagerFactory {
        @NonNull
        RecyclerView.LayoutManager create(@NonNull RecyclerView recyclerView);
    }
}
