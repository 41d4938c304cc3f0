/*
 * Builds the concrete binding for the activity_re_notify layout. It maps a 35-slot view array,
 * feeds it to ActivityReNotifyBinding, and runs two included bindings as children: the toolbar and
 * the bottom total bar. Its only own view work is installing a linear layout manager on the
 * RecyclerView, gated by dirty bit 0x4, which invalidateAll sets. Changes from the includes arrive
 * through onFieldChange as local fields 0 and 1 and set bits 0x1 and 0x2. executeBindings takes
 * and clears the mask under the lock, then runs both children.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;
import com.renrobex.home.R;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter;

public class ActivityReNotifyBindingImpl extends ActivityReNotifyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 slots: 0 is the root LinearLayout, 1 is the RecyclerView, 2 and 3 are the included
        // toolbar and bottom total, and 4 to 34 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // These two includes sit directly in the root, slot 0. The arrays are parallel, so
        // include_toolbar goes to slot 2 and include_bottom_total to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "include_bottom_total"},
            new int[] {2, 3},
            new int[] { com.renrobex.base.R.layout.include_toolbar,
                            com.renrobex.base.R.layout.include_bottom_total});
        // Every slot value below must stay under 35, the array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_send_type, 4);
        sViewsWithIds.put(R.id.tv_send_method_title, 5);
        sViewsWithIds.put(R.id.tv_send_method, 6);
        sViewsWithIds.put(R.id.cl_send_type_privacy, 7);
        sViewsWithIds.put(R.id.tv_send_method_title_privacy, 8);
        sViewsWithIds.put(R.id.tv_send_method_privacy, 9);
        sViewsWithIds.put(R.id.cl_send_type_virtual, 10);
        sViewsWithIds.put(R.id.tv_send_method_title_virtual, 11);
        sViewsWithIds.put(R.id.tv_send_method_virtual, 12);
        sViewsWithIds.put(R.id.cl_template_third, 13);
        sViewsWithIds.put(R.id.tv_template_third_title, 14);
        sViewsWithIds.put(R.id.tv_template_third, 15);
        sViewsWithIds.put(R.id.cl_template_sms, 16);
        sViewsWithIds.put(R.id.tv_template_sms_title, 17);
        sViewsWithIds.put(R.id.tv_template_sms, 18);
        sViewsWithIds.put(R.id.cl_template_call, 19);
        sViewsWithIds.put(R.id.tv_template_call_title, 20);
        sViewsWithIds.put(R.id.tv_template_call, 21);
        sViewsWithIds.put(R.id.cl_position, 22);
        sViewsWithIds.put(R.id.tv_position_title, 23);
        sViewsWithIds.put(R.id.tv_position, 24);
        sViewsWithIds.put(R.id.cl_deliver_time, 25);
        sViewsWithIds.put(R.id.tv_deliver_time_title, 26);
        sViewsWithIds.put(R.id.iv_help, 27);
        sViewsWithIds.put(R.id.tv_deliver_time, 28);
        sViewsWithIds.put(R.id.tv_total, 29);
        sViewsWithIds.put(R.id.tv_delete, 30);
        sViewsWithIds.put(R.id.ll_submit, 31);
        sViewsWithIds.put(R.id.tv_draft, 32);
        sViewsWithIds.put(R.id.tv_submit, 33);
        sViewsWithIds.put(R.id.layout_notice, 34);
    }
    /**
     * Slot 0. It is assigned after super returns because the superclass has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings fills the 35-element array in one walk of root, using the include and id tables.
     */
    public ActivityReNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observable local fields: toolbar at 0 and bottomTotal at 1, matching
     * the cases in onFieldChange. The arguments follow ActivityReNotifyBinding's parameter order,
     * so moving a slot means changing both places. Slots such as 2, 3 and 33 are passed twice to
     * fill paired fields.
     */
    public ActivityReNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[31]
            , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (com.hjq.shape.view.ShapeTextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (com.hjq.shape.view.ShapeTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[31]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[19]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[25]
            , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[34]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[22]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[10]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            );
        // Makes the bottom bar a child binding so its rebind requests go through this one. The
        // toolbar gets the same treatment below.
        setContainedBinding(this.bottomTotal);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag on the RecyclerView, the one non-root view this class touches in
        // executeBindings.
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after every field is set, because it sets bit 0x4 and schedules the pass that
        // installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only 0x4. For example, a mask of 0x3 from two
                // include changes becomes 0x4, and the includes are invalidated directly on the
                // next lines instead.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        bottomTotal.invalidateAll();
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first source of work it finds: own bits, then the toolbar, then the
        // bottom bar.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bottomTotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables. Any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes so they observe on the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        bottomTotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeBottomTotal((com.renrobex.base.databinding.IncludeBottomTotalBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1. Other field ids return false and leave the mask untouched.
     */
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomTotal(com.renrobex.base.databinding.IncludeBottomTotalBinding BottomTotal, int fieldId) {
        // Only BR._all sets bit 0x2. executeBindings never reads this bit, so it only keeps
        // hasPendingBindings true until the next pass.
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
        // The mask is copied and zeroed under the lock, so a change reported during this pass sets
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // In the methods shown, only invalidateAll sets bit 0x4. The constructor leaves 0x4, so
        // the first pass installs the layout manager; a later toolbar change leaves only 0x1 and
        // skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        // Runs each child's bindings within this same pass, the toolbar first.
        executeBindingsOn(toolbar);
        executeBindingsOn(bottomTotal);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): bottomTotal
        flag 2 (0x4L): null
    flag mapping end*/
}
