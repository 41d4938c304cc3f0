/*
 * Fills the fields of ActivityVerifyRoleBinding from the inflated tree and keeps the included
 * toolbar binding in step. The static tables place each view in a 12-slot array that the
 * constructor casts into the parent's fields before invalidating everything. mDirtyFlags, guarded
 * by this object's lock, records toolbar changes and full invalidations; executeBindings clears it
 * and runs only the toolbar's pending bindings.
 */
package com.renrobex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.mine.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.BR;
import com.pelvaren.custom.widget.XEditText;

public class ActivityVerifyRoleBindingImpl extends ActivityVerifyRoleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 the root, 1 the toolbar include, 2 to 11 the views with ids below; the
        // include lives inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        // For example R.id.et_content maps to slot 6, which the constructor casts to XEditText and
        // passes as etContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_role_wm, 2);
        sViewsWithIds.put(R.id.iv_role, 3);
        sViewsWithIds.put(R.id.ll_role_kd, 4);
        sViewsWithIds.put(R.id.iv_scan, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.rl_express, 7);
        sViewsWithIds.put(R.id.iv_next, 8);
        sViewsWithIds.put(R.id.tv_express, 9);
        sViewsWithIds.put(R.id.tv_reason, 10);
        sViewsWithIds.put(R.id.tv_submit, 11);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityVerifyRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array the next constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityVerifyRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the toolbar as the only observed field, id 0. Order follows the parent's
        // parameters: ivNext, fourth, is slot 8 while ivRole, fifth, is slot 3.
        super(bindingComponent, root, 1
            , (ShapeConstraintLayout) bindings[2]
            , (XEditText) bindings[6]
            , (IncludeToolbarBinding) bindings[1]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ShapeTextView) bindings[11]
            );
        // Links the toolbar so its bindings run during this binding's pass.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup from it.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 return false, so they cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        // A whole-object change sets bit 0x1 and returns true; a single-property change is
        // ignored.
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
            // Cleared first so changes reported while the toolbar runs set a bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also keeps this binding pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any toolbar bit with 0x2, since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar observing under the same owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {  
        // No variable is kept; every id returns true.
        boolean variableSet = true;
            return variableSet;
    }
}
