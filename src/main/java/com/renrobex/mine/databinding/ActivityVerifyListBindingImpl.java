/*
 * Fills the fields of ActivityVerifyListBinding from the inflated view tree and keeps the included
 * toolbar binding in step with it. The static tables tell mapBindings where each view lands in a
 * 14-slot array; the constructor casts the slots into the parent's fields and then invalidates
 * everything. Dirty state lives in mDirtyFlags under this object's lock: a toolbar change or a
 * full invalidation sets bits, and executeBindings clears them and runs the toolbar's pending
 * bindings, updating none of this layout's own views.
 */
package com.renrobex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.renrobex.mine.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.BR;

public class ActivityVerifyListBindingImpl extends ActivityVerifyListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the toolbar include, 2 to 13 the views listed below;
        // the include sits inside slot 0 and its tag places an IncludeToolbarBinding at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        // Maps view ids to slots; for example R.id.cl_alipay lands in slot 2, which the
        // constructor casts to ShapeConstraintLayout and passes as clAlipay.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_alipay, 2);
        sViewsWithIds.put(R.id.iv_alipay, 3);
        sViewsWithIds.put(R.id.tv_status_alipay, 4);
        sViewsWithIds.put(R.id.iv_next_alipay, 5);
        sViewsWithIds.put(R.id.cl_identity, 6);
        sViewsWithIds.put(R.id.iv_identity, 7);
        sViewsWithIds.put(R.id.tv_status_identity, 8);
        sViewsWithIds.put(R.id.iv_next_identity, 9);
        sViewsWithIds.put(R.id.cl_role, 10);
        sViewsWithIds.put(R.id.iv_role, 11);
        sViewsWithIds.put(R.id.tv_status_role, 12);
        sViewsWithIds.put(R.id.iv_next_role, 13);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * mapBindings walks root once and hands the filled array to the other constructor.
     */
    public ActivityVerifyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityVerifyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the toolbar, reported as localFieldId 0. Arguments
        // follow the parent's order, not slot order: ivNextAlipay comes from slot 5, ivIdentity
        // from slot 7.
        super(bindingComponent, root, 1
            , (ShapeConstraintLayout) bindings[2]
            , (ShapeConstraintLayout) bindings[6]
            , (ShapeConstraintLayout) bindings[10]
            , (IncludeToolbarBinding) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            );
        // Links the toolbar so its bindings run from this binding's pass.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the dirty flags and requests the first rebind.
        invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a single-property change returns
        // false.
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
            // Clearing before the work means a change reported meanwhile sets a bit again and is
            // not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits set, pending work inside the include still counts.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces a pending toolbar bit; the full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings after both this binding and the toolbar are marked.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's observers follow the same lifecycle as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {  
        // Nothing is stored; the result is true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }
}
