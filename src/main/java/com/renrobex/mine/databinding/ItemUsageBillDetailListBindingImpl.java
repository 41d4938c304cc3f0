/*
 * Binds the usage-bill detail row. mapBindings fills a five-slot array with the root and four
 * children found by id, and the second constructor casts them into the parent's fields. The only
 * variable it accepts is the listener, and setting it stores the value without marking anything
 * dirty. invalidateAll raises one flag and requests a rebind. executeBindings clears that flag
 * without touching the views, and hasPendingBindings reports on that flag alone.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.mine.BR;
import com.renrobex.mine.R;

public class ItemUsageBillDetailListBindingImpl extends ItemUsageBillDetailListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static{
        // Slot numbers index the array from mapBindings: content is slot 4, time 3 and title 2,
        // and the constructor's casts must match these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    public long mDirtyFlags_0 = -1L;

    public ItemUsageBillDetailListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemUsageBillDetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order is root, icon, content, time, title, so the slots are passed
        // as 0, 1, 4, 3, 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag on the root field, which is the same view as the root argument,
        // before setRootTag records this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so a concurrent executeBindings cannot lose it. requestRebind
                // then schedules the binding pass.
                mDirtyFlags_0 = 0x2L;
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
            // Any id other than the listener's falls through and returns false, leaving the
            // binding unchanged.
            if (BR.listener == variableId) {
                setListener((com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener Listener) {
        // Plain store; no rebind follows.
        this.mListener = Listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            mDirtyFlags_0 = 0;
        }
    }
}
