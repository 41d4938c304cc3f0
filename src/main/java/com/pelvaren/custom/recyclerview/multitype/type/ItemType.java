package com.pelvaren.custom.recyclerview.multitype.type;

import androidx.annotation.NonNull;

import com.pelvaren.custom.recyclerview.multitype.adapter.ItemViewDelegate;

/**
 * One registration of an adapter: the item class, the delegate binding it and the linker that
 * picks among several delegates of the same class (one registration alone links every item to
 * index 0).
 *
 * @param <T> item type
 */
public final class ItemType<T> {

    @NonNull
    private final Class<? extends T> clazz;
    @NonNull
    private final ItemViewDelegate<T, ?> delegate;
    @NonNull
    private final Linker<T> linker;

    public ItemType(@NonNull Class<? extends T> clazz, @NonNull ItemViewDelegate<T, ?> delegate) {
        this(clazz, delegate, (position, t) -> 0);
    }

    public ItemType(@NonNull Class<? extends T> clazz, @NonNull ItemViewDelegate<T, ?> delegate,
                    @NonNull Linker<T> linker) {
        this.clazz = clazz;
        this.delegate = delegate;
        this.linker = linker;
    }

    @NonNull
    public Class<? extends T> getClazz() {
        return clazz;
    }

    @NonNull
    public ItemViewDelegate<T, ?> getDelegate() {
        return delegate;
    }

    @NonNull
    public Linker<T> getLinker() {
        return linker;
    }
}
