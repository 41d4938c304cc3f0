/*
 * Concrete binding for item_scan_dial_pay_list. It finds the root by its binding tag and the two
 * text views by id in one pass, and makes the root the row's only click target. Setters and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind. executeBindings
 * attaches the click callback only on a full rebind, and clicks are forwarded to whatever listener
 * and holder are set when they happen.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.home.BR;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public class ItemScanDialPayListBindingImpl extends ItemScanDialPayListBinding implements com.renrobex.home.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_name, 1);
        sViewsWithIds.put(R.id.tv_item_price, 2);
    }
    /**
     * Bit 0x1 is the holder, 0x2 the listener and 0x4 a full rebind; the starting -1 lasts only
     * until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final android.view.View.OnClickListener rootClickCallback;

    public ItemScanDialPayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the item name at 1 and the item price at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemScanDialPayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            );
        // The root was found through its binding tag, which is cleared once it is in the array.
        this.llRoot.setTag(null);
        setRootTag(root);
        // listeners
        rootClickCallback = new com.renrobex.home.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches rootClickCallback to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.holder == variableId) {
            setHolder((com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The rebind this requests finds no view work for bit 0x2, because the callback reads
            // mListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable BaseBindViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Example: right after construction the copy is 0x4, so the root gets its click listener;
        // a later setHolder alone gives 0x1, and 0x1 & 0x4 is 0, so nothing in the views changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.llRoot.setOnClickListener(rootClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because rootClickCallback, with id 1, is the only callback. The
        // listener receives the root layout, not the callbackArg_0 argument, and a null listener
        // drops the click.
        BaseBindViewHolder holder = mHolder;
        OnItemClickListener listener = mListener;
        if (listener != null) {
            listener.onItemClick(llRoot, holder);
        }
    }
}
