/*
 * Binds one template sample item. The root is a shape layout holding an inner LinearLayout, a name
 * text view filled from the entity's name and a content text view found by id. setTemplateEntity
 * and setItemClickListener store their value, set a dirty bit and request a rebind.
 * executeBindings clears the bits under the lock and updates the name text and the click listener
 * as the bits require. A click on the inner layout reaches _internalCallbackOnClick, which passes
 * the current entity and that layout to onItemDataClick.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.home.BR;
import com.renrobex.home.R;

/**
 * 短信预览、样例列表
 */
public class ItemTemplateSampleListBindingImpl extends ItemTemplateSampleListBinding implements com.renrobex.home.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The content view has an id but no binding tag, so it is mapped to slot 3, after tagged
        // slots 0 to 2.
        sViewsWithIds.put(R.id.tv_template_content, 3);
    }
    // views
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public ItemTemplateSampleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ShapeLinearLayout, 1 the name text, 2 the
        // inner LinearLayout and 3 the content text found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemTemplateSampleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 go in as rootLayout, contentText and nameText. rootLayout is therefore
        // the inner layout, not the root view in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.renrobex.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; both masks in executeBindings (0x4 and 0x5) contain
                // it.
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
        boolean variableSet = true;
        // Only the entity and listener ids are recognised; any other id returns false, and a value
        // of the wrong type fails the cast.
        if (BR.templateEntity == variableId) {
            setTemplateEntity((com.renrobex.base.request.entity.template.HttpSystemTemplateResult.TemplateEntity) variable);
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
    public void setTemplateEntity(@Nullable com.renrobex.base.request.entity.template.HttpSystemTemplateResult.TemplateEntity TemplateEntity) {
        this.mTemplateEntity = TemplateEntity;
        synchronized(this) {
            // Bit 0x1 falls in the 0x5 mask, so only the name text is rewritten on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.templateEntity);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 is in neither mask, so the rebind touches no view; the listener is read only
            // when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called during this pass set a fresh bit rather
            // than be lost.
            mDirtyFlags = 0;
        }
        com.renrobex.base.request.entity.template.HttpSystemTemplateResult.TemplateEntity templateEntity = mTemplateEntity;
        java.lang.String templateEntityName = null;

        // Example: with bits 0x4 after invalidateAll, 0x4 & 0x5 is nonzero, so the name is read
        // and the listener attached. With bits 0x2, both tests fail and nothing is written.
        if ((dirtyFlags & 0x5L) != 0) {
                if (templateEntity != null) {
                    // read templateEntity.name
                    templateEntityName = templateEntity.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only nameText receives a value here; contentText is never written by this method.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, templateEntityName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // templateEntity
        com.renrobex.base.request.entity.template.HttpSystemTemplateResult.TemplateEntity templateEntity = mTemplateEntity;
        // itemClickListener
        com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;

        // A null listener drops the click. The entity is passed as it stands, even when null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
            itemClickListener.onItemDataClick(templateEntity, rootLayout);
        }
    }
    // dirty flag

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): templateEntity
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
