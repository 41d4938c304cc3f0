package com.renrobex.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a value that may be null, so it can travel through RxJava streams and subjects, which do
 * not accept null items.
 */
public final class RxNullable<T> {

    private static final RxNullable<?> EMPTY = new RxNullable<>(null);

    @Nullable
    private final T value;

    private RxNullable(@Nullable T value) {
        this.value = value;
    }

    /**
     * A null value gives the empty holder.
     */
    @NonNull
    public static <T> RxNullable<T> of(@Nullable T value) {
        return value == null ? RxNullable.<T>empty() : new RxNullable<>(value);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> RxNullable<T> empty() {
        return (RxNullable<T>) EMPTY;
    }

    /**
     * The held value, or null when empty.
     */
    @Nullable
    public T get() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    @NonNull
    @Override
    public String toString() {
        return "RxNullable{" + value + "}";
    }
}
