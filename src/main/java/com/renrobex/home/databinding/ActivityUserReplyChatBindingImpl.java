/*
 * Builds the reply-chat binding by locating the layout's views into a seven-slot array and passing
 * them to the abstract parent's constructor. Slot 0 is the root LinearLayout, slot 1 the included
 * toolbar's binding, and slots 2 to 6 the views looked up by id. A long of dirty bits records
 * pending work: 0x2 means everything must be rebound, and 0x1 means the toolbar changed as a
 * whole. This screen binds no values of its own, so executeBindings only clears the bits and
 * forwards to the toolbar.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.base.R;
import com.renrobex.home.BR;

public class ActivityUserReplyChatBindingImpl extends ActivityUserReplyChatBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits directly under the root (slot 0) and its binding lands in slot 1. The
        // layout id comes from the base module's R imported above, while the view ids below use
        // the home module's R.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.srl_list, 2);
        sViewsWithIds.put(com.renrobex.home.R.id.cv_chat, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_bottom, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.et_content, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_submit, 6);
    }

    
    public ActivityUserReplyChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array the second constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityUserReplyChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, number 0, which
        // onFieldChange routes to the toolbar.
        super(bindingComponent, root, 1
            , (com.pelvaren.custom.widget.chatview.view.ChatView) bindings[3]
            , (com.pelvaren.custom.widget.XEditText) bindings[5]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.pelvaren.custom.widget.XEditText) bindings[5]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            );
        // Links the toolbar binding to this one so that the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; the full rebind also
                // invalidates the toolbar on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use; the toolbar is asked outside the lock.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar marks this binding dirty. A single property id
        // returns false and leaves the bits alone.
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
            // The bits are cleared without being read because no step here depends on them. For
            // example, after invalidateAll (0x2) the only work is the toolbar's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
