package com.pelvaren.custom.recyclerview.multitype.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;

/**
 * Click callbacks of a data-binding row.
 */
public interface OnItemClickListener {

    void onItemClick(View view, @NonNull BaseBindViewHolder holder);

    /**
     * Click on a row whose layout passes its data and clicked view instead of its holder; ignored
     * unless a listener overrides it.
     */
    default void onItemDataClick(Object data, View view) {
    }
}
