/*
 * Implements the function-item binding with dirty bits. Each setter stores its variable, ORs one
 * bit into mDirtyFlags, notifies observers and requests a rebind; executeBindings later takes the
 * bits and updates the views. Only the entity's title reaches a view, and the root's click
 * listener is attached on a full invalidation. A click goes through mCallback1 into
 * _internalCallbackOnClick, which passes the root and the current holder to the click listener if
 * one is set. The setters, invalidateAll, hasPendingBindings and executeBindings all touch
 * mDirtyFlags under the instance lock.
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

public class ItemMineFunctionListBindingImpl extends ItemMineFunctionListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps child view IDs to slots in the bindings array that mapBindings fills: iv_icon goes
        // to slot 2 and tv_num to slot 3. The root and the title, in slots 0 and 1, are found by
        // their tags instead, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemMineFunctionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for each of indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMineFunctionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as 2 to icon, 0 to root, 3 to num and 1 to title; the 0 local field
        // count matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags that mapBindings relied on for root and title.
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. The entity bit 0x1 stays clear, yet the title
                // still refreshes because executeBindings tests the mask 0x9, which includes 0x8.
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
        if (BR.entity == variableId) {
            setEntity((com.renrobex.base.entity.FunctionEntity) variable);
        }
        else if (BR.holder == variableId) {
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
    public void setEntity(@Nullable com.renrobex.base.entity.FunctionEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The OR keeps other pending bits, so several setter calls before one rebind are all
            // honoured.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 is recorded, but executeBindings never tests it, because the listener is
            // read at click time and needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is likewise not tested in executeBindings, because the holder is read only
            // when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running at the same time marks a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityTitle = null;
        com.renrobex.base.entity.FunctionEntity entity = mEntity;

        // The mask 0x9 covers the entity (0x1) and full invalidation (0x8). With flags 0x5 after
        // setEntity and setClickListener, 0x5 & 0x9 = 0x1 and the title is read; with 0x4 alone it
        // is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null entity leaves entityTitle null, and that null is what the title is set to
                // below.
                if (entity != null) {
                    // read entity.title
                    entityTitle = entity.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, as the constructor triggers; the setters never
            // reattach it.
            this.root.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityTitle);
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



        // Only the listener is null-checked, so the holder may be null. A click with no listener
        // does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {





            // Passes root rather than the clicked-view argument; they are the same view because
            // mCallback1 is attached only to root.
            clickListener.onItemClick(root, holder);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): holder
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
