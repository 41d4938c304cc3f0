/*
 * Fills ActivityPhotoPickupBinding from an inflated activity_photo_pickup tree and keeps a nested
 * toolbar binding in step with it. The static tables tell ViewDataBinding.mapBindings which of 23
 * array slots each view lands in. The constructor casts those slots into the parent's fields,
 * makes the toolbar binding a child and queues a first pass. executeBindings sets no view values
 * itself, so the dirty flags only record that a pass is due, and each pass clears them and runs
 * the toolbar's pending work. mDirtyFlags is read and written only under the lock on this object.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;
import com.renrobex.home.BR;

public class ActivityPhotoPickupBindingImpl extends ActivityPhotoPickupBinding  {

    /**
     * Slot 0 is rootLayout, 1 is llPickup, 2 is the included toolbar binding, and 3 to 22 are the
     * views in sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The view in slot 1, llPickup, holds one include_toolbar_clear whose binding goes to slot
        // 2. This layout id comes from the base module's R imported above, while the ids below use
        // the home module's R written out in full.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar_clear"},
            new int[] {2},
            new int[] {R.layout.include_toolbar_clear});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 have no entry here: llPickup is found through its binding tag, and slot 2
        // is filled by the include.
        sViewsWithIds.put(com.renrobex.home.R.id.cv_preview, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.cl_area, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_scan_tips, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_switch_single, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.pmv_photo, 7);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_manual, 8);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_tag, 9);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_tag, 10);
        // Slot 11 is cast to SwipeShapeLayout for swipeBottom and swipeLayout, so the view with id
        // ll_bottom must be of that class or construction throws.
        sViewsWithIds.put(com.renrobex.home.R.id.ll_bottom, 11);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_photo_storage, 12);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_picture, 13);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_bottom_menu, 14);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_help, 15);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_submit, 16);
        sViewsWithIds.put(com.renrobex.home.R.id.fl_photo, 17);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_take_photo, 18);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_photo, 19);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_photo, 20);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_test, 21);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_test2, 22);
    }
    /**
     * Slot 0. The layout root must be a FrameLayout for the cast in the constructor to succeed.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityPhotoPickupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 passed to mapBindings is one more than the highest slot, 22, and matches the
        // count given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityPhotoPickupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the later half of the arguments, each slot was already passed earlier, so each such
        // pair of fields names one object.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.pelvaren.scan.widget.ScanView) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.renrobex.base.widget.SwipeShapeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.renrobex.base.widget.PhotoManageView) bindings[7]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.hjq.shape.view.ShapeTextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.pelvaren.scan.widget.ScanView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.renrobex.base.widget.PhotoManageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.renrobex.base.widget.SwipeShapeLayout) bindings[11]
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[15]
            );
        // Makes toolbarClear a child of this binding. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below each pass their work on to it.
        setContainedBinding(this.toolbarClear);
        // Clears the tag that mapBindings used to find llPickup, which has no id entry. The root's
        // tag is cleared the same way below.
        this.llPickup.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup on that root returns this
        // instance.
        setRootTag(root);
        // By now the mDirtyFlags initializer has run, and this call replaces its all-ones value
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a toolbar change. Plain assignment
                // drops a pending 0x1, since the full pass runs the same work.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so its views are rebuilt on the next pass as well.
        toolbarClear.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, so the child's locking is never nested inside it.
        if (toolbarClear.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and the result is true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle as this one.
        toolbarClear.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding. Any other id returns false, which asks for
                // no rebind.
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarClearBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarClearBinding Toolbar, int fieldId) {
        // Only a BR._all change marks this binding dirty. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding request a rebind. For example, a BR._all change
            // turns mDirtyFlags 0 into 0x1.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during the pass
            // sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings, which is all the work a pass does here.
        executeBindingsOn(toolbarClear);
    }
    /**
     * Starts with all 64 bits set, until the constructor's invalidateAll narrows it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
