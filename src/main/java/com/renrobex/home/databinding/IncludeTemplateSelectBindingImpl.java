/*
 * Connects the template select layout's views to the IncludeTemplateSelectBinding fields and
 * tracks whether a binding pass is owed. The static id table tells mapBindings which slot each
 * view fills, and the constructor casts those slots into the parent's fields. The layout has no
 * variables and no observed fields, so a binding pass only clears the dirty flag.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.R;

public class IncludeTemplateSelectBindingImpl extends IncludeTemplateSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 6 come
        // from here, and slot 0, which isn't listed, holds the root LinearLayout, so the array
        // needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_template_name, 1);
        sViewsWithIds.put(R.id.ll_template_detail, 2);
        sViewsWithIds.put(R.id.ll_template_add, 3);
        sViewsWithIds.put(R.id.tv_template_content, 4);
        sViewsWithIds.put(R.id.ll_submit, 5);
        sViewsWithIds.put(R.id.tv_submit_count, 6);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public IncludeTemplateSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public IncludeTemplateSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this replaces the all-ones start
        // value with bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means a pass is still owed; sIncludes is null, so there are no child
     * bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is stored: the arguments are not read and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no watched field can call for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll takes means a request made after
            // this point leaves the flag set for the next pass.
            mDirtyFlags = 0;
        }
    }
    // Bit 0 requests a full rebind; all bits set until the first binding pass.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
