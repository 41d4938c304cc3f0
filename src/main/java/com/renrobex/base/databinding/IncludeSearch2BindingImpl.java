/*
 * The concrete binding for include_search2 finds its views in the inflated tree and passes them to
 * the abstract parent. It tracks pending work in a dirty-flag word. Construction calls
 * invalidateAll, so a new instance reports pending bindings until the first executeBindings.
 * executeBindings writes nothing to the views and only clears the flag. The monitor on the
 * instance guards every read and write of the flag.
 */
package com.renrobex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;
import com.pelvaren.custom.widget.edittext.CompleteXEditText;

public class IncludeSearch2BindingImpl extends IncludeSearch2Binding  {

    /**
     * This is null because the layout declares no nested included bindings for mapBindings to
     * resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This maps view ids to slots in the bindings array: et_search_content goes to 1 and
     * ll_search_submit goes to 2. Slot 0 is always the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_content, 1);
        sViewsWithIds.put(R.id.ll_search_submit, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public IncludeSearch2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 is the root slot plus two id slots. It must stay at least one more than
        // the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public IncludeSearch2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 declares that no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (CompleteXEditText) bindings[1]
            , (CompleteXEditText) bindings[1]
            , (TextView) bindings[2]
            );
        // The root must really be a LinearLayout, or this cast throws ClassCastException during
        // construction.
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the plain tag on the root that was used to locate views.
        this.mboundView0.setTag(null);
        // This records this binding on the root, so a later bind on the same view can find it.
        setRootTag(root);
        // This runs last, after every field is set, so any scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor sets mDirtyFlags to all bits before this runs. This line
                // replaces that value with the single bit 0x1, which is still non-zero, so pending
                // bindings stay reported.
                mDirtyFlags = 0x1L;
        }
        // This asks ViewDataBinding to schedule executeBindings. It happens outside the lock, so
        // the monitor is not held while scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The value is 0 only after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This accepts any variable id and value, returns true, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole rebind, after which hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
