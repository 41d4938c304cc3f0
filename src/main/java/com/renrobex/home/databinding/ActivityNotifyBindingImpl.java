/*
 * Connects an inflated layout tree, rooted at a LinearLayout, to typed view references and keeps
 * two included bindings in step with it. The static tables tell mapBindings which slot each view
 * lands in. The constructor casts those slots into the superclass fields and links the two
 * includes. A dirty-flag word decides what executeBindings must redo: invalidateAll, which ends
 * construction, sets bit 0x4 and schedules a rebind. The next executeBindings clears the flags,
 * gives the list a linear layout manager when that bit was set, and then runs both included
 * bindings, whose whole-object changes come back through onFieldChange as bits 0x1 and 0x2.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.home.BR;
import com.renrobex.home.R;

/**
 * In executeBindings its only own work is setting the list's layout manager; everything else is
 * handed to the two included bindings.
 */
public class ActivityNotifyBindingImpl extends ActivityNotifyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // There are 35 slots, indices 0 to 34; the constructor passes the same count to
        // mapBindings, and every index used in setIncludes, VIEWS_WITH_IDS and the constructor
        // casts must stay below it.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // The includes sit under the view in slot 0: the toolbar layout fills slot 2 and the
        // bottom-total layout fills slot 3. Those slots hold binding objects, not views, which is
        // why the constructor casts them to binding types. The three arrays are parallel and must
        // keep the same order.
        INCLUDES.setIncludes(0, 
            new String[] {"include_toolbar", "include_bottom_total"},
            new int[] {2, 3},
            new int[] {com.renrobex.base.R.layout.include_toolbar,
                com.renrobex.base.R.layout.include_bottom_total});
        // Maps a resource id to a slot for views that have ids but no binding work. Slots 0 to 3
        // are absent: 0 and 1 are the views whose tags the constructor clears, and 2 and 3 are the
        // includes.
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
        // A slot number here is the index the constructor reads: tv_total maps to 29, and
        // bindings[29] is the last TextView argument. Renumbering only one side hands the
        // superclass the wrong view or fails the cast.
        VIEWS_WITH_IDS.put(R.id.tv_total, 29);
        // The constructor casts slot 30 to AppCompatImageView, so the view with this id must be of
        // that type.
        VIEWS_WITH_IDS.put(R.id.iv_print, 30);
        VIEWS_WITH_IDS.put(R.id.tv_delete, 31);
        VIEWS_WITH_IDS.put(R.id.ll_submit, 32);
        VIEWS_WITH_IDS.put(R.id.tv_save, 33);
        VIEWS_WITH_IDS.put(R.id.tv_submit, 34);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks root once and returns the 35-slot array that the three-argument
     * constructor consumes.
     */
    public ActivityNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, INCLUDES, VIEWS_WITH_IDS));
    }
    public ActivityNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed objects and matches the two localFieldId cases in
        // onFieldChange. The casts follow the superclass parameter order, not slot order, so check
        // each index against its parameter whenever the layout changes.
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
            );
        // Registers the included toolbar binding with this one. It reads the field the superclass
        // filled from slot 2, so it has to come after the super call.
        setContainedBinding(this.containerChildLayout0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags used while mapping are not needed once the slots are filled, so they are reset
        // to null.
        this.rootLayout.setTag(null);
        setContainedBinding(this.containerChildLayout1);
        this.rvGoods.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so that every field it touches, including both included bindings, is already
        // set. It leaves bit 0x4 pending, so the first executeBindings installs the layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Pending 0x1 or 0x2 bits are dropped because the included
        // bindings are invalidated directly below, and the all-ones initial value is replaced by
        // 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        containerChildLayout0.invalidateAll();
        containerChildLayout1.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, under the lock; the included bindings are
            // asked only when this one has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerChildLayout0.hasPendingBindings()) {
            return true;
        }
        if (containerChildLayout1.hasPendingBindings()) {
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
        // Passes the same owner down so that both included bindings observe with it too.
        containerChildLayout0.setLifecycleOwner(lifecycleOwner);
        containerChildLayout1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar include and 1 is the bottom-total include. Any other id
        // returns false, so no rebind is triggered for it.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerChildLayout0((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeContainerChildLayout1((com.renrobex.base.databinding.IncludeBottomTotalBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContainerChildLayout0(com.renrobex.base.databinding.IncludeToolbarBinding ContainerChildLayout0, int fieldId) {
        // Only the whole-object notification BR._all sets the toolbar bit; any other field id
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the toolbar handler but sets bit 0x2, for the bottom-total include.
     */
    public final boolean onChangeContainerChildLayout1(com.renrobex.base.databinding.IncludeBottomTotalBinding ContainerChildLayout1, int fieldId) {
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
        // Snapshots and clears under one lock, so a change flagged while this pass runs lands in
        // mDirtyFlags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x4, so the linear layout manager is installed after
        // construction or a full invalidation, not on every pass. For example, after a toolbar
        // change the snapshot is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvGoods, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Both included bindings run on every pass whatever the snapshot held; bits 0x1 and 0x2
        // are not read here.
        executeBindingsOn(containerChildLayout0);
        executeBindingsOn(containerChildLayout1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerChildLayout0
        flag 1 (0x2L): containerChildLayout1
        flag 2 (0x4L): null
    flag mapping end*/
}
