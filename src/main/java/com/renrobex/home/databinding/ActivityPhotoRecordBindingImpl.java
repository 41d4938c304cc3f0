/*
 * Fills in the photo-record binding by locating every view in an inflated activity_photo_record
 * tree and handing them to the abstract parent's constructor. A static table maps view ids and the
 * included toolbar to fixed slots, mapBindings fills an array from it, and the constructor casts
 * each slot to its field. Rebinding is driven by the mDirtyFlags bit mask: invalidateAll or a
 * toolbar change sets bits under a lock, requestRebind schedules work, and executeBindings swaps
 * the mask to zero and applies the work each set bit asks for. Its only fixed binding is the
 * RecyclerView's layout manager; on each pass the nested toolbar binding is also run.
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

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.BR;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter;
import com.pelvaren.common.filter.view.FilterOverlayView;
import com.pelvaren.custom.widget.edittext.CompleteXEditText;

public class ActivityPhotoRecordBindingImpl extends ActivityPhotoRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the lookup for 13 slots: slot 0 is the root, slot 1 the RecyclerView, slot 2 the
        // included toolbar and slots 3 to 12 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Tells mapBindings that slot 0's subtree holds include_toolbar, whose binding goes into
        // slot 2 instead of a plain View.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        // Each entry routes a view id to a slot, for example R.id.ov_filter to slot 3, which the
        // second constructor then casts to FilterOverlayView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.ov_filter, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_search_type, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_search_type, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.et_content, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_scan, 7);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_submit, 8);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_total, 9);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_image_source, 10);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_tips, 11);
        sViewsWithIds.put(com.renrobex.home.R.id.srl_list, 12);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Walks the view tree once, filling a 13-element array from the two static tables, then hands
     * that array to the array constructor.
     */
    public ActivityPhotoRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The index order here must match the static tables: for example bindings[12] is cast to
     * SmartRefreshLayout because R.id.srl_list was put at slot 12.
     */
    public ActivityPhotoRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CompleteXEditText) bindings[6]
            , (IncludeToolbarBinding) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (FilterOverlayView) bindings[3]
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[12]
            , (ShapeTextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        // Registers the toolbar binding as a child so lifecycle and rebinding calls can reach it
        // through this parent.
        this.setContainedBinding(this.includeToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that the layout used so mapBindings could find these views, freeing the
        // tag slot for other use.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view can find it.
        setRootTag(root);
        // Sets the initial dirty bits so the first executeBindings installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, dropping any pending toolbar bit; 0x2 alone is enough
                // because executeBindings always runs the toolbar binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so its views are rebound on the same pass.
        includeToolbar.invalidateAll();
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here, or, below, if the child toolbar still has work.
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
        // Passes the owner down so the included toolbar observes the same lifecycle as this
        // binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, matching the count of 1 given to the parent
                // constructor.
                return onIncludeToolbarChanged((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeToolbarChanged(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        // Only a change reported as BR._all marks the toolbar dirty; a change to a single property
        // returns false and leaves the flags as they are.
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
            // Copies and clears the mask inside the lock, so a flag set while views are being
            // updated lands in the now-empty mask and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on the 0x2 bit; after invalidateAll sets the mask to 0x2, this line
            // installs a linear layout manager once per full invalidation.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        // Runs on every pass whatever bits were set, so a toolbar-only change (bit 0x1) still
        // reaches the child here.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
