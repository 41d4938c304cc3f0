/*
 * Connects the pickup-bar photo layout to its views and tracks pending refresh work in one
 * dirty-flag word. The constructor maps the view tree into twenty slots, passes them to the
 * abstract base in the base's parameter order, links the included toolbar and calls invalidateAll.
 * invalidateAll and toolbar change notices set bits in mDirtyFlags while holding the object lock.
 * executeBindings clears the bits without testing them and runs only the toolbar's bindings, so
 * the bits mainly feed hasPendingBindings. Lifecycle owner and pending checks are also passed on
 * to the toolbar.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;

public class ActivityPhotoPickupBarBindingImpl extends ActivityPhotoPickupBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewCodeMap;
    static {
        // Slots: 0 is the root FrameLayout, 1 is llContent, 2 is the toolbar binding, and 3 to 19
        // are the id-mapped views below. setIncludes(1, ...) puts include_toolbar_clear inside
        // llContent, with its binding stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar_clear"},
            new int[] {2},
            new int[] {com.renrobex.base.R.layout.include_toolbar_clear});
        // Each entry ties a view id to its slot; adding a view means adding an entry here and
        // raising the slot count of 20 used in both the IncludedLayouts size and the mapBindings
        // call.
        sViewCodeMap = new android.util.SparseIntArray();
        sViewCodeMap.put(com.renrobex.home.R.id.cv_preview, 3);
        sViewCodeMap.put(com.renrobex.home.R.id.cl_area, 4);
        sViewCodeMap.put(com.renrobex.home.R.id.tv_scan_tips, 5);
        sViewCodeMap.put(com.renrobex.home.R.id.fl_gun, 6);
        sViewCodeMap.put(com.renrobex.home.R.id.gunView, 7);
        sViewCodeMap.put(com.renrobex.home.R.id.pmv_photo, 8);
        sViewCodeMap.put(com.renrobex.home.R.id.ll_manual, 9);
        sViewCodeMap.put(com.renrobex.home.R.id.ll_tag, 10);
        sViewCodeMap.put(com.renrobex.home.R.id.tv_tag, 11);
        sViewCodeMap.put(com.renrobex.home.R.id.ll_bottom, 12);
        sViewCodeMap.put(com.renrobex.home.R.id.rl_photo_storage, 13);
        sViewCodeMap.put(com.renrobex.home.R.id.tv_picture, 14);
        sViewCodeMap.put(com.renrobex.home.R.id.ll_bottom_menu, 15);
        sViewCodeMap.put(com.renrobex.home.R.id.tv_help, 16);
        sViewCodeMap.put(com.renrobex.home.R.id.tv_submit, 17);
        sViewCodeMap.put(com.renrobex.home.R.id.iv_test, 18);
        sViewCodeMap.put(com.renrobex.home.R.id.iv_test2, 19);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityPhotoPickupBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewCodeMap));
    }
    /**
     * Slots are passed in the base constructor's parameter order, not in slot order. For example,
     * ivTest is slot 18 but the sixth argument, and llContent is slot 1 but the twelfth.
     */
    public ActivityPhotoPickupBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.pelvaren.scan.widget.ScanView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.renrobex.base.bgunutils.original.view.GunAreaView) bindings[7]
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.renrobex.base.widget.SwipeShapeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.renrobex.base.widget.PhotoManageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        // Links the toolbar binding to this one as its container before the first rebind is
        // scheduled.
        setContainedBinding(this.includeToolbarClear);
        // llContent and the root are not in sViewCodeMap; their tags are cleared once mapping has
        // found them.
        this.llContent.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any pending 0x1 bit is dropped; the coming pass
                // runs the toolbar whatever bits are set.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind, so its bindings are redone in the same
        // pass.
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
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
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
        // Only local field 0, the toolbar, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarClearBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarClearBinding ToolbarObj, int fieldId) {
        // Only an all-properties notice (BR._all) sets 0x1 and returns true; a single named
        // property change returns false and marks nothing.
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
        // Example: flags of 0x3, from invalidateAll plus a toolbar change, are reset to 0 without
        // being checked. No view in this layout gets a value here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs on every pass, even when the flags were already 0.
        executeBindingsOn(includeToolbarClear);
    }
    // dirty flag: 0x1 toolbar changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
