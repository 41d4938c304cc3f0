/*
 * Concrete binding for activity_switch_setting. At construction it walks the inflated tree once
 * with mapBindings, using sIncludes and sViewsWithIds to place each view in a 45-slot array, then
 * hands those slots to the parent constructor in field order. The layout binds no variables, so
 * the only binding work is keeping the included toolbar binding current. A dirty mask records
 * pending work; invalidateAll and onToolbarChanged set bits under the object lock, and
 * executeBindings clears the mask and runs the toolbar's bindings. setLifecycleOwner forwards the
 * owner to the toolbar as well.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySwitchSettingBindingImpl extends ActivitySwitchSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, and slot 1 holds the include_toolbar binding, declared
        // as included inside the view at slot 0. The size 45 must equal the count given to
        // mapBindings and cover the highest index used below, which is 44.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        // Maps each view id to its slot. For example, R.id.iv_help maps to 27, and the constructor
        // passes bindings[27] as helpIcon. Slots run from 2 to 44 with no gaps or repeats, so a
        // new view would take slot 45 and both counts would rise to 46.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.ll_scan_dial, 2);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_voice_auto_dial, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.sb_voice_auto_dial, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_scan_auto_dial, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.sb_scan_auto_dial, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_scan_dial_take_photo, 7);
        sViewsWithIds.put(com.renrobex.home.R.id.sb_scan_dial_take_photo, 8);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_virtual_call, 9);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_virtual_auto_photo, 10);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_virtual_auto_photo, 11);
        sViewsWithIds.put(com.renrobex.home.R.id.sb_virtual_auto_photo, 12);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_virtual_pickup_code, 13);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_virtual_pickup_code, 14);
        sViewsWithIds.put(com.renrobex.home.R.id.sb_virtual_pickup_code, 15);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_virtual_speech, 16);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_speech_title, 17);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_speech, 18);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_privacy_sms, 19);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_privacy_auto_photo, 20);
        sViewsWithIds.put(com.renrobex.home.R.id.sb_privacy_auto_photo, 21);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_match_customer, 22);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_match_customer_title, 23);
        sViewsWithIds.put(com.renrobex.home.R.id.sb_match_customer, 24);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_scan_print, 25);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_scan_print_title, 26);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_help, 27);
        sViewsWithIds.put(com.renrobex.home.R.id.sb_scan_print, 28);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_print_setting, 29);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_photo_pickup, 30);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_bar, 31);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_scan_device, 32);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_next_device, 33);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_scan_device, 34);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_photo_confirm, 35);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_next_confirm, 36);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_photo_confirm, 37);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_photo_delay, 38);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_photo_delay, 39);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_next_delay, 40);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_photo_delay, 41);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_tag_mode, 42);
        sViewsWithIds.put(com.renrobex.home.R.id.sb_tag_mode, 43);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_tag_setting, 44);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * This entry point lets mapBindings fill the slot array in one pass over the tree, so no
     * per-view lookups happen afterwards.
     */
    public ActivitySwitchSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave the matching id, and the arguments must
     * follow the parent constructor's parameter order. A wrong slot index compiles and only fails
     * at run time with a ClassCastException or a misplaced view. The 1 is the single observed
     * local field, the toolbar at local id 0.
     */
    public ActivitySwitchSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[43]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            );
        // Registers the toolbar as contained in this binding, so its rebind requests go through
        // this binding. Its work then runs inside this binding's executeBindings via
        // executeBindingsOn.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the library used to recognize the root while mapping, once slot 0 has
        // been filled.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind call for the same view
        // returns this instance.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags by this point.
        // invalidateAll narrows the mask to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of or-ing it drops a pending toolbar bit. That loss does
                // not matter, because every pass runs the toolbar's bindings anyway.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, since its own flags decide whether
        // executeBindingsOn(toolbar) does any work.
        toolbar.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock, and the toolbar is asked separately, so pending
            // work in either one counts.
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
        // The layout declares no variables, so the id is neither checked nor stored, and every
        // call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner, so any observable data it binds follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar, the only tracked field. Any other id falls through to false,
        // which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarBinding toolbar, int fieldId) {
        // Only a change of the whole object, BR._all, marks bit 0x1 and returns true. A change to
        // a single field of the toolbar returns false and asks for no rebind here.
        if (fieldId == com.renrobex.home.BR._all) {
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
            // The mask is cleared under the lock before work starts. A change that arrives during
            // the pass therefore sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // No bit selects any work of this binding's own. Whatever was dirty, the pass consists of
        // running the toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
