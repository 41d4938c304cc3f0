/*
 * Typed access to the item_position_list row layout. It exposes the row's fourteen views as final
 * fields, plus two bindable variables, a click listener and a view holder, that the row's click
 * handling reads. The static inflate and bind methods go through ViewDataBinding with this
 * layout's resource id, which builds the concrete binding and fills these fields. Callers then set
 * the listener and holder through the abstract setters, whose implementations flag the change and
 * schedule a rebind.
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
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.widget.SlideMenuScrollView;

public abstract class ItemPositionListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llAction;
    @NonNull
    public final AppCompatImageView ivAction;
    @NonNull
    public final LinearLayout llCity;
    @NonNull
    public final ShapeLinearLayout slRoot;
    @NonNull
    public final LinearLayout llReason;
    @NonNull
    public final ShapeLinearLayout menuLayout;
    @NonNull
    public final SlideMenuScrollView svItem;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final ShapeTextView stvAction;
    @NonNull
    public final TextView tvDetailAddress;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final ShapeTextView stvStatus;
    /**
     * Read when a view is clicked rather than copied into the views, so a new value takes effect
     * on the next click; while null, clicks on the row do nothing.
     */
    @Bindable
    public OnItemClickListener mListener;
    /**
     * Handed to the listener together with the clicked view on each click, so the listener
     * receives this row's holder; null is passed through unchanged.
     */
    @Bindable
    public BaseBindViewHolder mHolder;

    public ItemPositionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llAction, AppCompatImageView ivAction, LinearLayout llCity,
        ShapeLinearLayout slRoot, LinearLayout llReason, ShapeLinearLayout menuLayout,
        SlideMenuScrollView svItem, TextView tvCity, ShapeTextView stvAction,
        TextView tvDetailAddress, TextView tvMobile, TextView tvName, TextView tvReason,
        ShapeTextView stvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAction = llAction;
        this.ivAction = ivAction;
        this.llCity = llCity;
        this.slRoot = slRoot;
        this.llReason = llReason;
        this.menuLayout = menuLayout;
        this.svItem = svItem;
        this.tvCity = tvCity;
        this.stvAction = stvAction;
        this.tvDetailAddress = tvDetailAddress;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvReason = tvReason;
        this.stvStatus = stvStatus;
    }

    /**
     * Implementations store the listener, set its dirty bit and request a rebind, but the new
     * value already applies to the next click before that rebind runs.
     */
    public abstract void setListener(@Nullable OnItemClickListener listener);

    @Nullable
    public OnItemClickListener getListener() {
        return mListener;
    }

    public abstract void setHolder(@Nullable BaseBindViewHolder holder);

    @Nullable
    public BaseBindViewHolder getHolder() {
        return mHolder;
    }

    /**
     * root only supplies layout parameters when attachToRoot is false, and the row is not added to
     * it; with true it is attached as it is inflated.
     */
    @NonNull
    public static ItemPositionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPositionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_position_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout parameters declared on the layout's root element are not
     * applied until the row is added to a parent.
     */
    @NonNull
    public static ItemPositionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPositionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_position_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_position_list, using the default binding component.
     */
    public static ItemPositionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPositionListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPositionListBinding)bind(component, view, R.layout.item_position_list);
    }
}
