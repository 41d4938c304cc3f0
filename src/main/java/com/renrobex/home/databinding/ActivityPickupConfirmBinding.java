/*
 * Holds typed references to the pickup confirmation layout's views and its included toolbar
 * binding, and offers static entry points that inflate that layout or bind an existing view to it.
 * The constructor only stores what a subclass passes in. The variants without a component argument
 * fetch DataBindingUtil's default component and fall through to the component-taking variants,
 * which hand the layout id to ViewDataBinding to build the concrete binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

/**
 * Abstract, so instances come only from inflate or bind, which return the subclass registered for
 * this layout.
 */
public abstract class ActivityPickupConfirmBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final ShapeLinearLayout llBottom;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final ShapeTextView tvSubmit;

    @NonNull
    public final ShapeTextView tvTakePhoto;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWaybillNo;

    @NonNull
    public final LinearLayout layoutCountDown;

    @NonNull
    public final IncludeToolbarBinding titleBar;

    @NonNull
    public final ShapeTextView tvConfirm;

    @NonNull
    public final TextView tvCountDownSeconds;

    @NonNull
    public final ShapeTextView tvRetake;

    public ActivityPickupConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeToolbarBinding includeToolbar, AppCompatImageView ivPhoto,
        ShapeLinearLayout llBottom, LinearLayout llTime, ShapeTextView tvSubmit,
        ShapeTextView tvTakePhoto, TextView tvTime, TextView tvWaybillNo,
        LinearLayout layoutCountDown, IncludeToolbarBinding titleBar, ShapeTextView tvConfirm,
        TextView tvCountDownSeconds, ShapeTextView tvRetake) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.ivPhoto = ivPhoto;
        this.llBottom = llBottom;
        this.llTime = llTime;
        this.tvSubmit = tvSubmit;
        this.tvTakePhoto = tvTakePhoto;
        this.tvTime = tvTime;
        this.tvWaybillNo = tvWaybillNo;
        this.layoutCountDown = layoutCountDown;
        this.titleBar = titleBar;
        this.tvConfirm = tvConfirm;
        this.tvCountDownSeconds = tvCountDownSeconds;
        this.tvRetake = tvRetake;
    }

    @NonNull
    public static ActivityPickupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back detached and the caller has to attach it,
        // for example with setContentView.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPickupConfirmBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // layout parameters for the root.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ActivityPickupConfirmBinding inflateWithParentAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // Inflates activity_pickup_confirm and returns the binding built for it, typed by the
        // explicit type argument.
        return ViewDataBinding.<ActivityPickupConfirmBinding>inflateInternal(inflater, R.layout.activity_pickup_confirm, parent, attachToParent, component);
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ActivityPickupConfirmBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false means the layout is inflated with no parent's layout parameters
        // and is not attached anywhere.
        return ViewDataBinding.<ActivityPickupConfirmBinding>inflateInternal(inflater, R.layout.activity_pickup_confirm, null, false, component);
    }

    public static ActivityPickupConfirmBinding bind(@NonNull View view) {
        // Expects a view that was inflated from activity_pickup_confirm; it uses the default
        // component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityPickupConfirmBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the binding found for this layout id is this type.
        return (ActivityPickupConfirmBinding)ViewDataBinding.bind(component, view, R.layout.activity_pickup_confirm);
    }
}
