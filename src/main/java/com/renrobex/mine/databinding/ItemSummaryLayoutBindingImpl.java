/*
 * Binds the summary row. mapBindings collects the root and the three tab views into a four-slot
 * array, and the constructor passes them to the abstract parent in slot order. setVariable routes
 * the function entity, view holder and listener ids to their setters, and each setter only stores
 * its value. No setter marks anything dirty and executeBindings only resets the flags, so this
 * class never writes to the views. The flags only track whether a rebind was requested.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.mine.BR;
import com.renrobex.mine.R;

public class ItemSummaryLayoutBindingImpl extends ItemSummaryLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static{
        // Slots 1 to 3 hold the tabs. Slot 0 is the root layout, which is found without an id, so
        // mapBindings is asked for four slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tab1, 1);
        sViewsWithIds.put(R.id.tv_tab2, 2);
        sViewsWithIds.put(R.id.tv_tab3, 3);
    }
    /**
     * Starts as all ones; the constructor immediately replaces it with 0x8 through invalidateAll.
     */
    public long mDirtyFlags_0 = -1L;

    public ItemSummaryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            );
        // The root is also rootLayout here, so its layout tag is cleared before setRootTag records
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one nonzero flag, so hasPendingBindings reports true until executeBindings
                // resets it. The same lock guards the flag in both of those methods.
                mDirtyFlags_0 = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags_0 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids are checked in order, and an id that matches none of the three returns false. A
            // value of the wrong type for a matched id throws ClassCastException at the cast.
            if (BR.functionEntity == variableId) {
                setFunctionEntity((com.renrobex.base.entity.FunctionEntity) variable);
            }
            else if (BR.viewHolder == variableId) {
                setViewHolder((com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder) variable);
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
    public void setFunctionEntity(@Nullable com.renrobex.base.entity.FunctionEntity FunctionEntity) {
        // Only stores the entity: it raises no dirty bit and requests no rebind, so the tabs are
        // not refreshed by this call.
        this.mFunctionEntity = FunctionEntity;
    }

    @Override
    public void setListener(@Nullable com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener Listener) {
        this.mListener = Listener;
    }

    @Override
    public void setViewHolder(@Nullable com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the local field count is 0), so a change is never
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the pending state without writing to any view.
            mDirtyFlags_0 = 0;
        }
    }
}
