/*
 * Binds the form layout's views. Static tables put the included toolbar and thirteen id-bearing
 * views into a fifteen-slot array that the constructor reads from fixed indices. Its one
 * observable slot follows the toolbar binding, whose whole-object changes set dirty bit 0x1, while
 * invalidateAll sets 0x2 and schedules a pass. executeBindings has no expressions of its own to
 * apply; it clears the flags and runs the toolbar binding's pending work.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;
import com.renrobex.home.R;

public class ActivityPositionCreateEditBindingImpl extends ActivityPositionCreateEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has fifteen slots: 0 is the tagged root, 1 is the toolbar binding, and 2 to 14
        // are the id views put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar is included directly under the root in slot 0, and its binding object is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_item_location, 2);
        sViewsWithIds.put(R.id.tv_total_name, 3);
        sViewsWithIds.put(R.id.et_mobile, 4);
        sViewsWithIds.put(R.id.ll_business_time, 5);
        sViewsWithIds.put(R.id.tv_business_time, 6);
        sViewsWithIds.put(R.id.ll_address, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.et_detail_address, 9);
        sViewsWithIds.put(R.id.tv_total_address, 10);
        sViewsWithIds.put(R.id.tv_detail_address_desc, 11);
        sViewsWithIds.put(R.id.ll_reason, 12);
        sViewsWithIds.put(R.id.tv_reason, 13);
        sViewsWithIds.put(R.id.tv_submit, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityPositionCreateEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the fifteen-entry array in one walk of the view tree; every cast in
        // the next constructor depends on these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityPositionCreateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the abstract constructor, not the slot order:
        // for example etDetailAddress comes first but reads slot 9.
        super(bindingComponent, root, 1
            , (com.pelvaren.custom.widget.XEditText) bindings[9]
            , (com.pelvaren.custom.widget.XEditText) bindings[2]
            , (com.pelvaren.custom.widget.XEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (com.pelvaren.custom.widget.XEditText) bindings[4]
            , (com.pelvaren.custom.widget.XEditText) bindings[2]
            );
        // Makes this binding the container of the toolbar binding before invalidateAll touches it.
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag after the view has been located.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so a later lookup on that view finds it.
        setRootTag(root);
        // Done last so that every field is set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole value with 0x2, so an earlier toolbar bit is not kept.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the toolbar layout is rebound as well.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, whether it came from invalidateAll or from
            // the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding is clean, the answer depends on the toolbar binding alone.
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
        // The toolbar binding gets the same lifecycle owner as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, matching the local field count of 1; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only BR._all marks the toolbar bit; changes to a specific field are ignored.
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
        // Clears both bits without reading them, because this layout applies nothing of its own
        // for either.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs on every pass, so toolbar work is flushed even when only 0x2 was set.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
