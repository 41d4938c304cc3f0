/*
 * Connects an inflated include_toolbar tree to IncludeToolbarBinding's fields. A static table
 * gives each view id a slot, mapBindings fills the slots from the tree, and the constructor passes
 * them up, some slots to more than one field. A dirty flag records whether a rebind is still due;
 * with nothing to bind, scheduling and running a rebind only sets and clears it.
 */
package com.renrobex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;

public class IncludeToolbarBindingImpl extends IncludeToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the back button, slot 2 the title and slots 3 to 6 the
        // right-hand actions. Fields that name the same view share its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_help, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.iv_right_extra, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
    }

    public IncludeToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is one more than the highest slot in the table, 6, so every mapped id
        // has a place; an id the tree lacks leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast throws ClassCastException if the view in that slot has another type, so slot 4
     * must stay a TextView and slots 1, 3, 5 and 6 AppCompatImageViews.
     */
    public IncludeToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[2]
            , (TextView) bindings[2]
            );
        // Clears the root's plain tag; setRootTag then records this binding on the root so it can
        // be found from the view.
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flag to 0.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count passed up is 0, so no observed field exists and none can trigger a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout has no variables; executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
