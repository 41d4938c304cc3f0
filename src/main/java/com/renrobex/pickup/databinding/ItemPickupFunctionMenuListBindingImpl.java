/*
 * Wires the item_pickup_function_menu_list row so that a click on its container forwards the row
 * view and the current view holder to the bound item listener. setVariable routes variable ids to
 * the two setters, each of which records a dirty bit and requests a rebind. executeBindings
 * attaches the one click callback only on a pass that follows invalidateAll. Because the callback
 * reads the listener and view holder when the click happens, later setter calls take effect
 * without reattaching anything.
 */
package com.renrobex.pickup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.pickup.BR;
import com.renrobex.pickup.R;

public class ItemPickupFunctionMenuListBindingImpl extends ItemPickupFunctionMenuListBinding implements com.renrobex.pickup.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon and title have ids here; slot 0 is the container layout, so the array
        // below has 3 slots.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;

    public ItemPickupFunctionMenuListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the three views from the root and hands them to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPickupFunctionMenuListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the container's tag, which served only to find it during mapping.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.renrobex.pickup.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 and schedules the pass that attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial bit and clears the viewHolder and onClick bits; their
                // values are read at click time anyway.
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
        // BR.onClick maps to setItemClickListener. A value of the wrong type for either id throws
        // ClassCastException at the cast, while unknown ids return false and store nothing.
        if (BR.viewHolder == variableId) {
            setViewHolder((com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder) variable);
        }
        else if (BR.onClick == variableId) {
            setItemClickListener((com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // executeBindings does not act on bit 0x1, but hasPendingBindings reports true until
            // the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules a rebind.
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed, with the same effect on pending bindings as
            // 0x1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 bit from invalidateAll attaches the callback; setter bits alone leave the
        // click listener as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLayout.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewHolder
        com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder viewHolder = mViewHolder;
        // onClick
        com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener onClick = mItemClickListener;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;

        // The listener was copied into a local first, so the null check and the call see the same
        // value. sourceId and the clicked view are ignored, and itemLayout is passed instead.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            // viewHolder is null here if setViewHolder was never called or was given null.
            onClick.onItemClick(itemLayout, viewHolder);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
