/*
 * Turns the welfare main screen's inflated view tree into typed fields and keeps them bound. The
 * constructor maps the tree into 15 slots, hands them to the base binding in a fixed order, and
 * queues a first full bind. Two dirty bits drive the work: 0x1 is set when the included toolbar
 * reports a change of all its fields, and 0x2 is set by a full invalidation. executeBindings reads
 * and clears both bits under the object's lock. The included toolbar follows this binding for
 * invalidation, pending checks, lifecycle owner and execution.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for activity_welfare_main. Its bound expressions give the daily task list a
 * vertical linear layout manager and the sign-in days a seven-column grid (one week).
 */
public class ActivityWelfareMainBindingImpl extends ActivityWelfareMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all: 0 is the root, 1 and 2 are the two lists, 8 is the included
        // toolbar, and the rest are the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The toolbar is included directly under the root (slot 0), and its binding lands in slot
        // 8.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {8},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        // Each id maps to its slot in the bindings array, and the casts in the three-argument
        // constructor read these same slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.ll_daily, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_photo_storage, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_record, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_sign, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.srl_list, 7);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_amount, 9);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_exchange, 10);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_picture, 11);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_score, 12);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_sign_days, 13);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_sign_in, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityWelfareMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-entry array using the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityWelfareMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the toolbar include, which is field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            );
        // Registers the include so its changes and rebinds run through this binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that located these views during mapping; these are the views with bound
        // expressions.
        this.mboundView0.setTag(null);
        this.rvDaily.setTag(null);
        this.rvSign.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Sets flag 0x2 and requests a rebind, so the layout managers are installed on the next
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 0x2 alone stands for a full rebind. The
                // toolbar is executed on every pass anyway, so a pending 0x1 needs no separate
                // bit.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first and then the include, so a pending toolbar change also
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared in this layout, so there is nothing to store.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar's observations follow the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleBarChanged(com.renrobex.base.databinding.IncludeToolbarBinding titleBar, int fieldId) {
        // Only a change of all fields marks flag 0x1; a single-field change returns false and
        // schedules nothing here.
        if (fieldId == com.renrobex.home.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind installs the layout managers.
        if ((dirtyFlags & 0x2L) != 0) {
            com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvDaily, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
            com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvSign, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.grid(7));
        }
        // Runs the toolbar's own pending bindings on every pass, whatever the flags.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
