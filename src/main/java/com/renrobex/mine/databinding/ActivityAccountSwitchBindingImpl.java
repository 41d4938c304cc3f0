/*
 * Completes the account switch binding: mapBindings collects the layout's views into a six-slot
 * array, which the constructor hands to the parent. Pending work is a bit mask guarded by this
 * object's lock. Bit 0x2 marks a full refresh and bit 0x1 a whole-object change reported by the
 * included toolbar binding. executeBindings takes and clears the mask, applies the one view
 * binding this layout has, a linear layout manager on the recycler view, only when 0x2 was set,
 * and then always runs the toolbar's own pending bindings.
 */
package com.renrobex.mine.databinding;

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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.BR;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter;

public class ActivityAccountSwitchBindingImpl extends ActivityAccountSwitchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slot 0, the root, holds one include, include_toolbar, whose binding lands in slot 2 of
        // the six-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
        // Slots 3, 4 and 5 are found by these ids; slot 0 (root) and slot 1 (recycler view) are
        // not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrobex.mine.R.id.cl_switch_other, 3);
        sViewsWithIds.put(com.renrobex.mine.R.id.iv_add, 4);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_title, 5);
    }

    /**
     * Bit 0x1 means a toolbar change and 0x2 a full refresh; zero means nothing pending.
     */
    public long mDirtyFlags;

    public ActivityAccountSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the array the next constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityAccountSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ShapeConstraintLayout) bindings[3]
            , (IncludeToolbarBinding) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[5]
            );
        // Starts with every bit set; the invalidateAll call at the end of this constructor
        // replaces it with 0x2.
        this.mDirtyFlags = -1L;
        // Registers the toolbar binding as contained in this one, so the toolbar's rebind requests
        // go through this binding.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags read during mapping on the root and recycler view are cleared once the views
        // are stored.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 is replaced by 0x2, which still covers
                // the toolbar because the toolbar is invalidated next.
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
        // A zero mask still counts as pending while the toolbar binding has its own work.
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
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // toolbar field returns false and leaves the mask as it was.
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
        // Passed on so the toolbar's bindings follow the same lifecycle as this one.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by changes during this pass stay
            // in place for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after invalidateAll the mask is 0x2, so the manager is set; after only a
        // toolbar change it is 0x1, 0x1 & 0x2 is 0, and the existing manager stays.
        if ((dirtyFlags & 0x2L) != 0) {
                ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        // Runs on every pass, even when the copied mask was zero.
        executeBindingsOn(includeToolbar);
    }
}
