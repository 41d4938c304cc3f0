/*
 * Ties an inflated layout with a LinearLayout root to typed references: titleBar and editBar are
 * included bindings, recyclerView is a list, and the remaining slots are plain views. Construction
 * maps 36 slots through mapBindings, hands them to the superclass in its parameter order, links
 * both includes, then calls invalidateAll. That call leaves bit 0x4 set and requests a rebind. The
 * next executeBindings takes and clears the flags, sets a linear layout manager if bit 0x4 was
 * present, and runs titleBar and editBar. onFieldChange turns whole-object changes from the
 * includes into bits 0x1 and 0x2.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.home.BR;
import com.renrobex.home.R;

/**
 * Apart from configuring recyclerView once per full invalidation, all binding work is forwarded to
 * titleBar and editBar.
 */
public class ActivityNotifyBoxBindingImpl extends ActivityNotifyBoxBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // 36 slots, indices 0 to 35. This count must match the one passed to mapBindings and cover
        // every index used below.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // Slot 0 holds the view under which the includes appear. Slot 2 receives the toolbar
        // binding (titleBar) and slot 3 the bottom-total binding (editBar); the name, index and
        // layout arrays are read position by position, so keep them aligned.
        INCLUDES.setIncludes(0, 
            new String[] {"include_toolbar", "include_bottom_total"},
            new int[] {2, 3},
            new int[] {com.renrobex.base.R.layout.include_toolbar,
                com.renrobex.base.R.layout.include_bottom_total});
        // Lists only views with ids that need no binding work. Slots 0 to 3 are missing on
        // purpose: 0 and 1 are filled from tagged views, and 2 and 3 by the includes.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cl_send_type, 4);
        VIEWS_WITH_IDS.put(R.id.tv_send_method_title, 5);
        VIEWS_WITH_IDS.put(R.id.tv_send_method, 6);
        VIEWS_WITH_IDS.put(R.id.cl_send_type_privacy, 7);
        VIEWS_WITH_IDS.put(R.id.tv_send_method_title_privacy, 8);
        VIEWS_WITH_IDS.put(R.id.tv_send_method_privacy, 9);
        VIEWS_WITH_IDS.put(R.id.cl_send_type_virtual, 10);
        VIEWS_WITH_IDS.put(R.id.tv_send_method_title_virtual, 11);
        VIEWS_WITH_IDS.put(R.id.tv_send_method_virtual, 12);
        VIEWS_WITH_IDS.put(R.id.cl_template_third, 13);
        VIEWS_WITH_IDS.put(R.id.tv_template_third_title, 14);
        VIEWS_WITH_IDS.put(R.id.tv_template_third, 15);
        VIEWS_WITH_IDS.put(R.id.cl_template_sms, 16);
        VIEWS_WITH_IDS.put(R.id.tv_template_sms_title, 17);
        VIEWS_WITH_IDS.put(R.id.tv_template_sms, 18);
        VIEWS_WITH_IDS.put(R.id.cl_template_call, 19);
        VIEWS_WITH_IDS.put(R.id.tv_template_call_title, 20);
        VIEWS_WITH_IDS.put(R.id.tv_template_call, 21);
        VIEWS_WITH_IDS.put(R.id.cl_position, 22);
        VIEWS_WITH_IDS.put(R.id.tv_position_title, 23);
        VIEWS_WITH_IDS.put(R.id.tv_position, 24);
        VIEWS_WITH_IDS.put(R.id.cl_deliver_time, 25);
        VIEWS_WITH_IDS.put(R.id.tv_deliver_time_title, 26);
        VIEWS_WITH_IDS.put(R.id.iv_help, 27);
        VIEWS_WITH_IDS.put(R.id.tv_deliver_time, 28);
        VIEWS_WITH_IDS.put(R.id.tv_total, 29);
        // The constructor casts slot 30 to AppCompatImageView, so the view carrying this id must
        // be one.
        VIEWS_WITH_IDS.put(R.id.iv_scan, 30);
        VIEWS_WITH_IDS.put(R.id.tv_delete, 31);
        VIEWS_WITH_IDS.put(R.id.ll_submit, 32);
        VIEWS_WITH_IDS.put(R.id.tv_save, 33);
        VIEWS_WITH_IDS.put(R.id.tv_submit, 34);
        // Slot 35 is the highest index used and ends up as the final TextView argument to the
        // superclass; adding a view past it means raising both the table size and the mapBindings
        // count.
        VIEWS_WITH_IDS.put(R.id.tv_add, 35);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Walks root a single time through mapBindings to build the 36-entry array that the other
     * constructor casts.
     */
    public ActivityNotifyBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, INCLUDES, VIEWS_WITH_IDS));
    }
    public ActivityNotifyBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the superclass there are two locally observed objects, ids 0 and 1 in
        // onFieldChange. Arguments follow the superclass parameter order rather than slot order:
        // for example, slot 25 comes first and slot 1, the RecyclerView, comes fourteenth.
        super(bindingComponent, root, 2
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[25]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[22]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[10]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[19]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[13]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[32]
            , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (com.hjq.shape.view.ShapeTextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            );
        // Attaches titleBar, which the superclass took from slot 2, to this binding; this is only
        // possible once super has returned.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags mapBindings used to place views are no longer needed once the slots are filled,
        // so they are reset to null.
        this.rootLayout.setTag(null);
        setContainedBinding(this.editBar);
        this.recyclerView.setTag(null);
        // Records this binding on the root view so the binding can be retrieved from it.
        setRootTag(root);
        // Called after all fields are assigned, because it touches titleBar and editBar. It leaves
        // bit 0x4 so the first pass sets the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: any waiting 0x1 or 0x2 bit is discarded, since titleBar and
                // editBar are invalidated directly below, and the all-ones starting value becomes
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        editBar.invalidateAll();
        // Queues executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is waiting; only when none is set are titleBar and then
            // editBar consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (editBar.hasPendingBindings()) {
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
        // Gives titleBar and editBar the same lifecycle owner so that their observation follows
        // this binding's owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
        editBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 routes to titleBar and id 1 to editBar. Any other id falls through to false, which
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeEditBar((com.renrobex.base.databinding.IncludeBottomTotalBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.renrobex.base.databinding.IncludeToolbarBinding TitleBar, int fieldId) {
        // A single-field notification returns false; only BR._all from titleBar sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors onChangeTitleBar for editBar, using bit 0x2.
     */
    public final boolean onChangeEditBar(com.renrobex.base.databinding.IncludeBottomTotalBinding EditBar, int fieldId) {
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
        // Copy and reset happen in one locked block, so bits set by a change during this pass are
        // not lost and trigger the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 comes only from invalidateAll. After construction the snapshot is 0x4 and the
        // layout manager is applied; after an editBar change it is 0x2 and this is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // titleBar and editBar are executed every pass; the 0x1 and 0x2 bits are cleared above but
        // never tested.
        executeBindingsOn(titleBar);
        executeBindingsOn(editBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): editBar
        flag 2 (0x4L): null
    flag mapping end*/
}
