/*
 * Binds the activity layout through a five-slot view array: slot 0 is the root LinearLayout, 1 the
 * recycler view, 2 the included toolbar binding, 3 the refresh layout and 4 the submit text view.
 * Rebinds run off the 64-bit mDirtyFlags word. Bit 0x2 is set by invalidateAll and sets the
 * recycler view's layout manager to a grid. Bit 0x1 is set when the toolbar reports a BR._all
 * change. Invalidation, pending checks, lifecycle owner and execution are all passed on to the
 * toolbar binding.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.BR;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter;

public class ActivityWmBoxBindingImpl extends ActivityWmBoxBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Sized for the five slots. The root at index 0 holds the include named include_toolbar,
        // whose binding goes into slot 2 and is built from R.layout.include_toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {2}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 (srl_list) and 4 (tv_submit). Slots 0 and 1 are located
        // by the layout's binding tags instead.
        sViewsWithIds.put(com.renrobex.home.R.id.srl_list, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_submit, 4);
    }

    public ActivityWmBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityWmBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the toolbar, which onFieldChange
        // matches. Slot 2 is passed for both toolbar parameters, so both names refer to one
        // binding.
        super(bindingComponent, root, 1
            , (IncludeToolbarBinding) bindings[2]
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[3]
            , (ShapeTextView) bindings[4]
            , (IncludeToolbarBinding) bindings[2]
            );
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings can use them
        // all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 is dropped. Nothing is
                // lost, because the toolbar is invalidated on the next line.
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
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        // Only property BR._all of the toolbar marks flag 0x1; other ids return false.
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
            // Reading and clearing happen in one locked step. A flag set while views update stays
            // in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs once per invalidateAll, giving the recycler view the manager from
            // LayoutManagers.grid(3).
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(3));
        }
        // Runs the toolbar's own pending bindings after this layout's.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
