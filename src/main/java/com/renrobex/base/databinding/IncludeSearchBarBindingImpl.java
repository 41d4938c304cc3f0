/*
 * The concrete binding for include_search_bar maps the root and three id'd views into a bindings
 * array and hands them to the abstract parent. One slot fills two fields, as the constructor
 * describes. A single dirty-flag word, guarded by the instance monitor, records pending work. The
 * constructor sets it through invalidateAll, and executeBindings only clears it again.
 */
package com.renrobex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.R;
import com.pelvaren.custom.widget.edittext.CompleteEditText;

public class IncludeSearchBarBindingImpl extends IncludeSearchBarBinding  {

    /**
     * This is null since there are no nested included bindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots are ll_search 1, et_search 2 and tv_search 3. Slot 0 is reserved for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public IncludeSearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is one root slot plus three id slots. It must exceed the highest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IncludeSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, hence the casts of
        // slots 2, 1, 0, 2, 3 (searchClickView is the root, searchEdit the search field). Swapping
        // them would fail the casts at runtime.
        super(bindingComponent, root, 0
            , (CompleteEditText) bindings[2]
            , (ShapeLinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (CompleteEditText) bindings[2]
            , (ShapeTextView) bindings[3]
            );
        // This is the same root object that was passed above as searchClickView, now also kept as
        // mboundView0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the root's plain tag that was used to locate it.
        this.mboundView0.setTag(null);
        // This records the binding on the root, so binding the view again finds this instance.
        setRootTag(root);
        // Invalidation comes after every field is set, so a scheduled rebind works on a finished
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark pending work here. It overwrites the all-ones
                // value the field starts with.
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings through ViewDataBinding after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true for any non-zero flag value. Only executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted with a true result, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, matching the 0 passed to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the only work. The views are left exactly as the inflater
            // built them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
