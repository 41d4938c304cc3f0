/*
 * Binds the send-record query screen: its views, two included layouts (a toolbar and a bottom
 * total bar), and a linear layout manager for the screen's RecyclerView. The static tables tell
 * mapBindings where each view lands in a 14-slot array. The constructor hands those slots to the
 * base class, links the includes as contained bindings and calls invalidateAll. Change notices
 * from the includes reach onFieldChange, which sets bits in mDirtyFlags. executeBindings later
 * reads and clears those bits under the object's lock, then rebinds both includes.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.base.R;
import com.renrobex.home.BR;

/**
 * 寄件记录查询界面
 */
public class ActivitySendRecordQueryBindingImpl extends ActivitySendRecordQueryBinding {

    /**
     * Sized 14 to match the bindings array. Slots 0–4 are the tagged views and includes, and slots
     * 5–13 are the id-only views below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The toolbar include sits under slot 0, the root LinearLayout, and its binding is stored
        // in slot 3. The bottom total include sits under slot 1 and is stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"include_bottom_total"},
            new int[] {4},
            new int[] {R.layout.include_bottom_total});
        // Each id found while walking the layout puts its view in the slot given here; for
        // example, the view with id ctl_query_type lands in slot 10, which the constructor casts
        // to CommonTabLayout. Slots 1 and 2 have no id entry and are filled through their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.rg_time, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.rb_time_month, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.rb_time_half_year, 7);
        sViewsWithIds.put(com.renrobex.home.R.id.et_content, 8);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_submit, 9);
        sViewsWithIds.put(com.renrobex.home.R.id.ctl_query_type, 10);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_total, 11);
        sViewsWithIds.put(com.renrobex.home.R.id.srl_list, 12);
        sViewsWithIds.put(com.renrobex.home.R.id.root_layout, 13);
    }
    /**
     * The root LinearLayout from slot 0; its binding tag is cleared in the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySendRecordQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once with the two tables above, producing the 14-slot array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivitySendRecordQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the toolbar include and id 1 the
        // bottom total include, matching the cases in onFieldChange. Each slot is cast to the type
        // the base constructor takes, so a view whose type differs fails here with a
        // ClassCastException.
        super(bindingComponent, root, 2
            , (com.pelvaren.tablayout.CommonTabLayout) bindings[10]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[8]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelvaren.custom.widget.ResizeableRadioButton) bindings[7]
            , (com.pelvaren.custom.widget.ResizeableRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Registers the include so it is rebound along with this binding.
        setContainedBinding(this.toolbar);
        // Clearing the binding tags on the tagged views and the root marks them as already bound.
        this.linearLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.bottomTotal);
        this.list.setTag(null);
        setRootTag(root);
        // Must come after every field is set: it marks the 0x4 bit and schedules the first bind,
        // which installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 or 0x2 bit is dropped; nothing is
                // lost, because the 0x4 bit already forces the full pass and executeBindings
                // rebinds both includes every time.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        bottomTotal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock executeBindings uses to clear them. Either include
        // having work also counts as pending.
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
        // Holds no variables: every id is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both includes follow the same lifecycle as this binding.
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
        // Local ids other than 0 and 1 return false, so no rebind is requested for them.
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only BR._all marks the toolbar bit; any other field id returns false and leaves
        // mDirtyFlags unchanged. Example: with the flags at 0, an _all notice makes them 0x1, and
        // the next executeBindings skips the layout manager step but still rebinds both includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomTotal(com.renrobex.base.databinding.IncludeBottomTotalBinding BottomTotal, int fieldId) {
        // Same rule as onChangeToolbar, using bit 0x2.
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
        // Copies and zeroes mDirtyFlags in one locked step, so a change arriving during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout manager is set only on a full pass, which happens after construction and
        // after each invalidateAll; toolbar or bottom total changes alone leave it as it was.
        if ((dirtyFlags & 0x4L) != 0) {
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.list, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Runs even when only the 0x4 bit was set, keeping both includes current on every pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(bottomTotal);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): bottomTotal
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
