/*
 * Builds the concrete print settings binding. The static tables hand mapBindings 34 slots: the
 * root, the toolbar include and 32 views found by id. The constructor casts each slot into the
 * matching parent parameter, links the include and starts the first rebind. The dirty bits,
 * guarded by this object's lock, are set by invalidateAll and by the toolbar change handler, read
 * and cleared by executeBindings, and checked by hasPendingBindings. Only a full invalidation
 * installs the printer model grid; each pass also rebinds the toolbar.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.BR;

/**
 * Slots: 0 is the root LinearLayout, 1 the toolbar include, and 2 onwards the views found by id,
 * in the order of the fields. The printer model list is a three-column grid.
 */
public class ActivityPrintSettingBindingImpl extends ActivityPrintSettingBinding {

    /**
     * Shared by all instances; built once in the static block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 slots: slot 0 is the root, slot 1 the toolbar include, and 2 to 33 the views listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow the order of the fields in the parent class; titleBar is left
        // out because the include already holds slot 1.
        sViewsWithIds.put(com.renrobex.home.R.id.batch_number_layout, 2);
        sViewsWithIds.put(com.renrobex.home.R.id.bold_number_option, 3);
        sViewsWithIds.put(com.renrobex.home.R.id.bottom_layout, 4);
        sViewsWithIds.put(com.renrobex.home.R.id.express_no_option, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.label_option_layout, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.nick_name_option, 7);
        sViewsWithIds.put(com.renrobex.home.R.id.overlay_layout, 8);
        sViewsWithIds.put(com.renrobex.home.R.id.paper_type_layout, 9);
        sViewsWithIds.put(com.renrobex.home.R.id.print_content_layout, 10);
        sViewsWithIds.put(com.renrobex.home.R.id.print_count_input, 11);
        sViewsWithIds.put(com.renrobex.home.R.id.print_method_layout, 12);
        sViewsWithIds.put(com.renrobex.home.R.id.print_preview, 13);
        sViewsWithIds.put(com.renrobex.home.R.id.printer_model_layout, 14);
        sViewsWithIds.put(com.renrobex.home.R.id.printer_model_list_layout, 15);
        sViewsWithIds.put(com.renrobex.home.R.id.printer_setting_layout, 16);
        sViewsWithIds.put(com.renrobex.home.R.id.printer_switch, 17);
        sViewsWithIds.put(com.renrobex.home.R.id.printer_switch_layout, 18);
        sViewsWithIds.put(com.renrobex.home.R.id.rv_printer_model, 19);
        sViewsWithIds.put(com.renrobex.home.R.id.select_printer_layout, 20);
        sViewsWithIds.put(com.renrobex.home.R.id.shelf_barcode_image, 21);
        sViewsWithIds.put(com.renrobex.home.R.id.shelf_image_layout, 22);
        sViewsWithIds.put(com.renrobex.home.R.id.shelf_preview_layout, 23);
        sViewsWithIds.put(com.renrobex.home.R.id.start_number_input, 24);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_confirm, 25);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_connect_state, 26);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_paper_type, 27);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_print_method, 28);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_printer_model, 29);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_printer_name, 30);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_save_image, 31);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_shelf_no, 32);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_shelf_preview_no, 33);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityPrintSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once to fill the 34 slots, then hands the array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public ActivityPrintSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 watched child, the toolbar include. titleBar comes from slot 1 and sits between
        // startNumberInput, slot 24, and tvConfirm, slot 25, matching its place in the parent's
        // parameter list.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.pelvaren.common.printer.preview.PrintPreviewView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            );
        // Ties the toolbar include to this binding, so it is bound as part of this binding's
        // passes.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2, the only bit that executeBindings tests
        // itself, and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1 from a toolbar change; the toolbar is invalidated
                // on its own right after.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's bits; the toolbar is asked after it is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's observers follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.renrobex.base.databinding.IncludeToolbarBinding TitleBar, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true, which asks for a rebind; other field ids
        // mark nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes made during binding for
            // the next pass. Example: 0x3 installs the grid and leaves the field at 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout managers are installed only after a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
                // grid(3) lays the printer models out in three columns.
                com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvPrinterModel, com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        // Runs on every pass, so bit 0x1 only makes a pass pending and is never tested here.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
