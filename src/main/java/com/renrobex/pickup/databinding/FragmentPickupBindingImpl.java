/*
 * Binds a pickup fragment layout that has eleven id-bearing views under a LinearLayout root and no
 * variables. The static id table gives each view a slot in a twelve-entry array, with slot 0 as
 * the root, and mapBindings fills that array from the inflated views. The constructor then hands
 * slots 1 to 11 to the superclass as typed views. mDirtyFlags is the only state and is guarded by
 * the object's lock: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.renrobex.pickup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * The layout declares no variables; executeBindings has nothing to set.
 */
public class FragmentPickupBindingImpl extends FragmentPickupBinding {

    /**
     * Null means the layout has no include tags, so mapBindings looks only for views by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots: 0 is the root, then the views found by id.
        sIncludes = null;
        // Each number is an index into the bindings array. The constructor casts that exact index
        // to a view type, so an id and its cast must move together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrobex.pickup.R.id.tv_title, 1);
        sViewsWithIds.put(com.renrobex.pickup.R.id.tv_today, 2);
        sViewsWithIds.put(com.renrobex.pickup.R.id.tv_total_today, 3);
        sViewsWithIds.put(com.renrobex.pickup.R.id.tv_week, 4);
        sViewsWithIds.put(com.renrobex.pickup.R.id.tv_total_week, 5);
        sViewsWithIds.put(com.renrobex.pickup.R.id.tv_remain_times, 6);
        sViewsWithIds.put(com.renrobex.pickup.R.id.ll_photo_pickup, 7);
        sViewsWithIds.put(com.renrobex.pickup.R.id.tv_photo_pickup, 8);
        sViewsWithIds.put(com.renrobex.pickup.R.id.ll_pickup_record, 9);
        sViewsWithIds.put(com.renrobex.pickup.R.id.tv_pickup_record, 10);
        sViewsWithIds.put(com.renrobex.pickup.R.id.rv_list, 11);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentPickupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 covers the root plus the eleven ids, so adding an id means raising this count and
        // extending the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentPickupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which matches onFieldChange never reacting to
        // one.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ShapeLinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (ShapeLinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[11]
            );
        // The cast holds only while the layout's root element is a LinearLayout; otherwise
        // construction throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that located the root while mapping.
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so later binding lookups for this root view return this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which this method, hasPendingBindings and executeBindings
        // share.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings, since nothing else touches
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind for this layout; hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
