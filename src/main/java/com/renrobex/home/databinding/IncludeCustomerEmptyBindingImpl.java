/*
 * Fills the empty-customer placeholder binding from a three-slot view array and binds no
 * expressions. The root is slot 0, and the id table puts the title in slot 1 and the upload button
 * in slot 2. The constructor passes slot 0 for all three container fields and slot 1 for both text
 * fields. executeBindings only clears the dirty bits, because nothing is bound.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeCustomerEmptyBindingImpl extends IncludeCustomerEmptyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // No nested includes, so mapBindings gets a null include table.
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.renrobex.home.R.id.tv_title, 1);
        viewIdMap.put(com.renrobex.home.R.id.tv_upload, 2);
    }

    /**
     * Set to 1 by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
     */
    public long dirtyFlags = -1L;
    public IncludeCustomerEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the tagged root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public IncludeCustomerEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 0 is passed three times and slot 1 twice, which makes the
        // alias fields the same objects.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root carried a binding tag; the title and the upload button were found by id,
        // so they have no tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only clears the bits, and hasPendingBindings then reports
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
