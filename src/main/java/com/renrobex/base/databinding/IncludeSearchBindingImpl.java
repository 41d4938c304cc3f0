/*
 * The concrete binding for include_search finds the root, the XEditText and the ShapeLinearLayout
 * in the inflated tree and passes the latter two to the abstract parent. It keeps one dirty-flag
 * word under the instance monitor to mark pending work. invalidateAll sets the flag during
 * construction, and executeBindings clears it without touching any view.
 */
package com.renrobex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renrobex.base.R;
import com.pelvaren.custom.widget.XEditText;

public class IncludeSearchBindingImpl extends IncludeSearchBinding  {

    /**
     * This is null because there are no nested included bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots are et_search_content 1 and ll_search_submit 2. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_content, 1);
        sViewsWithIds.put(R.id.ll_search_submit, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public IncludeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root plus the two id'd views, and must stay above the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public IncludeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts throw ClassCastException if the views in those slots are not an XEditText
        // and a ShapeLinearLayout.
        super(bindingComponent, root, 0
            , (XEditText) bindings[1]
            , (ShapeLinearLayout) bindings[2]
            );
        // The root is expected to be a LinearLayout and is kept as mboundView0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the plain tag used while locating the root.
        this.mboundView0.setTag(null);
        // This stores the binding on the root, so a later bind on this view returns it.
        setRootTag(root);
        // This is called last, so any scheduled rebind runs against a fully initialised binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value with 0x1. It is non-zero either way, so
                // the binding stays pending.
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings through ViewDataBinding, outside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This reports success for every variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no property change can make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 ends the pending state until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
