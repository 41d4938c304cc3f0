/*
 * Builds the identity check binding from ten slots: root LinearLayout 0, the toolbar include 1,
 * three card and image pairs at 2 and 3, 4 and 5, 6 and 7, then the reason text 8 and the submit
 * view 9. No layout variables are bound, so executeBindings only clears the flags and runs the
 * toolbar. The toolbar is the single observed field, local id 0, setting dirty bit 0x1.
 * Invalidation, pending checks and the lifecycle owner cascade to it.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.mine.BR;

public class ActivityVerifyIdentityBindingImpl extends ActivityVerifyIdentityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten slots, matching the 10 passed to mapBindings; the toolbar include under the root
        // (slot 0) lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{com.renrobex.base.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each card id is followed by the id of its image, so each pair sits in adjacent slots,
        // such as cl_id_back 2 with iv_id_back 3.
        sViewsWithIds.put(com.renrobex.mine.R.id.cl_id_back, 2);
        sViewsWithIds.put(com.renrobex.mine.R.id.iv_id_back, 3);
        sViewsWithIds.put(com.renrobex.mine.R.id.cl_id_front, 4);
        sViewsWithIds.put(com.renrobex.mine.R.id.iv_id_front, 5);
        sViewsWithIds.put(com.renrobex.mine.R.id.cl_id_holding, 6);
        sViewsWithIds.put(com.renrobex.mine.R.id.iv_id_holding, 7);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_reason, 8);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_submit, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityVerifyIdentityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityVerifyIdentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, only the toolbar. Slots are passed in the
        // parent's parameter order, all cards, then the toolbar, then all images, which is why the
        // indices jump 2, 4, 6, 1, 3, 5, 7.
        super(bindingComponent, root, 1
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            );
        // Registers the toolbar as a child so its invalidations reach onFieldChange and its
        // bindings run from executeBindings.
        setContainedBinding(this.toolbar);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // The root tag lets the binding be found from the view later; invalidateAll then schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value with the single full-rebind
                // bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind request so the toolbar also refreshes in that
        // pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags first, then the toolbar's; work pending in either makes this true.
        synchronized(this) {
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
        // No layout variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner keeps observers in the included toolbar on this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding ToolbarVariable, int fieldId) {
        // Only a whole-object change marks bit 0x1 and returns true; a single-property change on
        // the toolbar returns false here.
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
            // Clearing under the lock before work means a change during this pass sets fresh bits
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run on every pass, whichever bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flags: 0x1 toolbar changed, 0x2 full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
