/*
 * Defines the binding for the item_template_manager_list row: final references to fifteen of its
 * views, three bindable inputs (a template entity, an item click listener and a view holder) with
 * getters, and abstract setters that the implementing class turns into dirty bits and rebinds.
 * Static factories either inflate the layout or wrap a view already inflated from it. The short
 * forms fill in DataBindingUtil's default component and forward to the deprecated forms, which
 * pass the layout id to ViewDataBinding. The implementing class supplies every view through the
 * constructor, taken from its bindings array.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.request.entity.template.HttpTemplateResult;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.widget.SlideMenuScrollView;

public abstract class ItemTemplateManagerListBinding extends ViewDataBinding {

    // 外部输入
    @Bindable
    public HttpTemplateResult.TemplateEntity templateEntity;
    /**
     * Public and assigned directly by the setter; the implementing class reads it only when a
     * click happens, so a null value makes clicks do nothing.
     */
    @Bindable
    public OnItemClickListener itemClickListener;
    /**
     * Handed, with the clicked view, to the item click listener; it may be null, since only the
     * listener is checked before the call.
     */
    @Bindable
    public BaseBindViewHolder viewHolder;

    /**
     * Each view field is final and set once by the constructor; the implementing class pulls them
     * from its bindings array by slot, so the parameter order here must match the slots it passes.
     */
    @NonNull
    public final ShapeLinearLayout contentLayout;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final LinearLayout llCopy;
    @NonNull
    public final LinearLayout llReplyTemplate;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final ShapeLinearLayout menuLayout;
    @NonNull
    public final SlideMenuScrollView slideMenuScrollView;
    @NonNull
    public final ShapeTextView tvDelete;
    @NonNull
    public final TextView tvExamineResult;
    @NonNull
    public final TextView tvExamineStatus;
    @NonNull
    public final TextView tvReplyTemplate;
    @NonNull
    public final TextView tvTemplateContent;
    @NonNull
    public final TextView tvTotal;

    public ItemTemplateManagerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ShapeLinearLayout contentLayout,
                                             LinearLayout llEdit,
                                             LinearLayout llDelete,
                                             LinearLayout llCopy,
                                             LinearLayout llReplyTemplate,
                                             LinearLayout llShare,
                                             LinearLayout llTop,
                                             ShapeLinearLayout menuLayout,
                                             SlideMenuScrollView slideMenuScrollView,
                                             ShapeTextView tvDelete,
                                             TextView tvExamineResult,
                                             TextView tvExamineStatus,
                                             TextView tvReplyTemplate,
                                             TextView tvTemplateContent,
                                             TextView tvTotal) {
        // _localFieldCount is the number of observable fields the binding watches; the
        // implementing class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.llEdit = llEdit;
        this.llDelete = llDelete;
        this.llCopy = llCopy;
        this.llReplyTemplate = llReplyTemplate;
        this.llShare = llShare;
        this.llTop = llTop;
        this.menuLayout = menuLayout;
        this.slideMenuScrollView = slideMenuScrollView;
        this.tvDelete = tvDelete;
        this.tvExamineResult = tvExamineResult;
        this.tvExamineStatus = tvExamineStatus;
        this.tvReplyTemplate = tvReplyTemplate;
        this.tvTemplateContent = tvTemplateContent;
        this.tvTotal = tvTotal;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind.
     */
    public abstract void setTemplateEntity(@Nullable HttpTemplateResult.TemplateEntity item);

    public abstract void setItemClickListener(@Nullable OnItemClickListener listener);

    public abstract void setViewHolder(@Nullable BaseBindViewHolder viewHolder);

    /**
     * Returns the field as last assigned, without running pending bindings first.
     */
    public @Nullable HttpTemplateResult.TemplateEntity getTemplateEntity() {
        return templateEntity;
    }

    public @Nullable OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public @Nullable BaseBindViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static ItemTemplateManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params for the inflated row and the
        // row is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTemplateManagerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params on the row's root element are not resolved
        // against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from item_template_manager_list.
     */
    public static ItemTemplateManagerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTemplateManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflate overloads end here or in the next method; inflateInternal inflates the
        // layout id and returns the binding built for it, cast to this type.
        return ViewDataBinding.<ItemTemplateManagerListBinding>inflateInternal(inflater, R.layout.item_template_manager_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTemplateManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTemplateManagerListBinding>inflateInternal(inflater, R.layout.item_template_manager_list, null, false, component);
    }

    @Deprecated
    public static ItemTemplateManagerListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the view belongs to this layout.
        return (ItemTemplateManagerListBinding) bind(component, view, R.layout.item_template_manager_list);
    }
}
