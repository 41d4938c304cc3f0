/*
 * Builds the usage bill binding from seven slots: root LinearLayout 0, a shape layout 1 holding
 * both includes, the list 2, the toolbar 3, the filter 4, and two text views 5 and 6. The two
 * included bindings are observed fields, local ids 0 and 1, that set dirty bits 0x1 and 0x2. Only
 * the full-rebind bit 0x4 triggers work of its own, giving the list a linear layout manager. Every
 * pass then runs both children, and invalidation, pending checks and the lifecycle owner cascade
 * to them.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.mine.BR;

public class ActivityUsageBillBindingImpl extends ActivityUsageBillBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots, matching the 7 passed to mapBindings and the highest index read, 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The first argument is the slot of the containing view: the toolbar include sits under
        // the root (slot 0) and lands in slot 3, the filter include sits under the shape layout
        // (slot 1) and lands in slot 4.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{3}, new int[]{com.renrobex.base.R.layout.include_toolbar});
        sIncludes.setIncludes(1, new String[]{"include_filter_item_right"}, new int[]{4}, new int[]{com.renrobex.base.R.layout.include_filter_item_right});
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_time and tv_total fill slots 5 and 6, which become timeText and totalText.
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_time, 5);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_total, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout mboundView1;

    public ActivityUsageBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityUsageBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the toolbar and the filter binding, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[3]
            , (com.renrobex.base.databinding.IncludeFilterItemRightBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Both includes are registered as children, so their invalidations reach onFieldChange and
        // their bindings run from executeBindings.
        setContainedBinding(this.toolbar);

        setContainedBinding(this.filterItemRight);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The list is located by tag rather than by id, so its tag is cleared like those of the
        // two layouts above.
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which is the bit executeBindings tests before applying the layout
                // manager.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        // Both children are invalidated before the rebind is requested, so one pass refreshes all
        // three bindings.
        filterItemRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        // Checked after the toolbar; any one of the three with pending work makes the result true.
        if (filterItemRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist here, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner so their observers follow this screen's lifecycle.
        filterItemRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one include and one dirty bit: id 0 to the toolbar and 0x1, id 1
        // to the filter and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeFilterItemRight((com.renrobex.base.databinding.IncludeFilterItemRightBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding ToolbarVariable, int fieldId) {
        // A whole-object change sets 0x1 and schedules a pass; executeBindings never tests this
        // bit, so that pass only runs the children.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFilterItemRight(com.renrobex.base.databinding.IncludeFilterItemRightBinding FilterItemRightVariable, int fieldId) {
        // Same rule as the toolbar, with bit 0x2 for the filter include.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so executeBindings works on a
            // stable snapshot while new changes start from zero.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: after the constructor the flags are 0x4, so the manager is set once. A
        // later toolbar change leaves 0x1, and 0x1 & 0x4 is 0, so the manager is not applied
        // again.
        if ((dirtyFlags & 0x4L) != 0) {
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Children run after this binding's own step, on every pass whichever bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(filterItemRight);
    }
    // dirty flags: 0x1 toolbar changed, 0x2 filterItemRight changed, 0x4 full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
