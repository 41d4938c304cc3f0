/*
 * Defines the binding for the item_template_normal_list row: final references to its views, two
 * bindable inputs (an item click listener and a view holder) with getters, and abstract setters
 * for the implementing class. Unlike the manager row there is no bindable data object, so the
 * binding itself writes no text into these views. Seven views are exposed under two field names
 * each, and both fields of each pair hold the same object. Static factories inflate the layout or
 * wrap an existing view, defaulting the binding component.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemTemplateNormalListBinding extends ViewDataBinding {

    // 外部输入
    @Bindable
    public OnItemClickListener itemClickListener;
    /**
     * Handed, with the clicked view, to the item click listener; only the listener is
     * null-checked, so this may arrive null.
     */
    @Bindable
    public BaseBindViewHolder viewHolder;

    /**
     * Slot 0, the row's root; its click reports the whole row rather than one of the three image
     * views.
     */
    @NonNull
    public final ShapeLinearLayout rootLayout;
    /**
     * ivPrimary, ivSecondary and ivTertiary are slots 3, 2 and 1, each with its own click
     * callback.
     */
    @NonNull
    public final AppCompatImageView ivPrimary;
    @NonNull
    public final AppCompatImageView ivSecondary;
    @NonNull
    public final AppCompatImageView ivTertiary;
    /**
     * From llHead down to tvTotal the views come from slots 4 to 11, found by id, and the binding
     * attaches nothing to them.
     */
    @NonNull
    public final ShapeRelativeLayout llHead;
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvContentPre;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotal;
    /**
     * The same view as ivSecondary, under the name the screens use.
     */
    @NonNull
    public final AppCompatImageView ivAlter;
    /**
     * The same view as ivPrimary, under the name the screens use.
     */
    @NonNull
    public final AppCompatImageView ivDelete;
    /**
     * The same view as ivTertiary, under the name the screens use.
     */
    @NonNull
    public final AppCompatImageView ivTop;
    /**
     * The same view as tvTotal, under the name the screens use.
     */
    @NonNull
    public final TextView tvDelete;
    /**
     * The same view as tvReason, under the name the screens use.
     */
    @NonNull
    public final TextView tvExamineRemark;
    /**
     * The same view as tvStatus, under the name the screens use.
     */
    @NonNull
    public final TextView tvExamineStatus;
    /**
     * The same view as tvTitle, under the name the screens use.
     */
    @NonNull
    public final TextView tvName;

    /**
     * The last seven parameters are aliases: the implementing class passes the same slot as for
     * the matching earlier parameter, e.g. slot 3 for both ivPrimary and ivDelete; passing a
     * different view would make the two names disagree.
     */
    public ItemTemplateNormalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ShapeLinearLayout rootLayout,
                                            AppCompatImageView ivPrimary,
                                            AppCompatImageView ivSecondary,
                                            AppCompatImageView ivTertiary,
                                            ShapeRelativeLayout llHead,
                                            LinearLayout llStatus,
                                            TextView tvContent,
                                            TextView tvContentPre,
                                            TextView tvReason,
                                            TextView tvStatus,
                                            TextView tvTitle,
                                            TextView tvTotal,
                                            AppCompatImageView ivAlter,
                                            AppCompatImageView ivDelete,
                                            AppCompatImageView ivTop,
                                            TextView tvDelete,
                                            TextView tvExamineRemark,
                                            TextView tvExamineStatus,
                                            TextView tvName) {
        // The implementing class passes 0 for _localFieldCount, so no observable fields are
        // watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivPrimary = ivPrimary;
        this.ivSecondary = ivSecondary;
        this.ivTertiary = ivTertiary;
        this.llHead = llHead;
        this.llStatus = llStatus;
        this.tvContent = tvContent;
        this.tvContentPre = tvContentPre;
        this.tvReason = tvReason;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.ivAlter = ivAlter;
        this.ivDelete = ivDelete;
        this.ivTop = ivTop;
        this.tvDelete = tvDelete;
        this.tvExamineRemark = tvExamineRemark;
        this.tvExamineStatus = tvExamineStatus;
        this.tvName = tvName;
    }

    /**
     * Implementations set a dirty bit and request a rebind, but the value is read only when a
     * click happens.
     */
    public abstract void setItemClickListener(@Nullable OnItemClickListener listener);

    public abstract void setViewHolder(@Nullable BaseBindViewHolder viewHolder);

    /**
     * Returns the field as last assigned, without running pending bindings.
     */
    public @Nullable OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public @Nullable BaseBindViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static ItemTemplateNormalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTemplateNormalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from item_template_normal_list.
     */
    public static ItemTemplateNormalListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTemplateNormalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflate overloads end here or in the next method, passing the layout id to
        // inflateInternal.
        return ViewDataBinding.<ItemTemplateNormalListBinding>inflateInternal(inflater, R.layout.item_template_normal_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTemplateNormalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTemplateNormalListBinding>inflateInternal(inflater, R.layout.item_template_normal_list, null, false, component);
    }

    @Deprecated
    public static ItemTemplateNormalListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the view belongs to this layout.
        return (ItemTemplateNormalListBinding) bind(component, view, R.layout.item_template_normal_list);
    }
}
