/*
 * Binds items through data binding. The holder is built from the layout id and filled by setting
 * the holder and the item under several common variable names. An optional per-item callback runs
 * next, then the pending bindings are executed. The second constructor supplies a callback that
 * sets the item under one given variable id.
 */
package com.pelvaren.custom.recyclerview.multitype.binder;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelvaren.custom.BR;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;

public class DataBindingItemViewBinder<T, DB extends ViewDataBinding, VH extends BaseBindViewHolder<DB>> extends ItemViewBinder<T, VH> {
    @LayoutRes
    public final int layoutId;
    public final ItemBindView<T, DB> itemBindView;

    public DataBindingItemViewBinder(@LayoutRes int layoutId,
                                     @NonNull ItemBindView<T, DB> itemBindView) {
        this.layoutId = layoutId;
        this.itemBindView = itemBindView;
    }

    public DataBindingItemViewBinder(@LayoutRes int layoutId,
                                     int entryBindId) {
        this(layoutId, (binding, entry, position) -> binding.setVariable(entryBindId, entry));
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onBindViewHolder(VH holder, T entry, int position) {
        if (null == holder) {
            return;
        }
        // setVariable skips ids that the layout does not declare, so a layout can use any one of
        // item, data or entity.
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.holder, holder);
        binding.setVariable(BR.item, entry);
        binding.setVariable(BR.data, entry);
        binding.setVariable(BR.entity, entry);

        // The callback runs after the default variables are set, so it can overwrite any of them.
        if (null != itemBindView) {
            itemBindView.bind((DB) binding, entry, position);
        }

        // Applies the bindings now rather than on the next frame, so the view is measured with the
        // new values.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent) {
        // A zero id means no layout was given, so creation fails before any inflation.
        if (layoutId == 0) {
            throw new IllegalArgumentException("itemLayoutId not set.");
        }
        // Uses the constructor that inflates with LayoutInflater and then binds the view; the
        // result is cast to VH without a check.
        return (VH) new BaseBindViewHolder<DB>(layoutId, parent);
    }


    /**
     * Callback for binding work beyond the default variables; position is the one passed to
     * onBindViewHolder.
     */
    @FunctionalInterface
    public interface ItemBindView<T, DB extends ViewDataBinding> {
        void bind(DB binding, T data, int position);
    }


}
