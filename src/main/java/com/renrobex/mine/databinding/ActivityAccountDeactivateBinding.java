/*
 * Declares the binding for the activity_account_deactivate layout, holding the included toolbar
 * binding and three views: a protocol text, a reminder text and a submit button. A subclass
 * constructor passes these in. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_account_deactivate. Both bind overloads go through ViewDataBinding.bind with
 * the same layout. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

public abstract class ActivityAccountDeactivateBinding extends ViewDataBinding {
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvReminder;
    @NonNull
    public final ShapeTextView tvSubmit;

    /**
     * Parameters come in field order, not in view-tree order, so a subclass must map its slots
     * onto these names; _localFieldCount is the number of observable slots the base class tracks.
     */
    public ActivityAccountDeactivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeToolbarBinding includeToolbar, TextView tvProtocol, TextView tvReminder,
            ShapeTextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.tvProtocol = tvProtocol;
        this.tvReminder = tvReminder;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityAccountDeactivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountDeactivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountDeactivateBinding>inflateInternal(inflater, R.layout.activity_account_deactivate, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountDeactivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountDeactivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountDeactivateBinding>inflateInternal(inflater, R.layout.activity_account_deactivate, null, false, component);
    }

    /**
     * The view must come from activity_account_deactivate, since the layout id passed to bind is
     * fixed.
     */
    public static ActivityAccountDeactivateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountDeactivateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccountDeactivateBinding)bind(component, view, R.layout.activity_account_deactivate);
    }
}
