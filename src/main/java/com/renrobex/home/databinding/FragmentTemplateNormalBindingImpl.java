/*
 * Wires the template list layout's views into the typed fields. It has no includes and no observed
 * fields, so its one dirty bit only means a full rebind. The constructor maps four slots, clears
 * the tags on the root and the recycler view, and calls invalidateAll. executeBindings then clears
 * the bit and sets a linear layout manager on the recycler view.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTemplateNormalBindingImpl extends FragmentTemplateNormalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // No nested includes, so mapBindings gets a null include table.
        includedLayouts = null;
        // Views found by id: slot 2 is the refresh layout and slot 3 the drag view. Slots 0 and 1
        // come from tagged views.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.renrobex.home.R.id.srl_list, 2);
        viewIdMap.put(com.renrobex.home.R.id.dv_template_add, 3);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Bit 0 means a full rebind. The value starts at -1, so hasPendingBindings is true even before
     * the constructor reaches invalidateAll.
     */
    public long dirtyFlags = -1L;
    public FragmentTemplateNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public FragmentTemplateNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false for any input.
        super(bindingComponent, root, 0
            , (com.pelvaren.custom.widget.draggable.DragView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending so the layout manager is set on the first pass.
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
        // The bits are copied and cleared under the lock, so an invalidateAll during the pass
        // stays pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // True on the first pass after construction and after each invalidateAll; otherwise the
        // bits are zero and the layout manager is left as is.
        if ((dirtyFlags & 0x1L) != 0) {
            com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
    }
}
