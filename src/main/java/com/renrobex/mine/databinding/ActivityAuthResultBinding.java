/*
 * Holds the views of the activity_auth_result layout as final fields and offers static factories
 * that inflate that layout or bind an existing view of it. Each factory without a component
 * argument supplies DataBindingUtil's default component to its component variant. That variant
 * calls the ViewDataBinding inflate or bind routine with R.layout.activity_auth_result. The
 * constructor only stores the nine view arguments in its fields, in parameter order.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

public abstract class ActivityAuthResultBinding extends ViewDataBinding {
    /**
     * Binding of the included toolbar layout; its views are reached through this object, not found
     * directly.
     */
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvRemain;
    @NonNull
    public final ShapeTextView tvSubmit;

    @NonNull
    public final ShapeTextView btnDone;

    @NonNull
    public final AppCompatImageView ivResult;

    @NonNull
    public final TextView tvRemaining;

    @NonNull
    public final TextView tvResult;

    /**
     * Each view argument is stored as passed; the constructor does no lookup, so the caller must
     * give views of the declared types in this order.
     */
    public ActivityAuthResultBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeToolbarBinding includeToolbar, AppCompatImageView ivIcon, TextView tvReason, TextView tvRemain, ShapeTextView tvSubmit, ShapeTextView btnDone, AppCompatImageView ivResult, TextView tvRemaining, TextView tvResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.ivIcon = ivIcon;
        this.tvReason = tvReason;
        this.tvRemain = tvRemain;
        this.tvSubmit = tvSubmit;
        this.btnDone = btnDone;
        this.ivResult = ivResult;
        this.tvRemaining = tvRemaining;
        this.tvResult = tvResult;
    }

    @NonNull
    public static ActivityAuthResultBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAuthResultBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns an unattached root with no parent layout
        // params, left for the caller to place.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_auth_result,
                null,
                false, component);
    }

    @NonNull
    public static ActivityAuthResultBinding inflateLayoutInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAuthResultBinding inflateLayoutInGroupWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new root to root before returning; false uses root only for
        // layout params.
        return ViewDataBinding.<ActivityAuthResultBinding>inflateInternal(inflater,
                R.layout.activity_auth_result, root, attachToRoot, component);
    }

    public static ActivityAuthResultBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuthResultBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast is valid only for a view inflated from activity_auth_result, the layout id
        // passed to bind.
        return (ActivityAuthResultBinding)bind(bindingComponent, view, R.layout.activity_auth_result);
    }
}
