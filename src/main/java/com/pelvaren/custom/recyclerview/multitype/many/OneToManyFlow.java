package com.pelvaren.custom.recyclerview.multitype.many;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.pelvaren.custom.recyclerview.multitype.adapter.ItemViewDelegate;

/**
 * First step of registering one class to several delegates: names the delegates.
 *
 * @param <T> item type
 */
public interface OneToManyFlow<T> {

    @CheckResult
    @NonNull
    OneToManyBuilder<T> to(@NonNull ItemViewDelegate<T, ?>... delegates);
}
