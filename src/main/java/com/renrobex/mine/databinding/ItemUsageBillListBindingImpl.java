/*
 * Binds the item_usage_bill_list row. The constructor picks the five views out of the mapped
 * bindings array, tags the root and marks everything dirty so a rebind is requested. setVariable
 * sends the listener and view holder ids to their setters, and only setListener touches a view.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.mine.BR;
import com.renrobex.mine.R;

/**
 * item_usage_bill_list has no binding expressions: the listener takes the row's taps, the view
 * holder is only stored, and the screen fills the views itself.
 */
public class ItemUsageBillListBindingImpl extends ItemUsageBillListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static{
        // Each view id maps to its slot in the bindings array; slot 0 is the root row, so
        // mapBindings is sized 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    /**
     * Starts with every bit set; invalidateAll narrows it to 1, and executeBindings clears it to
     * 0.
     */
    public long mDirtyFlags = -1L;

    public ItemUsageBillListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemUsageBillListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.root.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        if (BR.listener == variableId) {
            setListener((com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder) variable);
        }
        else {
            // Any other id, such as item, is reported back as not belonging to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener Listener) {
        // A tap on the row goes to the listener.
        this.mListener = Listener;
        // The holder is read when the tap happens, so a holder set after the listener is still
        // passed; a null listener removes the click.
        this.root.setOnClickListener(Listener == null ? null : v -> Listener.onItemClick(v, mViewHolder));
    }

    @Override
    public void setViewHolder(@Nullable com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
