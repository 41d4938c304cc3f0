/*
 * Implements the recharge package binding with dirty bits. setHolder and setClickListener store
 * the value, mark a bit, notify observers and request a rebind, and executeBindings takes the
 * bits. No variable is written into a view; the only binding work is attaching mCallback2 to the
 * root on a full invalidation. A click then runs _internalCallbackOnClick, which reads the holder
 * and listener current at that moment and calls the listener with the root view.
 */
package com.renrobex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.mine.BR;
import com.renrobex.mine.R;
import com.renrobex.mine.generated.callback.OnClickListener;

public class ItemRechargePackageListBindingImpl extends ItemRechargePackageListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives each child ID a slot in the bindings array: tv_price_amount 1, tv_gift_amount 2,
        // tv_unit_price 3, ll_mark 4 and tv_mark 5; slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_price_amount, 1);
        sViewsWithIds.put(R.id.tv_gift_amount, 2);
        sViewsWithIds.put(R.id.tv_unit_price, 3);
        sViewsWithIds.put(R.id.ll_mark, 4);
        sViewsWithIds.put(R.id.tv_mark, 5);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ItemRechargePackageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5: the root plus the five mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRechargePackageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot feeds two constructor parameters, so both names in the base class refer to the
        // same view; for example, bindings[4] becomes both llMark and markLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's lookup tag once mapping is done.
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and the only bit executeBindings tests; it
                // leads to the click listener being attached.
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
        else if (BR.clickListener == variableId) {
            setClickListener((com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 keeps hasPendingBindings true, but executeBindings does nothing for it
            // because the listener is read only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x1 likewise only keeps the binding pending; the holder is read when a click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter running at the same time sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 0x3 after both setters, 0x3 & 0x4 = 0 and nothing happens; only the 0x4 that
        // invalidateAll sets reaches the body.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // holder
        com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder holder = mHolder;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener clickListener = mClickListener;



        // A null listener means the click is ignored, while a null holder is still passed along.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {





            // Passes root because mCallback2 is attached only to root.
            clickListener.onItemClick(root, holder);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
