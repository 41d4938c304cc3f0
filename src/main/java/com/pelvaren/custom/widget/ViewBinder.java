package com.pelvaren.custom.widget;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of a plain (non data-binding) layout by id, caching them, and sets their state.
 * Views registered with {@link #addOnClickListener} report clicks to the one listener set with
 * {@link #setOnClickListener}.
 */
public class ViewBinder {

    @NonNull
    private final View root;
    private final SparseArray<View> views = new SparseArray<>();
    private View.OnClickListener clickListener;

    public ViewBinder(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The view with this id under the root, or null.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = root.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    public TextView getTextView(@IdRes int viewId) {
        return getView(viewId);
    }

    /**
     * Clicks on the view with this id go to the click listener.
     */
    public ViewBinder addOnClickListener(@IdRes int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this::dispatchClick);
        }
        return this;
    }

    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
    }

    private void dispatchClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public ViewBinder setText(@IdRes int viewId, @Nullable CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewBinder setSelected(@IdRes int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ViewBinder setEnabled(@IdRes int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public ViewBinder setVisibility(@IdRes int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
