/*
 * Concrete binding for the customer support layout. It locates the root, the included toolbar and
 * ten views by id in one pass over the view tree, hands them to the parent constructor and tracks
 * pending work in mDirtyFlags. The layout has no bound expressions of its own, so a rebind clears
 * the flags and forwards to the toolbar binding. Toolbar changes mark a flag, and invalidation,
 * pending checks and the lifecycle owner are passed on to the toolbar as well.
 */
package com.renrobex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.BR;

/**
 * The layout declares no variables; the only observed fields are the included bindings,
 * whose pending work runs through this one.
 */
public class ActivityCustomerSupportBindingImpl extends ActivityCustomerSupportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots: 0 is the root, then the includes, then the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Index 0 is the view that holds the include. The include tagged include_toolbar in that
        // view gets its binding stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 follow the order of the parent constructor's view parameters. Changing a
        // number here means changing the matching bindings index in the constructor.
        sViewsWithIds.put(com.renrobex.mine.R.id.btn_wechat_service, 2);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_wechat_id, 3);
        sViewsWithIds.put(com.renrobex.mine.R.id.btn_copy_wechat, 4);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_customer_service_mobile, 5);
        sViewsWithIds.put(com.renrobex.mine.R.id.btn_copy_customer_service_mobile, 6);
        sViewsWithIds.put(com.renrobex.mine.R.id.btn_call_customer_service, 7);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_technology_mobile, 8);
        sViewsWithIds.put(com.renrobex.mine.R.id.btn_copy_technology_mobile, 9);
        sViewsWithIds.put(com.renrobex.mine.R.id.btn_call_technology, 10);
        sViewsWithIds.put(com.renrobex.mine.R.id.iv_qr_code, 11);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityCustomerSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 12-slot array from sIncludes and sViewsWithIds.
        // A view absent from the layout leaves its slot null, and the field typed from that slot
        // is then null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityCustomerSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (IncludeToolbarBinding) bindings[1]
            , (ShapeTextView) bindings[2]
            , (TextView) bindings[3]
            , (ShapeTextView) bindings[4]
            , (TextView) bindings[5]
            , (ShapeTextView) bindings[6]
            , (ShapeTextView) bindings[7]
            , (TextView) bindings[8]
            , (ShapeTextView) bindings[9]
            , (ShapeTextView) bindings[10]
            , (AppCompatImageView) bindings[11]
            );
        // Marks the toolbar binding as contained in this one before invalidateAll below reaches
        // it.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that located the root while mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Sets flag 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending toolbar flag is dropped. The full-rebind flag
            // covers that work anyway.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock, so this binding's monitor is not held while the toolbar takes
        // its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags under its own lock, and then the toolbar's without
            // holding it.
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
        // This layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar so the included binding observes under the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field id 0 is the toolbar, the one slot reserved by the 1 passed to the parent
            // constructor.
            case 0 :
                return onToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar sets 0x1. Any other field id returns false and
        // marks nothing here.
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
        synchronized(this) {
            // Clears every flag before any work. Nothing in this layout reads them afterwards, so
            // they serve only hasPendingBindings.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, as part of this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flags: 0x1L toolbar, 0x2L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
