/*
 * Concrete binding for the draft list screen. It finds the views by slot, wires the toolbar
 * include into this binding and forwards invalidation, lifecycle and execution to it. mDirtyFlags
 * has a toolbar bit set on change and a second bit set by invalidateAll, but executeBindings reads
 * neither bit: it clears the flags and runs the toolbar binding. The flags therefore matter only
 * to hasPendingBindings, which reports work until a pass has run.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;

public class ActivityDraftListBindingImpl extends ActivityDraftListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. Slot 0 is the root FrameLayout, and slot 1 is a LinearLayout inside it that
        // holds the toolbar include at slot 2. The tab layout, pager and draggable view are found
        // by id at slots 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.ctl_type, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.vp_list, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.dv_add, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityDraftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six entries indexed by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityDraftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the toolbar, which is id 0 in onFieldChange. Each
        // slot here fills exactly one field.
        super(bindingComponent, root, 1
            , (com.pelvaren.custom.widget.tablayout.CommonTabLayout) bindings[3]
            , (com.pelvaren.custom.widget.draggable.DragView) bindings[5]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tags once the two layouts are held in fields.
        this.rootFrame.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so hasPendingBindings returns true until
        // the first pass clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending toolbar bit; the toolbar is invalidated directly on
                // the next line instead.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No variables exist here, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 returns false without a cast.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding ToolbarBinding, int fieldId) {
        // Only id BR._all marks the toolbar dirty.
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
        // The flags are cleared without being read, because no step below depends on which bits
        // were set. A toolbar change that arrives after this reset sets its bit again for a later
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's bindings on every pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
