/*
 * Binds the photo storage pay item layout. The id table finds its three text views, the
 * constructor hands each of the four slots to two parent fields, and one click callback sends taps
 * on the root container to the item click listener. The holder and listener setters only store the
 * value and mark a dirty bit. executeBindings attaches the callback on a full rebind, and the
 * handler reads both fields when the tap comes.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.home.BR;
import com.renrobex.home.R;
import com.renrobex.home.generated.callback.OnClickListener;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public class ItemPhotoStoragePayListBindingImpl extends ItemPhotoStoragePayListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are found by id. Slot 0, the root container, isn't listed and has its tag
        // cleared below, so the array holds 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_name, 1);
        sViewsWithIds.put(R.id.tv_item_price, 2);
        sViewsWithIds.put(R.id.tv_item_price_end, 3);
    }
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemPhotoStoragePayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPhotoStoragePayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 are each passed twice, first for the llContainer group and then for the
        // layoutItem group. The casts agree because each pair shares a type.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ShapeTextView) bindings[1]
            , (ShapeTextView) bindings[2]
            , (ShapeTextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (ShapeTextView) bindings[1]
            , (ShapeTextView) bindings[2]
            , (ShapeTextView) bindings[3]
            );
        // Clearing the tag through llContainer also clears it for layoutItem, since both name the
        // same view.
        this.llContainer.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only bit that leads executeBindings to attach mCallback1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a BR id to its typed setter and returns false for any id the layout doesn't declare. A
     * value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewHolder == variableId) {
            setViewHolder((BaseBindViewHolder) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The holder is stored before bit 0 is set, so a pass that sees the bit also sees the value.
     * Observers are then notified and a rebind is requested.
     */
    @Override
    public void setViewHolder(@Nullable  BaseBindViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable  OnItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reports llContainer, which is also layoutItem. The holder and listener are read at tap
        // time, and a null listener drops the tap.
        BaseBindViewHolder viewHolder = this.viewHolder;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        OnItemClickListener itemClickListener = this.itemClickListener;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onItemClick(this.llContainer, viewHolder);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so any setter running meanwhile keeps
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The first pass after construction sees 0x4 and attaches mCallback1. A pass triggered
        // only by setViewHolder sees 0x1, and 0x1 & 0x4 is 0, so the callback is left alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llContainer.setOnClickListener(mCallback1);
        }
    }
    // Bit 0: view holder, bit 1: click listener, bit 2: full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
