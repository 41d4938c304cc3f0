/*
 * Wires the send-record layout's views into the typed fields and keeps the included bottom total
 * bar in step. mapBindings fills a four-slot array from the include table and the id table. The
 * constructor passes slot 2 as both includeBottomTotal and layoutBottom, so both fields name one
 * binding. invalidateAll and onChangeIncludeBottomTotal set a dirty-bit long guarded by this
 * object's lock. executeBindings drains it, sets a linear layout manager on a full rebind, and
 * then rebinds the include on every pass.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;

public class FragmentSendRecordMobileBindingImpl extends FragmentSendRecordMobileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Four slots: 0 is the root, 1 the recycler view, 2 the bottom total include, and 3 the
        // refresh layout found by id.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the slot-0 root, and its binding fills slot 2.
        includedLayouts.setIncludes(0, new String[] {"include_bottom_total"}, new int[] {2}, new int[] {com.renrobex.base.R.layout.include_bottom_total});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.renrobex.home.R.id.srl_list, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // bit 0: included bottom total changed, bit 1: full rebind
    public long dirtyFlags = -1L;
    /**
     * Only a whole-object change of the include (BR._all) sets bit 0 and counts as handled; other
     * field ids return false.
     */
    public final boolean onChangeIncludeBottomTotal(com.renrobex.base.databinding.IncludeBottomTotalBinding IncludeBottomTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    public FragmentSendRecordMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public FragmentSendRecordMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed twice, so includeBottomTotal and layoutBottom are the same object and
        // either name reaches the same views.
        super(bindingComponent, root, 1
            , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Must follow super, which assigns includeBottomTotal. It registers the include as local
        // field 0, which onFieldChange routes to onChangeIncludeBottomTotal.
        setContainedBinding(this.includeBottomTotal);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the include too makes its bindings rerun on the next pass.
        includeBottomTotal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding still reports pending work while the include has any, even when its
        // own bits are zero.
        if (includeBottomTotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include shares this binding's lifecycle owner.
        includeBottomTotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottomTotal((com.renrobex.base.databinding.IncludeBottomTotalBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock; bits set while this pass runs stay set
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0 alone does not reset the layout manager; only a full rebind (0x2) does.
        if ((dirtyFlags & 0x2L) != 0) {
            com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Called on every pass, so the include's own pending changes are applied even when the
        // local bits are zero.
        executeBindingsOn(includeBottomTotal);
    }
}
