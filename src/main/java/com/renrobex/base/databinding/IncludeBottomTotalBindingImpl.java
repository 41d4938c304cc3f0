/*
 * Binds the bottom total bar: each view of the layout is found once, when the binding is built,
 * and handed to the superclass, which keeps it in its fields. The layout has no variables or
 * expressions, so the cycle of invalidateAll, requestRebind and executeBindings only sets and
 * clears one dirty bit and changes no view.
 */
package com.renrobex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;

public class IncludeBottomTotalBindingImpl extends IncludeBottomTotalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id in the bar to its slot in the bindings array. The root has no entry
        // here and takes slot 0, so the six ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_total, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
        sViewsWithIds.put(R.id.tv_total, 3);
        sViewsWithIds.put(R.id.ll_cancel, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }

    public IncludeBottomTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: the root plus the six entries above. For example, the view with id
        // iv_check lands in bindings[2] and is cast to AppCompatImageView below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public IncludeBottomTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Screens name the bar's views in several ways; every name of a view gets that view's slot:
        // 0 the bar, 1 the select-all row, 2 its check icon, 3 its text, 4 the deselect area,
        // 5 its text, 6 the action button.
        super(bindingComponent, root, 0
            , (ShapeButton) bindings[6]
            , (ShapeRelativeLayout) bindings[0]
            , (ShapeButton) bindings[6]
            , (ShapeButton) bindings[6]
            , (ShapeButton) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (ShapeButton) bindings[6]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ShapeRelativeLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (ShapeRelativeLayout) bindings[0]
            , (ShapeRelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (ShapeRelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (ShapeButton) bindings[6]
            , (ShapeRelativeLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (ShapeRelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[4]
            , (ShapeButton) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ShapeButton) bindings[6]
            , (ShapeButton) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[3]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ShapeRelativeLayout) bindings[0]
            );
        // The root bar (slot 0) carried a layout tag so mapBindings could find it; the tag is
        // cleared once the view is mapped.
        this.rlBottom.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one bit dirty under the lock, so the rebind requested next has work to
                // report. The field's all-ones start value is already replaced here, because field
                // initializers run before this constructor's body calls invalidateAll.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, after which hasPendingBindings turns false; with no
            // expressions, nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
