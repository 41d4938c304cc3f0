/*
 * Binds one recharge-record list row. The first constructor collects the inflated view tree into a
 * six-slot array using the id table. The second constructor casts those slots into the parent's
 * view fields and the root layout. The only variable it accepts is the click listener, and storing
 * that listener marks nothing dirty, so executeBindings just clears the flags and never writes to
 * a view. invalidateAll sets one dirty bit and requests a rebind, and hasPendingBindings stays
 * true until executeBindings runs.
 */
package com.renrobex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.mine.BR;
import com.renrobex.mine.R;

public class ItemRechargeRecordListBindingImpl extends ItemRechargeRecordListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static{
        // Maps each child view id to its slot in the bindings array. Slot 0 holds the root, so
        // numbering starts at 1 and mapBindings is asked for six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }
    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    /**
     * The starting -1L marks every bit dirty until the constructor's invalidateAll narrows it to
     * 0x2. Any nonzero value means bindings are pending.
     */
    public long mDirtyFlags_0 = -1L;

    public ItemRechargeRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRechargeRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in argument order: the parent takes icon (1), amount (4), status
        // (5), time (3), then title (2). Any change to the id table must be matched in these
        // casts.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, before setRootTag records
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses. It is written under the same lock that
                // hasPendingBindings and executeBindings take, so they see a consistent value.
                mDirtyFlags_0 = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags_0 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.listener == variableId) {
                // Passing a value of another type under the listener id throws ClassCastException
                // at this cast.
                setClickListener((com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener) variable);
            }
            else {
                // Returning false tells the caller that the id is not a variable of this layout,
                // and nothing is stored.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener ClickListener) {
        // Only stores the listener: it raises no dirty bit and requests no rebind, so this call
        // updates no view.
        this.mClickListener = ClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification is never reported as
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole binding pass is this reset; no view is written. Afterwards
            // hasPendingBindings returns false.
            mDirtyFlags_0 = 0;
        }
    }
}
