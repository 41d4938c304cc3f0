/*
 * Builds the feedback-screen binding from an inflated view tree, links the included toolbar
 * binding to it as a child and tracks pending work in mDirtyFlags. The constructor maps nine
 * slots, hands the views to the parent class and then calls invalidateAll, which sets bit 0x2,
 * invalidates the toolbar and requests a rebind. A BR._all change reported for the toolbar sets
 * bit 0x1. executeBindings clears every bit and runs the toolbar's pending bindings, and
 * hasPendingBindings stays true while either binding has work left.
 */
package com.renrobex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.BR;

/**
 * The layout declares no variables; the only observed fields are the included bindings,
 * whose pending work runs through this one.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots: 0 is the root, then the includes, then the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0, the root, contains one include: include_toolbar, whose binding is stored at
        // index 1 of the mapped array.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to an index of the mapped array, 2 to 8, and the second constructor casts
        // those same indices.
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_type_1, 2);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_type_2, 3);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_type_3, 4);
        sViewsWithIds.put(com.renrobex.mine.R.id.et_content, 5);
        sViewsWithIds.put(com.renrobex.mine.R.id.rv_image, 6);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_image_count, 7);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_submit, 8);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array goes to the second constructor, which casts each index to the type the
        // layout has there; a different view type fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the one slot used by onFieldChange for the toolbar.
        super(bindingComponent, root, 1
            , (IncludeToolbarBinding) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[7]
            , (ShapeTextView) bindings[8]
            );
        // Links the toolbar binding to this one, so that a rebind it requests is carried out
        // through this binding.
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that located the root while mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the runtime can find it from that view.
        setRootTag(root);
        // Runs last, so the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: the all-ones start value or any earlier bits are replaced
            // by 0x2.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so both are rebound in the same pass.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: a toolbar change after invalidateAll leaves 0x2 | 0x1 = 0x3, so this
            // returns true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the toolbar binding keeps its own state.
        if (includeToolbar.hasPendingBindings()) {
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
        // Forwarded so the toolbar binding uses the same lifecycle owner as this one.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the single local field counted by the constructor's 1; any other id
            // returns false and causes no rebind.
            case 0 :
                return onIncludeToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeToolbarChanged(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property returns false.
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
            // Cleared before the toolbar runs, so a change raised during that pass sets its bit
            // again instead of being wiped.
            mDirtyFlags = 0;
        }
        // No bit is tested: each pass only executes the toolbar's pending bindings.
        executeBindingsOn(includeToolbar);
    }
    // dirty flags: 0x1L includeToolbar, 0x2L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
