package com.pelvaren.custom.recyclerview.multitype.holder;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holder of {@link com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder}: finds
 * views by id (cached), sets their state in chained calls, and routes clicks of the registered
 * child views to the listeners set on it. The listeners get the parent (the RecyclerView), the
 * clicked view and the holder's adapter position at click time.
 */
public class ViewHolderHelper extends BaseViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private OnItemChildClickListener childClickListener;
    private OnItemChildLongClickListener childLongClickListener;

    public ViewHolderHelper(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The view with this id in the row, or null. Found once, then cached.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    public TextView getTextView(@IdRes int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(@IdRes int viewId) {
        return getView(viewId);
    }

    public LinearLayout getLinearLayout(@IdRes int viewId) {
        return getView(viewId);
    }

    public ViewHolderHelper setText(@IdRes int viewId, @Nullable CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolderHelper setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolderHelper setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolderHelper setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public ViewHolderHelper setVisibility(@IdRes int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * Shows the view (VISIBLE) or removes it from the layout (GONE).
     */
    public ViewHolderHelper setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolderHelper setSelected(@IdRes int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    /**
     * Checks a {@link Checkable} view; any other view gets the selected state instead.
     */
    public ViewHolderHelper setChecked(@IdRes int viewId, boolean checked) {
        View view = getView(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
        return this;
    }

    /**
     * Clicks on the view with this id go to the child click listener.
     */
    public ViewHolderHelper addOnClickListener(@IdRes int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setClickable(true);
            view.setOnClickListener(v -> {
                if (childClickListener != null) {
                    childClickListener.onItemChildClick(getParentView(), v, getBindingAdapterPosition());
                }
            });
        }
        return this;
    }

    /**
     * Long clicks on the view with this id go to the child long click listener.
     */
    public ViewHolderHelper addOnLongClickListener(@IdRes int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setLongClickable(true);
            view.setOnLongClickListener(v -> childLongClickListener != null
                    && childLongClickListener.onItemChildLongClick(getParentView(), v, getBindingAdapterPosition()));
        }
        return this;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.childClickListener = listener;
    }

    public void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener) {
        this.childLongClickListener = listener;
    }

    /**
     * Clicks on the whole row go to listener; null removes the row's click listener.
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        if (listener == null) {
            itemView.setOnClickListener(null);
            return;
        }
        itemView.setOnClickListener(v -> listener.onItemClick(getParentView(), v, getBindingAdapterPosition()));
    }

    @Nullable
    private ViewGroup getParentView() {
        ViewParent parent = itemView.getParent();
        return parent instanceof ViewGroup ? (ViewGroup) parent : null;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(ViewGroup parent, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(ViewGroup parent, View view, int position);
    }
}
