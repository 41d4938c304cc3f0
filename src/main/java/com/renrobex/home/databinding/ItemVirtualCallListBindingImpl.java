/*
 * Binds the virtual call list item and sends clicks on five of its views to one item click
 * listener. mapBindings places the six tagged views in slots 0 to 5 and six views found by id in
 * slots 6 to 11; the constructor hands several slots to two fields each. Setting the holder or the
 * listener only stores the value, sets a dirty bit and requests a rebind. executeBindings attaches
 * the five click callbacks, but only on the full-refresh bit. Each callback carries an id that
 * _internalCallbackOnClick switches on to pass the matching view and the current holder to
 * onItemClick.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.home.BR;
import com.renrobex.home.R;

public class ItemVirtualCallListBindingImpl extends ItemVirtualCallListBinding implements com.renrobex.home.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views have ids but no binding tag, so they get slots 6 to 11, after the six
        // tagged views.
        sViewsWithIds.put(R.id.ll_send_no, 6);
        sViewsWithIds.put(R.id.tv_send_no, 7);
        sViewsWithIds.put(R.id.ll_mobile, 8);
        sViewsWithIds.put(R.id.tv_mobile, 9);
        sViewsWithIds.put(R.id.civ_customer, 10);
        sViewsWithIds.put(R.id.menu_layout, 11);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemVirtualCallListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the SlideMenuScrollView root, 1 itemLayout, 2 secondIcon, 3
        // firstIcon, 4 firstButton, 5 secondButton, and 6 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemVirtualCallListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 7, 9, 10, 3, 2 and 0 are each passed twice, once for each name of the same
        // view. For example, sendNoLayout and layoutPickupCode are the same LinearLayout.
        super(bindingComponent, root, 0
            , (com.renrobex.base.widget.CustomerInfoView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[11]
            , (com.pelvaren.custom.widget.SlideMenuScrollView) bindings[0]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.renrobex.base.widget.CustomerInfoView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.pelvaren.custom.widget.SlideMenuScrollView) bindings[0]
            );
        // Only views from the tagged slots 0 to 5 have their tag cleared; the id-mapped views in
        // slots 6 to 11 are not touched.
        this.itemLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.slideMenuScrollView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.renrobex.home.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.renrobex.home.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.renrobex.home.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.renrobex.home.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.renrobex.home.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first executeBindings
        // attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the holder and listener bits that lead
            // to no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewHolder and itemClickListener ids are recognised; other ids return false,
        // and a value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewHolder == variableId) {
            setViewHolder((com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so the rebind it requests writes nothing;
            // the new holder is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 likewise changes no view. The callbacks read mItemClickListener when a click
            // arrives, so nothing has to be attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener Listener) {
        // The screen's name for the item click listener; it fills the same variable.
        setItemClickListener(Listener);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (a local field count of 0 is passed to the base
        // constructor), so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called during this pass set a fresh bit and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        // Example: after setItemClickListener alone the bits are 0x2, and 0x2 & 0x4 is 0, so
        // nothing is attached again. The callbacks set on the first pass stay on their views.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
            this.firstIcon.setOnClickListener(mCallback3);
            this.secondIcon.setOnClickListener(mCallback2);
            this.firstButton.setOnClickListener(mCallback4);
            this.secondButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 5 matches no case, and the click is ignored.
        switch(sourceId) {
            case 3: {
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // viewHolder
                com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder viewHolder = mViewHolder;
                // itemClickListener
                com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener itemClickListener = mItemClickListener;

                // Each case reads the fields at click time and skips the call when no listener is
                // set; the cases differ only in the view passed.
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClick(firstIcon, viewHolder);
                }
                break;
            }
            case 4: {
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // viewHolder
                com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder viewHolder = mViewHolder;
                // itemClickListener
                com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener itemClickListener = mItemClickListener;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClick(firstButton, viewHolder);
                }
                break;
            }
            case 2: {
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // viewHolder
                com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder viewHolder = mViewHolder;
                // itemClickListener
                com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener itemClickListener = mItemClickListener;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClick(secondIcon, viewHolder);
                }
                break;
            }
            case 5: {
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // viewHolder
                com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder viewHolder = mViewHolder;
                // itemClickListener
                com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener itemClickListener = mItemClickListener;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClick(secondButton, viewHolder);
                }
                break;
            }
            case 1: {
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // viewHolder
                com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder viewHolder = mViewHolder;
                // itemClickListener
                com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener itemClickListener = mItemClickListener;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    // Clicks on the item body reach the same onItemClick as the icons and buttons;
                    // the listener tells them apart only by the view argument.
                    itemClickListener.onItemClick(itemLayout, viewHolder);
                }
                break;
            }
        }
    }
    // dirty flag

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
