/*
 * Concrete binding for the customer manager screen. It finds the layout's views by slot index,
 * wires in the toolbar and search bar sub-bindings, and on its first binding pass gives the list a
 * linear layout manager. Pending work is kept in mDirtyFlags, one bit per source of change.
 * onFieldChange and invalidateAll set bits under the object lock, and executeBindings reads and
 * clears them in one locked step before acting. Included bindings are invalidated, checked for
 * pending work and executed together with this one, so the sub-layouts are refreshed whenever this
 * binding runs.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;

public class ActivityCustomerManagerBindingImpl extends ActivityCustomerManagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. Both includes sit directly under slot 0, the root LinearLayout, and
        // receive slots 2 and 3. These numbers must match the bindings[...] casts in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "include_search_bar"},
            new int[] {2, 3},
            new int[] {com.renrobex.base.R.layout.include_toolbar, com.renrobex.base.R.layout.include_search_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id get slots 4 to 6. Slot 1, the RecyclerView, has no entry here and is
        // found through its tag instead.
        sViewsWithIds.put(com.renrobex.home.R.id.srl_list, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.dv_customer_add, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_customer_add, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityCustomerManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns seven entries, either views or
        // sub-bindings, indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityCustomerManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one for the toolbar and one for the search
        // bar, matching ids 0 and 1 in onFieldChange. Slot 2 fills both toolbar and titleBar, and
        // slot 6 fills both addLayout and addButton, so each pair refers to one object.
        super(bindingComponent, root, 2
            , (com.pelvaren.custom.widget.draggable.DragView) bindings[5]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[6]
            , (com.renrobex.base.databinding.IncludeSearchBarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[6]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            );
        // Clears the tag that marked these views for lookup, now that they are held in fields.
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks each include as contained in this binding, so a rebind it requests is handled
        // through this binding.
        setContainedBinding(this.searchBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by this point. This call
        // replaces that value with 0x4, so the first pass sets the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so any pending toolbar or search bar bit is dropped; those
        // includes are invalidated directly on the next lines instead.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first under the lock and asks the includes only when none are
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any id, because there is no variable to
        // store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the toolbar and 1 is the search bar. Any other id returns false
        // without a cast.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSearchBar((com.renrobex.base.databinding.IncludeSearchBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding ToolbarBinding, int fieldId) {
        // Only a change with id BR._all marks the toolbar bit. Any other id is ignored and returns
        // false.
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeToolbar, but sets bit 0x2.
     */
    public final boolean onChangeSearchBar(com.renrobex.base.databinding.IncludeSearchBarBinding SearchBarBinding, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and resetting the flags in one locked step means a change that arrives while
        // bindings run sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x4, so the list gets a linear layout
        // manager. A later pass holding only the toolbar bit has 0x1, and 0x1 & 0x4 is 0, so the
        // manager is left as it is.
        if ((dirtyFlags & 0x4L) != 0) {
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Both includes run on every pass, whichever bits were taken.
        executeBindingsOn(toolbar);
        executeBindingsOn(searchBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): searchBar
        flag 2 (0x4L): null
    flag mapping end*/
}
