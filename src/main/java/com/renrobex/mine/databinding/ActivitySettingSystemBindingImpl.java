/*
 * Fills the system-settings binding from a view tree. mapBindings puts the root LinearLayout at
 * slot 0, the included toolbar's binding at slot 1 and 21 id'd views at slots 2 to 22. The
 * constructor then passes these to the superclass. The id'd views form seven groups of three: a
 * ConstraintLayout, a SwitchCompat and a TextView. The toolbar is a child binding that receives
 * this binding's invalidation, pending checks and lifecycle owner. executeBindings runs the
 * toolbar after clearing this binding's flags, which drive no views of their own.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;

public class ActivitySettingSystemBindingImpl extends ActivitySettingSystemBinding  {

    /**
     * Twenty-three entries, matching the slot count given to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar layout is included inside the root at slot 0, and its binding goes to slot
        // 1. R is the base module's class here, so the ids below name the mine package's R in
        // full.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"},
                        new int[] {1},
                        new int[] {R.layout.include_toolbar});
        // Each setting takes three consecutive slots: container, then switch, then text. For
        // example, bar image uses 2, 3 and 4, and push close uses 20, 21 and 22. A new group must
        // extend this run and the array size together.
        sViewsWithIds.put(com.renrobex.mine.R.id.cl_bar_image, 2);
        sViewsWithIds.put(com.renrobex.mine.R.id.switch_bar_image, 3);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_bar_image, 4);
        sViewsWithIds.put(com.renrobex.mine.R.id.cl_auto_photo_scan_dial, 5);
        sViewsWithIds.put(com.renrobex.mine.R.id.switch_auto_photo_scan_dial, 6);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_auto_photo_scan_dial, 7);
        sViewsWithIds.put(com.renrobex.mine.R.id.cl_auto_photo_virtual_call, 8);
        sViewsWithIds.put(com.renrobex.mine.R.id.switch_auto_photo_virtual_call, 9);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_auto_photo_virtual_call, 10);
        sViewsWithIds.put(com.renrobex.mine.R.id.cl_auto_photo_privacy_sms, 11);
        sViewsWithIds.put(com.renrobex.mine.R.id.switch_auto_photo_privacy_sms, 12);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_auto_photo_privacy_sms, 13);
        sViewsWithIds.put(com.renrobex.mine.R.id.cl_mobile_speech, 14);
        sViewsWithIds.put(com.renrobex.mine.R.id.switch_mobile_speech, 15);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_mobile_speech, 16);
        sViewsWithIds.put(com.renrobex.mine.R.id.cl_send_reminder, 17);
        sViewsWithIds.put(com.renrobex.mine.R.id.switch_send_reminder, 18);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_send_reminder, 19);
        sViewsWithIds.put(com.renrobex.mine.R.id.cl_push_close, 20);
        sViewsWithIds.put(com.renrobex.mine.R.id.switch_push_close, 21);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_push_close, 22);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivitySettingSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 23-slot array and passes it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivitySettingSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is kept for the toolbar. The arguments follow the superclass
        // parameter order, not slot order: seven containers, then the toolbar, then seven
        // switches, then seven texts. Each group starts with the privacy SMS views at slots 11, 12
        // and 13. A misplaced index would attach a view of the same type to the wrong field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, then gives the toolbar its own full
                // invalidation before requesting a rebind.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts even when this binding's flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing; executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar follows the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarBinding toolbarBinding, int fieldId) {
        // Only a whole-object change sets 0x1 and returns true. Other field ids leave the flags as
        // they were.
        if (fieldId == com.renrobex.mine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // The flags are cleared without being read, since no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run after this binding's flags are cleared.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
