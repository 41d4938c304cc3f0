/*
 * Concrete binding for the customer search screen. It finds the views by slot, wires four included
 * layouts (toolbar, search bar, empty state and bottom total) into this binding, and on the first
 * pass gives the list a linear layout manager. mDirtyFlags holds one bit per include plus a fifth
 * bit, 0x10, that only invalidateAll sets. executeBindings takes all bits under the lock, acts on
 * 0x10 alone, then runs each include's bindings. The order of local field ids in onFieldChange
 * decides which bit a change sets, so it must stay in step with the field count passed to the
 * superclass.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;

public class ActivityCustomerSearchBindingImpl extends ActivityCustomerSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. Slot 0 is the root LinearLayout, holding the toolbar, search bar and bottom
        // total includes at slots 3, 4 and 6. Slot 1 is a FrameLayout holding the empty-state
        // include at slot 5. Slot 2 is the list, and slot 7 is the refresh layout found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "include_search_bar", "include_bottom_total"},
            new int[] {3, 4, 6},
            new int[] {com.renrobex.base.R.layout.include_toolbar, com.renrobex.base.R.layout.include_search_bar, com.renrobex.base.R.layout.include_bottom_total});
        sIncludes.setIncludes(1, 
            new String[] {"include_customer_empty"},
            new int[] {5},
            new int[] {com.renrobex.home.R.layout.include_customer_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.srl_list, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout contentFrame;

    public ActivityCustomerSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight entries indexed by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCustomerSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is one observed field per include, matching ids 0 to 3 in onFieldChange. Slots 3,
        // 5, 6 and 2 each fill two fields: toolbar and titleBar, emptyView and emptyLayout,
        // bottomTotal and bottomBar, and recyclerView and rvCustomer.
        super(bindingComponent, root, 4
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[3]
            , (com.renrobex.home.databinding.IncludeCustomerEmptyBinding) bindings[5]
            , (com.renrobex.base.databinding.IncludeSearchBarBinding) bindings[4]
            , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[6]
            , (com.renrobex.home.databinding.IncludeCustomerEmptyBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[3]
            );
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        // Clears the lookup tags once these views are held in fields.
        this.contentFrame.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // All four includes are marked as contained in this binding, so their rebind requests are
        // routed here.
        setContainedBinding(this.bottomTotal);
        setContainedBinding(this.emptyView);
        setContainedBinding(this.searchBar);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10, the layout-manager bit
        // only.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment clears the four include bits, 0x1 to 0x8; each include is invalidated
                // directly right after.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        searchBar.invalidateAll();
        emptyView.invalidateAll();
        bottomTotal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each include in the order executeBindings runs them,
        // stopping at the first one with pending work.
        synchronized(this) {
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
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (bottomTotal.hasPendingBindings()) {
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
        searchBar.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        bottomTotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets bit 1 << n. For example, id 2, the bottom total, sets 0x4. Any id
        // above 3 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.renrobex.home.databinding.IncludeCustomerEmptyBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
            case 2 :
                return onChangeBottomTotal((com.renrobex.base.databinding.IncludeBottomTotalBinding) object, fieldId);
            case 3 :
                return onChangeSearchBar((com.renrobex.base.databinding.IncludeSearchBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyView(com.renrobex.home.databinding.IncludeCustomerEmptyBinding EmptyViewBinding, int fieldId) {
        // Only id BR._all counts as a change. Other ids return false and set nothing.
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeEmptyView, with bit 0x4.
     */
    public final boolean onChangeBottomTotal(com.renrobex.base.databinding.IncludeBottomTotalBinding BottomTotalBinding, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeSearchBar(com.renrobex.base.databinding.IncludeSearchBarBinding SearchBarBinding, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a change during the pass
        // sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a pass after invalidateAll sees 0x10 and sets a linear layout manager. A pass
        // caused only by the search bar has 0x8, and 0x8 & 0x10 is 0, so the manager is not
        // replaced.
        if ((dirtyFlags & 0x10L) != 0) {
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // All four includes run on every pass, whichever bits were taken.
        executeBindingsOn(toolbar);
        executeBindingsOn(searchBar);
        executeBindingsOn(emptyView);
        executeBindingsOn(bottomTotal);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): bottomTotal
        flag 3 (0x8L): searchBar
        flag 4 (0x10L): null
    flag mapping end*/
}
