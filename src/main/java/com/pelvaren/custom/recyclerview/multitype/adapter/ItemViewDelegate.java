package com.pelvaren.custom.recyclerview.multitype.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.custom.recyclerview.multitype.holder.BaseViewHolder;

import java.util.List;

/**
 * Binds the items of one registered class to their holders. The adapter it is registered with is
 * set into {@link #adapter} on registration.
 *
 * @param <T>  item type
 * @param <VH> holder type
 */
public abstract class ItemViewDelegate<T, VH extends BaseViewHolder> {

    public BaseMultiTypeAdapter adapter;

    /**
     * Binds item to holder; payloads is empty for a full bind.
     */
    public abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item, int position,
                                          @NonNull List<Object> payloads);

    /**
     * The stable id of an item; {@link RecyclerView#NO_ID} unless a delegate knows better.
     */
    public long getItemId(@NonNull T item, int position) {
        return RecyclerView.NO_ID;
    }

    public void onViewAttachedToWindow(@NonNull VH holder) {
    }

    public void onViewDetachedFromWindow(@NonNull VH holder) {
    }

    public void onViewRecycled(@NonNull VH holder) {
    }

    public BaseMultiTypeAdapter getAdapter() {
        return adapter;
    }
}
