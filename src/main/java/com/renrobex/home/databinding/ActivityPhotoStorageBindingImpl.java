/*
 * Connects the photo storage layout's views to this binding. Static tables assign array slots to
 * the included toolbar and to the views that have ids, and the constructors turn those slots into
 * fields. A dirty-flag word decides what executeBindings applies. invalidateAll marks a full
 * rebind with bit 0x2 and schedules it, while whole-object changes reported by the toolbar binding
 * set bit 0x1. executeBindings takes and clears the flags under the instance lock, sets a grid
 * layout manager on the list only for a full rebind, and then hands off to the toolbar binding.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;
import com.renrobex.home.R;

public class ActivityPhotoStorageBindingImpl extends ActivityPhotoStorageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has eleven slots: 0 to 2 hold the tagged root, inner layout and list, 3 holds
        // the included toolbar binding, and 4 to 10 hold the id views put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar layout is included inside the view in slot 1, the inner LinearLayout, and
        // its binding object goes into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar_clear"},
            new int[] {3},
            new int[] {com.renrobex.base.R.layout.include_toolbar_clear});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_picture, 4);
        sViewsWithIds.put(R.id.rg_pay_way, 5);
        sViewsWithIds.put(R.id.rb_pay_wx, 6);
        sViewsWithIds.put(R.id.rb_pay_alipay, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
        sViewsWithIds.put(R.id.ll_accept_protocol, 9);
        sViewsWithIds.put(R.id.tv_look_protocol, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flRoot;
    @NonNull
    public final android.widget.LinearLayout llRoot;

    public ActivityPhotoStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-element array from sIncludes and
        // sViewsWithIds; the three-argument constructor then reads views from fixed indices of
        // that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityPhotoStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.hjq.shape.view.ShapeRadioButton) bindings[7]
            , (com.hjq.shape.view.ShapeRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.hjq.shape.view.ShapeRadioButton) bindings[7]
            , (com.hjq.shape.view.ShapeRadioButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Links the toolbar binding to this one as its container before invalidateAll below calls
        // into it.
        setContainedBinding(this.includeToolbar);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag the layout used to locate this view, once the view has been
        // found.
        this.flRoot.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // Runs last, after every field is assigned, because it uses includeToolbar and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending toolbar bit 0x1 is replaced by the
                // full-rebind bit 0x2.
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
        // Asked after this binding's lock is released, so the lock is not held while the child is
        // queried.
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
        // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field, which matches the count of 1 passed to the super
        // constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onToolbarClearChanged((com.renrobex.base.databinding.IncludeToolbarClearBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarClearChanged(com.renrobex.base.databinding.IncludeToolbarClearBinding ToolbarClear, int fieldId) {
        // Only a whole-object change sets bit 0x1; any specific field id returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so bits set by another thread
            // during binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the snapshot is 0x2, so the grid with argument 4 is applied; after a
        // toolbar change alone it is 0x1, and this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.grid(4));
        }
        // Reached on every pass whatever the flags are, so pending toolbar work is always handed
        // on.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
