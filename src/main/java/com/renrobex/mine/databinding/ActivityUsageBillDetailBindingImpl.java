/*
 * Builds the usage bill detail binding from four slots: root LinearLayout 0, the list 1, the
 * toolbar include 2 and the refresh layout 3. The toolbar is the only observed field, local id 0,
 * setting dirty bit 0x1. The full-rebind bit 0x4 gives the list a linear layout manager, and each
 * pass then runs the toolbar. The view model can be set through setVariable or setViewModel, but
 * neither schedules a bind, and executeBindings does not read it.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.mine.BR;

public class ActivityUsageBillDetailBindingImpl extends ActivityUsageBillDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots, matching the 4 passed to mapBindings; the toolbar include under the root
        // (slot 0) lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{com.renrobex.base.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // srl_list fills slot 3, which the constructor casts to the refresh layout.
        sViewsWithIds.put(com.renrobex.mine.R.id.srl_list, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityUsageBillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityUsageBillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        setContainedBinding(this.toolbar);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list in slot 1 is found by tag, so its tag is cleared after mapping as the root's
        // is.
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the bit executeBindings tests before applying the layout manager.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
            // Example: setVariable(BR.viewModel, model) stores the model and returns true; any
            // other id stores nothing and returns false, so a caller can tell which ids this
            // layout accepts.
            if (com.renrobex.mine.BR.viewModel == variableId) {
                setViewModel((com.renrobex.mine.viewmodel.usage.UsageViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrobex.mine.viewmodel.usage.UsageViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and requestRebind is not called, so no
        // bind follows from this call.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so observers in the include follow this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding ToolbarVariable, int fieldId) {
        // A whole-object toolbar change sets 0x1 and schedules a pass, which runs only the toolbar
        // because executeBindings tests 0x4 alone.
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
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear happen in one locked step, so later changes start from zero while
            // this pass uses its snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the constructor's invalidateAll or a later one sets 0x4, so the layout manager is
        // not reapplied when only the toolbar changes.
        if ((dirtyFlags & 0x4L) != 0) {
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // The toolbar's bindings run after this binding's own step on every pass.
        executeBindingsOn(toolbar);
    }
    // dirty flags: 0x1 toolbar changed, 0x4 full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
