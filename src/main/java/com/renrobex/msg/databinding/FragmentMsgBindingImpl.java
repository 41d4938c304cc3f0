/*
 * Concrete binding for fragment_msg: it maps the inflated views into the fields of
 * FragmentMsgBinding and forwards invalidation, lifecycle and rebinds to the included toolbar
 * binding. No variables or expressions are bound in this class, so its dirty flags only record
 * that a rebind was requested. executeBindings just clears them and rebinds the toolbar.
 */
package com.renrobex.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.msg.BR;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

public class FragmentMsgBindingImpl extends FragmentMsgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Slot 0, the root, includes include_toolbar into binding slot 1. With the two ids below,
        // the array from mapBindings has 4 slots: 0 is the root LinearLayout, 1 the toolbar, 2 the
        // tab layout and 3 the view pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The id is fully qualified because the imported R here is com.renrobex.base.R, which supplies
        // include_toolbar.
        sViewsWithIds.put(com.renrobex.msg.R.id.ctl_type, 2);
        sViewsWithIds.put(com.renrobex.msg.R.id.vp_list, 3);
    }

    public FragmentMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CommonTabLayout) bindings[2], (IncludeToolbarBinding) bindings[1], (ViewPager2) bindings[3]);
        // Registers the toolbar as local field 0, so its changes reach onFieldChange with
        // localFieldId 0.
        this.setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that DataBinderMapperImpl checked. setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and bit 0x1 a toolbar change from onToolbarChanged.
            // executeBindings clears both without reading them.
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onToolbarChanged(IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change, BR._all, marks this binding dirty; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes with the same owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
