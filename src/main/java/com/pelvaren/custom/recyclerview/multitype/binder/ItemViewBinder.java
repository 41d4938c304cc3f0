package com.pelvaren.custom.recyclerview.multitype.binder;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.pelvaren.custom.recyclerview.multitype.adapter.ItemViewDelegate;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseViewHolder;

import java.util.List;

/**
 * A delegate that inflates one layout per item and binds it without payloads.
 *
 * @param <T>  item type
 * @param <VH> holder type
 */
public abstract class ItemViewBinder<T, VH extends BaseViewHolder> extends ItemViewDelegate<T, VH> {

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Called by the adapter for a new row.
     */
    @NonNull
    public final VH createViewHolder(@NonNull ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T item, int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, @NonNull T item, int position,
                                 @NonNull List<Object> payloads) {
        onBindViewHolder(holder, item, position);
    }
}
