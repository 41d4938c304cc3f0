/*
 * Holds a data binding for an item view. The binding is built from an existing view, from an
 * existing binding, or from a layout resource inflated into a parent. getRecyclerView reaches the
 * list through the binding's root view.
 */
package com.pelvaren.custom.recyclerview.multitype.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class BaseBindViewHolder<DB extends ViewDataBinding> extends BaseViewHolder {
    public final DB binding;

    public BaseBindViewHolder(@NonNull View itemView) {
        super(itemView);
        // DataBindingUtil.bind returns null when the view's layout is not a data binding layout,
        // so the next check fails at once with a message.
        binding = DataBindingUtil.bind(itemView);
        Objects.requireNonNull(binding, "DataBinding is Null. Please check Layout resource or ItemView");
    }

    public BaseBindViewHolder(DB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Argument order picks the path: with the layout id first, a plain view is inflated and then
     * bound; with the parent first, inflation goes through DataBindingUtil.
     */
    public BaseBindViewHolder(@LayoutRes int layoutResId, @NonNull ViewGroup parent) {
        // Inflated without attaching to the parent, since RecyclerView adds item views itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public BaseBindViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        this(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false));
    }

    @NonNull
    public DB getBinding() {
        return binding;
    }

    public RecyclerView getRecyclerView() {
        // Returns null while the root is detached; otherwise the parent is cast to RecyclerView,
        // which throws if the root sits inside some other container.
        ViewParent viewParent = binding.getRoot().getParent();
        return null != viewParent ?
                (RecyclerView) viewParent :
                null;
    }


}
