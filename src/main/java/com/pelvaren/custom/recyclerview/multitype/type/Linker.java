package com.pelvaren.custom.recyclerview.multitype.type;

import androidx.annotation.NonNull;

/**
 * Chooses, for an item of a class registered to several delegates, which of them binds it: the
 * index among the delegates in registration order.
 *
 * @param <T> item type
 */
public interface Linker<T> {

    int index(int position, @NonNull T t);
}
