/*
 * Connects the recharge main layout to its views and an included gray toolbar. mapBindings fills
 * an 11-slot array, the second constructor casts the slots into the parent's fields, and
 * invalidateAll schedules the first rebind. On that rebind, executeBindings reads and clears the
 * dirty bits under the lock. When the full-rebind bit 0x4 is set, it gives the recycler view a
 * grid layout manager, and then it rebinds the toolbar. setViewModel only stores the reference and
 * sets no dirty bit, so it triggers no rebind.
 */
package com.renrobex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renrobex.base.R;
import com.renrobex.mine.BR;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter;

public class ActivityRechargeMainBindingImpl extends ActivityRechargeMainBinding {

    // views
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Bits in use are 0x1 after a whole-toolbar change and 0x4 after invalidateAll; -1 keeps the
     * binding pending until the constructor runs invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        // 11 slots: 0 the root, 1 the container with the include, 2 the recycler view, 3 the
        // toolbar, and 4 to 10 the views mapped by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{"include_toolbar_gray"}, new int[]{3}, new int[]{R.layout.include_toolbar_gray});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.renrobex.mine.R.id.iv_top, 4);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_balance, 5);
        viewIndexMap.put(com.renrobex.mine.R.id.ll_recharge_order, 6);
        viewIndexMap.put(com.renrobex.mine.R.id.ll_bill, 7);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_unit_price, 8);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_tips, 9);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_submit, 10);
    }

    public ActivityRechargeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexMap));
    }

    public ActivityRechargeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the recycler view, is not in viewIndexMap; mapBindings finds it by its binding
        // tag, which is cleared below like the two containers.
        super(bindingComponent, root, 1,
                (com.renrobex.base.databinding.IncludeToolbarGrayBinding) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[8]
        );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets invalidations made during the pass set
            // fresh bits for the next one. For example, invalidateAll leaves 0x4, so 0x4 & 0x4 is
            // nonzero and the grid is set; a later toolbar change leaves 0x1, so 0x1 & 0x4 is 0
            // and the layout manager is kept.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // the grid layout manager is only set on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(2));
        }
        // The toolbar is rebound on every pass, after the layout manager step.
        executeBindingsOn(toolbar);
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // pass the owner on to the included toolbar binding
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, since the full pass rebinds the toolbar too.
            this.dirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.renrobex.mine.viewmodel.recharge.RechargeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarGrayBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarGrayBinding toolbar, int fieldId) {
        // Single-field toolbar changes are ignored; only BR._all sets 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.renrobex.mine.viewmodel.recharge.RechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
}
