/*
 * Concrete row binding for item_position_list: it locates the layout's views once, then wires four
 * of them to click callbacks that forward to the bound listener. Slots 0 to 3 are not in the id
 * table, so mapBindings finds them through binding tags, and slots 4 to 13 through that table, in
 * one pass. State changes go through mDirtyFlags: setters and invalidateAll set bits and request a
 * rebind, and executeBindings clears the bits and attaches the click listeners only on a full
 * rebind. Clicks arrive in _internalCallbackOnClick, which reads the current listener and holder
 * at that moment.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.home.BR;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public class ItemPositionListBindingImpl extends ItemPositionListBinding implements com.renrobex.home.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; stvStatus is found under the id
        // tv_status and lands in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_item, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.tv_mobile, 7);
        sViewsWithIds.put(R.id.ll_city, 8);
        sViewsWithIds.put(R.id.tv_city, 9);
        sViewsWithIds.put(R.id.tv_detail_address, 10);
        sViewsWithIds.put(R.id.ll_reason, 11);
        sViewsWithIds.put(R.id.tv_reason, 12);
        sViewsWithIds.put(R.id.menu_layout, 13);
    }
    /**
     * Bit 0x1 is the holder, 0x2 the listener and 0x4 a full rebind; the starting -1 is replaced
     * by 0x4 when the constructor calls invalidateAll. Reads and writes happen under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 1 for slRoot,
     * 2 for llAction, 3 for ivAction, 4 for stvAction.
     */
    @Nullable
    public final android.view.View.OnClickListener rootClickCallback;
    @Nullable
    public final android.view.View.OnClickListener llActionClickCallback;
    @Nullable
    public final android.view.View.OnClickListener ivActionClickCallback;
    @Nullable
    public final android.view.View.OnClickListener stvActionClickCallback;

    public ItemPositionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one for each index 0 to 13 used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemPositionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[13]
            , (com.pelvaren.custom.widget.SlideMenuScrollView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            );
        // These four views were found through their binding tags, which are cleared once each view
        // is in the array so getTag on them returns null.
        this.llAction.setTag(null);
        this.ivAction.setTag(null);
        this.slRoot.setTag(null);
        this.stvAction.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);
        // listeners
        llActionClickCallback = new com.renrobex.home.generated.callback.OnClickListener(this, 2);
        stvActionClickCallback = new com.renrobex.home.generated.callback.OnClickListener(this, 4);
        ivActionClickCallback = new com.renrobex.home.generated.callback.OnClickListener(this, 3);
        rootClickCallback = new com.renrobex.home.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings pass into the full-rebind branch that attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because a full rebind covers whatever the
                // holder and listener bits would ask for.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than holder and listener, which tells the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.holder == variableId) {
            setHolder((com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The rebind requested here finds no view work for bit 0x2, because the callbacks read
            // mListener only when clicked; it just clears the bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable BaseBindViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, the local field count being 0, so no outside change
        // notification ever dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so bits set by a setter running at the same
        // time wait for the next pass instead of being lost. Example: after setListener alone the
        // copy is 0x2, 0x2 & 0x4 is 0, and no view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.llAction.setOnClickListener(llActionClickCallback);
            this.ivAction.setOnClickListener(ivActionClickCallback);
            this.slRoot.setOnClickListener(rootClickCallback);
            this.stvAction.setOnClickListener(stvActionClickCallback);
        }
    }

    // sourceId is the id each click callback was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view handed to the listener is chosen by source id, not taken from callbackArg_0.
        // The holder may be null and is passed as is, while a null listener drops the click.
        switch (sourceId) {
            case 1: {
                BaseBindViewHolder holder = mHolder;
                OnItemClickListener listener = mListener;
                if (listener != null) {
                    listener.onItemClick(slRoot, holder);
                }
                break;
            }
            case 2: {
                BaseBindViewHolder holder = mHolder;
                OnItemClickListener listener = mListener;
                if (listener != null) {
                    listener.onItemClick(llAction, holder);
                }
                break;
            }
            case 3: {
                BaseBindViewHolder holder = mHolder;
                OnItemClickListener listener = mListener;
                if (listener != null) {
                    listener.onItemClick(ivAction, holder);
                }
                break;
            }
            case 4: {
                BaseBindViewHolder holder = mHolder;
                OnItemClickListener listener = mListener;
                if (listener != null) {
                    listener.onItemClick(stvAction, holder);
                }
                break;
            }
        }
    }
}
