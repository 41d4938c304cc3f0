/*
 * Binds the position list screen by mapping the inflated views into the base class fields and
 * keeping the toolbar and search includes as child bindings. On the first full rebind it gives the
 * list a linear layout manager. One long of dirty bits, guarded by this object's lock, is shared
 * by invalidateAll, the two child-change handlers, hasPendingBindings and executeBindings.
 * invalidateAll and the handlers set bits, and executeBindings takes and clears them. Every rebind
 * pass also runs the includes' own bindings, whichever bits were set.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;

/**
 * Slots in the bindings array: 0 is the root LinearLayout, 1 and 2 are the toolbar and search
 * includes, and 3 to 5 are the refresh layout, the list and the add button, found by id.
 */
public class ActivityPositionMainBindingImpl extends ActivityPositionMainBinding {

    /**
     * Shared by all instances and built once in the static block, then handed to mapBindings with
     * the slot count 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly under slot 0, the root, and fill slots 1 and 2.
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar", "include_search2"},
            new int[] {1, 2},
            new int[] {com.renrobex.base.R.layout.include_toolbar, com.renrobex.base.R.layout.include_search2});
        // Maps a view id to its slot; only these three ids and the two includes are captured from
        // the view tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.srl_list, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.rv_list, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_add, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Walks the root's view tree once to fill a six-slot array, then hands the array to the
     * constructor below.
     */
    public ActivityPositionMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityPositionMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 watched children, one per include, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            , (com.renrobex.base.databinding.IncludeSearch2Binding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            );
        // Ties each include to this binding, so the include is bound as part of this binding's
        // passes.
        setContainedBinding(this.includeToolbar);
        setContainedBinding(this.includeSearch);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the view no longer carries a layout
        // marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Narrows the all-ones initial mask to 0x4, so the first pass installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so bits 0x1 and 0x2 left by a child change are dropped; the
        // includes are invalidated on their own just below.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        includeSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's bits; the includes are asked after it is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes, so their observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar include and 1 the search include; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncludeSearch((com.renrobex.base.databinding.IncludeSearch2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding IncludeToolbar, int fieldId) {
        // Only a change of all fields, BR._all, sets the toolbar bit and asks for a rebind by
        // returning true; a single-field change marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSearch(com.renrobex.base.databinding.IncludeSearch2Binding IncludeSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost. Example: flags 0x5 install the
        // layout manager and leave the field at 0.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout manager is installed only after a full invalidation, never on a child change.
        if ((dirtyFlags & 0x4L) != 0) {
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvList, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // The includes are rebound on every pass; bits 0x1 and 0x2 only make a pass pending.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): includeSearch
        flag 2 (0x4L): null
    flag mapping end*/
}
