/*
 * Completes the customer import binding: mapBindings collects the layout into a four-slot array
 * whose views go to the parent constructor by slot index. With nothing of its own for
 * executeBindings to set, the binding's work is keeping the included toolbar in step. mDirtyFlags,
 * guarded by this object's lock, takes 0x2 on a full refresh and 0x1 on a whole-object toolbar
 * change. Each pass clears it and then runs the toolbar's bindings.
 */
package com.renrobex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.BR;

public class ActivityCustomerImportBindingImpl extends ActivityCustomerImportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Four slots: 0 the root LinearLayout, 1 the include_toolbar binding, 2 and 3 the views
        // found by the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrobex.mine.R.id.et_content, 2);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_submit, 3);
    }

    /**
     * 0x1 marks a toolbar change, 0x2 a full refresh, zero nothing pending.
     */
    public long mDirtyFlags;

    public ActivityCustomerImportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityCustomerImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (IncludeToolbarBinding) bindings[1]
            , (ShapeTextView) bindings[3]
            );
        // invalidateAll at the end of the constructor replaces this all-bits value with 0x2.
        this.mDirtyFlags = -1L;
        // Makes the toolbar a contained binding, so its rebind requests are routed through this
        // one.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookups of the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending 0x1 is dropped; the toolbar's own
                // invalidation just after still refreshes it.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts even when this mask is zero.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(IncludeToolbarBinding ToolbarCb, int fieldId) {
        // A whole-object change (BR._all) sets 0x1; any single-field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner as this binding.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared unread, because no view in this layout depends on them.
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run on every pass, whatever the mask held.
        executeBindingsOn(includeToolbar);
    }
}
