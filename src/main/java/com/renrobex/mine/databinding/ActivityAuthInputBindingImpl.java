/*
 * Completes the auth input binding, whose layout has nothing of its own for executeBindings to set
 * on its views. mapBindings collects the views into a seven-slot array, which the constructor
 * passes to the parent by slot index. Bits in mDirtyFlags, guarded by this object's lock, record a
 * full refresh (0x2) or a whole-object toolbar change (0x1). A pass clears those bits and runs the
 * toolbar's pending bindings, so an invalidation only leads to a toolbar refresh.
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

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.BR;

public class ActivityAuthInputBindingImpl extends ActivityAuthInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Seven slots: 0 is the root LinearLayout, 1 the include_toolbar binding, and 2 to 6 the
        // views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrobex.mine.R.id.et_name, 2);
        sViewsWithIds.put(com.renrobex.mine.R.id.et_card_number, 3);
        sViewsWithIds.put(com.renrobex.mine.R.id.ll_accept_protocol, 4);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_look_protocol, 5);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_submit, 6);
    }

    /**
     * 0x1 marks a toolbar change, 0x2 a full refresh, zero nothing pending.
     */
    public long mDirtyFlags;

    public ActivityAuthInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once; the next constructor reads its result only by
        // slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityAuthInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (IncludeToolbarBinding) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (ShapeTextView) bindings[6]
            , (AppCompatEditText) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (ShapeTextView) bindings[6]
            );
        // Every bit starts set, but invalidateAll at the end of this constructor overwrites it
        // with 0x2.
        this.mDirtyFlags = -1L;
        // Makes the toolbar binding a contained child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Keeps this binding on the root view, so binding that view again finds the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1; the toolbar is still refreshed because it is
                // invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this mask is zero.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(IncludeToolbarBinding ToolbarCb, int fieldId) {
        // Only BR._all, a whole-object change, sets 0x1 and returns true; any single-field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes the same lifecycle owner as this binding.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read, because no view here depends on which bit
            // was set: 0x1, 0x2 or both lead to the same pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings every time this binding executes.
        executeBindingsOn(includeToolbar);
    }
}
