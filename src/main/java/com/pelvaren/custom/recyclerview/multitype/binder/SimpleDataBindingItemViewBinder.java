package com.pelvaren.custom.recyclerview.multitype.binder;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;

/**
 * A {@link DataBindingItemViewBinder} whose holder is a plain {@link BaseBindViewHolder}: each row
 * is a data-binding layout and the callback gets its binding.
 *
 * @param <T>  item type
 * @param <DB> binding class of the layout
 */
public class SimpleDataBindingItemViewBinder<T, DB extends ViewDataBinding>
        extends DataBindingItemViewBinder<T, DB, BaseBindViewHolder<DB>> {

    public SimpleDataBindingItemViewBinder(@LayoutRes int layoutId, @NonNull ItemBindView<T, DB> itemBindView) {
        super(layoutId, itemBindView);
    }
}
