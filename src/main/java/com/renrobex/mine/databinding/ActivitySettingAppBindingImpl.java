/*
 * Fills the app-settings binding from a view tree. mapBindings puts the root RelativeLayout at
 * slot 0, a body LinearLayout at slot 1, the included toolbar's binding at slot 2 and nine id'd
 * views at slots 3 to 11. The constructor then passes these to the superclass. The toolbar binding
 * is registered as a child, and invalidation, pending checks and lifecycle owners are forwarded to
 * it. executeBindings runs the toolbar after clearing this binding's flags. No view here takes a
 * bound value, so the flag cycle only tracks invalidation and toolbar changes.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;

public class ActivitySettingAppBindingImpl extends ActivitySettingAppBinding  {

    /**
     * Twelve entries, matching the slot count given to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar layout is included inside slot 1, the body layout, and its binding lands in
        // slot 2. R is the base module's class here, hence the fully qualified ids below.
        sIncludes.setIncludes(1, new String[] {"include_toolbar"},
                        new int[] {2},
                        new int[] {R.layout.include_toolbar});
        // Slots 0 and 1 are absent because they are found through binding tags rather than ids.
        sViewsWithIds.put(com.renrobex.mine.R.id.rl_profile_info, 3);
        sViewsWithIds.put(com.renrobex.mine.R.id.rl_update_pwd, 4);
        sViewsWithIds.put(com.renrobex.mine.R.id.rl_about, 5);
        sViewsWithIds.put(com.renrobex.mine.R.id.rl_account_deletion, 6);
        sViewsWithIds.put(com.renrobex.mine.R.id.rl_version, 7);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_version, 8);
        sViewsWithIds.put(com.renrobex.mine.R.id.iv_icon, 9);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_switch, 10);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_logout, 11);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * The body layout has no field in the superclass, so it is kept here.
     */
    @NonNull
    public final android.widget.LinearLayout bodyLayout;

    public ActivitySettingAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the twelve-slot array from the tree and passes it on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySettingAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is kept for the toolbar. The arguments follow superclass order,
        // not slot order: for example, the icon is bindings[9] (iv_icon) and the first
        // ShapeRelativeLayout is bindings[5] (rl_about).
        super(bindingComponent, root, 1
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[3]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags mapBindings used to find these two views.
        this.rootLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, then invalidates the toolbar as well before
                // requesting a rebind.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if the toolbar has work, even when this binding is clean.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing; executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar, is watched; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarBinding toolbarBinding, int fieldId) {
        // A whole-object toolbar change sets 0x1. Any other field id is ignored and returns false.
        if (fieldId == com.renrobex.mine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // The flags are cleared without being read, since no view here depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's own pending bindings still run after this binding's flags are cleared.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
