/*
 * Implements the scan-dial VIP binding. Static tables map eleven view slots, the constructor
 * passes them to ActivityScanDialVipBinding, and a two-bit mask tracks pending work. The layout
 * has no data variable, so its only binding of its own is a layout manager for the recycler view,
 * applied on a full refresh. Toolbar changes just set a bit and are carried out by running the
 * included toolbar binding, to which setLifecycleOwner and hasPendingBindings also forward.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.base.R;
import com.renrobex.home.BR;

public class ActivityScanDialVipBindingImpl extends ActivityScanDialVipBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the LinearLayout holding include_toolbar_clear, whose binding goes to slot 3;
        // slots 0 to 2 are found by tag and slots 4 to 10 by the ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[] {"include_toolbar_clear"},
                new int[] {3}, new int[] {R.layout.include_toolbar_clear});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.tv_vip_time, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_buy_desc, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.rg_pay_way, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.rb_pay_wx, 7);
        sViewsWithIds.put(com.renrobex.home.R.id.rb_pay_alipay, 8);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_submit, 9);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_read_protocol, 10);
    }
    // views
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivityScanDialVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityScanDialVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local slot, 0, which onFieldChange uses for the toolbar.
        super(bindingComponent, root, 1
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[3]
            , (com.hjq.shape.view.ShapeRadioButton) bindings[8]
            , (com.hjq.shape.view.ShapeRadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // recyclerView sits in slot 2, which has no id entry, so like the two layouts it was found
        // by tag, and that tag is cleared here.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only one that makes executeBindings set the
                // layout manager.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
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
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the toolbar; any other slot returns false.
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarClearBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarClearBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Sets 0x1, which executeBindings never tests, so the recycler view is left as it is
            // and only the toolbar binding runs.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so bits set during the pass stay in the mask for
            // a later pass.
            mDirtyFlags = 0;
        }
        // Example: after the constructor the mask is 0x2, so the first pass sets the layout
        // manager; a later toolbar change gives 0x1, and 0x1 & 0x2 is 0, so the layout manager is
        // not replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            // Installs LayoutManagers.grid(4) through the recycler view helper in ViewAdapter;
            // this repeats only after invalidateAll.
            com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.grid(4));
        }
        // The toolbar's own pending bindings run after the recycler setup.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
