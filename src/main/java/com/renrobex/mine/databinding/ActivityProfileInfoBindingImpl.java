/*
 * Binds the inflated profile-info layout to its views. The two-argument constructor has
 * mapBindings walk the view tree into a 17-slot array using the static include and id tables. The
 * second constructor then casts each slot into the typed fields of the parent class. The included
 * toolbar binding is held as a child, and the lifecycle owner, invalidation, pending checks and
 * execution are all passed on to it. Nothing is evaluated here, so the dirty flags only record
 * that a rebind is due.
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

public class ActivityProfileInfoBindingImpl extends ActivityProfileInfoBinding {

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
     * Starts with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll sets 0x2; a whole-toolbar change ORs in 0x1.
     */
    public long dirtyFlags = -1;

    static {
        // 17 slots: 0 is the root, 1 the layout holding the include, 2 the toolbar, and 3 to 16
        // the views mapped by id below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        // The include's layout id comes from the base module's R, while the view ids below use
        // this module's R.
        includedLayouts.setIncludes(1, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.renrobex.mine.R.id.rl_user_icon, 3);
        viewIndexMap.put(com.renrobex.mine.R.id.iv_icon, 4);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_nick_name, 5);
        viewIndexMap.put(com.renrobex.mine.R.id.et_nick_name, 6);
        viewIndexMap.put(com.renrobex.mine.R.id.ll_verify, 7);
        viewIndexMap.put(com.renrobex.mine.R.id.ll_identity_info, 8);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_identity_title, 9);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_identity_info, 10);
        viewIndexMap.put(com.renrobex.mine.R.id.rl_identity, 11);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_status_identity, 12);
        viewIndexMap.put(com.renrobex.mine.R.id.rl_role, 13);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_status_role, 14);
        viewIndexMap.put(com.renrobex.mine.R.id.rl_device_manager, 15);
        viewIndexMap.put(com.renrobex.mine.R.id.tv_submit, 16);
    }

    public ActivityProfileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIndexMap));
    }

    public ActivityProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, giving the toolbar local field 0; the casts follow the
        // parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1,
                (com.pelvaren.custom.widget.XEditText) bindings[6],
                (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.RelativeLayout) bindings[15],
                (android.widget.RelativeLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[13],
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[14],
                (com.hjq.shape.view.ShapeTextView) bindings[16]
        );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The toolbar is rebound on every pass, whatever bits were set.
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
            // Overwrites rather than ORs, so a pending 0x1 from the toolbar is folded into the
            // full rebind.
            this.dirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id and value are ignored, and true is returned for every id.
        boolean variableSet = true;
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
        // Only a whole-object change (BR._all) marks this binding dirty; a single-field change
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
