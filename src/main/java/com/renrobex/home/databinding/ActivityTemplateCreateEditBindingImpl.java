/*
 * Maps the template create and edit screen's inflated tree into sixteen slots and casts them
 * positionally into the base class. Slot 0 is the root, 1 the tagged recycler view, 2 the toolbar
 * include, and 3 to 15 views found through sViewsWithIds. The include is observed as local field 0
 * through the toolbar field: a whole-object change sets dirty bit 0x1, while invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock and installs fieldList's layout
 * manager only for 0x2. It calls executeBindingsOn for the toolbar on every pass.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for activity_template_create_edit. Its one bound expression gives the list
 * of template fields a four-column grid.
 */
public class ActivityTemplateCreateEditBindingImpl extends ActivityTemplateCreateEditBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, matching the size passed to mapBindings and the highest index used below,
        // 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        // Each id must map to the slot whose cast in the constructor fits that view's class; a
        // view of another class there throws ClassCastException when the binding is built.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.et_content goes to slot 3, so mapBindings stores that view at index 3, and
        // the constructor casts it to AppCompatEditText.
        sViewsWithIds.put(com.renrobex.home.R.id.et_content, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.et_name, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_clear, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_content, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_examine, 7);
        sViewsWithIds.put(com.renrobex.home.R.id.sw_long_sms, 8);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_charge_rule, 9);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_var_label, 10);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_save, 11);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_declaration, 12);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_examine_result, 13);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_submit, 14);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_counter, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityTemplateCreateEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityTemplateCreateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 fills both toolbar and titleBar.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[2]
            );
        // Only toolbar is registered as a child binding; the same include object from slot 2 is
        // the one passed again as the last argument.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and fieldList were located by their binding tags, which are cleared here; views
        // found by id are left as they are.
        this.fieldList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards the all-ones initial value and any 0x1 bit, so the next pass
                // is a full rebind.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so its own bindings rerun along with this binding's next
        // pass.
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
        // Pending work in the include counts as pending here, even when the local flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id returns true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the include, the one observed field implied by the count of 1 passed
        // to super.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarBinding toolbar, int fieldId) {
        // Changes to a single toolbar field return false and set no flag; only BR._all marks 0x1.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a flag set on another thread during this pass
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind installs the layout manager.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: a pass entered with flags 0x3 sees 0x3 & 0x2 = 0x2 and sets the manager
            // from grid(4); a pass with 0x1 skips this line.
            com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.fieldList, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.grid(4));
        }
        // Runs even when only 0x1 was set, so toolbar changes apply without reinstalling the
        // layout manager.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
