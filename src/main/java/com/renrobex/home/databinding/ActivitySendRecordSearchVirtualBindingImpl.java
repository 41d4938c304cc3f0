/*
 * Binds the virtual send record search screen: an 8-slot view array, a toolbar include, a bottom
 * total include, and a RecyclerView that gets a linear layout manager. The constructor passes
 * slots 1 to 7 to the base class twice each, so every view and include has two field names. It
 * then registers the includes and calls invalidateAll. onFieldChange turns include notices into
 * bits in mDirtyFlags, and executeBindings clears them under the lock, sets the layout manager on
 * a full pass and rebinds both includes.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.base.R;
import com.renrobex.home.BR;

/**
 * Holds the dirty bits and the include wiring for this screen, on top of the fields its base class
 * stores.
 */
public class ActivitySendRecordSearchVirtualBindingImpl extends ActivitySendRecordSearchVirtualBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The toolbar include is nested under slot 0, the root, and stored in slot 3. The bottom
        // total include is nested under slot 1 and stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"include_bottom_total"},
            new int[] {4},
            new int[] {R.layout.include_bottom_total});
        // Only three views are found by id: et_content goes to slot 5, tv_submit to slot 6 and
        // srl_list to slot 7. Slots 1 and 2 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.et_content, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_submit, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.srl_list, 7);
    }
    /**
     * The root LinearLayout from slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySendRecordSearchVirtualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk over root with the two tables fills the 8 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySendRecordSearchVirtualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed includes, with local id 0 for the toolbar and 1 for the bottom
        // total. For example, slot 5 goes to both etContent and editText, and slot 2 to both
        // recyclerView and list, so each pair is one object.
        super(bindingComponent, root, 2
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[5]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[5]
            , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[3]
            );
        // title is the same object as toolbarBinding, so this one call covers both names.
        setContainedBinding(this.toolbarBinding);
        // Clearing the binding tags marks the tagged views and the root as bound.
        this.containerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.bottomTotalBinding);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs after all fields are set; sets bit 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any 0x1 or 0x2 bit; the 0x4 pass still rebinds both
                // includes, so nothing is missed.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        bottomTotalBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock that executeBindings clears them with; pending work
        // in either include also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomTotalBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: any id is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes follow this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        bottomTotalBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeBottomTotal((com.renrobex.base.databinding.IncludeBottomTotalBinding) object, fieldId);
        }
        // Any other local id returns false, so no rebind is requested.
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding ToolbarBinding, int fieldId) {
        // Only BR._all sets bit 0x1; other field ids return false. Example: with flags 0x0, an
        // _all notice gives 0x1, so the next pass skips the layout manager but rebinds both
        // includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomTotal(com.renrobex.base.databinding.IncludeBottomTotalBinding BottomTotalBinding, int fieldId) {
        // Same rule as onChangeToolbar, using bit 0x2.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step, so a change during binding lands in the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full pass (bit 0x4) sets the linear layout manager, which then also serves the
        // list name.
        if ((dirtyFlags & 0x4L) != 0) {
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(bottomTotalBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): bottomTotal
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
