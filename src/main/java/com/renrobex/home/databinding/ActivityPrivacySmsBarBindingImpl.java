/*
 * Concrete binding for activity_privacy_sms_bar: it maps the inflated view tree into 40 slots and
 * casts each slot into the fields of ActivityPrivacySmsBarBinding. It evaluates no expressions of
 * its own; the included toolbar binding is its only observed child. Invalidation, pending-binding
 * checks, the lifecycle owner and execution are all forwarded to toolbar. The shared state is
 * mDirtyFlags, guarded by synchronized(this): bit 0x1 marks a toolbar change and bit 0x2 is set by
 * invalidateAll. executeBindings clears both bits before running the toolbar's bindings.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;
import com.renrobex.home.R;

public class ActivityPrivacySmsBarBindingImpl extends ActivityPrivacySmsBarBinding {

    /**
     * Built once in the static block and read by mapBindings in the two-argument constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot so that mapBindings can place views it finds by id. Each slot
     * listed here is read back by index in the three-argument constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 40 slots, the same count passed to mapBindings. Slot 0 is the root frame, slot
        // 1 the content layout, slot 2 the toolbar, and slots 3 to 39 the views with ids below.
        // Every bindings index read in the constructor must fall in this range.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The include_toolbar include inside slot 1 goes to slot 2 and is bound with the
        // include_toolbar layout from the base module. So bindings[2] holds an
        // IncludeToolbarBinding rather than a View, which is why the constructor casts it to that
        // type.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        // Example: R.id.et_express_no maps to 10, and bindings[10] is cast to CompleteXEditText
        // and passed for both expressNoEdit and waybillEdit. Moving an id to another slot needs
        // the matching index change in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_area, 3);
        sViewsWithIds.put(R.id.gunView, 4);
        sViewsWithIds.put(R.id.ll_continue, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.ll_focus, 7);
        sViewsWithIds.put(R.id.ll_express, 8);
        sViewsWithIds.put(R.id.iv_express, 9);
        sViewsWithIds.put(R.id.et_express_no, 10);
        sViewsWithIds.put(R.id.fl_scan, 11);
        sViewsWithIds.put(R.id.et_mobile, 12);
        sViewsWithIds.put(R.id.civ_customer, 13);
        sViewsWithIds.put(R.id.fl_voice, 14);
        sViewsWithIds.put(R.id.ll_get_privacy, 15);
        sViewsWithIds.put(R.id.et_virtual_no, 16);
        sViewsWithIds.put(R.id.et_virtual_no_ext, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.cl_send_no_mode, 19);
        sViewsWithIds.put(R.id.ll_send_no_mode, 20);
        sViewsWithIds.put(R.id.tv_send_no_mode, 21);
        sViewsWithIds.put(R.id.v_space, 22);
        sViewsWithIds.put(R.id.tv_shelf_no, 23);
        sViewsWithIds.put(R.id.et_number, 24);
        sViewsWithIds.put(R.id.tv_number, 25);
        sViewsWithIds.put(R.id.tv_submit, 26);
        sViewsWithIds.put(R.id.fl_photo, 27);
        sViewsWithIds.put(R.id.rl_take_photo, 28);
        sViewsWithIds.put(R.id.rl_photo, 29);
        sViewsWithIds.put(R.id.iv_photo, 30);
        sViewsWithIds.put(R.id.iv_test, 31);
        sViewsWithIds.put(R.id.iv_test2, 32);
        sViewsWithIds.put(R.id.v_cover, 33);
        sViewsWithIds.put(R.id.query_button, 34);
        sViewsWithIds.put(R.id.send_no_setting_text, 35);
        sViewsWithIds.put(R.id.photo_hint, 36);
        sViewsWithIds.put(R.id.photo_preview, 37);
        sViewsWithIds.put(R.id.reset_button, 38);
        sViewsWithIds.put(R.id.status_bar, 39);
    }
    /**
     * The outer FrameLayout from slot 0; it is kept only in this class because the base
     * constructor takes no parameter for it.
     */
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public ActivityPrivacySmsBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 40-element array from the include table and the id
        // table. A slot with no matching view stays null and is still cast and stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public ActivityPrivacySmsBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, which onFieldChange routes to
        // the toolbar. Arguments are positional, so each cast index must line up with the
        // parameter order of ActivityPrivacySmsBarBinding. Several indexes appear twice so that
        // two fields share one view.
        super(bindingComponent, root, 1
            , (com.renrobex.base.widget.CustomerInfoView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[10]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[12]
            , (com.pelvaren.custom.widget.edittext.CompleteEditText) bindings[24]
            , (com.pelvaren.custom.widget.XEditText) bindings[16]
            , (com.pelvaren.custom.widget.XEditText) bindings[17]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (com.renrobex.base.bgunutils.original.view.GunAreaView) bindings[4]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (com.hjq.shape.view.ShapeTextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[22]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[10]
            , (com.pelvaren.custom.widget.edittext.CompleteEditText) bindings[24]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (com.hjq.shape.view.ShapeTextView) bindings[26]
            , (android.view.View) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.renrobex.base.widget.CustomerInfoView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[39]
            , (com.renrobex.base.bgunutils.original.view.GunAreaView) bindings[4]
            );
        // Marks toolbar as contained in this binding, so a rebind the toolbar requests is handled
        // through this outer binding.
        setContainedBinding(this.toolbar);
        // These tags were only needed while mapping, so they are reset to null.
        this.contentLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Tags the root with this binding so that it can be looked up from the view later.
        this.setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, invalidates the toolbar and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from the toolbar is dropped; a rebind
                // still follows and runs the toolbar anyway.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested toolbar as well, so its views are rebound on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether 0x1 or 0x2; the toolbar is asked only when no bit is
            // set.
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
            // Returns true for every variableId and keeps nothing; the variable is neither checked
            // nor stored.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so its observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only slot allowed by the count of 1 given to the base
        // constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a change to the toolbar's field BR._all sets bit 0x1. Returning true reports that this
        // binding needs a rebind.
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
        synchronized(this) {
            // Clears every bit under the lock before the toolbar runs, so a change that arrives
            // during execution sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right away; this binding has nothing else to
        // evaluate.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
    flag 1 (0x2L): null
    flag mapping end*/
}
