/*
 * Binds the recharge-record screen's layout. mapBindings places its views into an eight-slot
 * array, the constructor hands those slots to the superclass fields, and a one-off pass sets a
 * linear layout manager on the list. The included toolbar layout is a child binding: this class
 * registers it, invalidates it, forwards its lifecycle owner to it and runs it after its own work
 * in executeBindings. State lives in mDirtyFlags, guarded by synchronizing on this. invalidateAll
 * and onToolbarChanged set bits, hasPendingBindings reads them, and executeBindings snapshots and
 * clears them.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;

public class ActivityRechargeRecordBindingImpl extends ActivityRechargeRecordBinding {

    /**
     * Size 8 matches the slot count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar layout is included inside the view at slot 0, and its binding is stored at
        // slot 2. R here is the base module's class, which is why the ids below name the mine
        // package's R in full.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"},
                        new int[] {2},
                        new int[] {R.layout.include_toolbar});
        // Views found by id take slots 3 to 7. Slots 0 and 1 are not listed because mapBindings
        // finds them through their binding tags.
        sViewsWithIds.put(com.renrobex.mine.R.id.ll_time, 3);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_time, 4);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_total_pay, 5);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_total_gift, 6);
        sViewsWithIds.put(com.renrobex.mine.R.id.srl_list, 7);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityRechargeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array from the view tree, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field id 0 for watching the toolbar binding. The
        // casts follow the superclass parameter order, not slot order, so bindings[3] (ll_time)
        // comes before bindings[1].
        super(bindingComponent, root, 1
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag mapBindings used to find this view, and then does the same for
        // the list at slot 1.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the toolbar as a child so it is tracked together with this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The field initialiser has already set mDirtyFlags to all ones. This call replaces that
        // with 0x2 and schedules the first pass, which installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Keeps only the full-invalidation bit, then gives the toolbar its own full invalidation
        // before requesting a rebind.
        synchronized(this) {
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
        // A pending toolbar rebind counts too, even when this binding's flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as accepted and stores nothing; executeBindings reads no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included toolbar follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is watched; any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarBinding toolbar, int fieldId) {
        // Only a whole-object change sets bit 0x1. Other field ids return false and leave the
        // flags alone.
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
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a bit set while bindings run survives for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction dirtyFlags is 0x2, so the layout manager is set once. A
        // toolbar change alone (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Runs the toolbar's pending bindings after this binding's own.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
