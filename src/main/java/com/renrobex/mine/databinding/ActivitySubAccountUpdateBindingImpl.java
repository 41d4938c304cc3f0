/*
 * Turns the inflated layout into typed view references and keeps the included toolbar binding in
 * step with this one. Two static tables assign each view id and the toolbar include to a slot in
 * an eight-entry array, and the constructor casts those slots into the parent's fields. No layout
 * variables are bound, so a rebind only clears the dirty flags and forwards to the toolbar.
 * Invalidation, pending-binding checks and the lifecycle owner all cascade to that child binding.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.mine.BR;

public class ActivitySubAccountUpdateBindingImpl extends ActivitySubAccountUpdateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 8 must equal the array size that mapBindings is given below: slot 0 is the root
        // LinearLayout, slot 1 the include, and slots 2 to 7 are the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include_toolbar layout is looked for under the view in slot 0, and its binding lands
        // in slot 1, which the constructor casts to IncludeToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{com.renrobex.base.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with its slot number, and the constructor reads slots by
        // number, so renumbering one entry means changing the matching cast there too.
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_username, 2);
        sViewsWithIds.put(com.renrobex.mine.R.id.ll_nick_name, 3);
        sViewsWithIds.put(com.renrobex.mine.R.id.et_nick_name, 4);
        sViewsWithIds.put(com.renrobex.mine.R.id.ll_pwd, 5);
        sViewsWithIds.put(com.renrobex.mine.R.id.et_pwd, 6);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_submit, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySubAccountUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the eight-entry array from the two tables
        // before the second constructor reads any slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySubAccountUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, only the toolbar at local id 0, which
        // onFieldChange dispatches on. Slots 1 to 7 each appear twice in this argument list, so
        // the parent gets two references to the same object for every view.
        super(bindingComponent, root, 1
            , (com.pelvaren.custom.widget.XEditText) bindings[4]
            , (com.pelvaren.custom.widget.XEditText) bindings[6]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (com.pelvaren.custom.widget.XEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.pelvaren.custom.widget.XEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the toolbar as a child binding, so its invalidations reach onFieldChange and
        // its bindings run from executeBindings.
        setContainedBinding(this.toolbar);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's own tag on the root layout so the view tag is free once mapping is
        // done.
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so the binding can later be found from that view;
        // invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the all-ones start value is replaced by the single
                // full-rebind bit 0x2 on the constructor's call.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the toolbar's own bindings also rerun
        // in the pass this schedules.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then the child's; pending work in either
            // makes this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every id is accepted and nothing is stored, so callers always
        // get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to the toolbar so that observers in the included layout share
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field; any other id falls through and returns false,
        // which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding ToolbarVariable, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property of the toolbar returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change that arrives during
            // this pass sets new bits and gets a pass of its own.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings always run here, whichever bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flags: 0x1 toolbar changed, 0x2 full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
