/*
 * Fills in the statistics binding by mapping an inflated activity_photo_stat tree into an
 * eight-slot array and handing each slot to the parent constructor. Slot 0 is the root, slot 1 the
 * RecyclerView, slot 2 the included toolbar and slots 3 to 7 the filter rows, their labels and the
 * total label. Each of slots 2 to 7 is passed twice, so each paired field in the parent points at
 * the same object as its partner. Rebinding follows the mDirtyFlags mask: bit 0x2 from
 * invalidateAll installs a grid layout manager, bit 0x1 marks a toolbar change, and every pass
 * runs the toolbar's bindings.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.BR;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter;

public class ActivityPhotoStatBindingImpl extends ActivityPhotoStatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root, RecyclerView, toolbar and five views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        // For example R.id.ll_date maps to slot 3, and the array constructor casts bindings[3] to
        // LinearLayout for both llDate and dateFilterView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.ll_date, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_date, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_user, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_user, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_total, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityPhotoStatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree once to fill the array before the typed constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityPhotoStatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments after the RecyclerView reuse slots 3, 4, 2, 7, 5 and 6, so llDate and
        // dateFilterView, tvDate and dateText, includeToolbar and titleBar, tvTotal and totalText,
        // llUser and userFilterView, and tvUser and userText are each the same object.
        super(bindingComponent, root, 1
            , (IncludeToolbarBinding) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[1]
            , (ShapeTextView) bindings[4]
            , (TextView) bindings[7]
            , (ShapeTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            );
        // Registers the toolbar as a child so lifecycle and invalidation calls propagate to it.
        this.setContainedBinding(this.includeToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags used to find the root and the list during mapping.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Attaches this binding to the root view so later lookups on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit; this is safe because executeBindings
                // runs the toolbar on every pass.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child so its views are rebound on the scheduled pass too.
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
                return onIncludeToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeToolbarChanged(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a BR._all change from the toolbar sets 0x1; that bit makes
                    // hasPendingBindings true but executeBindings does not read it.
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
            // The mask is copied and zeroed together under the lock, so flags set during view
            // updates start a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when 0x2 was set, so the grid layout manager, created with argument 3, is
            // installed after each invalidateAll, not on toolbar-only passes.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(3));
        }
        // Runs on every pass, applying any pending toolbar change.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
