/*
 * Concrete binding for item_sign_list. It finds the root layout and the name text view by their
 * binding tags, shows the sign entity's name in that text view, and makes the root the row's click
 * target. Changes are recorded as bits in mDirtyFlags and a rebind is requested. executeBindings
 * refreshes the name when the entity changed or on a full rebind, and attaches the click callback
 * only on a full rebind. Clicks go to whatever listener and holder are set at that moment.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.home.BR;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public class ItemSignListBindingImpl extends ItemSignListBinding implements com.renrobex.home.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view here is looked up by id, so mapBindings finds both views through
        // binding tags alone.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is the entity, 0x2 the holder, 0x4 the listener and 0x8 a full rebind. These values
     * differ from the other item bindings, so masks in this class must use these ones.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept only in this class because the base binding declares no field for it; executeBindings
     * needs it to set the name text.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView stvName;
    @Nullable
    public final android.view.View.OnClickListener rootClickCallback;

    public ItemSignListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the name text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSignListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed for both parameters, so slRoot and selectView refer to the same view.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
            );
        // Both tagged views have their binding tags cleared once they are in the array.
        this.slRoot.setTag(null);
        this.stvName = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.stvName.setTag(null);
        setRootTag(root);
        // listeners
        rootClickCallback = new com.renrobex.home.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8, which lies inside the 0x9 mask as well, so the first pass both attaches
        // the click callback and writes the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.signEntity == variableId) {
            setSignEntity((com.renrobex.base.request.entity.sign.SignEntity) variable);
        }
        else if (BR.holder == variableId) {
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
    public void setSignEntity(@Nullable com.renrobex.base.request.entity.sign.SignEntity SignEntity) {
        this.mSignEntity = SignEntity;
        synchronized(this) {
            // Bit 0x1 is part of the 0x9 mask, so the next pass rereads the entity and rewrites
            // the name text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signEntity);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No work in executeBindings follows from bit 0x4, because the callback reads
            // mListener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        // The screen's name for the listener variable; it fills the same variable.
        setListener(onItemClickListener);
    }
    @Override
    public void setHolder(@Nullable BaseBindViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the entity is null, and that null then clears the name text.
        java.lang.String signEntityName = null;
        com.renrobex.base.request.entity.sign.SignEntity signEntity = mSignEntity;

        // Example: after setSignEntity alone the copy is 0x1. Since 0x1 & 0x9 is nonzero, the name
        // is read and set, and since 0x1 & 0x8 is 0, the click listener is left as it was.
        if ((dirtyFlags & 0x9L) != 0) {
                if (signEntity != null) {
                    // read signEntity.name
                    signEntityName = signEntity.getName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.slRoot.setOnClickListener(rootClickCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvName, signEntityName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only one callback exists, so sourceId is not checked. A null listener drops the click,
        // and the holder is passed even if it is null.
        BaseBindViewHolder holder = mHolder;
        OnItemClickListener listener = mListener;
        if (listener != null) {
            listener.onItemClick(slRoot, holder);
        }
    }
}
