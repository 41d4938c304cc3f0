/*
 * Connects an inflated layout's views to typed references and drives the one included toolbar
 * binding. The static tables tell mapBindings which slot of a 47-entry array each id-bearing view
 * and the include go to. The three-argument constructor casts those slots into the superclass
 * fields, makes the toolbar a contained binding and calls invalidateAll. From then on mDirtyFlags,
 * guarded by synchronized(this), records pending work: onChangeToolbar sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears the mask and hands off to the toolbar, because
 * this class writes no view properties of its own.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;
import com.renrobex.home.R;

public class ActivityPrivacySmsBindingImpl extends ActivityPrivacySmsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so every value here must stay below 47,
     * the array size.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 47 slots match the count given to mapBindings. Slot 0 is the root FrameLayout, slot
        // 1 is the view holding the include, slot 2 is the included toolbar, and slots 3 to 46 are
        // the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // The three arguments are parallel arrays: the include's layout name, its target slot and
        // its layout resource. Index i of each array describes the same include.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar_clear"},
            new int[] {2},
            new int[] { com.renrobex.base.R.layout.include_toolbar_clear});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_preview, 3);
        sViewsWithIds.put(R.id.cl_area, 4);
        sViewsWithIds.put(R.id.tv_scan_tips, 5);
        sViewsWithIds.put(R.id.ll_switch_single, 6);
        sViewsWithIds.put(R.id.ll_continue, 7);
        sViewsWithIds.put(R.id.ll_bottom, 8);
        sViewsWithIds.put(R.id.ll_focus, 9);
        sViewsWithIds.put(R.id.ll_express, 10);
        sViewsWithIds.put(R.id.iv_express, 11);
        sViewsWithIds.put(R.id.et_express_no, 12);
        sViewsWithIds.put(R.id.fl_scan, 13);
        sViewsWithIds.put(R.id.ll_print, 14);
        sViewsWithIds.put(R.id.tv_print_status, 15);
        sViewsWithIds.put(R.id.iv_print, 16);
        sViewsWithIds.put(R.id.et_mobile, 17);
        sViewsWithIds.put(R.id.civ_customer, 18);
        sViewsWithIds.put(R.id.fl_voice, 19);
        sViewsWithIds.put(R.id.ll_get_privacy, 20);
        sViewsWithIds.put(R.id.et_virtual_no, 21);
        sViewsWithIds.put(R.id.et_virtual_no_ext, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.cl_send_no_mode, 24);
        sViewsWithIds.put(R.id.ll_send_no_mode, 25);
        sViewsWithIds.put(R.id.tv_send_no_mode, 26);
        sViewsWithIds.put(R.id.v_space, 27);
        sViewsWithIds.put(R.id.tv_shelf_no, 28);
        sViewsWithIds.put(R.id.et_number, 29);
        sViewsWithIds.put(R.id.tv_number, 30);
        sViewsWithIds.put(R.id.fl_mode, 31);
        sViewsWithIds.put(R.id.tv_submit, 32);
        sViewsWithIds.put(R.id.fl_photo, 33);
        sViewsWithIds.put(R.id.rl_take_photo, 34);
        sViewsWithIds.put(R.id.rl_photo, 35);
        sViewsWithIds.put(R.id.iv_photo, 36);
        sViewsWithIds.put(R.id.iv_test, 37);
        sViewsWithIds.put(R.id.iv_test2, 38);
        sViewsWithIds.put(R.id.v_cover, 39);
        sViewsWithIds.put(R.id.tv_search, 40);
        sViewsWithIds.put(R.id.iv_send_no_setting, 41);
        sViewsWithIds.put(R.id.tv_scan_type, 42);
        sViewsWithIds.put(R.id.iv_delete_photo, 43);
        sViewsWithIds.put(R.id.tv_send_no_type, 44);
        sViewsWithIds.put(R.id.layout_camera, 45);
        sViewsWithIds.put(R.id.layout_tips, 46);
    }
    /**
     * Slot 0 is the layout's root. The superclass has no field for it, so it is assigned here
     * after super returns.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Public entry point. mapBindings walks root once and fills a 47-element array by slot using
     * sIncludes and sViewsWithIds, then passes the array to the other constructor. The count must
     * match the tables, or a slot index would fall outside the array.
     */
    public ActivityPrivacySmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable local fields: only the toolbar, at index
     * 0, which is why onFieldChange has just case 0. Some slots are passed twice, for example 2,
     * 3, 12 and 18, so two superclass fields end up referring to the same object.
     */
    public ActivityPrivacySmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.renrobex.base.widget.CustomerInfoView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.pelvaren.scan.widget.ScanView) bindings[3]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[12]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[17]
            , (com.pelvaren.custom.widget.edittext.CompleteEditText) bindings[29]
            , (com.pelvaren.custom.widget.XEditText) bindings[21]
            , (com.pelvaren.custom.widget.XEditText) bindings[22]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[19]
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (com.hjq.shape.view.ShapeTextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[27]
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[2]
            , (com.pelvaren.scan.widget.ScanView) bindings[3]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[12]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[17]
            , (com.pelvaren.custom.widget.edittext.CompleteEditText) bindings[29]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (com.hjq.shape.view.ShapeTextView) bindings[32]
            , (android.view.View) bindings[39]
            , (com.renrobex.base.widget.CustomerInfoView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[46]
            );
        // Clears the tag the layout used to mark this view for binding, which leaves the view's
        // tag free for other use.
        this.bottomLayout.setTag(null);
        // Makes the toolbar a child of this binding, so the toolbar's rebind requests are routed
        // through this one.
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with root so it can later be looked up from the view.
        setRootTag(root);
        // Must run last. It marks the initial pass as dirty and schedules it, and that pass needs
        // every field above to be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so only bit 0x2 remains. A pending 0x1 from the toolbar is
        // dropped, but the toolbar is invalidated directly on the next line anyway.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings for later instead of running it now, so the flags set above
        // stay until that pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own mask is read under the lock and the toolbar is asked outside it, so a true
        // result can come from either binding's pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables. Any id and value are accepted, ignored, and reported as set by
        // returning true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the toolbar so both bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the toolbar was registered under. Any other index reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarClearBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarClearBinding Toolbar, int fieldId) {
        // Only a change reported under BR._all sets bit 0x1; other field ids are ignored.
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
        // The mask is cleared without being copied, because no view here depends on which bit was
        // set. The toolbar's own pending work is then run through executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
