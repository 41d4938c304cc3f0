/*
 * Connects the manual photo layout to its views and keeps a dirty-flag word that reports whether a
 * refresh is pending. The constructor maps the view tree into eight slots, hands them to the
 * abstract base, links the included toolbar as a child and calls invalidateAll. Toolbar change
 * notices and invalidateAll set bits in mDirtyFlags while holding the object lock. executeBindings
 * clears those bits without reading them and runs only the toolbar's bindings, so the bits matter
 * only to hasPendingBindings. Lifecycle owner and pending checks are also passed on to the
 * toolbar.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;

public class ActivityPhotoManualBindingImpl extends ActivityPhotoManualBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewCodeMap;
    static {
        // Slots: 0 is the root FrameLayout, 1 is llContent, 2 is the toolbar binding, and 3 to 7
        // are the id-mapped views. setIncludes(1, ...) places include_toolbar_clear inside
        // llContent, with its binding stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar_clear"},
            new int[] {2},
            new int[] {com.renrobex.base.R.layout.include_toolbar_clear});
        // Slots 0 to 2 are not listed here; only views found by id are.
        sViewCodeMap = new android.util.SparseIntArray();
        sViewCodeMap.put(com.renrobex.home.R.id.cv_preview, 3);
        sViewCodeMap.put(com.renrobex.home.R.id.cl_area, 4);
        sViewCodeMap.put(com.renrobex.home.R.id.pmv_photo, 5);
        sViewCodeMap.put(com.renrobex.home.R.id.ll_bottom, 6);
        sViewCodeMap.put(com.renrobex.home.R.id.iv_take_photo, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityPhotoManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewCodeMap));
    }
    /**
     * The local field count of 1 is the toolbar, which onFieldChange handles as id 0.
     */
    public ActivityPhotoManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.pelvaren.scan.widget.ScanView) bindings[3]
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.renrobex.base.widget.PhotoManageView) bindings[5]
            );
        // Links the toolbar binding to this one as its container before any rebind is scheduled.
        setContainedBinding(this.includeToolbarClear);
        // llContent and the root are not in sViewCodeMap; their tags are cleared after mapping has
        // found them.
        this.llContent.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending 0x1 bit is overwritten; the next pass
                // runs the toolbar anyway.
                mDirtyFlags = 0x2L;
        }
        includeToolbarClear.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here, because executeBindings runs it.
        if (includeToolbarClear.hasPendingBindings()) {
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
        includeToolbarClear.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarClearBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarClearBinding ToolbarObj, int fieldId) {
        // Only BR._all sets 0x1 and returns true; a single named property change returns false.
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
        // Example: flags of 0x3 are reset to 0 without being checked, and the only work is the
        // toolbar call below.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs on every pass, even when no bit was set.
        executeBindingsOn(includeToolbarClear);
    }
    // dirty flag: 0x1 toolbar changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
