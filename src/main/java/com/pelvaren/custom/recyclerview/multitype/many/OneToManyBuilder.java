package com.pelvaren.custom.recyclerview.multitype.many;

import androidx.annotation.NonNull;

import com.pelvaren.custom.recyclerview.multitype.adapter.BaseMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.adapter.ItemViewDelegate;
import com.pelvaren.custom.recyclerview.multitype.type.ItemType;
import com.pelvaren.custom.recyclerview.multitype.type.Linker;
import com.pelvaren.custom.recyclerview.multitype.utils.Preconditions;

/**
 * Registers one class to several delegates: {@link #to} names them, {@link #withLinker} adds
 * them to the adapter in that order, each linked by the given linker, whose answer is the index
 * of the delegate among them.
 *
 * @param <T> item type
 */
public class OneToManyBuilder<T> implements OneToManyFlow<T> {

    @NonNull
    private final BaseMultiTypeAdapter adapter;
    @NonNull
    private final Class<? extends T> clazz;
    private ItemViewDelegate<T, ?>[] delegates;

    public OneToManyBuilder(@NonNull BaseMultiTypeAdapter adapter, @NonNull Class<? extends T> clazz) {
        this.adapter = adapter;
        this.clazz = clazz;
    }

    @SafeVarargs
    @NonNull
    @Override
    public final OneToManyBuilder<T> to(@NonNull ItemViewDelegate<T, ?>... delegates) {
        Preconditions.checkNotNull(delegates);
        this.delegates = delegates;
        return this;
    }

    public void withLinker(@NonNull Linker<T> linker) {
        Preconditions.checkNotNull(linker);
        Preconditions.checkNotNull(delegates);
        for (ItemViewDelegate<T, ?> delegate : delegates) {
            adapter.registerItemType(new ItemType<T>(clazz, delegate, linker));
        }
    }
}
