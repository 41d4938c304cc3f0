/*
 * Concrete binding for activity_pickup_stat. The constructor maps the view tree once into a
 * bindings array, using sIncludes and sViewsWithIds, and hands those slots to the parent's fields.
 * It then registers the toolbar as a contained binding and schedules the first rebind.
 * Invalidation, pending checks and the lifecycle owner are passed on to the toolbar, and
 * executeBindings clears the flags and runs the toolbar's pending work.
 */
package com.renrobex.pickup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvaren.custom.widget.tablayout.CommonTabLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.pickup.BR;

/**
 * The layout declares no variables; the only observed fields are the included bindings,
 * whose pending work runs through this one.
 */
public class ActivityPickupStatBindingImpl extends ActivityPickupStatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: 0 is the root, then the includes, then the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Root slot 0 contains one include, include_toolbar, whose binding lands in slot 1 of the
        // bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 get the views with ids ctl_type and vp_list; these become tabLayout and
        // listPager.
        sViewsWithIds.put(com.renrobex.pickup.R.id.ctl_type, 2);
        sViewsWithIds.put(com.renrobex.pickup.R.id.vp_list, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityPickupStatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count and must match the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityPickupStatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observed field, the toolbar, at local field id 0.
        super(bindingComponent, root, 1
            , (IncludeToolbarBinding) bindings[1]
            , (CommonTabLayout) bindings[2]
            , (ViewPager2) bindings[3]
            );
        // Makes this the toolbar's containing binding, so a rebind the toolbar requests runs
        // through this one.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that located the root while mapping.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind flag 0x2; the toolbar is invalidated separately on the
            // next line.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then the toolbar's, so pending work in either one
            // counts.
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
        // This layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar binding works with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the single field counted in the constructor.
                return onToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change marks the toolbar dirty; any other field id returns false and
        // changes nothing.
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
            // The flags are cleared before the toolbar binds, so a change that arrives during
            // binding sets them again.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own; this runs the toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flags: 0x1L toolbar, 0x2L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
