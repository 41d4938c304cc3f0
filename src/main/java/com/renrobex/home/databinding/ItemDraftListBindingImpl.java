/*
 * Wires the draft list item's views to its binding and routes taps on the three action views to
 * the item click listener. The id table and view tags place each view in a slot, and the
 * constructor casts the slots into the parent's fields. Setting the view holder or the listener
 * stores it and sets a dirty bit, but executeBindings attaches the click callbacks only on a full
 * rebind. Each tap reads the current holder and listener at that moment, so later changes take
 * effect without reattaching anything.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.home.BR;
import com.renrobex.home.R;
import com.renrobex.home.generated.callback.OnClickListener;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public class ItemDraftListBindingImpl extends ItemDraftListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 10 are found by these ids. Slots 0 to 3 aren't listed here, and the four
        // views cast from them are the ones whose tags are cleared below. Since 10 is the highest
        // slot, the array needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 4);
        sViewsWithIds.put(R.id.tv_position, 5);
        sViewsWithIds.put(R.id.tv_send_type_sms, 6);
        sViewsWithIds.put(R.id.tv_send_type_call, 7);
        sViewsWithIds.put(R.id.tv_total, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.tv_reminder_time, 10);
    }
    /**
     * There is one callback per clickable view, and its number is the source id that
     * _internalCallbackOnClick switches on: 1 for ivActionOne, 2 for tvActionTwo, 3 for
     * tvActionThree.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public ItemDraftListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemDraftListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (ShapeLinearLayout) bindings[0]
            , (TextView) bindings[9]
            , (ShapeTextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (ShapeTextView) bindings[2]
            , (ShapeTextView) bindings[7]
            , (ShapeTextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.ivActionOne.setTag(null);
        this.llContainer.setTag(null);
        this.tvActionThree.setTag(null);
        this.tvActionTwo.setTag(null);
        setRootTag(root);
        // The callbacks are built after super returns and before invalidateAll, so they exist
        // before the first executeBindings attaches them.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough: it makes the first pass attach the click callbacks, and
                // nothing else in this layout is bound from bits 0 or 1.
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
     * Routes a BR id to its typed setter and returns false for any other id, telling the caller
     * the variable isn't part of this layout. A value of the wrong type fails at the cast with
     * ClassCastException.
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
     * The field is written before the dirty bit, so a pass that sees bit 0 also sees the new
     * holder. notifyPropertyChanged informs observers of this binding, and requestRebind schedules
     * executeBindings.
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

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The fields are read at tap time, so a holder or listener set after the last pass
                // is still used. A null listener drops the tap, while a null holder is passed on
                // as is.
                BaseBindViewHolder viewHolder = this.viewHolder;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                OnItemClickListener itemClickListener = this.itemClickListener;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    // The binding's own field, not the callback's view argument, is reported as
                    // the clicked view.
                    itemClickListener.onItemClick(this.ivActionOne, viewHolder);
                }
                break;
            }
            // Same as case 1, reporting tvActionTwo.
            case 2: {
                BaseBindViewHolder viewHolder = this.viewHolder;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                OnItemClickListener itemClickListener = this.itemClickListener;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onItemClick(this.tvActionTwo, viewHolder);
                }
                break;
            }
            // Same as case 1, reporting tvActionThree.
            case 3: {
                BaseBindViewHolder viewHolder = this.viewHolder;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                OnItemClickListener itemClickListener = this.itemClickListener;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onItemClick(this.tvActionThree, viewHolder);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during the pass
        // leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 2 attaches the callbacks. For example, the constructor leaves 0x4, so the first
        // pass attaches all three. A later setViewHolder leaves 0x1, and 0x1 & 0x4 is 0, so that
        // pass does nothing; the callbacks read the new holder on tap anyway.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivActionOne.setOnClickListener(mCallback1);
            this.tvActionThree.setOnClickListener(mCallback3);
            this.tvActionTwo.setOnClickListener(mCallback2);
        }
    }
    // Bit 0: view holder, bit 1: click listener, bit 2: full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
