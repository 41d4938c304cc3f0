/*
 * Binds the send-status bar: five rows, each a LinearLayout with a TextView, under a root
 * LinearLayout. The views are looked up once in the constructor and kept in fields. With no
 * variables or expressions, the dirty-flag cycle sets and clears one bit and writes nothing to the
 * views.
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

public class IncludeSendStatusBindingImpl extends IncludeSendStatusBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives each row and its text a slot from 1 to 10, in pairs: a row at an odd slot and its
        // text at the next even one, e.g. ll_sends at 3 and tv_sends at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_all_sends, 1);
        sViewsWithIds.put(R.id.tv_all_sends, 2);
        sViewsWithIds.put(R.id.ll_sends, 3);
        sViewsWithIds.put(R.id.tv_sends, 4);
        sViewsWithIds.put(R.id.ll_send_fails, 5);
        sViewsWithIds.put(R.id.tv_send_fails, 6);
        sViewsWithIds.put(R.id.ll_receives, 7);
        sViewsWithIds.put(R.id.tv_receives, 8);
        sViewsWithIds.put(R.id.ll_replays, 9);
        sViewsWithIds.put(R.id.tv_replays, 10);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public IncludeSendStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public IncludeSendStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in its own field order, not slot order: rows first, then
        // texts. So the second argument is slot 7 (ll_receives) and the sixth is slot 2
        // (tv_all_sends).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // The root at slot 0 is not passed to the superclass; this class keeps it itself and
        // clears its layout tag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings turns false; nothing is written to the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
