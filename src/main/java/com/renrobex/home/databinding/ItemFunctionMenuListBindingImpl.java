/*
 * Connects the function menu item's views to its binding and sends taps on the root
 * ConstraintLayout to the item click listener, together with the current view holder. The id table
 * places the six inner views, the constructor casts all seven slots into the parent's fields, and
 * a single click callback is attached on a full binding pass. Setting the holder or the listener
 * only stores it and marks a dirty bit, because the click handler reads both fields when a tap
 * arrives.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.home.BR;
import com.renrobex.home.R;
import com.renrobex.home.generated.callback.OnClickListener;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public class ItemFunctionMenuListBindingImpl extends ItemFunctionMenuListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 come from these ids. Slot 0, the root, isn't listed and is the only view
        // whose tag is cleared below, giving seven slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.v_base_line, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
    }
    /**
     * The only click callback. It has source id 1 and is set on clRoot.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemFunctionMenuListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemFunctionMenuListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ShapeTextView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        this.clRoot.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full rebind, the only bit executeBindings acts on. Called from the
                // constructor, this replaces the all-ones value left by the field initializer.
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

    /**
     * Dispatches a BR id to its typed setter and returns false for an id this layout doesn't
     * declare. A mistyped value fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewHolder == variableId) {
            setViewHolder((BaseBindViewHolder) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0 is set, so any pass that sees the bit also sees the
     * holder. Observers are then notified, and a rebind is requested.
     */
    @Override
    public void setViewHolder(@Nullable  BaseBindViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable  OnItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    /**
     * With one callback there is no switch on sourceId, so every tap reports clRoot. The fields
     * are read at tap time: a null listener drops the tap, and a null holder is passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        BaseBindViewHolder viewHolder = this.viewHolder;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        OnItemClickListener itemClickListener = this.itemClickListener;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onItemClick(this.clRoot, viewHolder);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock keeps any bit set during the pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setItemClickListener the flags are 0x2, and 0x2 & 0x4 is 0, so
        // nothing is reattached. The new listener is still used on the next tap because the
        // handler reads the field.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clRoot.setOnClickListener(mCallback1);
        }
    }
    // Bit 0: view holder, bit 1: click listener, bit 2: full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
