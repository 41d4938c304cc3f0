/*
 * Inflates layoutId into a ViewHolderHelper for each new row, and on every bind passes the holder,
 * item and position to itemBind; the inherited four-argument bind drops any payloads before
 * reaching here.
 */
package com.pelvaren.custom.recyclerview.multitype.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;

/**
 * Inflates one layout for each item and hands the row to a callback through a
 * {@link ViewHolderHelper}.
 *
 * @param <T> item type
 */
public class SimpleItemViewBinder<T> extends ItemViewBinder<T, ViewHolderHelper> {

    @LayoutRes
    public final int layoutId;
    public final ItemBind<T> itemBind;

    public SimpleItemViewBinder(@LayoutRes int layoutId, @NonNull ItemBind<T> itemBind) {
        this.layoutId = layoutId;
        this.itemBind = itemBind;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @NonNull
    @Override
    public ViewHolderHelper onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's params are built for it.
        return new ViewHolderHelper(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, T item, int position) {
        itemBind.bind(holder, item, position);
    }

    @FunctionalInterface
    public interface ItemBind<T> {
        /**
         * Runs on every bind, full or partial, on reused holders, so it should set each view the
         * row shows.
         */
        void bind(ViewHolderHelper holder, T item, int position);
    }
}
