/*
 * Builds the virtual-call screen's binding from a 23-slot view array and gives its RecyclerView a
 * layout manager on a full rebind. The static tables say where the included toolbar and the views
 * with ids go. The constructor passes those slots, several of them twice, to the abstract parent.
 * Dirty bits drive the work: invalidateAll sets 0x2, and a whole-object toolbar change sets 0x1.
 * executeBindings copies and clears the bits under the lock before acting, uses only 0x2 for its
 * own step, and always forwards the toolbar's pending work afterwards.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.base.R;
import com.renrobex.home.BR;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers;

public class ActivityVirtualCallBindingImpl extends ActivityVirtualCallBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    static {
        // 23 slots: 0 is the root FrameLayout, 1 the LinearLayout holding the include, 2 the
        // RecyclerView, 3 the toolbar binding, and 4 to 22 the nineteen views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The include is a child of the LinearLayout in slot 1, and its binding is stored in slot
        // 3.
        sIncludes.setIncludes(1, new String[] {"include_toolbar_clear"}, new int[] {3}, new int[] {R.layout.include_toolbar_clear});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.cv_preview, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_tips, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_shelf_no, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_shelf_no, 7);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_number_no, 8);
        sViewsWithIds.put(com.renrobex.home.R.id.fl_overlay, 9);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_send_no_mode, 10);
        sViewsWithIds.put(com.renrobex.home.R.id.fl_right, 11);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_voice, 12);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_confirm, 13);
        sViewsWithIds.put(com.renrobex.home.R.id.et_mobile, 14);
        sViewsWithIds.put(com.renrobex.home.R.id.et_extend_no, 15);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_total, 16);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_import, 17);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_list, 18);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_save, 19);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_submit, 20);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_send_no, 21);
        sViewsWithIds.put(com.renrobex.home.R.id.view_scan_area, 22);
    }

    
    public ActivityVirtualCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 must match the table above, because mapBindings sizes its result array from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityVirtualCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional against the parent constructor. The first nineteen fill the
        // primary fields and the rest fill the aliases, so most slots appear twice, for example
        // slot 20 for both submitView and tvSubmit. layoutSendNo and viewScanArea are the
        // exceptions: they take slots 21 and 22, which no primary field uses.
        super(bindingComponent, root, 1
            , (com.pelvaren.scan.widget.ScanView) bindings[4]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[15]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[3]
            , (com.pelvaren.scan.widget.ScanView) bindings[4]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[15]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[22]
            );
        // Links the toolbar binding to this one so that the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the LinearLayout that wraps the include, and it has no field in the parent.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The RecyclerView is found by its binding tag rather than by id, since it is absent from
        // sViewsWithIds. Clearing the tag leaves it untagged once mapping is done.
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; the full rebind also
                // invalidates the toolbar next.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked outside the lock, after the local bits show nothing pending.
        if (toolbar.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarClearBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarClearBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar marks this binding dirty. Other property ids
        // return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a bit set while the rest of this method
            // runs survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the bits are 0x2, so the layout manager is set. If later only
        // the toolbar reports a change, the bits are 0x1, 0x1 & 0x2 is 0, and the existing layout
        // manager is kept.
        if ((dirtyFlags & 0x2L) != 0) {
            // vertical, reversed layout
            com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear(androidx.recyclerview.widget.OrientationHelper.VERTICAL, true));
        }
        // Runs after the local step, so the toolbar's pending bindings are applied in the same
        // pass.
        executeBindingsOn(toolbar);
    }
}
