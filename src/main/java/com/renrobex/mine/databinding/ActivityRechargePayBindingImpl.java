/*
 * Connects the recharge payment layout to its views. mapBindings fills a 10-slot array, and the
 * second constructor casts the slots into the parent's fields. The included toolbar is kept as a
 * child binding that receives the lifecycle owner, invalidation and execution calls.
 * executeBindings evaluates nothing of its own; it clears the flags and rebinds the toolbar. The
 * view model is only stored, with no dirty bit, so setting it schedules no rebind.
 */
package com.renrobex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renrobex.base.R;
import com.renrobex.mine.BR;
import com.renrobex.mine.viewmodel.recharge.RechargePayViewModel;

public class ActivityRechargePayBindingImpl extends ActivityRechargePayBinding {

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * invalidateAll sets 0x4 and a whole-toolbar change sets 0x1; the initial -1 holds until the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        // 10 slots: 0 the root, 1 the layout holding the include, 2 the toolbar, and 3 to 9 the
        // id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // The include's layout id comes from the base module's R, and the view ids come from this
        // module's R.
        includedLayouts.setIncludes(1, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.renrobex.mine.R.id.ll_pay_alipay, 3);
        viewIndexMap.put(com.renrobex.mine.R.id.ll_pay_wx, 4);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_pay_total, 5);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_tips, 6);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_pay_amount, 7);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_all_amount, 8);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_submit, 9);
    }

    public ActivityRechargePayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexMap));
    }

    public ActivityRechargePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in constructor parameter order; for example, slot 8 is passed as tvAllAmount,
        // and slot 9, mapped from tv_submit, becomes submitLayout.
        super(bindingComponent, root, 1,
                (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[5],
                (com.hjq.shape.layout.ShapeLinearLayout) bindings[9],
                (android.widget.TextView) bindings[6]
        );
        // Must follow super, so that toolbar is already assigned.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // The flags are cleared without being read, since no step depends on which bits were set.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            // Replaces any pending 0x1; the toolbar is then invalidated separately.
            this.dirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than viewModel returns false, and the value is dropped.
        if (BR.viewModel == variableId) {
            setViewModel((com.renrobex.mine.viewmodel.recharge.RechargePayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarBinding toolbar, int fieldId) {
        // Only BR._all counts; other toolbar field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RechargePayViewModel ViewModel) {
        // No dirty bit or notification follows the assignment.
        this.mViewModel = ViewModel;
    }
}
