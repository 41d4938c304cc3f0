/*
 * Fills in the preview binding by mapping an inflated activity_photo_record_preview tree into a
 * seven-slot array and casting each slot to its field. Slot 0 is the root, slot 1 the
 * RecyclerView, slot 2 the included toolbar and slots 3 to 6 the id-bearing views. Rebinding uses
 * the mDirtyFlags bit mask: invalidateAll sets bit 0x2, a whole-toolbar change sets 0x1, and
 * executeBindings clears the mask under a lock, then installs a grid layout manager when 0x2 was
 * set and always runs the toolbar's own bindings.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.BR;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter;

public class ActivityPhotoRecordPreviewBindingImpl extends ActivityPhotoRecordPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: root, RecyclerView, toolbar and four views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // For example R.id.tv_image_source goes to slot 3, which the array constructor casts to
        // TextView for tvImageSource.
        sViewsWithIds.put(com.renrobex.home.R.id.tv_image_source, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_image, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_image_source2, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_total, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityPhotoRecordPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single tree walk fills the array from sIncludes and sViewsWithIds before the typed
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityPhotoRecordPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed twice, so includeToolbar and titleBar refer to the same toolbar
        // binding object.
        super(bindingComponent, root, 1
            , (IncludeToolbarBinding) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            );
        // Makes the toolbar a child binding so lifecycle and invalidation calls reach it.
        this.setContainedBinding(this.includeToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags used to locate these views during mapping.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x2 so the first pass installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending 0x1 is dropped because the toolbar is run
                // on every pass anyway.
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
                    // Marks the toolbar dirty only for a BR._all change; other field ids are
                    // ignored.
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
            // Taking and zeroing the mask together means a change raised while views are being
            // bound starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only on 0x2, so the grid layout manager, created with argument 3, is set once per
            // invalidateAll and not on toolbar-only passes.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(3));
        }
        // Runs unconditionally, which is how a 0x1 toolbar change gets applied.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
