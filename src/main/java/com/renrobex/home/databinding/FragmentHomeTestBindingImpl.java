/*
 * Connects the home test screen's view tree to typed fields and keeps the included toolbar binding
 * in step with it. The static tables tell mapBindings which array slot each view or include fills.
 * The constructor hands those slots to the superclass, links the toolbar include and calls
 * invalidateAll. invalidateAll, onChangeToolbar, hasPendingBindings and executeBindings share one
 * dirty-bit long under a lock on this object. executeBindings takes and clears those bits, sets
 * the two list layout managers on a full rebind, and then rebinds the toolbar on every pass.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;

public class FragmentHomeTestBindingImpl extends FragmentHomeTestBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Sixteen slots: 0 to 3 come from tagged views, 4 is the toolbar include, and 5 to 15 come
        // from the id table below. The count must match the 16 passed to mapBindings.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(16);
        // The toolbar layout is included inside the view in slot 1, which becomes rootLayout. Its
        // binding is stored in slot 4, which the constructor reads as toolbarInclude.
        includedLayouts.setIncludes(1, new String[] {"include_toolbar"}, new int[] {4}, new int[] {com.renrobex.base.R.layout.include_toolbar});
        // Maps view ids to slots for views found by id rather than by tag. For example, the banner
        // id lands in slot 15, which the constructor casts to Banner.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.renrobex.home.R.id.bl_bar, 5);
        viewIdMap.put(com.renrobex.home.R.id.toolbar, 6);
        viewIdMap.put(com.renrobex.home.R.id.tv_total_num, 7);
        viewIdMap.put(com.renrobex.home.R.id.tv_success_num, 8);
        viewIdMap.put(com.renrobex.home.R.id.tv_fail_num, 9);
        viewIdMap.put(com.renrobex.home.R.id.ll_send_notify, 10);
        viewIdMap.put(com.renrobex.home.R.id.ll_scan_call, 11);
        viewIdMap.put(com.renrobex.home.R.id.ll_send_pri, 12);
        viewIdMap.put(com.renrobex.home.R.id.ll_take_pic, 13);
        viewIdMap.put(com.renrobex.home.R.id.tv_recharge, 14);
        viewIdMap.put(com.renrobex.home.R.id.banner, 15);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // bit 0: included toolbar changed, bit 1: full rebind
    public long dirtyFlags = -1L;
    /**
     * Reached through onFieldChange when the toolbar include reports a change. Only a whole-object
     * change (BR._all) sets bit 0 and returns true; any other field id returns false and leaves
     * the bits alone.
     */
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    public FragmentHomeTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 16-slot array using includedLayouts and
        // viewIdMap; the constructor below then reads fixed slots from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    public FragmentHomeTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; that one field is the toolbar include,
        // handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Must follow super, which assigns toolbarInclude. It links the include to this binding so
        // that the include's changes come back through onFieldChange.
        setContainedBinding(this.toolbarInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        // Clears the tags the layout used to find these views during mapping.
        this.rootLayout.setTag(null);
        this.recyclerView1.setTag(null);
        this.recyclerView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so the first executeBindings installs the layout managers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any earlier bit 0 is dropped; the full rebind
                // covers it.
                dirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind here also reruns the toolbar's
        // bindings.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any local bit is set, or when the toolbar include still has its own
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same lifecycle owner as this binding.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar include, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change flagged while this pass runs
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind (bit 1) sets layout managers: a 4-column grid on recyclerView1 and a
        // linear one on recyclerView2. A toolbar-only change (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView1, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.grid(4));
            com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView2, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Runs whatever the local bits are, so changes pending inside the toolbar include are
        // applied on every pass.
        executeBindingsOn(toolbarInclude);
    }
}
