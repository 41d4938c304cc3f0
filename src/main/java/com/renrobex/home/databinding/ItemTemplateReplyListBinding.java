/*
 * Defines the binding for the item_template_reply_list row: a single root LinearLayout, three
 * bindable inputs (a reply template entity, an item click listener and a view holder), getters
 * over them and abstract setters left to an implementing class. Static factories inflate the
 * layout or wrap an existing view, filling in DataBindingUtil's default component when none is
 * given.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.request.entity.template.HttpAnswerTemplateResult;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemTemplateReplyListBinding extends ViewDataBinding {

    // 外部输入
    @Bindable
    public HttpAnswerTemplateResult.TemplateEntity mTemplateEntity;
    /**
     * These fields carry an m prefix, unlike the other row bindings; the getters below expose them
     * under the unprefixed names.
     */
    @Bindable
    public OnItemClickListener mItemClickListener;
    @Bindable
    public BaseBindViewHolder mViewHolder;

    /**
     * The only view reference this binding holds.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public ItemTemplateReplyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout rootLayout) {
        // _localFieldCount is how many observable fields the binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations must assign the m-prefixed field, since the getters read it directly.
     */
    public abstract void setTemplateEntity(@Nullable HttpAnswerTemplateResult.TemplateEntity item);

    public abstract void setItemClickListener(@Nullable OnItemClickListener listener);

    public abstract void setViewHolder(@Nullable BaseBindViewHolder viewHolder);

    public @Nullable HttpAnswerTemplateResult.TemplateEntity getTemplateEntity() {
        return mTemplateEntity;
    }

    public @Nullable OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public @Nullable BaseBindViewHolder getViewHolder() {
        return mViewHolder;
    }

    @NonNull
    public static ItemTemplateReplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTemplateReplyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from item_template_reply_list.
     */
    public static ItemTemplateReplyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTemplateReplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflate overloads end here or in the next method, handing the layout id to
        // inflateInternal.
        return ViewDataBinding.<ItemTemplateReplyListBinding>inflateInternal(inflater, R.layout.item_template_reply_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTemplateReplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTemplateReplyListBinding>inflateInternal(inflater, R.layout.item_template_reply_list, null, false, component);
    }

    @Deprecated
    public static ItemTemplateReplyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the view belongs to this layout.
        return (ItemTemplateReplyListBinding) bind(component, view, R.layout.item_template_reply_list);
    }
}
