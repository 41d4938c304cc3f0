/*
 * Base for adapters whose rows hold objects of different classes. Each ItemType pairs a class with
 * an ItemViewDelegate and is kept in itemTypeManager. A row's view type is that type's index there
 * plus a sub-index chosen by the type's linker. The same number is later read back as an index to
 * find the delegate that creates, binds, attaches, detaches and recycles holders and supplies ids.
 * Subclasses supply rows through getRawItem and report emptiness through isDataEmpty. Registering
 * a class first removes earlier registrations of it. Click listeners are wired only when a holder
 * is created.
 */
package com.pelvaren.custom.recyclerview.multitype.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.custom.recyclerview.multitype.binder.ItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseViewHolder;
import com.pelvaren.custom.recyclerview.multitype.many.OneToManyBuilder;
import com.pelvaren.custom.recyclerview.multitype.many.OneToManyFlow;
import com.pelvaren.custom.recyclerview.multitype.type.ItemType;
import com.pelvaren.custom.recyclerview.multitype.type.ItemTypeManager;
import com.pelvaren.custom.recyclerview.multitype.utils.Preconditions;

import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 基类
 */
public abstract class BaseMultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final String TAG = "BaseMultiTypeAdapter";

    /**
     * Entry order defines view types, so removing an entry shifts the view types of every later
     * entry.
     */
    public final ItemTypeManager itemTypeManager = new ItemTypeManager();


    @NonNull
    public abstract Object getRawItem(int position);

    @Override
    public int getItemViewType(int position) {
        return resolveViewType(position);
    }


    public int resolveViewType(int position) {
        return computeViewType(position, getRawItem(position));
    }

    /**
     * For example, if the data's class sits at index 2 and the linker returns 1, the view type is
     * 3, and getDelegate later reads entry 3 of the manager.
     */
    public int computeViewType(int position, @NonNull Object data) {
        int index = itemTypeManager.firstIndexOf(data.getClass());
        int subtype = 0;
        if (index != -1) {
            ItemType itemType = (ItemType) itemTypeManager.get(index);
            subtype = itemType.getLinker().index(position, data);
        }
        // An unregistered class and a linker result of -1 both end in InvalidParameterException
        // naming the class.
        if (index == -1 || subtype == -1) {
            throw new InvalidParameterException(String.format("Do you have registered the binder for %s.class in the adapter?",
                    data.getClass().getSimpleName()));
        }
        return index + subtype;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type doubles as the index into itemTypeManager, and that entry's delegate
        // builds the holder.
        BaseViewHolder holder = ((ItemViewBinder) getDelegate(viewType)).createViewHolder(parent);
        // Listeners are checked only here, so a listener set after holders exist does not reach
        // those holders.
        bindClickListeners(holder,viewType);
        return holder;
    }

    public int getHeaderCount() {
        return 0;
    }

    /**
     * @param holder   the holder binding the data.
     * @param position the position of the holder.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // An empty payload list signals a full bind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The view type is recomputed from the current item rather than taken from the holder.
        int viewType = resolveViewType(position);
        Object rawItem = getRawItem(position);
        getDelegate(viewType).onBindViewHolder(holder, rawItem, position, payloads);
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // Uses the view type the holder was created with.
        getDelegate(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(BaseViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onViewRecycled(BaseViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewRecycled(holder);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final long getItemId(int position) {
        // Ids come from the delegate of the row's type; this class derives none itself.
        int viewType = getItemViewType(position);
        Object item = getRawItem(position);
        return getDelegate(viewType).getItemId(item, position);
    }

    /**
     * Returns whether the data list is empty.
     */
    public abstract boolean isDataEmpty();

    /**
     * Refreshes all items.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Register a type for all of values(class). It will dispatch values to the binder
     * from the first one to the last.
     *
     * @param clazz type of value
     * @param <T>   type
     * @return the holder of the type
     */
    @CheckResult
    @NonNull
    public <T> OneToManyFlow<T> oneToMany(@NonNull Class<? extends T> clazz) {
        Preconditions.checkNotNull(clazz);
        // Earlier registrations for clazz are dropped before the builder, which holds this
        // adapter, registers new types.
        checkOverwritten(clazz);
        return new OneToManyBuilder<>(this, clazz);
    }

    /**
     * Register a {@link ItemType} with its corresponding {@link ItemViewDelegate}.
     *
     * @param type {@link ItemType}
     * @param <T>  type
     */
    @CallSuper
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public <T> void registerItemType(@NonNull ItemType<? extends T> type) {
        Preconditions.checkNotNull(type);
        // The delegate gets its back-reference to this adapter before the type becomes visible in
        // the manager.
        type.getDelegate().adapter = this;
        itemTypeManager.add(type);
    }

    /**
     * Register a {@link ItemViewDelegate} for the given class.
     *
     * @param clazz  type of item
     * @param binder {@link ItemViewDelegate}
     * @param <T>    type
     */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewDelegate<T, ?> binder) {
        Preconditions.checkNotNull(clazz);
        Preconditions.checkNotNull(binder);
        checkOverwritten(clazz);
        registerItemType(new ItemType<>(clazz, binder));
    }

    public boolean unregisterType(Class<?> clazz) {
        Preconditions.checkNotNull(clazz);
        boolean ok = false;
        // Walks every entry and removes all whose Class is the same object, so subclasses do not
        // match. Returns true if at least one entry was removed.
        Iterator iter = itemTypeManager.iterator();
        while (iter.hasNext()) {
            ItemType type = (ItemType) iter.next();
            Class<?> x = type.getClazz();
            if (clazz == x) {
                iter.remove();
                ok = true;
            }
        }
        return ok;
    }

    /**
     * Removes earlier registrations of the class before a new one is added.
     * You can override this method in your adapter to change this behavior.
     *
     * @param clazz class to be checked
     */
    public void checkOverwritten(Class<?> clazz) {
        Preconditions.checkNotNull(clazz);
        boolean ok = unregisterType(clazz);
        if (ok) {
            String.format("The type %s you originally registered is now overwritten.", clazz.getSimpleName());
        }
    }

    public ItemViewDelegate getDelegate(int itemViewType) {
        // itemViewType is used as an index into itemTypeManager, matching how computeViewType
        // builds it.
        return ((ItemType) this.itemTypeManager.get(itemViewType)).getDelegate();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseMultiTypeAdapter adapter, View tentacle, final int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseMultiTypeAdapter adapter, View tentacle, final int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseMultiTypeAdapter adapter, View tentacle, final int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseMultiTypeAdapter adapter, View tentacle, final int position);
    }


    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;


    public void onItemClick(View v, final int position) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(this, v, position);
        }
    }



    public void bindClickListeners(BaseViewHolder holder, int viewType) {
        if (itemClickListener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so it reflects
                    // later moves. Rows with NO_POSITION, such as ones being removed or awaiting
                    // layout, are skipped.
                    int adapterPosition = holder.getBindingAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClick(v, adapterPosition);
                }
            });
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int adapterPosition = holder.getBindingAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                    return onItemLongClick(v, adapterPosition);
                }
            });
        }
    }

    public boolean onItemLongClick(View tentacle, final int position) {
        if (this.itemLongClickListener != null) {
            return this.itemLongClickListener.onItemLongClick(this, tentacle, position);
        }
        // Without a listener, long clicks are reported as not handled.
        return false;
    }
}
