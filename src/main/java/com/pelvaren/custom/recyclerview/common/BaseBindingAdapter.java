/*
 * Abstract RecyclerView adapter that keeps one mutable list of items and inflates every row with
 * data binding from the single layout a subclass returns. It wraps each binding in a
 * BaseBindViewHolder and leaves per-row binding to onBindItem. Mutation methods change the list
 * first and then send targeted notifications. notifyIfSizeMatches adds a full refresh when the
 * list has just left or entered the empty state. Stable ids are switched on and derived from item
 * identity.
 */
package com.pelvaren.custom.recyclerview.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseBindingAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Context context;

    public List<T> items;



    /**
     * 如果当前1adapter只维护一个数据源时，使用下面的这个
     */
    public BaseBindingAdapter(Context context) {
        // Passing null makes the two-argument constructor substitute a new ArrayList, so items is
        // non-null after construction.
        this(context,null);
    }


    /**
     * Refreshes everything only when the size equals n. Callers pass 1 after a single insert,
     * which means the list was empty before, or 0 after a removal, which means the list is now
     * empty.
     */
    public void notifyIfSizeMatches(int n) {
        if (items.size() == n) {
            notifyDataSetChanged();
        }
    }


    public void appendItems(List<T> newItems) {
        if (items != null && newItems != null) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }


    public void replaceItems(List<T> newItems) {
        if (items != null) {
            // Copying before clear keeps the data intact when newItems is the adapter's own list;
            // a null newItems throws here.
            List<T> copy = new ArrayList<>(newItems);
            items.clear();
            items.addAll(copy);
            notifyDataSetChanged();
        }
    }


    public void removeItemAt(int position) {
        if (position >= items.size()) return;
        items.remove(position);
        notifyItemRemoved(position);
        notifyIfSizeMatches(0);
        // Rebinds every row from position to the new end so position-dependent content updates.
        // For example, removing index 2 of 5 leaves 4 items and rebinds indexes 2 and 3.
        notifyItemRangeChanged(position, items.size() - position);
    }

    public void addData(int position, @NonNull T data) {
        items.add(position, data);
        notifyItemInserted(position);
        notifyIfSizeMatches(1);
    }

    public BaseBindingAdapter(Context context,List<T> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
        // Must run before any observer registers, which RecyclerView enforces, so it belongs in
        // the constructor.
        setHasStableIds(true);
    }


    public void addData(@NonNull T data) {
        items.add(data);
        notifyItemInserted(items.size() - 1);
        notifyIfSizeMatches(1);
    }



    public void addData(@NonNull Collection<T> newData) {
        items.addAll(newData);
        // The range starts at the old size. For example, 3 items plus 2 new gives size 5, so the
        // notification starts at 3 with a count of 2.
        notifyItemRangeInserted(items.size() - newData.size(), newData.size());
        notifyIfSizeMatches(newData.size());
    }



    @LayoutRes
    public abstract int getLayoutId();


    @Override
    public long getItemId(int position) {
        if (hasStableIds()) {
            // Stable ids are always on, so a row's id comes from its item instance. The id of a
            // row stays the same when rows before it are inserted or removed.
            return System.identityHashCode(items.get(position));
        }
        return super.getItemId(position);
    }

    public OnItemClickListener itemClickListener;

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public abstract void onBindItem(VH holder, int position);


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder instanceof BaseBindViewHolder) {
            ((BaseBindViewHolder) holder).getBinding();
        }
        onBindItem(holder, position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the layout from getLayoutId. The view is not
        // attached here; RecyclerView attaches it later.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),getLayoutId(), parent, false);
        BaseBindViewHolder<ViewDataBinding> holder = new BaseBindViewHolder(viewDataBinding);
        // Unchecked cast, so VH in subclasses has to be a type that BaseBindViewHolder can be
        // assigned to.
        return (VH) holder;

    }


    /**
     * 底层替换数据源
     */
    public void setNewInstance(List<T> data) {
        // Passing the current list is a no-op. Any other list is adopted directly, so later
        // outside edits to it appear after the next notify.
        if (data == items) {
            return;
        }
        this.items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
