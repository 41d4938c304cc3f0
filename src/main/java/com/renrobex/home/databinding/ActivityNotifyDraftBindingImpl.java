/*
 * Maps an inflated layout with a LinearLayout root onto typed view fields, including the included
 * toolbar and selectBar bindings and a recyclerView list. The static tables fix where mapBindings
 * places each of the 40 slots. The constructor casts them in the superclass parameter order, links
 * both includes and finishes with invalidateAll, which sets bit 0x4 and asks for a rebind.
 * executeBindings then takes and clears the flags under a lock, sets a linear layout manager when
 * 0x4 was set, and runs toolbar and selectBar. Whole-object changes from those includes arrive
 * through onFieldChange as bits 0x1 and 0x2.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.home.BR;
import com.renrobex.home.R;

/**
 * Its own binding work is limited to giving recyclerView a layout manager; the rest is delegated
 * to toolbar and selectBar.
 */
public class ActivityNotifyDraftBindingImpl extends ActivityNotifyDraftBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Forty slots, indices 0 to 39, must equal the count given to mapBindings and cover the
        // highest index below, 39.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        // Slot 0 holds the view that contains both includes. The toolbar layout is bound into slot
        // 2 and the bottom-total layout into slot 3; the parallel arrays must stay index-aligned.
        INCLUDES.setIncludes(0, 
            new String[] {"include_toolbar", "include_bottom_total"},
            new int[] {2, 3},
            new int[] {com.renrobex.base.R.layout.include_toolbar,
                com.renrobex.base.R.layout.include_bottom_total});
        // Gives a slot to each id-bearing view without binding work. Slots 0 and 1 are absent
        // because they are found through tags and cleared in the constructor, and 2 and 3 are
        // taken by the includes.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // This block occupies slots 4 to 9, so every later row starts six slots higher than a list
        // numbered from 4 would; for example, cl_send_type sits at 10.
        VIEWS_WITH_IDS.put(R.id.cl_draft_reminder_time, 4);
        VIEWS_WITH_IDS.put(R.id.tv_draft_reminder_time_title, 5);
        VIEWS_WITH_IDS.put(R.id.tv_draft_reminder_time, 6);
        VIEWS_WITH_IDS.put(R.id.cl_scheduled_time, 7);
        VIEWS_WITH_IDS.put(R.id.tv_scheduled_time_title, 8);
        VIEWS_WITH_IDS.put(R.id.tv_scheduled_time, 9);
        VIEWS_WITH_IDS.put(R.id.cl_send_type, 10);
        VIEWS_WITH_IDS.put(R.id.tv_send_method_title, 11);
        VIEWS_WITH_IDS.put(R.id.tv_send_method, 12);
        VIEWS_WITH_IDS.put(R.id.cl_send_type_privacy, 13);
        VIEWS_WITH_IDS.put(R.id.tv_send_method_title_privacy, 14);
        VIEWS_WITH_IDS.put(R.id.tv_send_method_privacy, 15);
        VIEWS_WITH_IDS.put(R.id.cl_send_type_virtual, 16);
        VIEWS_WITH_IDS.put(R.id.tv_send_method_title_virtual, 17);
        VIEWS_WITH_IDS.put(R.id.tv_send_method_virtual, 18);
        VIEWS_WITH_IDS.put(R.id.cl_template_third, 19);
        VIEWS_WITH_IDS.put(R.id.tv_template_third_title, 20);
        VIEWS_WITH_IDS.put(R.id.tv_template_third, 21);
        VIEWS_WITH_IDS.put(R.id.cl_template_sms, 22);
        VIEWS_WITH_IDS.put(R.id.tv_template_sms_title, 23);
        VIEWS_WITH_IDS.put(R.id.tv_template_sms, 24);
        VIEWS_WITH_IDS.put(R.id.cl_template_call, 25);
        VIEWS_WITH_IDS.put(R.id.tv_template_call_title, 26);
        VIEWS_WITH_IDS.put(R.id.tv_template_call, 27);
        VIEWS_WITH_IDS.put(R.id.cl_position, 28);
        VIEWS_WITH_IDS.put(R.id.tv_position_title, 29);
        VIEWS_WITH_IDS.put(R.id.tv_position, 30);
        VIEWS_WITH_IDS.put(R.id.cl_deliver_time, 31);
        VIEWS_WITH_IDS.put(R.id.tv_deliver_time_title, 32);
        // The constructor casts slot 33 to AppCompatImageView, so the view with this id must be of
        // that type.
        VIEWS_WITH_IDS.put(R.id.iv_help, 33);
        VIEWS_WITH_IDS.put(R.id.tv_deliver_time, 34);
        VIEWS_WITH_IDS.put(R.id.tv_total, 35);
        VIEWS_WITH_IDS.put(R.id.tv_delete, 36);
        VIEWS_WITH_IDS.put(R.id.ll_submit, 37);
        // The constructor casts slot 38 to ShapeTextView, as it does slot 39 just below; changing
        // either view's class in the layout breaks that cast.
        VIEWS_WITH_IDS.put(R.id.tv_draft, 38);
        VIEWS_WITH_IDS.put(R.id.tv_submit, 39);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * A single mapBindings pass over root yields the 40-entry array that the three-argument
     * constructor reads.
     */
    public ActivityNotifyDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, INCLUDES, VIEWS_WITH_IDS));
    }
    public ActivityNotifyDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed objects, matching ids 0 and 1 in onFieldChange.
        // The argument order is the superclass's, not the slot order: slot 31 is passed first and
        // slot 4 second, so any edit must be checked against the parameter list.
        super(bindingComponent, root, 2
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[31]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[28]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[10]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[25]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[22]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[19]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[37]
            , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (com.hjq.shape.view.ShapeTextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.hjq.shape.view.ShapeTextView) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            );
        // Attaches toolbar, set by the superclass from slot 2, to this binding; it depends on
        // super having run.
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags were only needed to place views into slots, so they are reset to null once mapping
        // is done.
        this.rootLayout.setTag(null);
        setContainedBinding(this.selectBar);
        this.recyclerView.setTag(null);
        // Saves this binding on the root view, from where it can be looked up again.
        setRootTag(root);
        // Placed last because it calls into toolbar and selectBar. It leaves bit 0x4 so the first
        // executeBindings installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: bits 0x1 and 0x2 are not kept because both includes
                // are invalidated right after, and the all-ones initial value is replaced by 0x4.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        selectBar.invalidateAll();
        // Only schedules a pass; executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in this binding's own flags answers true at once; toolbar and selectBar
            // are asked only otherwise, in that order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (selectBar.hasPendingBindings()) {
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
        // Hands the same owner to toolbar and selectBar so that all three observe under it.
        toolbar.setLifecycleOwner(lifecycleOwner);
        selectBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is toolbar and case 1 is selectBar. An unknown id returns false, meaning nothing
        // needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSelectBar((com.renrobex.base.databinding.IncludeBottomTotalBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only BR._all from toolbar sets bit 0x1; a change to one field returns false and leaves
        // the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeToolbar, but for selectBar and bit 0x2.
     */
    public final boolean onChangeSelectBar(com.renrobex.base.databinding.IncludeBottomTotalBinding SelectBar, int fieldId) {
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
        long dirtyFlags = 0;
        // Reading and zeroing inside one synchronized block keeps bits set by a change during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 is set only by invalidateAll. The first pass after construction sees 0x4 and
        // installs the linear layout manager; a pass caused only by selectBar sees 0x2 and skips
        // it.
        if ((dirtyFlags & 0x4L) != 0) {
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Both includes run on each pass regardless of the snapshot; bits 0x1 and 0x2 are cleared
        // above but never tested.
        executeBindingsOn(toolbar);
        executeBindingsOn(selectBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): selectBar
        flag 2 (0x4L): null
    flag mapping end*/
}
