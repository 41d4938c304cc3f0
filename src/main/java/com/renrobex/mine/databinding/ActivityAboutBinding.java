/*
 * Declares the binding for the activity_about layout, holding the included toolbar binding and
 * three views that a subclass constructor passes in. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_about. Both bind overloads go through
 * ViewDataBinding.bind with the same layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final ShapeRelativeLayout rlPrivacy;
    @NonNull
    public final TextView tvBeiAnNo;
    @NonNull
    public final TextView tvLink;

    /**
     * _localFieldCount is the number of observable slots the base class tracks;
     * ActivityAboutBindingImpl passes 1, for the included toolbar.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeToolbarBinding includeToolbar, ShapeRelativeLayout rlPrivacy, TextView tvBeiAnNo,
            TextView tvLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.rlPrivacy = rlPrivacy;
        this.tvBeiAnNo = tvBeiAnNo;
        this.tvLink = tvLink;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the XML root's layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    /**
     * The view must have been inflated from activity_about, since the layout id passed to bind is
     * fixed.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}
