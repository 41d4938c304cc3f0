/*
 * Wires the pickup confirmation layout to its binding. Static tables place the included toolbar
 * and seven id-bearing views into a nine-slot array, and the constructor reads the views from
 * fixed slots. The one observable slot follows the toolbar binding, whose whole-object changes set
 * dirty bit 0x1, while invalidateAll sets 0x2. executeBindings binds nothing in this layout
 * itself: it clears the flags and hands off to the toolbar binding.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;
import com.renrobex.home.R;

public class ActivityPickupConfirmBindingImpl extends ActivityPickupConfirmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has nine slots: 0 is the tagged root, 1 is the toolbar binding, and 2 to 8 are
        // the views put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar is included directly under the root in slot 0, and its binding goes into
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.ll_time, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_waybill_no, 6);
        sViewsWithIds.put(R.id.tv_take_photo, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityPickupConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the nine-entry array in one pass over the view tree, then delegates to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityPickupConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 tracks includeToolbar and is matched by case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            );
        // Links the toolbar binding to this container before invalidateAll, which already calls
        // into it.
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag from the root layout once the view has been located.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 as the full-rebind marker; any pending 0x1 bit is overwritten, not
                // merged.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation on so the toolbar binding also rebinds.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the toolbar bit 0x1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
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
        // Keeps the toolbar binding on the same lifecycle owner as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is valid because slot 0 is only ever used for the toolbar binding.
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Field ids other than BR._all are ignored and return false.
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
            // Both bits are cleared without being read, since nothing in this layout reads them; a
            // value of 0x3 ends the same way as 0x2.
            mDirtyFlags = 0;
        }
        // The toolbar bindings run on every pass, whichever bit was set.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
