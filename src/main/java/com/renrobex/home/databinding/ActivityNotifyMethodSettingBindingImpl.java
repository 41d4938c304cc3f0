/*
 * Connects the notify-method settings layout to its views and tracks which refresh work is pending
 * in one dirty-flag word. The constructor maps the view tree into a six-slot array, passes the
 * slots to the abstract base, and ends with invalidateAll. invalidateAll and change notices from
 * the contained toolbar set bits in mDirtyFlags while holding the object lock. executeBindings
 * takes a copy of those bits and clears them, applies a linear layout manager to the RecyclerView
 * when bit 0x2 is set, and then runs the toolbar's own bindings. Lifecycle owner and
 * pending-binding checks are also passed on to the included toolbar.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;

public class ActivityNotifyMethodSettingBindingImpl extends ActivityNotifyMethodSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewCodeMap;
    static {
        // Slots: 0 is the root LinearLayout, 1 is recyclerView, 2 is the included toolbar binding,
        // and 3 to 5 are the id-mapped views below. setIncludes(0, ...) places include_toolbar
        // inside the view in slot 0, with its binding stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        // Only views looked up by id are listed here; slots 0 to 2 are filled without this map.
        sViewCodeMap = new android.util.SparseIntArray();
        sViewCodeMap.put(com.renrobex.home.R.id.cl_sign, 3);
        sViewCodeMap.put(com.renrobex.home.R.id.tv_sign_title, 4);
        sViewCodeMap.put(com.renrobex.home.R.id.tv_sign, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityNotifyMethodSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewCodeMap));
    }
    /**
     * Slot 2 is passed twice, so includeToolbar and titleBar get the same object. The local field
     * count of 1 covers that toolbar as local field 0.
     */
    public ActivityNotifyMethodSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            );
        // Links the toolbar binding to this one as its container before the first rebind is
        // requested.
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slots 0 and 1 are absent from sViewCodeMap; their tags are cleared once mapping has
        // found them.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass, so the layout manager is applied once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 bit is dropped. That
                // loses nothing, because executeBindings runs the toolbar whatever bits are set.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind, so its bindings are redone in the same
        // coming pass.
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
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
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
        // Gives the toolbar the same owner, so its lifecycle-aware bindings follow this binding's
        // owner.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding ToolbarObj, int fieldId) {
        // Only an all-properties notice (BR._all) sets 0x1 and returns true; a change to a single
        // named property returns false.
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
        // Copying and clearing under the lock keeps bits set by another thread during the work
        // below for the next pass, so they are not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll followed by a toolbar change leaves 0x3, and 0x3 & 0x2 is
        // nonzero, so the layout manager is set. A toolbar change alone leaves 0x1, which skips
        // this step and only reruns the toolbar.
        if ((dirtyFlags & 0x2L) != 0) {
            com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag: 0x1 toolbar changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
