/*
 * Feeds each touch event the RecyclerView passes in to one GestureDetector. On a finished tap or a
 * long press, the detector finds the row under the touch point and hands its holder to the
 * subclass's onItemClick or onItemLongClick. The rows are looked up in the RecyclerView given to
 * the constructor, so register the listener on that same view.
 */
package com.pelvaren.custom.widget.editablemenu;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into calls with the row's holder. Touches
 * are only watched, never consumed, so scrolling and dragging still work.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        RecyclerView.ViewHolder vh = findHolder(e);
                        if (vh != null) {
                            onItemClick(vh);
                        }
                        return true;
                    }

                    // Fires while the finger is still down, once the long-press timeout has
                    // passed; a drag that follows still reaches the RecyclerView.
                    @Override
                    public void onLongPress(MotionEvent e) {
                        RecyclerView.ViewHolder vh = findHolder(e);
                        if (vh != null) {
                            onItemLongClick(vh);
                        }
                    }
                });
    }

    private RecyclerView.ViewHolder findHolder(MotionEvent e) {
        // Coordinates are relative to the RecyclerView; a touch on empty space such as padding or
        // below the last row finds no child, so neither callback runs.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Feeding the detector here lets it see the whole gesture, ACTION_DOWN included, while
        // returning false keeps it from claiming the events.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);
}
