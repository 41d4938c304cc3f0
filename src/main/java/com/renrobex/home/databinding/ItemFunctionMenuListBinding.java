/*
 * Declares the function menu item layout's views and its two bindable values, a view holder and an
 * item click listener, together with static factories that inflate or bind
 * R.layout.item_function_menu_list. The view fields are set once from the constructor. The holder
 * and listener change only through the abstract setters that ItemFunctionMenuListBindingImpl
 * implements. Every inflate and bind overload ends in inflateInternal or bind, using the default
 * component unless one is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemFunctionMenuListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ShapeTextView tvNum;
    /**
     * Typed AppCompatImageView, so TextView setters aren't available on it.
     */
    @NonNull
    public final AppCompatImageView tvTip;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vBaseLine;
    /**
     * Assign this through setViewHolder. A direct write skips the dirty mark and the notification,
     * though the click handler still reads the field on each tap.
     */
    @Bindable
    public BaseBindViewHolder viewHolder;
    @Bindable
    public OnItemClickListener itemClickListener;

    /**
     * Receives views the subclass has already cast from their slots. The local field count, 0 from
     * the subclass, tells the base class that no observable fields need watching.
     */
    public ItemFunctionMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivIcon
        , LinearLayout llContent
        , ConstraintLayout clRoot
        , ShapeTextView tvNum
        , AppCompatImageView tvTip
        , TextView tvTitle
        , View vBaseLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivIcon = ivIcon;
            this.llContent = llContent;
            this.clRoot = clRoot;
            this.tvNum = tvNum;
            this.tvTip = tvTip;
            this.tvTitle = tvTitle;
            this.vBaseLine = vBaseLine;
    }
    /**
     * ItemFunctionMenuListBindingImpl stores the value, sets dirty bit 0, notifies observers and
     * requests a rebind.
     */
    public abstract void setViewHolder(@Nullable BaseBindViewHolder viewHolder);
    @Nullable
    public BaseBindViewHolder getViewHolder() {
        return viewHolder;
    }

    public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);
    @Nullable
    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned view is left
     * unattached.
     */
    @NonNull
    public static ItemFunctionMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so layout parameters on the XML root wait until the view is added
     * to a parent.
     */
    @NonNull
    public static ItemFunctionMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFunctionMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component is passed to inflateInternal as an Object and the result is cast to this
        // abstract type.
        return (ItemFunctionMenuListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_function_menu_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemFunctionMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFunctionMenuListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_function_menu_list, root, attachToRoot, component);
    }
    /**
     * Attaches to a view already inflated from item_function_menu_list. The cast assumes that
     * layout.
     */
    public static ItemFunctionMenuListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFunctionMenuListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFunctionMenuListBinding)bind(component, view, R.layout.item_function_menu_list);
    }
}
