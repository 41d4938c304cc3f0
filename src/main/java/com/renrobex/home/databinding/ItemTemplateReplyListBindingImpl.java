/*
 * Binds one reply template row. The row's text view shows the template entity's content, and
 * clicks on the root layout go to an item click listener together with the current view holder.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the object lock and updates only the views whose bits are
 * set. Clicks come in through an OnClickListener callback that calls _internalCallbackOnClick,
 * which reads the holder and the listener at click time.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.home.BR;

/**
 * 回复信息模板列表
 */
public class ItemTemplateReplyListBindingImpl extends ItemTemplateReplyListBinding implements com.renrobex.home.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public ItemTemplateReplyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views into a two-slot array: slot 0 is the root
        // LinearLayout and slot 1 is the text view. Because sViewsWithIds is null, no view is
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemTemplateReplyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root view with this binding, so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.renrobex.home.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x8, so the first
        // executeBindings both attaches the click listener and fills the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is the full-refresh bit and both masks in
                // executeBindings (0x8 and 0x9) match it, so any pending single bits are covered
                // anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is set, including bits such as 0x2 that
            // executeBindings writes no view for.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id returns false, so the caller can tell this layout has no such
        // variable. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.templateEntity == variableId) {
            setTemplateEntity((com.renrobex.base.request.entity.template.HttpAnswerTemplateResult.TemplateEntity) variable);
        }
        else if (BR.viewHolder == variableId) {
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
    public void setTemplateEntity(@Nullable com.renrobex.base.request.entity.template.HttpAnswerTemplateResult.TemplateEntity TemplateEntity) {
        this.mTemplateEntity = TemplateEntity;
        synchronized(this) {
            // Bit 0x1 is in the 0x9 mask, so the next executeBindings reloads the content text.
            // The click listener is not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.templateEntity);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so the requested rebind changes no
            // view. The holder is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Like the holder bit, bit 0x4 updates no view; _internalCallbackOnClick picks up the
            // new listener on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a local field count of 0), so
        // no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter called during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.renrobex.base.request.entity.template.HttpAnswerTemplateResult.TemplateEntity templateEntity = mTemplateEntity;
        java.lang.String templateEntityContent = null;

        // Example: after setTemplateEntity alone the bits are 0x1, and 0x1 & 0x9 is nonzero, so
        // the content is read. A null entity leaves templateEntityContent null, and null is passed
        // to setText.
        if ((dirtyFlags & 0x9L) != 0) {
                if (templateEntity != null) {
                    // read templateEntity.content
                    templateEntityContent = templateEntity.getContent();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the full-refresh bit attaches the listener; the same mCallback6 object then
            // stays on the layout for all later passes.
            this.rootLayout.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, templateEntityContent);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // viewHolder
        com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder viewHolder = mViewHolder;
        // itemClickListener
        com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener itemClickListener = mItemClickListener;

        // With no listener set, the click is dropped. sourceId is not checked because this layout
        // has a single callback, id 1.
        itemClickListenerJavaLangObjectNull = (itemClickListener != null);
        if (itemClickListenerJavaLangObjectNull) {
            itemClickListener.onItemClick(rootLayout, viewHolder);
        }
    }
    // dirty flag

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): templateEntity
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
